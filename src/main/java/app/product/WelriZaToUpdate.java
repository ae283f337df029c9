/*
 * Serializable wrapper around one list of product movement items. WelriZaToUpdateSerializer reads
 * and writes it through the shared serializers array. Instances come either from the public
 * constructor or from the constructor that takes a mask of fields that were read.
 */
package app.product;

import java.util.List;

import app.enums.ProductMovementDtoSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class WelriZaToUpdate {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    /**
     * Index 0 holds the list serializer for ProductMovementDtoSerializer elements; the serializer
     * class reads this same slot for both encoding and decoding.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(ProductMovementDtoSerializer.instance)};
    public final List welriZa;

    /**
     * Serializer path: bit 0 of i says whether the list element was read. With i = 1 the list is
     * kept; with i = 0 a missing-field error is raised.
     */
    public WelriZaToUpdate(int i, List list) {
        // a required field is missing
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, WelriZaToUpdateSerializer.descriptor);
            throw null;
        }
        this.welriZa = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelriZaToUpdate)) {
            return false;
        }
        // Lists are compared by content through Intrinsics.areEqual, so two wrappers holding equal
        // but distinct list objects are equal.
        if (!Intrinsics.areEqual(this.welriZa, ((WelriZaToUpdate) obj).welriZa)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if welriZa is null; the public constructor refuses
        // a null list.
        return this.welriZa.hashCode();
    }

    @Override
    public final String toString() {
        return "WelriZaToUpdate(welriZa=" + this.welriZa + ')';
    }

    /**
     * Rejects a null list with an exception naming the "welriZa" parameter.
     */
    public WelriZaToUpdate(List list) {
        Intrinsics.checkNotNullParameter(list, "welriZa");
        this.welriZa = list;
    }
}
