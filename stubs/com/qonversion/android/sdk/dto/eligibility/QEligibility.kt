// Part of the stand-in for the Qonversion SDK (see Qonversion.kt).
package com.qonversion.android.sdk.dto.eligibility

class QEligibility(val status: QIntroEligibilityStatus)

enum class QIntroEligibilityStatus { Unknown, NonIntroOrTrialProduct, Eligible, Ineligible }
