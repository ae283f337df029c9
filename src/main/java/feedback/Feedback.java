/*
 * Holds an immutable feedback message with a subject, a message and a phone number, all required
 * and all non-null. Code builds it through the checked three-argument constructor, and
 * FeedbackSerializer builds it through the bitmask constructor after decoding. Equality, hashing
 * and toString each use all three fields in declaration order.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Feedback {
    /**
     * Gives callers access to the shared serializer through serializer().
     */
    public static final FeedbackCompanion Companion = new FeedbackCompanion();
    public final String subject;
    public final String message;
    public final String phone;

    /**
     * Each argument is checked before assignment, so a null input throws and no partly built
     * object escapes.
     */
    public Feedback(String subject, String message, String phone) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.subject = subject;
        this.message = message;
        this.phone = phone;
    }

    // Used by the serializer; each bit of seenFields marks a decoded field, all three are required.
    public Feedback(int seenFields, String subject, String message, String phone) {
        // Mask 7 covers bits 0 to 2; for example, seenFields 5 lacks bit 1, so the helper reports
        // message as missing against the descriptor.
        if (7 != (seenFields & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, FeedbackSerializer.descriptor);
            throw null;
        }
        this.subject = subject;
        this.message = message;
        this.phone = phone;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Feedback)) {
            return false;
        }
        Feedback other = (Feedback)object;
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.phone, other.phone);
    }

    public final int hashCode() {
        int n = this.subject.hashCode();
        // Expands to subject*961 + message*31 + phone, with int overflow wrapping silently; field
        // order matters, so swapping subject and message changes the hash.
        n = (this.message.hashCode() + n * 31) * 31;
        return n + this.phone.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Feedback(subject=").append(this.subject).append(", message=").append(this.message).append(", phone=").append(this.phone).append(")").toString();
    }
}
