/*
 * One shared ProductEvent with no data, compared by reference.
 */
package app.product2;

public final class OnNoArgEvent implements ProductEvent {

    public static final OnNoArgEvent instance = new OnNoArgEvent();
}
