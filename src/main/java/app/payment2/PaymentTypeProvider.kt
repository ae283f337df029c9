/*
 * Builds the kotlinx.serialization enum serializer for PaymentType through the library's internal
 * factory, which is why the file opts into internal API and suppresses visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.payment2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

object PaymentTypeProvider : () -> KSerializer<PaymentType> {
    /**
     * Names match enumValues by position, so DEBT and REPAYMENT must follow the enum's declaration
     * order; null entries add no per-value annotations.
     */
    override fun invoke(): KSerializer<PaymentType> =
        createAnnotatedEnumSerializer(
            serialName = "com.dalsadex.domain.finance.debt_notebook.model.PaymentType",
            values =
                enumValues<PaymentType>(),
            names =
                arrayOf<String?>(
                    "DEBT",
                    "REPAYMENT",
                ),
            entryAnnotations =
                arrayOf<Array<Annotation>?>(
                    null,
                    null,
                ),
            classAnnotations = null,
        )
}
