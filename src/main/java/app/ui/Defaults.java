/*
 * Exposes one static theme Provider, built once by StateUtils.provide from e1_2.B.
 */
package app.ui;

import androidx.compose.ui.platform.e1_2;

import core.Provider;

import app.util.StateUtils;

public abstract class Defaults {

    public static final Provider theme = StateUtils.provide(e1_2.B);
}
