/*
 * Immutable value of a name, min and max bound, percent and count, with toString, equals and
 * hashCode over all five fields. Nothing checks that minBound is at most maxBound or that percent
 * lies in any range.
 */
package app.ads2;

import java.util.Arrays;

import app.support.TaggedHolder;
import app.ui9.UiHelpers;

public final class RangeSpec {
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public final String name;

    public RangeSpec(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final String toString() {
        // Fields are added with their labels in the order name, minBound, maxBound, percent,
        // count, which fixes their order in the output.
        TaggedHolder result = UiHelpers.wrapValue(this);
        result.addTaggedValue(name, "name");
        result.addTaggedValue(minBound, "minBound");
        result.addTaggedValue(maxBound, "maxBound");
        result.addTaggedValue(percent, "percent");
        result.addTaggedValue(count, "count");
        return result.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof RangeSpec)) {
            return false;
        }
        RangeSpec that = (RangeSpec) object;
        // All doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching hashCode.
        return UiHelpers.objectsEqual(name, that.name) &&
                (Double.compare(maxBound, that.maxBound) == 0) &&
                (Double.compare(minBound, that.minBound) == 0) &&
                (count == that.count) &&
                (Double.compare(percent, that.percent) == 0);
    }

    @Override
    public final int hashCode() {
        // Doubles box to Double, whose hashCode agrees with Double.compare, so specs that are
        // equal always hash alike; a null name is allowed here.
        return Arrays.hashCode(new Object[]{name, maxBound, minBound, percent, count});
    }
}
