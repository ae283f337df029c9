package reporting;

import storage.LocalStorage;

/**
 * Subclasses supply the three text parts; the storage is fixed once at construction.
 */
public abstract class ReportBase implements CategoryUiModel {

	public final LocalStorage source;
	public ReportBase (LocalStorage source) {
		this.source = source;
	}

	public abstract String title ();
	public abstract String body ();
	public abstract String footer ();

}
