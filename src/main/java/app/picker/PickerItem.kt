package app.picker

/** An item of a picker, as app/navigation/NavigationAction's picker callbacks take it. */
interface PickerItem
