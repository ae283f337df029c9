package app.sellers.effects

import android.os.Looper
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MonotonicFrameClock
import app.profile.SellerFormEffect
import app.profile.SellerFormEffectInstance
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seller form's scroll-to-top effect brings the form back to its top; other effects leave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellerEffectsTest {
    /** Hands out frames 16 ms apart at once, so the scroll animation runs to its end. */
    private val frames = object : MonotonicFrameClock {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            now += 16_000_000L
            return onFrame(now)
        }
    }

    @Test
    fun scrollToTopEffectScrollsTheFormToItsTopAndOtherEffectsDoNot() = runBlocking(frames) {
        val scroll = ScrollState(480)
        handleEffects(object : SellerFormEffect {}, scroll)
        assertEquals(480, scroll.value)

        handleEffects(SellerFormEffectInstance.INSTANCE, scroll)
        assertEquals(0, scroll.value)
        // Compose applies these state writes on the main looper; let that run before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
