package app.alarm

import app.remote.RemoteApi
import org.koin.core.component.KoinComponent

/**
 * The receivers' lazy lookup of the customer store in the app's Koin container. [receiver] says
 * whose lookup it is (0 the alarm receiver, 1 the boot receiver); both resolve the same store.
 */
class AlarmLazyInit(private val component: KoinComponent, private val receiver: Int) : () -> RemoteApi {
    override fun invoke(): RemoteApi = component.getKoin().get()
}
