package app.shared

/** What `FlowCollectorAdapter` sends into a channel in place of a null value, which a channel can't carry. */
enum class NullMarker { VALUE }
