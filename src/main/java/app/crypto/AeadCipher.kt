/*
 * Two untyped slots, first and second, hold whatever the chosen constructor stores: a future and
 * an AtomicInteger, a Provider and its ProviderHolder, ad data and a handler, a creator class
 * name, error collectors and an expressions runtime, or two ciphers built from one key. Most
 * methods cast these slots to one constructor's types, so each depends on an instance built that
 * way. getMap fills second lazily, and decrypt reads second for the MAC key and first for the
 * keystream.
 */
package app.crypto

import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import app.ads2.AdRequestHandler
import app.rules.DivData
import app.util.Checks
import app.util.FipsCheck
import app.util.InternalUtils
import app.util.KeyStream
import app.util.Poly1305Mac
import availability.AvailabilityState
import com.google.android.gms.internal.ads.dr_2
import com.google.android.gms.internal.ads.fr_2
import com.google.android.gms.internal.ads.gr_2
import com.google.android.gms.internal.ads.hr_2
import com.google.android.gms.internal.ads.mx_2
import com.google.android.gms.internal.ads.n50
import com.google.android.gms.internal.ads.oy_2
import com.google.android.gms.internal.ads.q31
import com.google.android.gms.internal.ads.r31
import disposables.Subscription
import errors.ErrorCollectors
import expressions.ExpressionsRuntimeProvider
import expressions.VariableSubscription
import failures.FormatException
import failures.LookupException
import futures.ObservableFuture
import holders.ProviderHolder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.AEADBadTagException
import kotlin.jvm.internal.Ref
import listeners.ViewChangeListener
import observers.VariableObserver
import providers.Provider
import ui.view.DivView
import variables.VariableCallbacks

abstract class AeadCipher {
  @JvmField
  val first: Any?

  @JvmField
  var second: Any? = null

  constructor() {
    first = fr_2()
    second = AtomicInteger(0)
    InternalUtils.addConsumerListener(first as ObservableFuture, mx_2(9, this), dr_2.f)
  }

  constructor(provider: Provider) {
    first = provider
    second = ProviderHolder(provider)
  }

  constructor(adData: n50, handler: AdRequestHandler) {
    second = adData
    first = handler
  }

  constructor(creatorClassName: String) {
    first = creatorClassName
  }

  constructor(errorCollectors: ErrorCollectors, expressionsRuntimeProvider: ExpressionsRuntimeProvider) {
    first = errorCollectors
    second = expressionsRuntimeProvider
  }

  /**
   * Construction fails when FipsCheck rejects it; first gets newCipher(1, key), used for
   * decryption, and second gets newCipher(0, key), whose counter-0 block gives the MAC key.
   */
  @Throws(GeneralSecurityException::class)
  constructor(key: ByteArray) {
    if (!FipsCheck.isAllowed(1)) {
      throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
    }
    first = newCipher(1, key)
    second = newCipher(0, key)
  }

  protected abstract fun asInterface(binder: IBinder): Any?

  @Throws(LookupException::class, FormatException::class)
  abstract fun getName(): String?

  abstract fun describe(value: Any?): String?

  @Throws(InvalidKeyException::class)
  abstract fun newCipher(initialCounter: Int, key: ByteArray): q31

  /**
   * Returns Subscription.EMPTY when the view has no divData; otherwise the controller and the
   * error collector both come from getOrCreate keyed by the view's dataTag and divData.
   */
  fun bindVariable(divView: DivView, variableName: String, callbacks: VariableCallbacks): Subscription {
    val divData: DivData = divView.divData ?: return Subscription.EMPTY
    // pendingValue goes to both the view listener and the observer, and lastValue only to the
    // listener, so they share state through these refs.
    val pendingValue = Ref.ObjectRef<Any?>()
    val dataTag = divView.dataTag
    val lastValue = Ref.ObjectRef<Any?>()
    val variableController = (second as ExpressionsRuntimeProvider).getOrCreate(dataTag, divData).variableController
    callbacks.setViewListener(ViewChangeListener(pendingValue, lastValue, variableController, variableName, this, 6))
    val errorCollector = (first as ErrorCollectors).getOrCreate(dataTag, divData)
    val observer = VariableObserver(pendingValue, 15, callbacks)
    variableController.subscribe(variableName, errorCollector, true, observer)
    return VariableSubscription(variableController, variableName, observer, 2)
  }

  // Loads the creator class named by [first] from the Google Play services package once and caches it.
  @Throws(SdkMetadata::class)
  fun getMap(context: Context): Any? {
    // A failed load throws SdkMetadata and leaves second null, so a later call tries again.
    if (second == null) {
      Checks.checkNotNull(context)
      val availabilityChecked = AvailabilityState.checked
      var createPackageContext: Context? = null
      try {
        createPackageContext = context.createPackageContext(
          "com.google.android.gms",
          3
        )
      } catch (e: PackageManager.NameNotFoundException) {
        // handled by the null check below
      }
      if (createPackageContext == null) {
        throw SdkMetadata()
      }
      val classLoader = createPackageContext.classLoader
      try {
        second = asInterface(classLoader.loadClass(first as String).newInstance() as IBinder)
      } catch (e2: ClassNotFoundException) {
        throw SdkMetadata("Could not load creator class.", e2)
      } catch (e3: InstantiationException) {
        throw SdkMetadata("Could not instantiate creator.", e3)
      } catch (e4: IllegalAccessException) {
        throw SdkMetadata("Could not access creator.", e4)
      }
    }
    return second
  }

  // ChaCha20-Poly1305: checks the trailing 16-byte tag, then decrypts the rest in 64-byte blocks.
  @Throws(GeneralSecurityException::class)
  fun decrypt(buffer: ByteBuffer, nonce: ByteArray, associatedData: ByteArray?): ByteArray {
    // The input must hold ciphertext plus a trailing 16-byte tag between position and limit.
    if (buffer.remaining() < 16) {
      throw GeneralSecurityException("ciphertext too short")
    }
    val position = buffer.position()
    val tag = ByteArray(16)
    buffer.position(buffer.limit() - 16)
    buffer.get(tag)
    // Shrinking the limit keeps the tag out of both the MAC input and the decryption; the caller's
    // buffer keeps this smaller limit afterwards.
    buffer.position(position)
    buffer.limit(buffer.limit() - 16)
    val aad = associatedData ?: ByteArray(0)
    try {
      val keyBlock = (second as r31).l(0, nonce)
      val macKey = ByteArray(32)
      keyBlock.get(macKey)
      val aadLength = aad.size
      val aadRemainder = aadLength and 0xf
      // Lengths are padded to multiples of 16 with zeros: 20 bytes of aad give 32, and 40 bytes of
      // ciphertext give 48, so macDataLength is 80.
      val paddedAadLength = if (aadRemainder == 0) aadLength else aadLength + 16 - aadRemainder
      val remaining = buffer.remaining()
      val remainder = remaining % 16
      val macDataLength = (if (remainder == 0) remaining else remaining + 16 - remainder) + paddedAadLength
      val macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN)
      macData.put(aad)
      macData.position(paddedAadLength)
      macData.put(buffer)
      macData.position(macDataLength)
      // The last 16 bytes hold both lengths as little-endian 64-bit values, after the padded aad
      // and ciphertext.
      macData.putLong(aadLength.toLong())
      macData.putLong(remaining.toLong())
      // isEqual doesn't stop at the first differing byte; on a mismatch nothing is decrypted.
      if (!MessageDigest.isEqual(Poly1305Mac.compute(macKey, macData.array()), tag)) {
        throw GeneralSecurityException("invalid MAC")
      }
    } catch (e: GeneralSecurityException) {
      // Key-block and MAC failures both reach the caller as AEADBadTagException.
      throw AEADBadTagException(e.toString())
    }
    // Copying the ciphertext into macData moved the position to the limit, so it is rewound here.
    buffer.position(position)
    val cipher = first as r31
    val output = ByteBuffer.allocate(buffer.remaining())
    if (nonce.size != cipher.j()) {
      throw GeneralSecurityException("The nonce length (in bytes) must be " + cipher.j())
    }
    val remaining = buffer.remaining()
    val blocks = remaining / 64
    // Runs blocks + 1 passes, xoring 64 bytes on each full pass and remaining % 64 on the last:
    // 130 bytes give two full passes and a 2-byte one, and 128 bytes end with a 0-byte pass.
    for (counter in 0..blocks) {
      val keyStream = cipher.l(cipher.a + counter, nonce)
      if (counter == blocks) {
        KeyStream.xor(output, buffer, keyStream, remaining % 64)
      } else {
        KeyStream.xor(output, buffer, keyStream, 64)
      }
    }
    return output.array()
  }

  fun getCount(): Int {
    // Valid only when the no-argument constructor put the AtomicInteger in second.
    return (second as AtomicInteger).get()
  }

  /**
   * Passes a fresh Exception with no message to first's c; first must be the fr_2 from the
   * no-argument constructor.
   */
  fun setFailure() {
    val e = Exception()
    (first as fr_2).c(e)
  }

  /**
   * Registers an oy_2 wrapping both arguments on first with dr_2.f, as the no-argument constructor
   * does for mx_2.
   */
  fun addListener(hr_: hr_2, gr_: gr_2) {
    val callback = oy_2(hr_, gr_, 16, 0)
    InternalUtils.addConsumerListener(first as fr_2, callback, dr_2.f)
  }
}
