package app.marker

/** A key type whose instances are told apart only by their class, such as EqualityMarker. */
interface Marker
