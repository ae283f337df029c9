package app.period2;

/**
 * An event of the time period picker, handed to TimePeriodViewModel.
 */
public interface ProductState {
}
