/*
 * Draws a customer's avatar as a 50 dp circular card with text centred in it. The text is the
 * name's first letter or the whole name, upper-cased. It is computed once per name and kept across
 * recompositions.
 */
package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.colorResource

@Composable
fun CustomerAvatar(customerName: String, showShortName: Boolean = true) {
    // An empty name gives an empty initial. "shop" shows "S" with the short form and "SHOP"
    // otherwise.
    val customerInitial = remember(customerName) { if (showShortName)
        // Char.uppercase() returns a String, so one letter can become more than one character.
        customerName.firstOrNull()?.uppercase() ?: "" else customerName.uppercase()
    }
    // The circle's fill and text colours come from the shared colour resources, not from the
    // theme.
    Card(
        modifier = Modifier.size(50.dp),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppColors.avatarBackground),
            contentColor = colorResource(AppColors.accent)
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // With showShortName false, the whole upper-cased name is drawn inside the fixed 50 dp
            // circle.
            Text(text = customerInitial)
        }
    }
}
