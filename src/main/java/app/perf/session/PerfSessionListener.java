/*
 * Callback interface receiving a PerfSession through onSessionChanged.
 */
package app.perf.session;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {

  void onSessionChanged(PerfSession sessionDetails);
}
