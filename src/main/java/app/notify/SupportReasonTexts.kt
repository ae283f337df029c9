package app.notify

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui9.text
import support.SupportContactReason

// Kinds 27 and 28 of the switch ComposableLambdas (out): the item
// texts of the technical support form's reason menu (SupportFormContent).

/** Kind 27: the reason Report a problem. */
@Composable
fun ReportAProblemText() {
    Text(
        text = SupportContactReason.REPORT_A_PROBLEM.label.text(),
    )
}

/** Kind 28: the reason Make a wish. */
@Composable
fun WishText() {
    Text(
        text = SupportContactReason.WISH.label.text(),
    )
}
