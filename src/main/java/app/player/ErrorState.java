package app.player;

import support.Asserts;

import xv.a_2;

public final class ErrorState extends PlayerStateBase {
   public final String message;

   /**
    * message is checked with a_2.m before being stored.
    */
   public ErrorState(String message) {
      super();
      a_2.m(message, "message");
      this.message = message;
   }

   /**
    * Equality and hashCode depend on message alone, so two errors with equal text are equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorState)) {
         return false;
      } else if (!a_2.f(this.message, ((ErrorState)other).message)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.message.hashCode();
   }

   public String toString() {
      return Asserts.finishToString(new StringBuilder("Error(message="), this.message, ")");
   }
}
