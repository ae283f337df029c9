package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.delay

/**
 * The wait that the order form and the start show in place of an ad (route `count_down_timer_screen`):
 * "please wait" while [seconds] count down, then back to where it was
 * opened from; "skip waiting" opens the paywall (`subscription_screen`). The length of the wait
 * and the paywall as the way to skip it are read off the screen's texts only (README).
 */
@Composable
fun CountDownTimerScreen(navController: NavHostController, seconds: Int = 5) {
    var left by rememberSaveable { mutableIntStateOf(seconds) }
    LaunchedEffect(true) {
        while (left > 0) {
            delay(1000)
            left--
        }
        navController.popBackStack()
    }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(StringResources.countDownTimerPleaseWait), style = MaterialTheme.typography.titleLarge)
        Text("$left", style = MaterialTheme.typography.displayMedium)
        Text(stringResource(StringResources.countDownTimerEverySecondsCounts))
        TextButton({ navController.navigate("subscription_screen") }) { Text(stringResource(StringResources.countDownTimerDisableWaiting)) }
    }
}
