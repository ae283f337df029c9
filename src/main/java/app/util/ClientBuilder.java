/*
 * Abstract factory whose createClient builds an ApiClient from a context, a looper, client
 * settings, an activity and the two connection listeners. DEFAULT is a shared n90 instance created
 * once when the class loads.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

import app.api.BaseActivity;
import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;
import app.client.ApiClient;
import app.client.ClientSettings;

import com.google.android.gms.internal.ads.n90;

public abstract class ClientBuilder {
    public static final n90 DEFAULT = new n90(9);

    public abstract ApiClient createClient(Context context, Looper looper, ClientSettings settings, BaseActivity baseActivity, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener);
}
