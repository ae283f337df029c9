/*
 * Singleton third onboarding page that passes its image, title and description resources to
 * OnboardingPage.
 */
package app.support2;

import com.dalsadex.R;

public final class ThirdOnboardingPage extends OnboardingPage {

    public static final ThirdOnboardingPage INSTANCE = new ThirdOnboardingPage();

    public ThirdOnboardingPage() {
        super(R.drawable.onboarding_image_3, R.string.onboarding_title3, R.string.onboarding_description3);
    }
}
