package app.flow;

import flows.Flow;
import flows.MutableFlow;

/**
 * Holds the mutable flow typed only as Flow, so readers of this field see just that interface.
 */
public final class FlowHolder {
    public final Flow flow;

    public FlowHolder(MutableFlow mutableFlow) {
        this.flow = mutableFlow;
    }
}
