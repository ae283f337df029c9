package app.text.mask

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone number's display groups for any other code, and the cursor offsets of both masks. */
class PhoneNumberMaskTest {

    @Test
    fun anyOtherCodeGroupsThreeThreeTwoTwoAndEveryOffsetStaysInTheText() {
        val grouped = PhoneNumberMask(false).filter(AnnotatedString("9123456789"))
        assertEquals("912-345-67-89", grouped.text.text)
        // The cursor beside a separator: after "912" it stands before the '-', and after "9123" after the '4'.
        assertEquals(3, grouped.offsetMapping.transformedToOriginal(3))
        assertEquals(3, grouped.offsetMapping.originalToTransformed(3))
        assertEquals(5, grouped.offsetMapping.originalToTransformed(4))
        assertEquals(4, grouped.offsetMapping.transformedToOriginal(5))
        // Compose refuses a mapping that points outside either text, so each length of a typed
        // number is checked from both sides, a cursor after the last digit included.
        for (extended in listOf(true, false)) {
            for (length in 0..9) {
                val original = "901234567".take(length)
                val shown = PhoneNumberMask(extended).filter(AnnotatedString(original))
                for (offset in 0..original.length) {
                    assertEquals(true, shown.offsetMapping.originalToTransformed(offset) in 0..shown.text.length)
                }
                for (offset in 0..shown.text.length) {
                    assertEquals(true, shown.offsetMapping.transformedToOriginal(offset) in 0..original.length)
                }
                assertEquals(shown.text.length, shown.offsetMapping.originalToTransformed(original.length))
            }
        }
    }
}
