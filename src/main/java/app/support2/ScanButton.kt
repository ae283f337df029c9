package app.support2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource

/**
 * Kinds 12 and 17 of the switch `ContentLambda` (out), which draw the same: the scan button, an icon button over the
 * scan icon described as the barcode (the switch's content `app.product.form.ComposeSingletons.defaultContent`,
 * `ComposableSlot.ScanPrompt`, in no file), which calls [onClick]. The product form's barcode field and the products
 * list's and the report's search fields show it while barcodes are on.
 */
@Composable
fun ScanButton(onClick: () -> Unit) {
    IconButton(onClick) {
        Icon(painterResource(R.drawable.ic_scan), stringResource(StringResources.productFormBarcode))
    }
}
