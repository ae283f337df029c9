package app.util

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The number fields' groups by thousands: the cursor across a group's space, and a decimal comma. */
class TextFieldPartsTest {

    @Test
    fun theCursorStepsOverAGroupsSpaceAndACommaEndsTheWholePart() {
        val shown = DecimalVisualTransformation().filter(AnnotatedString("1500"))
        assertEquals("1 500", shown.text.text)
        // After "1": before the space, and after it, is the same place in the typed text.
        assertEquals(2, shown.offsetMapping.originalToTransformed(1))
        assertEquals(1, shown.offsetMapping.transformedToOriginal(1))
        assertEquals(1, shown.offsetMapping.transformedToOriginal(2))
        assertEquals(2, shown.offsetMapping.transformedToOriginal(3))
        assertEquals("1 500,5", DecimalVisualTransformation().filter(AnnotatedString("1500,5")).text.text)
    }
}
