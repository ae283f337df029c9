package app.identity

import org.junit.Assert.assertEquals
import org.junit.Test

/** Identity listeners hear each change once and nothing when the same identity is set again. */
class IdentityStoreTest {
    @Test
    fun listenersFireOnlyWhenTheIdentityChanges() {
        val store = IdentityStore()
        val heard = mutableListOf<Identity>()
        store.listeners.add({ identity: Identity -> heard.add(identity); Unit })
        val user = Identity("user-1", "device-1", emptyMap<String, Any>())
        store.setIdentity(user)
        store.setIdentity(Identity("user-1", "device-1", emptyMap<String, Any>()))
        assertEquals(listOf(user), heard)
        assertEquals(user, store.identity)
    }
}
