/*
 * Wraps another JsonAdapter so that JSON null maps to Java null and back, which leaves the
 * delegate to handle only non-null values.
 */
package json.adapters;

import ps.JsonAdapter;
import ps.JsonReader;
import ps.JsonWriter;

public final class NullSafeJsonAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeJsonAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    public final Object fromJson(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves on; without it, the next read would see
            // the same null.
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.fromJson(jsonReader);
    }

    public final void toJson(JsonWriter jsonWriter, Object value) {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        this.delegate.toJson(jsonWriter, value);
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
