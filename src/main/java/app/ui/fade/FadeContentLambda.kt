package app.ui.fade

import app.ui.style.ChartStyle
import app.ui9.PieCharts
import kotlin.jvm.internal.Lambda
import w1.n_2

/**
 * Chart content lambda.
 *
 * 	•	delegates to PieChart
 */
class FadeContentLambda(
	val content: PieChartData, // chart model
	val modifier: n_2,        // layout modifier
	val alpha: Float,        // alpha
	val style: ChartStyle,      // visual style
	val flags: Int            // recomposition flags
) : Lambda<Unit>(2), (l1.k_2, Int) -> Unit {

	/**
	 * Renders chart.
	 *
	 * 	•	delegates to PieChart
	 * 	•	passes alpha through
	 */
	override fun invoke(composer: l1.k_2, changedValue: Int): Unit {

		// delegate to chart renderer
		PieCharts.pieChart(
			content,
			modifier,
			alpha,
			style,
			composer,
			flags or 0b1
		)
	}
}
