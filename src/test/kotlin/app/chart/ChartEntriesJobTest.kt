package app.chart

import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import reportmodel.Sale

/** The sales chart's line: the days' sums by date, or a flat line while there are too few days to draw one. */
class ChartEntriesJobTest {
    private fun sale(date: String, total: Double) = Sale(1, 1.0, 0.0, 0.0, 0.0, total, 0.0, 0.0, LocalDate.parse(date))

    @Suppress("UNCHECKED_CAST")
    private fun line(vararg sales: Sale): List<Pair<Float, Float>> {
        val producer = ChartEntryModelProducer()
        runBlocking { (ChartEntriesJob(producer, persistentListOf(*sales), null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        return producer.requireModel().entries.single().map { it.x to it.y }
    }

    @Test
    fun theDaysArePlottedOldestFirstWhateverTheReportsOrder() {
        // The report lists its days newest first.
        assertEquals(listOf(0f to 30f, 1f to 20f, 2f to 50f),
            line(sale("2026-03-03", 50.0), sale("2026-03-01", 30.0), sale("2026-03-02", 20.0)))
    }

    @Test
    fun fewerThanTwoDaysGiveAFlatPlaceholderLine() {
        val expected = (0 until 20).map { it.toFloat() to 1f }
        assertEquals(expected, line(sale("2026-03-03", 50.0)))
        assertEquals(expected, line())
    }
}
