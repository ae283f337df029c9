/*
 * Observe-type plugin that, for each event it handles, reads a user id from the event payload,
 * fetches an IdentityHolder for that id through MiscHelper.getOrCreateInstance and adds a new
 * Identity to that holder's store. The holder is also kept in a field, so it refers to the last
 * user handled. process returns null for every event.
 */
package app.amplitude;

import androidx.appcompat.widget.b3_2;

import app.core.MiscHelper;
import app.identity.Identity;
import app.identity.IdentityHolder;
import app.misc.AmplitudeEvent;
import app.plugin.EventType;
import app.plugin.UiState;
import app.tracking.AnalyticsEvent;

import events.EventPayload;

import xv.Intrinsics;

public final class AmplitudeEventHandler implements UiState {
    public IdentityHolder holder;

    @Override // app.plugin.UiState
    public final void handle(AmplitudeEvent amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        String userId = ((EventPayload) amplitude.a).userId;
        Object obj = IdentityHolder.LOCK;
        IdentityHolder holder = this.holder = MiscHelper.getOrCreateInstance(userId);
        b3_2 b = amplitude.b;
        Identity identity = new Identity((String) b.c, (String) b.d, 4);
        holder.store.add(identity);
    }

    @Override // app.plugin.UiState
    public final EventType getType() {
        return EventType.Observe;
    }

    @Override // app.plugin.UiState
    public final AnalyticsEvent process(AnalyticsEvent event) {
        return null;
    }
}
