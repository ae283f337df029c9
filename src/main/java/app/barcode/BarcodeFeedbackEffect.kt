/*
 * Performs one-shot scanner effects. Three fixed NavigationActions values are matched by equality:
 * one plays the scan sound, one vibrates and one opens the settings route. Two effect types carry
 * data that is used to build a navigation route. An effect that matches no branch does nothing.
 */
package app.barcode

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.checkout.BarcodeEffect
import app.checkout.NavigateToFullSizeImageScreen
import app.checkout.NavigateToProductFormScreen
import app.checkout.NavigationActions
import app.config.AppConfig
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import com.dalsadex.R
import android.os.VibrationEffect
import androidx.navigation.NavHostController

/**
 * Обрабатывает одноразовые эффекты сканера штрихкодов:
 * звук, вибрация и навигация.
 */
class BarcodeFeedbackEffect(
    private val host: AppConfig,
    private val context: Context,
    private val navigator: NavHostController,
) {
    operator fun invoke(input: BarcodeEffect) {
        when {
            input == NavigationActions.done -> {
                // The sound uses the context from AppConfig. If create returns null nothing plays;
                // otherwise the player releases itself once playback completes.
                MediaPlayer.create(host.context, R.raw.barcode_scan_sound)?.apply { setOnCompletionListener { it.release() }; start() }
            }
            input == NavigationActions.dismiss -> {
                // On API 31 and up the vibrator comes from VibratorManager; older releases use the
                // deprecated VIBRATOR_SERVICE.
                val vibrator =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm =
                            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                                as VibratorManager
                        vm.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                // Devices without vibration hardware skip this. From API 26 a one-shot 200 ms
                // effect at default amplitude is used; before that, the plain 200 ms call is used.
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE),
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(200)
                    }
                }
            }
            input == NavigationActions.back -> {
                navigator.navigate("barcode_settings_screen")
            }
            input is NavigateToProductFormScreen -> {
                navigator.navigate(BarcodeUrlBuilder.build(barcode = input.barcode))
            }
            input is NavigateToFullSizeImageScreen -> {
                navigator.navigate(BarcodeLinkFormatter.format(input.imageUri))
            }
        }
    }
}
