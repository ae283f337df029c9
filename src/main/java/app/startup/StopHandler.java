/*
 * Marks its TokenRefresher as stopped while holding the refresher's lock, then calls release
 * outside that lock.
 */
package app.startup;

public final class StopHandler {


  public final TokenRefresher owner;

  public StopHandler(TokenRefresher p) {
    owner = p;
  }

  public final void stop() {
    synchronized (owner) {
      owner.stopped = true;
    }
    owner.release();
  }


}
