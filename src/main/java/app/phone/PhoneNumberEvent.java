package app.phone;

/**
 * An event of the phone number field, handed to PhoneNumberTextFieldViewModel.
 */
public interface PhoneNumberEvent {
}
