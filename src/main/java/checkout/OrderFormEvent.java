package checkout;

/** An event of the order form screen, handed to its view model. */
public interface OrderFormEvent {
}
