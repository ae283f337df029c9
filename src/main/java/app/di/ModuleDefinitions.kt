/*
 * Defines a Koin module for profile data and a set of reducers that set or clear a validation
 * error in one form-state field. Factory definitions build a new instance on each injection, and
 * each get() resolves a constructor argument from the same Koin graph. Each reducer returns a
 * data-class copy with one error field replaced, so other fields keep their values and passing
 * null clears the error.
 */
package app.di

import auth.ForgotPasswordState
import app.cart.OrderPreviewState
import checkout.OrderFormState
import app.flow6.InputError
import app.login2.CustomerFormState
import data.DataRepository
import app.debt.details.DebtDetailsState
import app.debt2.CalbeBexState
import app.expenses2.ExpenseNotebookState
import app.login.LoginState
import org.koin.dsl.module
import profile.ProfileRepository
import app.ui.form.RegistrationState
import remote.RemoteDataSource

internal object ModuleDefinitions {

    val ProfileRepositoryFactory = module {
        // The single get() is resolved by the parameter type RemoteDataSource's constructor
        // expects, so that type must be registered in a loaded module.
        factory { RemoteDataSource(get()) }
        factory { DataRepository(get()) }
        // ProfileRepository needs two resolved arguments, matched by type, and resolution fails at
        // injection time if either type is not registered.
        factory { ProfileRepository(get(), get()) }
    }

    // Reducers that put a validation error into one field of a form state.

    val LoginPhoneErrorReducer: (LoginState, InputError?) -> LoginState =
        { state, error -> state.copy(phoneError = error) }

    /**
     * For example, calling this with a state and null gives back the same state with passwordError
     * null, while phone, code and name errors stay as they were.
     */
    val LoginPasswordErrorReducer: (LoginState, InputError?) -> LoginState =
        { state, error -> state.copy(passwordError = error) }

    val LoginCodeErrorReducer: (LoginState, InputError?) -> LoginState =
        { state, error -> state.copy(codeError = error) }

    val LoginNameErrorReducer: (LoginState, InputError?) -> LoginState =
        { state, error -> state.copy(nameError = error) }

    /**
     * ForgotPasswordState is a separate type from LoginState even where field names match, so its
     * phone and code reducers cannot be shared.
     */
    val ForgotPasswordPhoneErrorReducer: (ForgotPasswordState, InputError?) -> ForgotPasswordState =
        { state, error -> state.copy(phoneError = error) }

    val ForgotPasswordCodeErrorReducer: (ForgotPasswordState, InputError?) -> ForgotPasswordState =
        { state, error -> state.copy(codeError = error) }

    val RegistrationNameErrorReducer: (RegistrationState, InputError?) -> RegistrationState =
        { state, error -> state.copy(nameError = error) }

    val RegistrationPhoneErrorReducer: (RegistrationState, InputError?) -> RegistrationState =
        { state, error -> state.copy(phoneError = error) }

    val RegistrationEmailErrorReducer: (RegistrationState, InputError?) -> RegistrationState =
        { state, error -> state.copy(emailError = error) }

    val RegistrationPasswordErrorReducer: (RegistrationState, InputError?) -> RegistrationState =
        { state, error -> state.copy(passwordError = error) }

    val RegistrationConfirmPasswordErrorReducer: (RegistrationState, InputError?) -> RegistrationState =
        { state, error -> state.copy(confirmPasswordError = error) }

    val CustomerNameErrorReducer: (CustomerFormState, InputError?) -> CustomerFormState =
        { state, error -> state.copy(nameError = error) }

    val CustomerPhoneErrorReducer: (CustomerFormState, InputError?) -> CustomerFormState =
        { state, error -> state.copy(phoneError = error) }

    val CustomerAddressErrorReducer: (CustomerFormState, InputError?) -> CustomerFormState =
        { state, error -> state.copy(addressError = error) }

    /**
     * DebtDetailsState and CalbeBexState have fields with the same names but are separate types,
     * so each needs its own reducer.
     */
    val DebtAmountErrorReducer: (DebtDetailsState, InputError?) -> DebtDetailsState =
        { state, error -> state.copy(amountError = error) }

    val DebtDateErrorReducer: (DebtDetailsState, InputError?) -> DebtDetailsState =
        { state, error -> state.copy(dateError = error) }

    val DebtCommentErrorReducer: (DebtDetailsState, InputError?) -> DebtDetailsState =
        { state, error -> state.copy(commentError = error) }

    val DebtPaymentErrorReducer: (DebtDetailsState, InputError?) -> DebtDetailsState =
        { state, error -> state.copy(paymentError = error) }

    /**
     * ExpenseNotebookState gets a reducer only for its amount field.
     */
    val ExpenseAmountErrorReducer: (ExpenseNotebookState, InputError?) -> ExpenseNotebookState =
        { state, error -> state.copy(amountError = error) }

    val CalbeBexAmountErrorReducer: (CalbeBexState, InputError?) -> CalbeBexState =
        { state, error -> state.copy(amountError = error) }

    val CalbeBexDateErrorReducer: (CalbeBexState, InputError?) -> CalbeBexState =
        { state, error -> state.copy(dateError = error) }

    /**
     * OrderFormState gets a reducer only for its address field.
     */
    val OrderFormAddressErrorReducer: (OrderFormState, InputError?) -> OrderFormState =
        { state, error -> state.copy(addressError = error) }

    /**
     * The quantity error lives inside product, so the product is copied with the new error first
     * and the state is then copied with that product; with null the nested error is cleared.
     */
    val OrderPreviewQuantityErrorReducer: (OrderPreviewState, InputError?) -> OrderPreviewState =
        { state, error -> state.copy(product = state.product.copy(quantityError = error)) }
}
