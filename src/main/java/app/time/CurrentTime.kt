package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current moment, as the repositories stamp their rows. */
fun currentTime(): Instant = Clock.System.now()
