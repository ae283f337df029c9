package app.calbebex

import app.ui9.StringResources
import core.CommonEvent
import core.FieldValidation
import app.di.ModuleDefinitions
import form.AsyncActionJob
import form.CustomerTipClickedJob
import app.debt2.CalbeBexEvent
import app.debt2.CalbeBexState
import app.debt2.CalbeBexViewModel
import form.FullNameChangedJob
import app.debt2.NavigateToCustomerFormScreen
import app.debt2.NavigateToFullSizeImageScreen
import app.debt2.NoArgFormAction
import app.debt2.OnCustomerTextFieldFocusChanged
import app.debt2.OnCustomerTipClicked
import app.debt2.OnDateSelected
import app.debt2.OnFullNameChanged
import app.debt2.OnPaymentOptionClicked
import app.debt2.OnPhotoClicked
import app.debt2.OnPhotoSelected
import app.debt2.OnSumChanged
import form.SaveJob
import kotlin.jvm.internal.h_2
import p00.n_2
import app.util.xa_2
import app.flow6.StringRes
import app.ui9.w9_2
import app.validation.ValidationRule

/**
 * index 1 reports the reference as onCommonEvent, and any other index reports it as onEvent.
 */
class CalbeBexEventHandler(@JvmField val index: Int, debt: CalbeBexViewModel) : h_2(
  1,
  debt,
  CalbeBexViewModel::class.java,
  if (index != 1) "onEvent" else "onCommonEvent",
  if (index != 1) "onEvent(Lcom/dalsadex/presentation/finance/debt_notebook/form/CalbeBexEvent;)V"
  else "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V",
  0,
), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    // Only index 0 handles CalbeBexEvent. Every other index forwards p1 to onCommonEvent, and p1
    // must be a CommonEvent.
    when (index) {
      0 -> {
        val event = p1 as CalbeBexEvent
        val viewModel = receiver as CalbeBexViewModel
        val scope = viewModel.coroutineScope
        val mutableState = viewModel.mutableUiState
        val state = viewModel.uiState
        // Each loop retries the state update until the compare-and-set succeeds;
        // the last copy argument marks which fields keep their current value
        if (event is OnFullNameChanged) {
          val stateFullName = (state.value as CalbeBexState).fullName
          val fullName = event.fullName
          // Typing that leaves the name unchanged makes no state update and starts no job.
          if (fullName != stateFullName) {
            while (true) {
              val value = mutableState.value
              val current = value as CalbeBexState
              val customer = current.customer
              if (mutableState.i(
                  value,
                  CalbeBexState.copyDefault(
                    current, false, null, null, false, null,
                    if (customer != null && customer.name.length > 0) n_2.L0(1, customer.name) else fullName,
                    null, null, null, null, 0, null, 3983,
                  ),
                )
              ) break
            }
            // The name is read again after the update, so the job gets the stored value, which may
            // be derived from the customer, and starts only if that value is non-empty.
            val currentName = (state.value as CalbeBexState).fullName
            if (currentName.length != 0) {
              xa_2.v(scope, null, 0, FullNameChangedJob(viewModel, currentName, null), 3)
            }
          }
        } else if (event is OnCustomerTipClicked) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, null, null, false, event.customer, null, null, null, null,
                  null, 0, null, 4071,
                ),
              )
            ) break
          }
          xa_2.v(scope, null, 0, CustomerTipClickedJob(viewModel, null), 3)
        } else if (event == NoArgFormAction.CUSTOMER_TIPS_DISMISSED) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null, 0,
                  null, 4087,
                ),
              )
            ) break
          }
        } else if (event is OnDateSelected) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, event.date, null, false, null, null, null, null, null, null,
                  0, null, 4093,
                ),
              )
            ) break
          }
        } else if (event is OnPaymentOptionClicked) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null,
                  event.option, null, 3071,
                ),
              )
            ) break
          }
        } else if (event == NoArgFormAction.SAVE_CLICKED) {
          val canSave: Boolean
          // Customer validation runs first. When it fails, the sum is never validated and nothing
          // is saved.
          if (viewModel.validateCustomer()) {
            val hasCustomer: Boolean
            if ((state.value as CalbeBexState).customer == null) {
              while (true) {
                val value = mutableState.value
                if (mutableState.i(
                    value,
                    CalbeBexState.copyDefault(
                      value as CalbeBexState, false, null, null, false, null, null,
                      StringRes(StringResources.customerRequiredError), null, null, null, 0, null, 4031,
                    ),
                  )
                ) break
              }
              // With no customer, an error is written, and && short-circuits, so the sum check is
              // skipped.
              hasCustomer = false
            } else {
              hasCustomer = true
            }
            canSave = hasCustomer && viewModel.validate(
              FieldValidation(
                (state.value as CalbeBexState).sum,
                w9_2.i(ValidationRule.REQUIRED),
                ModuleDefinitions.DEBT_SUM,
                2,
              ),
            )
          } else {
            canSave = false
          }
          // While isSaving is true, another save click starts no second SaveJob.
          if (canSave && !(state.value as CalbeBexState).isSaving) {
            xa_2.v(scope, null, 0, SaveJob(viewModel, null), 3)
          }
        } else if (event is OnPhotoSelected) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null, 0,
                  event.photo, 2047,
                ),
              )
            ) break
          }
        } else if (event == NoArgFormAction.ASYNC_ACTION_REQUESTED) {
          xa_2.v(scope, null, 0, AsyncActionJob(viewModel, null), 3)
        } else if (event == NoArgFormAction.ADD_CUSTOMER_CLICKED) {
          // The typed full name is passed along so the customer form can start from it.
          viewModel.sendEffect(NavigateToCustomerFormScreen((state.value as CalbeBexState).fullName))
        } else if (event is OnPhotoClicked) {
          viewModel.sendEffect(NavigateToFullSizeImageScreen(event.photo))
        } else if (event is OnSumChanged) {
          while (true) {
            val value = mutableState.value
            if (mutableState.i(
                value,
                CalbeBexState.copyDefault(
                  value as CalbeBexState, false, null, null, false, null, null, null, event.sum, null, null,
                  0, null, 3967,
                ),
              )
            ) break
          }
        } else if (event is OnCustomerTextFieldFocusChanged && !event.isFocused) {
          viewModel.validateCustomer()
        }
      }
      else -> {
        (receiver as CalbeBexViewModel).onCommonEvent(p1 as CommonEvent)
      }
    }
    return Unit
  }
}
