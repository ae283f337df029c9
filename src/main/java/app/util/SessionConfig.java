/*
 * Immutable session settings copied once from a q5_2 builder, with each slot cast to its declared
 * type.
 */
package app.util;

import com.google.android.gms.internal.ads.q5_2;

public final class SessionConfig {

    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final String key;
    public final String title;
    public final String subtitle;
    public final String iconUrl;
    public final ItemList layout;
    public final Integer minCount;
    public final Integer maxCount;
    public final String label;

    /**
     * Builder slots a to k are read in a different order from the field declarations: label comes
     * from f and enabled from g. A slot holding the wrong type fails here with ClassCastException.
     */
    public SessionConfig(q5_2 builder) {
        this.key = (String) builder.a;
        this.title = (String) builder.b;
        this.subtitle = (String) builder.c;
        this.iconUrl = (String) builder.d;
        this.layout = (ItemList) builder.e;
        this.label = (String) builder.f;
        this.enabled = (Boolean) builder.g;
        this.visible = (Boolean) builder.h;
        this.required = (Boolean) builder.i;
        this.minCount = (Integer) builder.j;
        this.maxCount = (Integer) builder.k;
    }
}
