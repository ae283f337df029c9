/*
 * Data-free event for clearing the debt search. The shared INSTANCE is used for it.
 */
package debt;

public final class OnDebtSearchCleared implements DebtEvent {
    public static final OnDebtSearchCleared INSTANCE = new OnDebtSearchCleared();

    public OnDebtSearchCleared() {
    }
}
