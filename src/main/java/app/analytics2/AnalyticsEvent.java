/*
 * Holds one analytics event: a type name plus four optional maps for event, user, group and
 * group-property data, all set once in the constructor. equals, hashCode and toString are built
 * from those five fields, so two events with the same type and equal maps compare equal and hash
 * alike.
 */
package app.analytics2;

import androidx.annotation.Nullable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent
{
    public final String eventType;
    public final Map<String, Object> eventProperties;
    public final Map<String, Object> userProperties;
    public final Map<String, Object> groups;
    public final Map<String, Map<String, Object>> groupProperties;

    /**
     * Each map reference is stored as passed, without copying, so a caller that later mutates a
     * map also changes this event's equality and hash.
     */
    public AnalyticsEvent(final String eventType,
                          @Nullable final Map<String, Object> eventProperties,
                          @Nullable final Map<String, Object> userProperties,
                          @Nullable final Map<String, Object> groups,
                          @Nullable final Map<String, Map<String, Object>> groupProperties)
    {
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof AnalyticsEvent)) return false;

        AnalyticsEvent that = (AnalyticsEvent)o;

        // Intrinsics.areEqual treats two nulls as equal, so two events whose optional maps are
        // both null still match.
        if (!Intrinsics.areEqual(this.eventType, that.eventType)) return false;
        if (!Intrinsics.areEqual(this.eventProperties, that.eventProperties)) return false;
        if (!Intrinsics.areEqual(this.userProperties, that.userProperties)) return false;
        if (!Intrinsics.areEqual(this.groups, that.groups)) return false;
        if (!Intrinsics.areEqual(this.groupProperties, that.groupProperties)) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // eventType is dereferenced without a null check, so hashCode needs it non-null, while
        // each null map adds 0. Example: type "a" with all four maps null gives 97 * 31^4 =
        // 89581537.
        int result = eventType.hashCode();
        result = 31 * result + (eventProperties == null ? 0 : eventProperties.hashCode());
        result = 31 * result + (userProperties == null ? 0 : userProperties.hashCode());
        result = 31 * result + (groups == null ? 0 : groups.hashCode());
        result = 31 * result + (groupProperties == null ? 0 : groupProperties.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("Event(eventType=").append(eventType).append(", eventProperties=").append(eventProperties)
                .append(", userProperties=").append(userProperties).append(", groups=").append(groups)
                .append(", groupProperties=").append(groupProperties).append(')').toString();
    }
}
