/*
 * Checks the category sync serializers against the JSON they write and accept, using
 * kotlinx.serialization's default Json. One test encodes an upload payload, checks field names and
 * values through the parsed JSON tree, then decodes the same text and compares it with the input.
 * The other decodes hand-written category objects to find which fields may be left out. Fixed
 * UUIDs keep the expected strings predictable.
 */
package app.category

import app.category.sync.CategoryWithProductCategoriesToUpdate
import categories.Category
import categories.ProductCategory
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/** The category sync payloads as the app's serializers write and read them. */
class CategorySerializersTest {
    private val categoryId = UUID.fromString("5b1f8a2e-0c1d-4e8a-9f00-0000000000a1")
    private val productId = UUID.fromString("5b1f8a2e-0c1d-4e8a-9f00-0000000000b2")

    /**
     * The companion serializer() comes back loosely typed, so this unchecked cast gives
     * encodeToString and decodeFromString the element type they need; a wrong T fails only at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> serializer(s: KSerializer<*>) = s as KSerializer<T>

    @Test
    fun uploadPayloadRoundTripsThroughTheUpdateSerializer() {
        val category = Category(categoryId, "Drinks", null, Instant.parse("2026-12-01T10:00:00Z"), null, null, null)
        val entry = CategoryWithProductCategories(category, listOf(ProductCategory(categoryId, productId)))
        val s = serializer<CategoryWithProductCategoriesToUpdate>(CategoryWithProductCategoriesToUpdate.Companion.serializer())

        val text = Json.encodeToString(s, CategoryWithProductCategoriesToUpdate(listOf(entry)))
        // The output is read back as a tree rather than compared as text, so field order and
        // spacing don't affect the checks.
        val first = Json.parseToJsonElement(text).jsonObject["categories"]!!.jsonArray[0].jsonObject
        val written = first["category"]!!.jsonObject
        assertEquals(categoryId.toString(), written["category_id"]!!.jsonPrimitive.content)
        assertEquals("2026-12-01T10:00:00Z", written["created_at"]!!.jsonPrimitive.content)
        // parent_category_id is required and written as null; unset timestamps are left out
        assertTrue("parent_category_id" in written)
        assertFalse("updated_at" in written)
        assertEquals(productId.toString(), first["products"]!!.jsonArray[0].jsonObject["product_id"]!!.jsonPrimitive.content)

        // The round trip passes only if decoding rebuilds Category and ProductCategory values
        // equal to the input, null fields included.
        assertEquals(listOf(entry), Json.decodeFromString(s, text).categories)
    }

    @Test
    fun missingRequiredFieldsAndAbsentTimestamps() {
        val s = serializer<Category>(Category.Companion.serializer())
        // productId stands in here only as some UUID other than the category's own.
        val read = Json.decodeFromString(s, """{"category_id":"$categoryId","name":"Tea","parent_category_id":"$productId"}""")
        assertEquals(productId, read.parentCategoryId)
        assertEquals(null, read.createdAt)

        // runCatching turns the thrown decoding error into a value, so its type and its
        // missingFields can be asserted.
        val error = runCatching { Json.decodeFromString(s, """{"category_id":"$categoryId","name":"Tea"}""") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // Only parent_category_id is reported, so name-less timestamps such as created_at may be
        // absent while this field may not.
        assertEquals(listOf("parent_category_id"), (error as MissingFieldException).missingFields)
    }
}
