/*
 * Base type that gives each subclass instance its own State, created at construction.
 */
package holders;

import state.State;

public abstract class StateHolder {

    public final State state = new State();
}
