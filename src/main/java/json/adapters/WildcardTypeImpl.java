/*
 * Implements WildcardType with exactly one upper bound and at most one lower bound, both
 * canonicalized. A lower bound forces the upper bound to be Object, giving "? super X"; otherwise
 * the single upper bound gives "? extends X", or "?" when it is Object. equals defers to
 * CommonUtils2.typesEqual against any WildcardType.
 */
package json.adapters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import app.util.CommonUtils2;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Bound counts are checked first: two or more lower bounds, or anything but exactly one
        // upper bound, throws IllegalArgumentException.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            Type lower = lowerBounds[0];
            // throws NullPointerException for a null bound
            lower.getClass();
            TypeUtils.checkNotPrimitive(lower);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Type upper = upperBounds[0];
        // As with the lower bound, a null upper bound throws NullPointerException here.
        upper.getClass();
        TypeUtils.checkNotPrimitive(upper);
        this.lowerBound = null;
        this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && CommonUtils2.typesEqual(this, ((WildcardType) other));
    }

    @Override  // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        // Returns a new one-element array on each call when a lower bound exists, and otherwise
        // the shared TypeUtils.EMPTY_TYPES.
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            Type[] bounds = {lowerBound};
            Type[] copy = new Type[1];
            for (int index = 0; index < 1; ++index) {
                copy[index] = bounds[index];
            }
            return copy;
        }
        return TypeUtils.EMPTY_TYPES;
    }

    @Override  // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        // Uses the same fresh-copy approach, so callers may modify the returned array without
        // affecting this object.
        Type[] bounds = {this.upperBound};
        Type[] copy = new Type[1];
        for (int index = 0; index < 1; ++index) {
            copy[index] = bounds[index];
        }
        return copy;
    }

    @Override
    public final int hashCode() {
        Type lowerBound = this.lowerBound;
        // A missing lower bound contributes 1 and a present one its hash plus 31, XORed with the
        // upper hash plus 31; plain "?" therefore gives 1 ^ (Object.class.hashCode() + 31).
        return (lowerBound == null ? 1 : lowerBound.hashCode() + 0x1F) ^ (this.upperBound.hashCode() + 0x1F);
    }

    @Override
    public final String toString() {
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("? super ");
            builder.append(TypeUtils.typeToString(lowerBound));
            return builder.toString();
        }
        Type upperBound = this.upperBound;
        if (upperBound == Object.class) {
            return "?";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("? extends ");
        builder.append(TypeUtils.typeToString(upperBound));
        return builder.toString();
    }
}
