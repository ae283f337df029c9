package token

import android.content.SharedPreferences

/** The sign-in tokens' store, over the "token_prefs" preferences that DefinitionFactory opens for it. */
class TokenStore(val prefs: SharedPreferences)
