package app.flow;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Holds the query's change channel typed only as SendChannel, so readers of this field can only
 * send to it.
 */
public final class FlowHolder {
    public final SendChannel flow;

    public FlowHolder(Channel mutableFlow) {
        this.flow = mutableFlow;
    }
}
