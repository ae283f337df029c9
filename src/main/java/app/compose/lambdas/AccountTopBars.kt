package app.compose.lambdas

import androidx.compose.runtime.Composable
import app.ui9.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The account screens' top bars: each the app's top bar [ConfirmDialog] with the screen's title, as kinds of the switch
// `ComposeLambdaSwitch` (out) draw them (its `ScreenParts.TitleBar`).

/** Kind 22: the forgotten password's bar, "Reset password", with no back (the system's back leaves the screen). */
@Composable
fun ForgotPasswordTopBar() {
    val title = stringResource(StringResources.forgotPasswordResetPassword)
    ConfirmDialog(title = title, isSearchVisible = true)
}

/** Kind 24: the sign-in's bar, "Log in". */
@Composable
fun LoginTopBar() {
    val title = stringResource(StringResources.loginTitle)
    ConfirmDialog(title = title)
}

/** Kind 26: the registration's bar, its title alone (the language is on its pages). */
@Composable
fun RegistrationTopBar() {
    val title = stringResource(StringResources.registrationTitle)
    ConfirmDialog(title = title)
}
