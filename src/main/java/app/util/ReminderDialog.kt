package app.util

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import app.flow6.InputError
import app.theme.Dimens
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The reminder dialog: the days to remind in, typed, and the notification permission asked for when it opens.

/** The debt's reminder: [remindDate] (the days ahead) with its [remindDateError]; Set reminder hands on to [onConfirmButtonClicked]. */
@Composable
fun ReminderDialog(
    remindDate: String,
    remindDateError: InputError?,
    onRemindDateChanged: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val permissionGranted = remember {
        // Below API 33, POST_NOTIFICATIONS needs no runtime grant, so true is assumed. On
        // 33 and up, the check result is compared with 0. The value is computed once.
        mutableStateOf(
            if (Build.VERSION.SDK_INT >= 33)
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0
            else true
        )
    }
    // rememberLauncherForActivityResult throws when no ActivityResultRegistryOwner is found.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted.value = it }
    LaunchedEffect(true) { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) }
    Dialog(onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(Dimens.medium)) {
                Text(stringResource(StringResources.financeDebtReminder), style = MaterialTheme.typography.titleLarge)
                showTextField(Modifier.focusRequester(focusRequester), remindDate, onRemindDateChanged,
                    stringResource(StringResources.financeRemindIn), error = remindDateError)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    DialogTextButton(onDismissRequest, StringResources.cancel)
                    TextButton(onClick = onConfirmButtonClicked) { Text(stringResource(StringResources.financeSetReminder)) }
                }
            }
        }
    }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
