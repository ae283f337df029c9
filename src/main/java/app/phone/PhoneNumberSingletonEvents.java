/*
 * Two field-less PhoneNumberEvent instances with no equals override, so code can tell them apart
 * only by reference identity.
 */
package app.phone;

public final class PhoneNumberSingletonEvents implements PhoneNumberEvent {

    public static final PhoneNumberSingletonEvents first = new PhoneNumberSingletonEvents();
    public static final PhoneNumberSingletonEvents second = new PhoneNumberSingletonEvents();
}
