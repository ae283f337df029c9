package app.config;

/** A limit that settings hold, as `app.ui9.DefaultSettings` builds it. */
public final class LimitValue {
    public final int value;

    public LimitValue(int value) {
        this.value = value;
    }
}
