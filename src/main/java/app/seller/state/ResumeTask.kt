/*
 * Re-reads sign-in first, so ConsentTask, launched separately, sees the fresh flag.
 */
package app.seller.state

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ResumeTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        owner.updateOnlineStatus()
        owner.viewModelScope.launch { ConsentTask(owner)() }

    }
}
