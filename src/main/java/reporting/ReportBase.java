/*
 * Abstract report that keeps a SharedPrefsStorage source for subclasses and requires each to
 * supply its title, body and footer text.
 */
package reporting;

import app.storage.SharedPrefsStorage;

public abstract class ReportBase implements CategoryUiModel {

	public final SharedPrefsStorage source;
	public ReportBase (SharedPrefsStorage source) {
		this.source = source;
	}

	public abstract String title ();
	public abstract String body ();
	public abstract String footer ();

}
