package numeric.format

import com.patrykandpatrick.vico.core.chart.values.ChartValues
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chart axis formatter: two decimals at most, halves rounded up, a true minus sign. */
class HalfUpDecimalFormatTest {
    private val chartValues = Proxy.newProxyInstance(
        ChartValues::class.java.classLoader, arrayOf(ChartValues::class.java)
    ) { _, _, _ -> null } as ChartValues

    @Test
    fun axisValuesRoundHalfUpToTwoDecimals() {
        val formatter = HalfUpDecimalFormat()
        assertEquals("2.13", formatter.formatValue(2.125f, chartValues).toString())
        assertEquals("\u22122.13", formatter.formatValue(-2.125f, chartValues).toString())
        assertEquals("3", formatter.formatValue(3f, chartValues).toString())
    }
}
