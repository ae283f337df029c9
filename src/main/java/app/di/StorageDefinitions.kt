package app.di

import app.holder2.ItemHolder
import org.koin.dsl.module
import app.period2.TimePeriodViewModel
import app.holder.ServiceHolder
import app.storage.StorageHolder

/**
 * The Koin module of the report screens' saved periods, kept in the settings' store; the time
 * module (SessionsModules' kind 20) includes it.
 */
internal object StorageDefinitions {

    /**
     * No instance here is shared, so two consumers of TimePeriodViewModel never see each other's
     * state.
     */
    val LocalStorageFactory = module {
        factory { StorageHolder(get()) }
        factory { ServiceHolder(get()) }
        factory { ItemHolder(get()) }
        factory { TimePeriodViewModel(get()) }
    }
}
