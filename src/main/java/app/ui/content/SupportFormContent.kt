package app.ui.content

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.flow3.DismissEvent
import app.flow6.StringRes
import app.nav.IconRenderer
import app.notify.ReportAProblemText
import app.notify.WishText
import app.theme.Dimens
import app.ui9.StringResources
import app.ui9.text
import app.util.showTextField
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc
import support.SupportContactReason
import support.TechnicalSupportState
import technicalsupport.ContactChanged
import technicalsupport.MessageChanged
import technicalsupport.Submit
import technicalsupport.SupportAction
import technicalsupport.TopicChanged

/**
 * The technical support form's body (the last kind of the switch `ScreenContentLambda`, out): the icon and question, the reason's menu, the phone number for a user whose
 * number the app doesn't know, the message, send and back. [onEvent] takes the form's events,
 * [onBack] the common ones; [context] gives the reason's text that Send carries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportFormContent(
    state: TechnicalSupportState,
    onEvent: (Any?) -> Unit,
    onBack: (Any?) -> Unit,
    context: Context,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier
    val padded = modifier.fillMaxSize().verticalScroll(rememberScrollState()).imePadding().padding(paddingValues)
    val spacingSmall = Dimens.medium
    val spacingLarge = Dimens.large
    val rootModifier = padded.padding(horizontal = spacingSmall, vertical = spacingLarge)
    Column(rootModifier) {
        val centerAlignment = Alignment.CenterHorizontally
        // The icon and the title are each centred with their own align(centerAlignment).
        Image(painterResource(R.drawable.ic_headphones), null, Modifier.align(centerAlignment))
        val titleModifier = Modifier.align(centerAlignment).padding(top = Dimens.large)
        Text(stringResource(StringResources.technicalSupportHowCanWeHelpYou), titleModifier, style = MaterialTheme.typography.titleLarge)
        val switchModifier = modifier.padding(top = spacingLarge)
        val checked = state.showContactReasonDropDown
        // Each handler is rebuilt only when onEvent changes: the reason's menu opens and closes by
        // TOGGLE_CHECKED, the phone field sends ContactChanged, the message MessageChanged.
        val onCheckedChange = remember(onEvent) { { _: Boolean -> onEvent(SupportAction.TOGGLE_CHECKED) } }
        ExposedDropdownMenuBox(checked, onCheckedChange, switchModifier) {
            // The reason, read-only, anchors the menu of all reasons (their texts ComposableLambdas' kinds 27
            // and 28); picking one sends it and closes the menu.
            showTextField(Modifier.menuAnchor(), state.contactReason.label.text(), {}, readOnly = true,
                trailingIcon = { IconRenderer(0, checked)() })
            DropdownMenu(checked, { onCheckedChange(false) }) {
                SupportContactReason.entries.forEach { option ->
                    DropdownMenuItem(text = {
                        when (option) {
                            SupportContactReason.REPORT_A_PROBLEM -> ReportAProblemText()
                            SupportContactReason.WISH -> WishText()
                        }
                    }, onClick = {
                        onEvent(TopicChanged(option))
                        onEvent(SupportAction.TOGGLE_CHECKED)
                    })
                }
            }
        }
        // The phone field appears only when the app doesn't know the user's number.
        if (state.phoneNumber == null) {
            val onOptionalChange = remember(onEvent) { { value: String -> onEvent(ContactChanged(value)) } }
            showTextField(modifier.padding(top = spacingSmall), state.phoneNumberField, onOptionalChange, stringResource(StringResources.phoneNumber),
                keyboardType = KeyboardType.Phone, error = state.phoneNumberError)
        }
        val onMessageChange = remember(onEvent) { { value: String -> onEvent(MessageChanged(value)) } }
        showTextField(modifier.padding(top = spacingSmall), state.message, onMessageChange, stringResource(StringResources.message),
            ImeAction.Default, error = state.messageError, singleLine = false)
        val sendModifier = modifier.padding(top = spacingLarge)
        val sendText = stringResource(StringResources.technicalSupportSend)
        val sending = state.isLoading
        // The send callback is created on every pass and not cached, so it always holds the
        // current state and context; it carries the reason's text.
        val onSend = { onEvent(Submit(ResourceStringDesc((state.contactReason.label as StringRes).res).toString(context))) }
        PrimaryButton(sendModifier, sendText, sending, onSend)
        val backModifier = modifier.padding(top = Dimens.small)
        val onBackClick = remember(onBack) { { onBack(DismissEvent.instance) } }
        SecondaryButton(onBackClick, backModifier.fillMaxWidth()) {
            Text(stringResource(StringResources.cancel))
        }
    }
}
