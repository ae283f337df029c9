package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** A title over a link that runs [onClick]: the customer tips' Customer not found over Add customer. */
@Composable
fun TitledAction(modifier: Modifier = Modifier, title: String, onClick: () -> Unit, action: String) {
    Column(modifier.fillMaxWidth().padding(Dimens.small), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = onClick) { Text(action) }
    }
}
