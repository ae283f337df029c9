/*
 * Singleton player state for ready; every ReadyState equals every other, the hash is a fixed
 * constant, and it prints as Ready.
 */
package app.player;

public final class ReadyState extends PlayerStateBase {
   public static final ReadyState instance = new ReadyState();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadyState)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1665947688;
   }

   public String toString() {
      return "Ready";
   }
}
