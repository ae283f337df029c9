package app.base;

/**
 * Base of the app's flag results (TrueResult, FalseResult, ValueResult, ReferenceResult): each
 * carries whether its call succeeded.
 */
public abstract class BaseResult {
    public final boolean success;

    protected BaseResult(boolean success) {
        this.success = success;
    }
}
