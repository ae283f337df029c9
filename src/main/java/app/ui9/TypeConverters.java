/*
 * One stateless class covers several roles. It casts to byte[], returns null for string lookups,
 * supplies a long value, and throws IllegalStateException for the two hierarchy reports. The seven
 * constants differ only by identity, since no instance holds state.
 */
package app.ui9;

import app.convert.Converter;
import app.dispatch.Dispatcher;
import app.members.MemberInfo;
import app.model.ClassInfo;
import app.reflect.HierarchyReporter;
import app.support.Provider;
import app.support.Registry;
import app.support.ValueSupplier;
import app.text.StringLookup;

import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;

import java.util.ArrayList;
import java.util.List;

public final class TypeConverters implements Converter, StringLookup, Provider, ValueSupplier, HierarchyReporter {
    public static Dispatcher sDispatcher;
    public static final TypeConverters BYTE_ARRAY_CONVERTER = new TypeConverters();
    public static final TypeConverters LONG_SUPPLIER = new TypeConverters();
    public static final TypeConverters NAMED_TYPE_RESOLVER = new TypeConverters();
    public static final TypeConverters ANNOTATION_VISITOR = new TypeConverters();
    public static final TypeConverters LIST_BUILDER = new TypeConverters();
    public static final TypeConverters STRING_RESOLVER = new TypeConverters();
    public static final TypeConverters ERROR_REPORTER = new TypeConverters();

    @Override
    public Object apply(Object obj) {
        // Null passes through; any object that is not a byte[] throws ClassCastException.
        return (byte[])obj;
    }

    @Override
    public String lookup(String str, String str2) {
        return null;
    }

    @Override
    public void reportIncompleteHierarchy(ClassInfo root, ArrayList missingSuperclasses) {
        // The message holds the class name and the unresolved classes as the list's toString
        // prints them.
        throw new IllegalStateException("Incomplete hierarchy for class " + root.getName() + ", unresolved classes " + missingSuperclasses);
    }

    @Override
    public Object get() {
        List list = Registry.ENTRIES;

        c8_2.c.get();
        // The value is cast to Long and unboxed, so a null there throws NullPointerException; the
        // long is boxed again as the Object result.
        return ((Long) d8_2.b.a()).longValue();
    }

    @Override
    public void reportCannotInferVisibility(MemberInfo descriptor) {
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }
}
