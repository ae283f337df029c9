package checkout

import app.currency2.Currency
import app.payment.PaymentTerms
import app.payment.ValueType
import customers.Customer
import kotlinx.collections.immutable.ImmutableList

/**
 * The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked
 * copy), with the fields that they set; every other field is kept.
 */
fun OrderFormState.copy(
    isEditing: Boolean = this.isEditing, number: Long = this.number, orderType: PaymentTerms = this.orderType,
    comment: String? = this.comment, commission: String? = this.commission, delivery: String? = this.delivery,
    discount: String? = this.discount, rateType: ValueType = this.rateType, products: ImmutableList<*> = this.products,
    photo: String? = this.photo, customer: Customer? = this.customer, currency: Currency = this.currency,
): OrderFormState = OrderFormState.`copy$default`(this, false, false, isEditing, number, null, orderType, null, null, null, null,
    false, null, null, comment, commission, delivery, discount, null, rateType, false, products, null, photo, null, null, customer,
    false, currency, false, false, false, null, null, false, false, false, -173400109, 15)
