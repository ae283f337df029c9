/*
 * Hosts the Compose UI. On a fresh launch it first resets state through SdkMetadata, then hands
 * content building to setup().
 */
package com.dalsadex.android.core.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import adapter.SdkMetadata
import app.seller.state.SessionViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.get

internal class MainActivity : ComponentActivity() {

    /**
     * The view model is resolved from Koin on first access and then cached, so every reader gets
     * the same instance.
     */
    val viewModel: SessionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Crashlytics is looked up when the activity is constructed, so a missing component throws
     * before onCreate runs.
     */
    val crashlytics: FirebaseCrashlytics =
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        // A fresh start (not a rotation's) shows the orders list again: the session's next status moves it.
        if (savedInstanceState == null) get<SdkMetadata>().restart()

        setContent {
            this@MainActivity.setup()
        }
    }
}
