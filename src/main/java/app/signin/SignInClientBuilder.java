/*
 * Builds sign-in API clients as SignInClientImpl instances from the given context, looper,
 * settings and callbacks.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.gms.api.Api;
import app.gms.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import signinimpl.SignInClientImpl;

public final class SignInClientBuilder extends Api.ClientBuilder {

    @Override
    public final Api.ApiClient createClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        Object obj,
        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
        GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        // The options argument must be NoOptions or null, else the cast throws; its value is not
        // passed to the client.
        NoOptions noOptions = (NoOptions) obj;
        return new SignInClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
