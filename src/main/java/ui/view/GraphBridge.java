/*
 * Implements GraphCallbacks while keeping the GraphHost given at construction.
 */
package ui.view;

import st.GraphCallbacks;

public final class GraphBridge implements GraphCallbacks {
    public final GraphHost host;

    public GraphBridge(GraphHost host) {
        this.host = host;
    }
}
