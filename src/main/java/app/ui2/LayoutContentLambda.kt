package app.ui2

import androidx.compose.material3.e4_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.node.ComposeUiNode
import app.align.Alignments
import app.collections.ItemList
import app.compose.NavigationBarItems
import app.foundation.Dividers
import app.groups.LayoutGroups
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.navigation.RouteNavigator
import app.res.ResourceColors
import app.ui9.UiHelpers2
import app.ui9.Colors
import app.util.LayoutNodes
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

/**
 * Column with a divider and a navigation bar over items; emits nothing when visible is false.
 */
class LayoutContentLambda(
    val visible: Boolean,
    val items: ItemList,
    selected: MutableState<*>,
    val navController: RouteNavigator,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Kept as read-only State; this class never writes selected.
     */
    val selected: State<*> = selected

    override fun invoke(p1: Composer, p2: Int) {
        // When the flags match and the composer can skip, the earlier output is kept.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else if (visible) {
            // Column holding a divider above the bottom bar.
            p1.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.columnVertical, Alignments.columnHorizontal, p1)
            p1.startReplaceableGroup(-1323940314)
            val keyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = a_2.n(modifier)
            // Checked before any node call, so a mismatched applier fails before a node is
            // touched.
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            // A node is created only on first insertion; recomposition reuses the existing one.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            UiHelpers2.update(p1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            UiHelpers2.update(p1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when it no longer matches the stored value.
            if (p1.inserting || p1.rememberedValue() != keyHash) {
                LayoutNodes.setKeyHash(keyHash, p1, keyHash, setKeyHash)
            }
            LayoutNodes.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585)
            Dividers.line(null, 0.0f, 0L, p1, 0, 7)
            e4_2.a(
                null, ResourceColors.color(Colors.main, p1), 0L, 0.0f, null,
                i_2.l(p1, 47709690, NavigationBarItems(items, selected, navController, 1)), p1, 196608, 29,
            )
            LayoutGroups.end(p1, false, true, false, false)
        }
    }
}
