/*
 * Holds a message's unknown fields, a PdfVersionType default marker and an optional extensions
 * map, and exposes them through the lq.a_2 accessors.
 */
package eq;

import java.util.HashMap;

public class ExtensionHolder implements lq.a_2 {
    public yp.a_2 unknownFields;
    public PdfVersionType defaultInstance;
    public HashMap extensions;

    @Override
    public final yp.a_2 getUnknownFields() {
        return unknownFields;
    }

    @Override
    public PdfVersionType getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final HashMap getExtensions() {
        return extensions;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final PdfValue findExtension(PdfVersionType key) {
        HashMap map = extensions;
        // The extensions map starts null, so lookups give null until a map is assigned; a key that
        // is not present also gives null.
        return (PdfValue) (map != null ? map.get(key) : null);
    }

    @Override
    public void setDefaultInstance(PdfVersionType type) {
        defaultInstance = type;
    }

    public ExtensionHolder() {
        unknownFields = new yp.a_2();
        defaultInstance = PdfVersionType.DEFAULT;
        extensions = null;
    }
}
