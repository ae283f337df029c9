package app.cart;

/**
 * Payload-free cart events as shared instances; with no equals override they compare by identity,
 * so each constant is a distinct event though all are built the same way.
 */
public final class SimpleOrderEvent implements CartEvent {
    public static final SimpleOrderEvent eventOne = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventTwo = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventThree = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventFour = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventFive = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventSix = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventSeven = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventEight = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventNine = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventTen = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventEleven = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventTwelve = new SimpleOrderEvent();
    public static final SimpleOrderEvent eventThirteen = new SimpleOrderEvent();
}
