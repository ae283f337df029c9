package app.ui.form;

/**
 * Four field-less singletons with no equals override, so each one equals only itself.
 */
public final class OnSimpleAction implements RegistrationAction {
    public static final OnSimpleAction FIRST = new OnSimpleAction();
    public static final OnSimpleAction SECOND = new OnSimpleAction();
    public static final OnSimpleAction THIRD = new OnSimpleAction();
    public static final OnSimpleAction FOURTH = new OnSimpleAction();
}
