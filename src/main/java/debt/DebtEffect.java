package debt;

/**
 * A one-off effect that the debt notebook list sends to its screen.
 */
public interface DebtEffect {
}
