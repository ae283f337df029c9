package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import qj.PagerIndicatorState

@Composable
fun DotIndicators(
    indicatorState: PagerIndicatorState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Width and spacing are rounded to pixels separately, so the px step used for the offset can
    // differ slightly from the Row's spacedBy layout at fractional densities.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = inactiveColor, shape = indicatorShape)
            repeat(pageCount) {
                Box(indicatorModifier)
            }
        }
        // The active dot is drawn on top and moved to the current page position
        Box(
            Modifier
                .offset {
                    // The dot position is the mapped page plus the scroll fraction, clamped to
                    // 0..pageCount-1. With 8.dp dots, 8.dp spacing and density 2, each step is 16
                    // + 16 = 32 px, so page 1 with offset 0.5 sits at 1.5 * 32 = 48 px. With zero
                    // pages the upper bound is coerced to 0, so the clamp never gets an inverted
                    // range.
                    val position = (pageIndexMapping(indicatorState.currentPage) + indicatorState.currentPageOffset)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
                    // The fraction is truncated by toInt, not rounded, so the dot can trail its
                    // exact position by up to one pixel. Reading the pager state inside the offset
                    // lambda moves the dot during layout without recomposing on every scroll
                    // frame.
                    IntOffset(x = ((spacingPx + indicatorWidthPx) * position).toInt(), y = 0)
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) Modifier.background(color = activeColor, shape = indicatorShape)
                    else Modifier
                )
        )
    }
}


@Composable
fun PagerDotIndicators(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // A new indicator state is created only when a different PagerState is passed.
    val indicatorState = remember(pagerState) { PagerIndicatorState(pagerState) }
    DotIndicators(
        indicatorState = indicatorState,
        pageCount = pageCount,
        modifier = modifier,
        pageIndexMapping = pageIndexMapping,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        spacing = spacing,
        indicatorShape = indicatorShape
    )
}
