package app.datasource

import app.settings.SettingsStore

/** The settings repository's data source: the store that the settings readers and writers use. */
class SettingsDataSource(val store: SettingsStore)
