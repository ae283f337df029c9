/*
 * Maps offsets in both directions by reading the TransformationResult lists, where index i holds
 * the matching offset for offset i.
 */
package app.text.mask;

import androidx.compose.ui.text.input.OffsetMapping;

public final class OffsetMapper implements OffsetMapping {
    public final TransformationResult transformation;

    public OffsetMapper(TransformationResult transformationResult) {
        this.transformation = transformationResult;
    }

    @Override
    public final int transformedToOriginal(int offset) {
        // List.get throws for an offset outside the list, so the lists must cover every offset
        // that can be asked for.
        return ((Number) this.transformation.transformedToOriginal.get(offset)).intValue();
    }

    @Override
    public final int originalToTransformed(int offset) {
        return ((Number) this.transformation.originalToTransformed.get(offset)).intValue();
    }
}
