/*
 * Holds one alarm entry: a time, a title, a customer id and a message resource. The constructor
 * always sets the message to the same finance debt payment string, so it takes no message
 * argument. equals, hashCode and toString all read the same four fields, so two items built with
 * an equal time, title and customer id are equal.
 */
package app.alarm2;

import kotlinx.datetime.Instant;

import app.ui9.StringResources;

import dev.icerock.moko.resources.StringResource;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmItem {
    public final StringResource message;
    public final Instant time;
    public final String title;
    public final UUID customerId;

    /**
     * Only title and customerId are null-checked, and a null in either throws before any field is
     * set; timestamp is stored unchecked.
     */
    public AlarmItem(Instant timestamp, String str, UUID uuid) {
        StringResource stringResource = StringResources.financeDebtPaymentTime;
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(uuid, "customerId");
        this.time = timestamp;
        this.title = str;
        this.message = stringResource;
        this.customerId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {

        return this == obj || ((obj instanceof AlarmItem) && Intrinsics.areEqual(this.time, ((AlarmItem) obj).time) && Intrinsics.areEqual(this.title, ((AlarmItem) obj).title) && Intrinsics.areEqual(this.message, ((AlarmItem) obj).message) && Intrinsics.areEqual(this.customerId, ((AlarmItem) obj).customerId));
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order time, title, message, customerId. If every field hash
        // were 1 it gives ((1*31+1)*31+1)*31+1 = 30784; large values wrap in int arithmetic.
        return this.customerId.hashCode() + ((this.message.hashCode() + (this.title.hashCode() + this.time.hashCode() * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "AlarmItem(time=" + this.time + ", title=" + this.title + ", message=" + this.message + ", customerId=" + this.customerId + ')';
    }
}
