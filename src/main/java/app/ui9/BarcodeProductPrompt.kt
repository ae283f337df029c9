/*
 * Wraps the barcode-not-found prompt in a white card that spans the width and is inset by the
 * medium padding on both sides, and passes the barcode and both callbacks straight to
 * BarcodeProductPromptContent.
 */
package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens

@Composable
fun BarcodeProductPrompt(
    modifier: Modifier = Modifier,
    barcode: String,
    onCreateProductClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets sits outside
    // this card's.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingMedium),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        BarcodeProductPromptContent(
            barcode = barcode,
            onCreateProductClicked = onCreateProductClicked,
            onNextClicked = onNextClicked,
        )
    }
}
