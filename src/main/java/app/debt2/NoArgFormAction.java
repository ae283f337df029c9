package app.debt2;

// Events without data; each shared instance stands for one event.
public final class NoArgFormAction implements CalbeBexEvent {
    public static final NoArgFormAction first = new NoArgFormAction();
    public static final NoArgFormAction second = new NoArgFormAction();
    public static final NoArgFormAction third = new NoArgFormAction();
    public static final NoArgFormAction fourth = new NoArgFormAction();
}
