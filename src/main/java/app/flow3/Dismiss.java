/*
 * Stateless SyncSource singleton; FormViewModel.launchRefresh passes this one shared instance to
 * EmitSecondContinuation.
 */
package app.flow3;

public final class Dismiss implements SyncSource {
	public static final Dismiss instance = new Dismiss();
}
