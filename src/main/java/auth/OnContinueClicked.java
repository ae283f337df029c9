/*
 * Action carrying a non-null OnboardingScreen.
 */
package auth;

import app.onboarding.OnboardingScreen;
import kotlin.jvm.internal.Intrinsics;

public final class OnContinueClicked implements ForgotPasswordAction {

    public final OnboardingScreen screen;

    public OnContinueClicked( OnboardingScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.screen = screen;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        // Screens are compared with ==, i.e. by identity, while hashCode uses the screen's own
        // hashCode. Two actions holding the same screen object are therefore equal and always hash
        // alike.
        return (obj instanceof OnContinueClicked) && this.screen == ((OnContinueClicked) obj).screen;
    }

    @Override
    public final int hashCode() {
        return this.screen.hashCode();
    }

    @Override
    public final String toString() {
        return "OnContinueClicked(screen=" + this.screen + ")";
    }
}
