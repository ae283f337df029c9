package app.value;

import rx.d_2;

public final class SyncValue implements ValueHolder{
    public final Object value;

    @Override
    public Object getValue() {
        return value;
    }

    public SyncValue(Object value) {
        super();
        this.value = value;
    }




    @Override
    public Object await(d_2 continuation) {
        // Returns at once; the continuation is never used because the value is already known.
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SyncValue && xv.a_2.f(value, ((SyncValue) other).value);
    }



    @Override
    public int hashCode() {
        // A null value hashes to 0.
        return value == null ? 0 : value.hashCode();
    }



    @Override
    public String toString() {
        return "Value(value=" + value + ")";
    }
}
