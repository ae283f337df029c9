/*
 * Checks the Currency and PaymentType serializers directly with the default Json configuration. It
 * covers a currency round trip, a currency that lacks its symbol, and enum names read and written
 * as plain JSON strings.
 */
package app.currency2

import app.payment2.PaymentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own serializers of the money models read and write the server's JSON. */
class MoneySerializationTest {
    /**
     * Both serializers come from the companions and are cast unchecked to their element types,
     * which lets the encode and decode calls be typed.
     */
    @Suppress("UNCHECKED_CAST")
    private val currency = Currency.Companion.serializer() as KSerializer<Currency>

    @Suppress("UNCHECKED_CAST")
    private val paymentType = PaymentType.Companion.serializer() as KSerializer<PaymentType>

    @Test
    fun currencyRoundTripsThroughItsSerializer() {
        val json = """{"code":"USD","symbol":"$"}"""
        val decoded = Json.decodeFromString(currency, json)
        assertEquals(CurrencyDefaults.USD, decoded)
        // Re-encoding must give back the exact input text, so the serializer writes code and then
        // symbol, and nothing else.
        assertEquals(json, Json.encodeToString(currency, decoded))
    }

    @Test
    fun currencyWithoutSymbolIsRejected() {
        val e = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(currency, """{"code":"EUR"}""")
        }
        // The exception names the missing field, so the check is on "symbol" itself and not only
        // on the failure.
        assertTrue(e.missingFields.contains("symbol"))
    }

    @Test
    fun paymentTypeReadsItsNamesAndRejectsOthers() {
        assertEquals(PaymentType.REPAYMENT, Json.decodeFromString(paymentType, "\"REPAYMENT\""))
        assertEquals("\"DEBT\"", Json.encodeToString(paymentType, PaymentType.DEBT))
        // A name outside the enum fails with SerializationException instead of mapping to some
        // value.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(paymentType, "\"LOAN\"") }
    }
}
