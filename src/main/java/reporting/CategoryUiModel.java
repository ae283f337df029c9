package reporting;

/**
 * The storage keys of one kind of synced record (customers, sellers, payments…), as the holders
 * hand them on to the sync that reads and writes them; ReportBase is the kind that names them.
 */
public interface CategoryUiModel {
}
