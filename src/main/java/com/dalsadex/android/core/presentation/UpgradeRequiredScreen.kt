package com.dalsadex.android.core.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.Dimens
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The screen of route upgrade_required_screen, where ScreenNavigator sends the user when the server
// answers 426 (Upgrade Required) and the session's auth state becomes UpgradeRequired. No file holds
// its body; it is written plainly from the strings the files name for it (StringResources'
// "upgrade required" pair): the title and one button that opens the app's page in the store.

@Composable
fun UpgradeRequiredScreen() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.medium)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.upgradeRequiredTitle),
            style = MaterialTheme.typography.titleLarge
        )

        Button(
            onClick = {
                val page = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                context.startActivity(Intent(Intent.ACTION_VIEW, page))
            },
            modifier = Modifier.padding(top = Dimens.medium)
        ) {
            Text(text = stringResource(StringResources.upgradeRequiredUpdate))
        }
    }
}
