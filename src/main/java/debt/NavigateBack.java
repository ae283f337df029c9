/*
 * Single effect asking to leave the screen. It has no data, so INSTANCE serves every use.
 */
package debt;

public final class NavigateBack implements DebtEffect {
    public static final NavigateBack INSTANCE = new NavigateBack();

    public NavigateBack() {
    }
}
