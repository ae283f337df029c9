/*
 * Picks the window that holds this view: the dialog's own window, or else the hosting Activity's.
 * On every composition it sets that window's system bars to white with dark icons. It then wraps
 * the content in a MaterialTheme whose light colour scheme takes a few colours from the app's
 * resources.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import app.ui3.PaddingDefaults
import dev.icerock.moko.resources.compose.colorResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.AppTypography
import app.ui9.AppColors

/**
 * Sets the colors of the system bars and applies the app theme to [content].
 */
@Composable
fun SystemBarsTheme(content: @Composable () -> Unit) {
    // A dialog has its own window; otherwise the window of the hosting activity is used.
    val window = (LocalView.current.parent as? DialogWindowProvider)?.window ?: run {
        var context: Context = LocalView.current.context
        // Walks down the ContextWrapper chain until it reaches an Activity. It stops at a context
        // that is neither an Activity nor a wrapper, and then the window is null.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as? Activity)?.window
    }
    val view = LocalView.current
    val systemUiController = rememberSystemUiController(window)
    // A SideEffect runs after each successful composition, so the bar colours are set again
    // whenever this recomposes.
    SideEffect {
        systemUiController.setSystemBarsColor(color = Color.White, darkIcons = true)
    }
    // Only background, outlineVariant, primary and error are set; the other roles keep
    // lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            background = colorResource(AppColors.background),
            outlineVariant = colorResource(AppColors.secondary),
            primary = colorResource(AppColors.primary),
            error = colorResource(AppColors.error)
        ),
        shapes = PaddingDefaults.DefaultPadding,
        typography = AppTypography,
        content = content
    )
}
