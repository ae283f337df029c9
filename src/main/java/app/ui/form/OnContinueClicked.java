/*
 * A registration action that carries the onboarding step whose continue control was pressed. Two
 * instances holding the same step are equal, so they work as plain values.
 */
package app.ui.form;

import app.onboarding2.OnboardingStep;
import kotlin.jvm.internal.Intrinsics;

public final class OnContinueClicked implements RegistrationAction {
    public final OnboardingStep screen;

    public OnContinueClicked(OnboardingStep onboardingStep) {
        Intrinsics.checkNotNullParameter(onboardingStep, "screen");
        this.screen = onboardingStep;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnContinueClicked)) {
            return false;
        }
        // Steps are compared by reference, which agrees with hashCode because it hashes that same
        // step object.
        return this.screen == ((OnContinueClicked) other).screen;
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
