// Part of the stand-in for the Qonversion SDK (see Qonversion.kt).
package com.qonversion.android.sdk.dto.products

import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QPurchaseUpdateModel

class QProduct(val qonversionID: String, val prettyPrice: String?, val subscriptionPeriod: QSubscriptionPeriod?) {
    fun toPurchaseModel() = QPurchaseModel(qonversionID)

    fun toPurchaseUpdateModel(oldProductId: String) = QPurchaseUpdateModel(qonversionID, oldProductId)
}

class QSubscriptionPeriod(val unitCount: Int, val unit: Unit) {
    enum class Unit { Day, Week, Month, Year, Unknown }
}
