// Part of the stand-in for the Qonversion SDK (see Qonversion.kt): the plain values the app reads.
package com.qonversion.android.sdk.dto

enum class QEnvironment { Sandbox, Production }

enum class QLaunchMode { Analytics, SubscriptionManagement }

enum class QonversionErrorCode { UnknownError, BillingUnavailable, CanceledPurchase, NetworkConnectionFailed }

class QonversionError(val code: QonversionErrorCode, val description: String = "")

class QPurchaseModel(val productId: String)

class QPurchaseUpdateModel(val productId: String, val oldProductId: String)

class QUser(val qonversionId: String, val identityId: String?)
