package app.notify

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui9.ColorResources
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

// Kinds 20 and 21 of the switch ComposableLambdas (out): the
// placeholder and the leading icon of the customers' search field (ExposedDropdownField).

/** Kind 20: the customers title as the field's placeholder. */
@Composable
fun CustomersPlaceholder() {
    // A single line with an ellipsis truncates a long title to "…" instead of wrapping
    // it.
    Text(
        text = stringResource(StringResources.customers),
        color = colorResource(ColorResources.titleText),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/** Kind 21: the search icon. */
@Composable
fun SearchFieldIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_search_text_field),
        contentDescription = stringResource(StringResources.search),
    )
}
