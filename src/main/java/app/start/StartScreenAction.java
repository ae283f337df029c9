package app.start;

/**
 * The three fixed events of the start screen that app.lambdas.ConstantArgDispatcher sends (its
 * modes 8, 9 and 10); no built screen sends them, and no view model reads them.
 */
public final class StartScreenAction {
    public static final StartScreenAction first = new StartScreenAction();
    public static final StartScreenAction second = new StartScreenAction();
    public static final StartScreenAction third = new StartScreenAction();
}
