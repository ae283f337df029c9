package app.dashboard;

/**
 * An event of the reports dashboard, handed to ReportViewModel.onEvent.
 */
public interface DashboardEvent {
}
