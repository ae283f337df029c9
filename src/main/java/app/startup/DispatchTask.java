/*
 * Runs one of two jobs, chosen by kind, and casts target to the type that job needs. For kind 0, a
 * TokenRefresher that should refresh either retries later or, once the stored token's waiting
 * period is over, asks Installations for both the id and the token. The combined result then
 * continues on the refresher's executor, first through a TokenCallback and then through a
 * ResultListener. Any other kind treats target as an AppStartTrace.
 */
package app.startup;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import callbacks.TokenCallback;

import installations.Installations;

import listeners.ResultListener;

import tasks.Task;
import tasks.Tasks;

public final class DispatchTask implements Runnable {

  public final int kind;
  public final Object target;

  public DispatchTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // If target does not match the type for kind, this cast throws ClassCastException.
        TokenRefresher refresher = (TokenRefresher) target;
        if (refresher.shouldRefresh()) {
          ExpiringToken token = refresher.tokenStore.load();
          long now = System.currentTimeMillis();
          // Still inside the waiting period: try again later instead of requesting now.
          if (new Date(now).before(token.expiresAt)) {
            refresher.retryLater();
          } else {
            Installations installations = (Installations) refresher.installations;
            Task idTask = installations.getId();
            Task tokenTask = installations.getToken();
            Task combined = Tasks.whenAllComplete(idTask, tokenTask);
            TokenCallback callback = new TokenCallback(refresher, idTask, tokenTask, 10);
            ScheduledExecutorService executor = refresher.executor;
            Task connectionTask = combined.continueWithTask(executor, callback);
            Tasks.whenAllComplete(connectionTask)
                .continueWith(executor, new ResultListener(refresher, 13, connectionTask));
          }
        }
        return;
      }
      // Every kind other than 0 lands here, including negative values.
      default: {
        AppStartTrace trace = (AppStartTrace) target;
        if (trace.k == null) {
          trace.t = true;
        }
        return;
      }
    }
  }

}
