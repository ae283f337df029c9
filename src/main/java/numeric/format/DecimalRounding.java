package numeric.format;

import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;

/**
 * Marker type that adds no members to AxisValueFormatter.
 */
public interface DecimalRounding extends AxisValueFormatter {
}
