package debt;

/**
 * An event of the debt notebook list.
 */
public interface DebtEvent {
}
