package app.dashboard

/**
 * Suspends while the settings flow emits: the view model's settings are its SettingsGateway.
 */
internal suspend fun ReportViewModel.SalesReportLoader() {
    settingsGateway.settingsFlow().collect(SalesReportCollector(this))
}
