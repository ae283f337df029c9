/*
 * Singleton player state for idle; every IdleState equals every other, the hash is a fixed
 * constant, and it prints as Idle.
 */
package app.player;

public final class IdleState extends PlayerStateBase {
   public static final IdleState instance = new IdleState();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IdleState)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1023302831;
   }

   public String toString() {
      return "Idle";
   }
}
