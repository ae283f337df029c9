/*
 * Orders the three onboarding screens, each tagged with an index from 0 to 2 that matches its
 * ordinal.
 */
package app.onboarding;

public enum OnboardingScreen {
    PHONE_NUMBER_CONFIRMATION_SCREEN(0),
    OTP_CONFIRMATION_SCREEN(1),
    CREATE_PASSWORD_SCREEN(2);

    private final int screenIndex;

    private OnboardingScreen(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    public final int getScreenIndex() {
        return this.screenIndex;
    }
}
