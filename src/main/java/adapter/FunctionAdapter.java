package adapter;

import l5.a0_2;

// Fixed arity of two.
public final class FunctionAdapter extends a0_2 implements Order, SdkMetadata {
   /**
    * Takes no arguments and always passes arity 2 to the superclass.
    */
   public FunctionAdapter() {
      super(2);
   }
}
