package app.history.ui;

import app.login2.LoginViewModel;
import app.login2.OnViewAppeared;

import app.util.SharedUtils;

import ay.o_2;

import java.util.UUID;

import nx.x_2;

/**
 * Sends a view-appeared event carrying the name and the customer id as a UUID.
 */
public final class SaveNameAction extends tx.h_2 implements o_2 {
    public final LoginViewModel store;
    public final String name;
    public final String customerId;

    public SaveNameAction(LoginViewModel store, String name, String customerId, rx.d_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.name = name;
        this.customerId = customerId;
    }

    @Override
    public final rx.d_2 create(Object value, rx.d_2 completion) {
        return new SaveNameAction(this.store, this.name, this.customerId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveNameAction action = (SaveNameAction) create(scope, (rx.d_2) continuation);
        x_2 unit = x_2.a;
        // The body runs right away, and unit is returned whatever it yields.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sx.a_2 suspended = sx.a_2.COROUTINE_SUSPENDED;
        rw.g_2.O(value);
        String customerId = this.customerId;
        // an empty id is treated as no id
        if (customerId == null || customerId.length() == 0) {
            customerId = null;
        }
        // Parsing happens only for a non-empty id, so both null and empty reach the event as a
        // null UUID.
        UUID parsedId = customerId != null ? SharedUtils.parseUuid(customerId) : null;
        OnViewAppeared event = new OnViewAppeared(this.name, parsedId);
        this.store.onEvent(event);
        return x_2.a;
    }
}
