package app.ui.form;

/**
 * Three field-less singletons with no equals override, so each one equals only itself.
 */
public final class RegistrationSimpleEvent implements RegistrationEvent {
    public static final RegistrationSimpleEvent FIRST = new RegistrationSimpleEvent();
    public static final RegistrationSimpleEvent SECOND = new RegistrationSimpleEvent();
    public static final RegistrationSimpleEvent THIRD = new RegistrationSimpleEvent();
}
