/*
 * Player state that carries an error message. Equality, hashing and toString all come from that
 * one message, so two ErrorState values with the same text compare equal, hash alike and both
 * print as Error(message=...).
 */
package app.player;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PlayerStateBase {
   public final String message;

   /**
    * message is checked with Intrinsics.checkNotNullParameter before being stored.
    */
   public ErrorState(String message) {
      super();
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorState)) {
         return false;
      } else if (!Intrinsics.areEqual(this.message, ((ErrorState)other).message)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * The constructor rejects a null message, so this can call hashCode on it without a null check.
    */
   public int hashCode() {
      return this.message.hashCode();
   }

   public String toString() {
      return new StringBuilder("Error(message=").append(this.message).append(")").toString();
   }
}
