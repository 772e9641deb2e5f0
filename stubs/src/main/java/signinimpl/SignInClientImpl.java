// Stand-in for com.google.android.gms.signin.internal.SignInClientImpl (play-services-base), the
// client that binds to the Play services sign-in service. That service is not part of this build,
// so this client never connects: each connect attempt reports SERVICE_MISSING.
package signinimpl;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.gms.api.GoogleApiClient;
import app.signin.SignInClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class SignInClientImpl implements SignInClient {

    public final GoogleApiClient.ConnectionFailedListener failedListener;
    public SignInCallback callback;

    /**
     * Unlike the library client, this one keeps only failedListener. Context, looper, settings and
     * connection callbacks are ignored.
     */
    public SignInClientImpl(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    @Override
    public void setCallback(SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    @Override
    public void connect() {
        failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public void disconnect() {
        callback = null;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return true;
    }

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        Log.w("SignInClientImpl", "Not connected, remote service not requested");
    }

    @Override
    public void getResults(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public int getMinApkVersion() {
        return GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public void onUserSignOut() {
        callback = null;
    }

    @Override
    public void dumpState() {
        Log.d("SignInClientImpl", "connected=false callback=" + callback);
    }
}
