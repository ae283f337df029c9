/*
 * Singleton second onboarding page that passes its image, title and description resources to
 * OnboardingPage.
 */
package app.support2;

import com.dalsadex.R;

public final class SecondOnboardingPage extends OnboardingPage {

    public static final SecondOnboardingPage INSTANCE = new SecondOnboardingPage();

    public SecondOnboardingPage() {
        super(R.drawable.onboarding_image_2, R.string.onboarding_title2, R.string.onboarding_description2);
    }
}
