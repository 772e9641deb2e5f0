/*
 * Client builder for sign-in APIs that cannot create a client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.gms.api.Api;
import app.gms.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class UnsupportedClientBuilder extends Api.ClientBuilder {

    @Override
    public final Api.ApiClient createClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        Object obj,
        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
        GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        // Every call fails with NoSuchMethodError, so no client is ever made through this builder.
        throw new NoSuchMethodError();
    }

}
