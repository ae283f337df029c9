// Part of the stand-in for the Qonversion SDK (see Qonversion.kt).
package com.qonversion.android.sdk.dto.entitlements

import java.util.Date

class QEntitlement(val id: String, val isActive: Boolean, val expirationDate: Date?)

enum class QEntitlementsCacheLifetime { Week, TwoWeeks, Month, TwoMonths, ThreeMonths, SixMonths, Year, Unlimited }
