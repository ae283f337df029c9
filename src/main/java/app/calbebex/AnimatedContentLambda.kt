package app.calbebex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.debt3.ActionDispatcher
import common.ActionButton
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/**
 * bottomBarHeight is accepted but never stored. selectedIndex chooses the button label: 0 gives
 * the primary text and any other value the secondary text.
 */
class AnimatedContentLambda(
  bottomBarHeight: Int,
  @JvmField val selectedIndex: Int,
  @JvmField val onTargetIndexChange: Function1<Any?, Any?>,
) {
  /**
   * isLoading (the AnimatedContent's target state) chooses between a loading indicator and the
   * action button.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, isLoading: Boolean) {
    val callback = onTargetIndexChange
    // While loading, a progress indicator replaces the button, centred in a box filling the
    // available width.
    if (isLoading) {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
      }
    } else {
      // Primary: the debt form's create, which saves (kind 18, NoArgFormAction.second); secondary:
      // the expense notebook's add, which opens the empty expense dialog (kind 0, NoArgEvents.third).
      val label = stringResource(if (selectedIndex == 0) StringResources.financeCreate else StringResources.financeAddExpense)
      // The click lambda is rebuilt only when the callback changed, so ActionButton receives the
      // same object on each recomposition.
      @Suppress("UNCHECKED_CAST")
      val onClick = remember(callback) { ActionDispatcher(callback as (Any) -> Unit, if (selectedIndex == 0) 18 else 0) }
      ActionButton(label, onClick)
    }
  }
}
