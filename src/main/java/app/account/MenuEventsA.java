/*
 * Declares sixteen MenuEvent constants, each a separate instance of one class with no fields.
 * Because equals is not overridden, the constants differ only by reference identity.
 */
package app.account;

/**
 * With no fields, a constant carries no data beyond which one was sent.
 */
public final class MenuEventsA implements MenuEvent {
    /**
     * Compare against these shared fields. A MenuEventsA constructed elsewhere equals none of them
     * under the inherited identity equals.
     */
    public static final MenuEventsA ObjectEventA = new MenuEventsA();
    public static final MenuEventsA ObjectEventB = new MenuEventsA();
    public static final MenuEventsA ObjectEventC = new MenuEventsA();
    public static final MenuEventsA ObjectEventD = new MenuEventsA();
    public static final MenuEventsA ObjectEventE = new MenuEventsA();
    public static final MenuEventsA ObjectEventF = new MenuEventsA();
    public static final MenuEventsA ObjectEventG = new MenuEventsA();
    public static final MenuEventsA ObjectEventH = new MenuEventsA();
    public static final MenuEventsA ObjectEventI = new MenuEventsA();
    public static final MenuEventsA ObjectEventJ = new MenuEventsA();
    public static final MenuEventsA ObjectEventK = new MenuEventsA();
    public static final MenuEventsA ObjectEventL = new MenuEventsA();
    public static final MenuEventsA ObjectEventM = new MenuEventsA();
    public static final MenuEventsA ObjectEventN = new MenuEventsA();
    public static final MenuEventsA ObjectEventO = new MenuEventsA();
    public static final MenuEventsA ObjectEventP = new MenuEventsA();
}
