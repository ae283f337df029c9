/*
 * Declares no members of its own and adds only the IInterface contract from Android's binder
 * framework.
 */
package app.util;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
