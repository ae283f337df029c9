package app.support2;

/**
 * One onboarding page: its image, title and description resources.
 */
public abstract class OnboardingPage {
    public final int image;
    public final int title;
    public final int description;

    public OnboardingPage(int image, int title, int description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
