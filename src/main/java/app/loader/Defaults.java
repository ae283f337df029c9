/*
 * Holds the shared DefaultsProvider, built with 15, that ImageLoaderBuilder.build falls back to.
 */
package app.loader;

import app.rules.DefaultsProvider;

public interface Defaults {

    DefaultsProvider defaultLimit = new DefaultsProvider(15);
}
