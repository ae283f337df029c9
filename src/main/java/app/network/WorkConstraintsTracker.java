/*
 * Holds seven w5 controllers built over the application context and coordinates them under one
 * lock. canSchedule asks whether any controller constrains a work spec id. replaceWorkSpecs
 * detaches every controller, hands each the new specs and then reattaches it to this tracker.
 * reset empties each controller's list and removes it from its x5.e_2 object. All three methods
 * synchronize on the same lock object, so they never interleave.
 */
package app.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import q5.p_2;

import w5.d_2;
import w5.e_2;

public final class WorkConstraintsTracker implements w5.b_2 {
	public final static String tag = p_2.s("WorkConstraintsTracker");
	public final v5.b_2 callback;
	public final w5.c_2[] controllers;
	public final Object lock;

	public WorkConstraintsTracker(Context context, c6.a_2 taskExecutor, v5.b_2 callback) {
		Context appContext = context.getApplicationContext();
		this.callback = callback;
		this.controllers = new w5.c_2[] {
			new w5.a_2(appContext, taskExecutor, 0),
			new w5.a_2(appContext, taskExecutor, 1),
			new w5.a_2(appContext, taskExecutor, 4),
			new w5.a_2(appContext, taskExecutor, 2),
			new w5.a_2(appContext, taskExecutor, 3),
			new e_2(appContext, taskExecutor),
			new d_2(appContext, taskExecutor)
		};
		this.lock = new Object();
	}

	public final boolean canSchedule(String workSpecId) {
		synchronized (lock) {
			for (w5.c_2 controller : controllers) {
				Object lastState = controller.b;
				// A controller whose b field is null never blocks. Otherwise the id is refused
				// only when b(lastState) is true and the id is in list a. The first refusing
				// controller is logged and ends the scan.
				if (lastState == null ? false : controller.b(lastState) && controller.a.contains(workSpecId)) {
					p_2.o().a(tag, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
					return false;
				}
			}
			return true;
		}
	}

	public final void replaceWorkSpecs(Collection workSpecs) {
		synchronized (lock) {
			for (w5.c_2 controller : controllers) {
				// Detaching every controller first means no controller points at this tracker
				// while c receives the new specs.
				if (controller.d != null) {
					controller.d = null;
					controller.d(null, controller.b);
				}
			}
			for (w5.c_2 controller : controllers)
				controller.c(workSpecs);
			// The last pass sets d to this tracker and calls d(this, b). Controllers that already
			// point here are skipped.
			for (w5.c_2 controller : controllers) {
				if (controller.d != this) {
					controller.d = this;
					controller.d(this, controller.b);
				}
			}
		}
	}

	public final void reset() {
		synchronized (lock) {
			for (w5.c_2 controller : this.controllers) {
				ArrayList constrainedSpecs = controller.a;
				// Controllers with an empty list are left alone. Otherwise the list is cleared and
				// the controller is removed from scheduler.d while holding scheduler.c.
				// scheduler.d() runs only when that removal leaves the collection empty.
				if (!(constrainedSpecs.isEmpty())) {
					constrainedSpecs.clear();
					x5.e_2 scheduler = controller.c;
					synchronized (scheduler.c) {
						if (scheduler.d.remove(controller) && scheduler.d.isEmpty())
							scheduler.d();
					}
				}
			}
		}
	}
}
