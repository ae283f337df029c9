package ordertable

import tablesingletons.ComposableBodies

/** Holds the composable lambda instance for the order table body. */
object OrderTableSingletons {

    /**
     * Created once, so every use shares one table body lambda instance.
     */
    @JvmField
    val content: s1.i_2 = kotlin.jvm.internal.i_2.m(ComposableBodies.tableBody, false, 1881051338)
}
