/*
 * Declares ten ScreenEvent constants of one class with no fields. They are told apart only by
 * reference identity, because equals is inherited.
 */
package app.account;

import app.dashboard.ScreenEvent;

public final class MenuEventsB implements ScreenEvent {
    /**
     * A MenuEventsB created elsewhere matches none of these, so dispatch has to use the shared
     * fields.
     */
    public static final MenuEventsB ObjectEventA = new MenuEventsB();
    public static final MenuEventsB ObjectEventB = new MenuEventsB();
    public static final MenuEventsB ObjectEventC = new MenuEventsB();
    public static final MenuEventsB ObjectEventD = new MenuEventsB();
    public static final MenuEventsB ObjectEventE = new MenuEventsB();
    public static final MenuEventsB ObjectEventF = new MenuEventsB();
    public static final MenuEventsB ObjectEventG = new MenuEventsB();
    public static final MenuEventsB ObjectEventH = new MenuEventsB();
    public static final MenuEventsB ObjectEventI = new MenuEventsB();
    public static final MenuEventsB ObjectEventJ = new MenuEventsB();
}
