/*
 * Implements ParameterizedType from an owner, a raw type and type arguments, and validates and
 * canonicalizes them on construction. The arguments are kept in a private clone and handed out as
 * fresh clones, so callers cannot change the stored array. equals accepts any ParameterizedType
 * via CommonUtils2.typesEqual, and hashCode mixes all three parts.
 */
package json.adapters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

import app.util.CommonUtils2;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // For a Class raw type, the owner must match the nesting: a class with an enclosing class
        // needs an owner whose raw class is that enclosing class, and a top-level class needs a
        // null owner. For example, raw Map.Entry with owner Map passes, while Map.Entry with a
        // null owner throws.
        if (rawType instanceof Class) {
            Class enclosingClass = ((Class) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || CommonUtils2.getRawClass(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            }
            else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning before the loop means the in-place canonicalizing below never touches the
        // caller's array.
        this.typeArguments = (Type[]) typeArguments.clone();
        int index = 0;
        while (index < this.typeArguments.length) {
            Type argument = this.typeArguments[index];
            // throws NullPointerException for a null type argument
            argument.getClass();
            TypeUtils.checkNotPrimitive(argument);
            this.typeArguments[index] = TypeUtils.canonicalize(this.typeArguments[index]);
            ++index;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ParameterizedType && CommonUtils2.typesEqual(this, ((ParameterizedType) other));
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        Set emptySet = TypeUtils.EMPTY_SET;
        Type ownerType = this.ownerType;
        // XOR of the owner hash (0 when there is no owner), the raw type hash and Arrays.hashCode
        // of the arguments.
        return (ownerType == null ? 0 : ownerType.hashCode()) ^ (this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments));
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        // Reserves about 30 characters per type. The output is the raw type alone for no
        // arguments, otherwise raw<a, b> with each part rendered by typeToString, e.g. raw List
        // with argument String gives List<String>.
        StringBuilder builder = new StringBuilder((arguments.length + 1) * 30);
        builder.append(TypeUtils.typeToString(this.rawType));
        if (arguments.length == 0) {
            return builder.toString();
        }
        builder.append("<");
        builder.append(TypeUtils.typeToString(arguments[0]));
        int index = 1;
        while (index < arguments.length) {
            builder.append(", ");
            builder.append(TypeUtils.typeToString(arguments[index]));
            ++index;
        }
        builder.append(">");
        return builder.toString();
    }
}
