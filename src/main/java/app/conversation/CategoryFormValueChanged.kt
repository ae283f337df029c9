package app.conversation

/**
 * A text value of the category form, as `orders3/EventMapper`'s kinds 16 and 17 send it; no handler of the
 * form reads it.
 */
class CategoryFormValueChanged(@JvmField val value: String) : CategoryFormEvent
