/*
 * Three shared registration events that carry no data. There is no equals override, so each one
 * compares equal only to itself and identity checks tell them apart.
 */
package app.ui.form;

public final class RegistrationSimpleEvent implements RegistrationEvent {
    public static final RegistrationSimpleEvent NavigateToLogin = new RegistrationSimpleEvent();
    public static final RegistrationSimpleEvent NextPage = new RegistrationSimpleEvent();
    public static final RegistrationSimpleEvent NavigateToChangeLanguage = new RegistrationSimpleEvent();
}
