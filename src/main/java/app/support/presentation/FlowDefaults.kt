/*
 * Builds two shared values from FlowContents through i_2.m when the object first loads. Its init
 * then makes a third such call and drops the result.
 */
package app.support.presentation

import content.FlowContents
import kotlin.jvm.internal.i_2

object FlowDefaults {
    @JvmField
    val primaryInstance = i_2.m(
        FlowContents.primaryContent,
        false,
        -1146103028
    )

    @JvmField
    val secondaryInstance = i_2.m(
        FlowContents.secondaryContent,
        false,
        136667523
    )

    init {
        i_2.m(FlowContents.tertiaryContent, false, 1330844663)
    }
}
