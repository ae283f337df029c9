package app.cache

import java.util.concurrent.atomic.AtomicReference

/** A value kept in memory: `FlowCollectorAdapter` (mode 8) puts each emitted one in [current]. */
class ValueCache {
    val current = AtomicReference<CachedValue>()
}

/** A value that a [ValueCache] keeps. */
interface CachedValue
