package numeric.format;

import is.b_2;

/**
 * Marker type that adds no members to b_2.
 */
public interface DecimalRounding extends b_2 {
}
