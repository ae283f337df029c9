/*
 * Four shared instances stand for submit, cancel, next and back. equals is not overridden, so
 * these events compare by identity.
 */
package app.profile;

public final class OnClickAction implements SellerFormEvent {
    public static final OnClickAction submit = new OnClickAction();
    public static final OnClickAction cancel = new OnClickAction();
    public static final OnClickAction next = new OnClickAction();
    public static final OnClickAction back = new OnClickAction();
}
