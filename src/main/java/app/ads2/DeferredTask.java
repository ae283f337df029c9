/*
 * Abstract unit of work whose i_2 action, built around this task, is given to dr_2 to yield a
 * TaskFuture.
 */
package app.ads2;

import com.google.android.gms.internal.ads.dr_2;

import app.concurrent.TaskFuture;

public abstract class DeferredTask {

    public final androidx.activity.i_2 action = new androidx.activity.i_2(22, this);

    public abstract void execute();

    public TaskFuture toFuture() {
        return dr_2.a.a(action);
    }

}
