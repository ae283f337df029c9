/*
 * Defines fixed, field-less event instances that CalbeBexViewModel.onEvent matches one by one. The
 * class overrides no equals, so Intrinsics.areEqual compares them by identity. Only these static
 * instances can ever match a branch; a new CalbeBexAction made anywhere else matches none of them.
 */
package app.debt.details;

public final class CalbeBexAction implements CalbeBexEvent {

    static public final CalbeBexAction toggleEnabled = new CalbeBexAction();

    static public final CalbeBexAction refresh = new CalbeBexAction();

    static public final CalbeBexAction submit = new CalbeBexAction();

    static public final CalbeBexAction delete = new CalbeBexAction();

    static public final CalbeBexAction reset = new CalbeBexAction();

    static public final CalbeBexAction confirmRate = new CalbeBexAction();

    static public final CalbeBexAction clear = new CalbeBexAction();

    static public final CalbeBexAction dismiss = new CalbeBexAction();

    static public final CalbeBexAction finish = new CalbeBexAction();

    static public final CalbeBexAction remind = new CalbeBexAction();

    static public final CalbeBexAction acknowledge = new CalbeBexAction();

    static public final CalbeBexAction openPhoto = new CalbeBexAction();

    static public final CalbeBexAction remove = new CalbeBexAction();
}
