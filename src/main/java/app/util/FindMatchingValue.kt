package app.util

/**
 * Maps a zero-based index to its one-based value, falling back to 1.
 */
fun Int.findMatchingValue(): Int {
    // Returns this + 1 for 0..5 and 1 for anything else. Example: 3 gives 4, while 6 or -1 gives
    // 1.
    return listOf(1, 2, 3, 4, 5, 6).find { it - 1 == this } ?: 1
}
