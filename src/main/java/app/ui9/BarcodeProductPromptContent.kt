/*
 * Stacks the not-found message and the raw barcode over a row of two text buttons, each of which
 * forwards its click unchanged; every label resolves through StringResources in the current
 * locale.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import dev.icerock.moko.resources.compose.stringResource

/** A scanned barcode that no product has: the barcode, the way to create its product, and "Next" to scan on. */
@Composable
fun BarcodeProductPromptContent(
    barcode: String,
    onCreateProductClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    Column(modifier = Modifier.padding(Dimens.paddingMedium)) {
        Text(text = stringResource(StringResources.barcodeDetectionBarcodeNotFound))
        Text(text = barcode)
        Row {
            // Create comes first in the row and Next second, and neither button is ever disabled
            // here.
            TextButton(onClick = onCreateProductClicked) { Text(text = stringResource(StringResources.productFormCreateProduct)) }
            TextButton(onClick = onNextClicked) { Text(text = stringResource(StringResources.barcodeDetectionNext)) }
        }
    }
}
