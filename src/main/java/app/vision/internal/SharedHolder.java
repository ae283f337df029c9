/*
 * Holds one static, mutable SharedHandler reachable from any code.
 */
package app.vision.internal;

import shared.SharedHandler;

public abstract class SharedHolder {
   public static SharedHandler handler;
}
