/*
 * Routes UI events for the debt form into a CalbeBexViewModel, exposed as a one-argument function
 * reference so it can be passed around as a plain callback. With index 0, invoke casts the
 * argument to CalbeBexEvent. Depending on the event, it rewrites the view model's state through
 * compare-and-set copies, launches a coroutine job in the view model's scope, or submits a
 * navigation event. Any other index passes the argument to onCommonEvent. State is written through
 * viewModel.state and read through viewModel.stateFlow.
 */
package app.calbebex

import app.ui9.StringResources
import app.flow3.CommonEvent
import app.flow3.ValidatedField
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
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.flow6.StringRes
import app.flow6.InputError
import app.validation.PresetRule

/**
 * The reported name and signature are onEvent for every index except 1, which reports
 * onCommonEvent; the arity is 1 and the receiver is the view model passed in.
 */
class CalbeBexEventHandler(@JvmField val index: Int, debt: CalbeBexViewModel) : FunctionReferenceImpl(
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
        // A wrong argument type fails here with ClassCastException before any state is touched.
        val event = p1 as CalbeBexEvent
        val viewModel = receiver as CalbeBexViewModel
        val scope = viewModel.scope
        val mutableState = viewModel.state
        val state = viewModel.stateFlow
        // Each loop retries the state update until the compare-and-set succeeds;
        // the last copy argument marks which fields keep their current value
        if (event is OnFullNameChanged) {
          val stateFullName = (state.value as CalbeBexState).fullName
          val fullName = event.fullName
          // An unchanged name writes nothing and starts no job, so repeated identical text events
          // have no effect.
          if (fullName != stateFullName) {
            while (true) {
              val value = mutableState.value
              val current = value as CalbeBexState
              val customer = current.customer
              if (mutableState.compareAndSet(
                  value,
                  CalbeBexState.copy(
                    current, false, null, null, false, null,
                    if (customer != null && customer.name.length > 0) customer.name.dropLast(1) else fullName,
                    null, null, null, null, 0, null, 3983,
                  ),
                )
              ) break
            }
            // The name is read again after the write, and an empty name starts no
            // FullNameChangedJob, so clearing the field updates the state but launches no job.
            val currentName = (state.value as CalbeBexState).fullName
            if (currentName.length != 0) {
              scope.launch(block = FullNameChangedJob(viewModel, currentName))
            }
          }
        } else if (event is OnCustomerTipClicked) {
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, null, null, false, event.customer, null, null, null, null,
                  null, 0, null, 4071,
                ),
              )
            ) break
          }
          // The job is launched only after the loop has stored event.customer, so it starts once
          // the state already holds the chosen customer.
          scope.launch(block = CustomerTipClickedJob(viewModel))
        } else if (event == NoArgFormAction.first) {
          // Unlike the other state updates, this one passes no value taken from the event.
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null, 0,
                  null, 4087,
                ),
              )
            ) break
          }
        } else if (event is OnDateSelected) {
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, event.date, null, false, null, null, null, null, null, null,
                  0, null, 4093,
                ),
              )
            ) break
          }
        } else if (event is OnPaymentOptionClicked) {
          // The payment option goes into the slot that every other copy call here fills with 0.
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null,
                  event.paymentOption, null, 3071,
                ),
              )
            ) break
          }
        } else if (event == NoArgFormAction.second) {
          // Saving is checked in order: full name, then customer presence, then the sum. Each
          // failed step stops the later ones, so a missing customer leaves the sum unvalidated and
          // its error untouched.
          val canSave: Boolean
          if (viewModel.validateFullName()) {
            val hasCustomer: Boolean
            if ((state.value as CalbeBexState).customer == null) {
              while (true) {
                val value = mutableState.value
                // A missing customer stores a required-field StringRes error in the state and
                // makes canSave false.
                if (mutableState.compareAndSet(
                    value,
                    CalbeBexState.copy(
                      value as CalbeBexState, false, null, null, false, null, null,
                      StringRes(StringResources.validationErrorFieldRequired), null, null, null, 0, null, 4031,
                    ),
                  )
                ) break
              }
              hasCustomer = false
            } else {
              hasCustomer = true
            }
            // The sum is checked against PresetRule.second; the lambda takes a state and an error,
            // either InputError or null, and returns a copy holding that error.
            canSave = hasCustomer && viewModel.validateFields(
              ValidatedField(
                (state.value as CalbeBexState).sum,
                listOf(PresetRule.second),
                { s: Any?, e: Any? -> CalbeBexState.copy(s as CalbeBexState, false, null, null, false, null, null, null, null, e as InputError?, null, 0, null, 3839) },
                2,
              ),
            )
          } else {
            canSave = false
          }
          // A valid save is still skipped while isLoading is true, so no SaveJob starts then.
          if (canSave && !(state.value as CalbeBexState).isLoading) {
            scope.launch(block = SaveJob(viewModel))
          }
        } else if (event is OnPhotoSelected) {
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, null, null, false, null, null, null, null, null, null, 0,
                  event.photoUri, 2047,
                ),
              )
            ) break
          }
        } else if (event == NoArgFormAction.third) {
          // No state is changed before this job starts, and the job receives only the view model.
          scope.launch(block = AsyncActionJob(viewModel))
        } else if (event == NoArgFormAction.fourth) {
          // The customer form opens with the name read from the current state, not from the event.
          viewModel.submit(NavigateToCustomerFormScreen((state.value as CalbeBexState).fullName))
        } else if (event is OnPhotoClicked) {
          viewModel.submit(NavigateToFullSizeImageScreen(event.photoUri))
        } else if (event is OnSumChanged) {
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(
                value,
                CalbeBexState.copy(
                  value as CalbeBexState, false, null, null, false, null, null, null, event.sum, null, null,
                  0, null, 3967,
                ),
              )
            ) break
          }
        } else if (event is OnCustomerTextFieldFocusChanged && !event.isFocused) {
          // Only losing focus validates the name, and the result is discarded; gaining focus, like
          // any event matching no branch, does nothing.
          viewModel.validateFullName()
        }
      }
      else -> {
        (receiver as CalbeBexViewModel).onCommonEvent(p1 as CommonEvent)
      }
    }
    // Every path returns Unit, whatever the event did.
    return Unit
  }
}
