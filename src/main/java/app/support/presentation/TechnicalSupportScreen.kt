package app.support.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import app.nav.IconRenderer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.theme.Dimens
import app.ui9.ConfirmDialog
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import app.ui9.text
import app.util.DropdownField
import app.util.showTextField
import androidx.compose.ui.text.input.KeyboardType
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import support.SupportContactReason
import technicalsupport.ContactChanged
import technicalsupport.MessageChanged
import technicalsupport.ProfileRepository
import technicalsupport.Submit
import technicalsupport.SupportAction
import technicalsupport.TopicChanged
import ui.CollectNavigationEvents
import app.support2.TechnicalSupportTopBar

// The technical support form (route technical_support_form_screen, opened from the menu) and its
// success screen (technical_support_success_screen): the icon and question, the reason's menu,
// the phone number for a user whose number the app doesn't know, the message, send and cancel.

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TechnicalSupportScreen(navController: NavHostController, viewModel: ProfileRepository) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent = remember(viewModel) { TechnicalSupportEventHandler(0, viewModel) }
    val onCommonEvent = remember(viewModel) { TechnicalSupportEventHandler(1, viewModel) }
    ObserveAsEvents(viewModel.eventFlow, SupportSuccessScreenAction(navController, null) as suspend (Any?) -> Unit)
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    val onBack = { onCommonEvent(DismissEvent.instance as CommonEvent) }
    Scaffold(
        topBar = {
            TechnicalSupportTopBar(onBack = { onBack() })
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding)
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingLarge),
        ) {
            Icon(painterResource(R.drawable.ic_headphones), null, Modifier.size(64.dp).align(Alignment.CenterHorizontally))
            Text(
                stringResource(StringResources.technicalSupportHowCanWeHelpYou),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = Dimens.paddingMedium),
            )
            val reason = state.contactReason.label.text()
            // The reason's menu: opening and closing it toggle the state's flag.
            DropdownField(
                modifier = Modifier.padding(top = Dimens.paddingLarge),
                expanded = state.showContactReasonDropDown,
                onExpandedChange = { onEvent(SupportAction.TOGGLE_CHECKED) },
                text = reason,
                trailingIcon = { IconRenderer(0, state.showContactReasonDropDown)() },
            ) {
                SupportContactReason.entries.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.label.text()) },
                        onClick = {
                            onEvent(TopicChanged(option))
                            onEvent(SupportAction.TOGGLE_CHECKED)
                        },
                    )
                }
            }
            if (state.phoneNumber == null) {
                showTextField(Modifier.padding(top = Dimens.paddingSmall), state.phoneNumberField, { onEvent(ContactChanged(it)) },
                    stringResource(StringResources.phoneNumber), keyboardType = KeyboardType.Phone, error = state.phoneNumberError)
            }
            showTextField(Modifier.padding(top = Dimens.paddingSmall), state.message, { onEvent(MessageChanged(it)) },
                stringResource(StringResources.message), error = state.messageError, singleLine = false)
            Button(
                onClick = { onEvent(Submit(reason)) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.paddingLarge),
            ) {
                if (state.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(stringResource(StringResources.technicalSupportSend))
            }
            TextButton(onClick = { onBack() }, modifier = Modifier.fillMaxWidth().padding(top = Dimens.paddingSmall)) {
                Text(stringResource(StringResources.cancel))
            }
        }
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert({ onEvent(SupportAction.HIDE_DIALOG) }, error) }
}

/** The message has gone: the thanks, and OK back to where the form was opened from. */
@Composable
fun TechnicalSupportSuccessScreen(navController: NavHostController) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.paddingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
    ) {
        Icon(painterResource(R.drawable.ic_success_small), null, Modifier.size(64.dp))
        Text(
            stringResource(StringResources.technicalSupportMessageSend),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(top = Dimens.paddingMedium),
        )
        Text(
            stringResource(StringResources.technicalSupportSuccessScreenDesc),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = Dimens.paddingSmall),
        )
        Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth().padding(top = Dimens.paddingLarge)) {
            Text(stringResource(StringResources.ok))
        }
    }
}
