/*
 * Implements GenericArrayType around a component type that TypeUtils.canonicalize normalizes at
 * construction. equals compares against any GenericArrayType through CommonUtils2.typesEqual, so
 * it can match other implementations, and hashCode uses only the component's hash.
 */
package json.adapters;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import app.util.CommonUtils2;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = TypeUtils.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GenericArrayType && CommonUtils2.typesEqual(this, ((GenericArrayType) other));
    }

    @Override  // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the component's TypeUtils.typeToString text followed by "[]", so a component
        // rendered as T becomes T[].
        StringBuilder builder = new StringBuilder();
        builder.append(TypeUtils.typeToString(this.componentType));
        builder.append("[]");
        return builder.toString();
    }
}
