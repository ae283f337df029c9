/*
 * Holds two shared instances, an n90 and a Converter, each created once when the class loads.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

import conversion.Converter;

public abstract class ServiceConstants {
    public static final n90 HANDLER = new n90(5);
    public static final Converter CONVERTER = new Converter(13);
}
