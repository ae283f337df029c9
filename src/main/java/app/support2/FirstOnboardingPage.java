/*
 * Singleton first onboarding page that passes its image, title and description resources to
 * OnboardingPage.
 */
package app.support2;

import com.dalsadex.R;

public final class FirstOnboardingPage extends OnboardingPage {

    public static final FirstOnboardingPage INSTANCE = new FirstOnboardingPage();

    public FirstOnboardingPage() {
        super(R.drawable.onboarding_image_1, R.string.onboarding_title1, R.string.onboarding_description1);
    }
}
