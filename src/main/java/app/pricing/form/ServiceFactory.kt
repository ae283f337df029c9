/*
 * Supplies a value picked by an integer kind: each invoke evaluates a when over kind and returns
 * Unit, null, a shared value or a newly built object, so kinds that construct something give a
 * fresh one per call. Kinds outside 0 to 26 fall to selectDefault, which chooses among three
 * shared values. The class keeps no state besides kind; the companion holds ready-made factories
 * that callers can pass wherever a () -> Any? is expected.
 */
package app.pricing.form

import android.os.Handler
import android.os.Looper
import app.orders4.PropertyHandlers
import app.util.InstanceFactory
import app.util.Primitives
import app.util.ScopeFactory
import app.util.StringResourceResolver
import concurrency.IoContext
import concurrency.RuntimeHelpers
import dispatch.MainDispatcherHolder
import io.ktor.utils.io.internal.f_2
import reflect.ClassLookup
import services.ServiceLocator
import services.ServiceLocatorHolder
import services.ServiceRegistry
import shared.FallbackValue
import shared.PrimaryValue
import shared.SecondaryValue
import streams.ByteStore
import streams.ByteStoreReader
import sync.NodeList
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/** Supplier whose result is chosen by [kind]. */
class ServiceFactory(val kind: Int) : Function0<Any?> {

    /**
     * Reached only from invoke's else branch: 27 and 28 get their own shared value, and every
     * other kind, negatives included, gets FallbackValue.instance.
     */
    fun selectDefault() = when (kind) {
        27 -> PrimaryValue.instance
        28 -> SecondaryValue.instance
        else -> FallbackValue.instance
    }

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> RuntimeHelpers.createState(false)
        // A Handler on the main looper, so anything posted to it runs on the main thread.
        3 -> Handler(Looper.getMainLooper())
        4 -> Unit
        // Kinds 5 and 25 both produce null.
        5 -> null
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        // Kinds 10, 18, 19 and 20 build a new empty collection per call, so no two callers share
        // one.
        10 -> ConcurrentHashMap<Any, Any>()
        11 -> ServiceRegistry()
        // The cast throws ClassCastException when the holder's value is not a ServiceLocator.
        12 -> ServiceLocatorHolder.instance.value as ServiceLocator
        13 -> Unit
        14 -> {
            IoContext.dispatcher
            // The scope is created on the main dispatcher.
            ScopeFactory.create(MainDispatcherHolder.dispatcher)
        }
        15 -> StringResourceResolver.resolve(PropertyHandlers.FACTORY_6)
        16 -> InstanceFactory.create()
        17 -> {
            // Each call pairs a new ByteStore with a new reader, and only the reader is returned.
            val store = ByteStore()
            ByteStoreReader(store)
        }
        18 -> LinkedHashMap<Any, Any>()
        19 -> ArrayList<Any>()
        20 -> ArrayList<Any>()
        21 -> {
            val channel = io.ktor.utils.io.o_2(false, f_2.c, 8)
            // Registration happens before the channel is returned, once per call.
            Primitives.register(channel)
            channel
        }
        22 -> {
            // Looks up Throwable.addSuppressed by reflection; any Throwable thrown during the
            // lookup is swallowed, and null is returned instead.
            var method: Method? = null
            try {
                method = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
            } catch (ignored: Throwable) {
                // ignored
            }
            method
        }
        23 -> ClassLookup.of(io.ktor.utils.io.jvm.javaio.c_2::class.java)
        // Returns the Class object for Any, not an instance.
        24 -> Any::class.java
        25 -> null
        26 -> NodeList()
        else -> selectDefault()
    }

    /**
     * Kinds 4, 12 and 26 have no shared factory here.
     */
    companion object {
        @JvmField
        val unitFactory0 = ServiceFactory(0)

        @JvmField
        val unitFactory1 = ServiceFactory(1)

        @JvmField
        val falseStateFactory = ServiceFactory(2)

        @JvmField
        val mainHandlerFactory = ServiceFactory(3)

        @JvmField
        val nullFactory = ServiceFactory(5)

        @JvmField
        val unitFactory6 = ServiceFactory(6)

        @JvmField
        val unitFactory7 = ServiceFactory(7)

        @JvmField
        val unitFactory8 = ServiceFactory(8)

        @JvmField
        val unitFactory9 = ServiceFactory(9)

        @JvmField
        val concurrentMapFactory = ServiceFactory(10)

        @JvmField
        val serviceRegistryFactory = ServiceFactory(11)

        @JvmField
        val unitFactory13 = ServiceFactory(13)

        @JvmField
        val scopeFactory = ServiceFactory(14)

        @JvmField
        val resolverFactory = ServiceFactory(15)

        @JvmField
        val instanceFactory = ServiceFactory(16)

        @JvmField
        val byteStoreReaderFactory = ServiceFactory(17)

        @JvmField
        val linkedMapFactory = ServiceFactory(18)

        @JvmField
        val arrayListFactory = ServiceFactory(19)

        @JvmField
        val secondArrayListFactory = ServiceFactory(20)

        @JvmField
        val channelFactory = ServiceFactory(21)

        @JvmField
        val addSuppressedMethodFactory = ServiceFactory(22)

        @JvmField
        val channelClassFactory = ServiceFactory(23)

        @JvmField
        val objectClassFactory = ServiceFactory(24)

        @JvmField
        val secondNullFactory = ServiceFactory(25)

        @JvmField
        val primaryValueFactory = ServiceFactory(27)

        @JvmField
        val secondaryValueFactory = ServiceFactory(28)

        /**
         * Kind 29 matches no invoke branch, so it goes through selectDefault and yields
         * FallbackValue.instance.
         */
        @JvmField
        val fallbackValueFactory = ServiceFactory(29)
    }
}
