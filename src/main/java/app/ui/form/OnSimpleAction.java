/*
 * Four shared registration actions that carry no data. The class does not override equals, so each
 * constant matches only itself by identity.
 */
package app.ui.form;

public final class OnSimpleAction implements RegistrationAction {
    public static final OnSimpleAction LoginClicked = new OnSimpleAction();
    public static final OnSimpleAction DismissErrorAlert = new OnSimpleAction();
    public static final OnSimpleAction ChangeLanguageClicked = new OnSimpleAction();
    public static final OnSimpleAction ToggleCurrencyDialog = new OnSimpleAction();
}
