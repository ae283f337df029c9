/*
 * An abstract base combining Android's Binder with IInterface, with no members of its own.
 */
package app.util;

import android.os.Binder;
import android.os.IInterface;

public abstract class InterfaceBinder extends Binder implements IInterface {
}
