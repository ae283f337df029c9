/*
 * Ordered onboarding steps, each carrying a stepCode equal to its position.
 */
package app.onboarding2;

public enum OnboardingStep {
    FILL_IN_THE_DETAILS(0),
    CREATE_MARKET_SCREEN(1),
    CREATE_PASSWORD_SCREEN(2);

    public final int stepCode;

    OnboardingStep(int i) {
        this.stepCode = i;
    }
}
