/*
 * Hands out the single shared FeedbackSerializer for Feedback.
 */
package feedback;

import kotlinx.serialization.KSerializer;

public final class FeedbackCompanion {
    public final KSerializer serializer() {
        return FeedbackSerializer.instance;
    }
}
