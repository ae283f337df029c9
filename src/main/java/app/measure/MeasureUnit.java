/*
 * Measurement units, each carrying a singular and a plural string-resource label exposed as
 * InputError values.
 */
package app.measure;

import app.flow6.InputError;
import app.flow6.StringRes;
import app.ui9.StringResources;

public enum MeasureUnit {
    /**
     * Constructor order is singular then plural; pieces and kilograms reuse one resource for both
     * labels, while liters and meters take a short resource as their plural label.
     */
    PIECES(new StringRes(StringResources.unitPieces), new StringRes(StringResources.unitPieces)),
    KILOGRAMS(new StringRes(StringResources.unitKilograms), new StringRes(StringResources.unitKilograms)),
    LITERS(new StringRes(StringResources.unitLiters), new StringRes(StringResources.unitLitersShort)),
    METERS(new StringRes(StringResources.unitMeters), new StringRes(StringResources.unitMetersShort));

    public final InputError pluralLabel;
    public final InputError singularLabel;

    MeasureUnit(StringRes singularLabel, StringRes pluralLabel) {
        this.singularLabel = singularLabel;
        this.pluralLabel = pluralLabel;
    }
}
