package settings

// The settings screen's state, events and effects, with the members that the screen's event
// handler (app/navigation2/SettingsEventHandler) and its launcher (SettingsScreenLauncher) use.

/** Whether the barcode scanner is on (the stored barcode flag that the cart and the reports read). */
data class SettingsState(val enabled: Boolean)

/** A tap on the settings screen: its two entries, the barcode row and the barcode switch. */
enum class SettingsEvent { primaryClicked, secondaryClicked, switchClicked, switchToggled }

/** The screen an entry of the settings opens. */
enum class SettingsEffect { LANGUAGE, PASSWORD, BARCODE }
