package app.main;

/**
 * The two fixed events of the main screen that app.lambdas.ConstantArgDispatcher sends (its modes
 * 17, 18 and 19); no built screen sends them, and no view model reads them.
 */
public final class MainScreenAction {
    public static final MainScreenAction first = new MainScreenAction();
    public static final MainScreenAction second = new MainScreenAction();
}
