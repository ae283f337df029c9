/*
 * Wraps another JsonAdapter and rejects JSON nulls in both directions, throwing
 * UnsupportedOrdinalException with the reader's or writer's path; every other value goes straight
 * to the delegate.
 */
package json.adapters;

import ps.JsonAdapter;
import ps.JsonReader;
import ps.JsonWriter;

import w3.UnsupportedOrdinalException;

public final class NonNullJsonAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NonNullJsonAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    public final Object fromJson(JsonReader jsonReader) {
        // peek only looks at the next token, so the null is reported without being consumed.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            throw new UnsupportedOrdinalException("Unexpected null at " + jsonReader.getPath());
        }
        return this.delegate.fromJson(jsonReader);
    }

    public final void toJson(JsonWriter jsonWriter, Object value) {
        if (value == null) {
            throw new UnsupportedOrdinalException("Unexpected null at " + jsonWriter.getPath());
        }
        this.delegate.toJson(jsonWriter, value);
    }

    @Override
    public final String toString() {
        return this.delegate + ".nonNull()";
    }
}
