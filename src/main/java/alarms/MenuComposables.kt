package alarms

import androidx.compose.material3.v0_2

import emptystate.EmptyStateParts

import kotlin.jvm.internal.i_2

object MenuComposables {
    /**
     * Built once when MenuComposables loads, and shared by every case 0 icon button in
     * MenuContent.
     */
    @JvmField
    val menuComposable = i_2.m(
        v0_2.H,
        false,
        783169939
    )

    init {
        // Built only for its side effect; the result is not kept
        i_2.m(
            EmptyStateParts.body,
            false,
            1872809258
        )
    }
}
