package app.dashboard

import preferences.SettingsRepositoryImpl

/**
 * Throws ClassCastException unless settings is a SettingsRepositoryImpl; suspends while the flow
 * emits.
 */
internal suspend fun ReportViewModel.SalesReportLoader() {
    (settings as SettingsRepositoryImpl).settingsFlow().collect(SalesReportCollector(this))
}
