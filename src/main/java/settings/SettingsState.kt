package settings

// The settings screen's state, events and effects. No file holds them: the screen's event handler
// (app/navigation2/SettingsEventHandler) and its launcher (SettingsScreenLauncher) name them, so
// they are written with the members those use.

/** Whether the barcode scanner is on (the stored barcode flag that the cart and the reports read). */
data class SettingsState(val enabled: Boolean)

/** A tap on the settings screen: its two entries, the barcode row and the barcode switch. */
enum class SettingsEvent { primaryClicked, secondaryClicked, switchClicked, switchToggled }

/** The screen an entry of the settings opens. */
enum class SettingsEffect { LANGUAGE, PASSWORD, BARCODE }
