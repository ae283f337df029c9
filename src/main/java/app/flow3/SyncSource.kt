package app.flow3

/** What a sync or form flow emits: Dismiss, ShowMessage and ShowError. */
interface SyncSource
