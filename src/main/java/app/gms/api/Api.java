/*
 * Describes a Play services API as a client builder plus a display name, and declares the types
 * that go with it. The nested interfaces are option types that can supply a sign-in account or an
 * Account, keys for clients, and a builder that creates a client. ApiClient is the client
 * contract: connect with progress callbacks, disconnect, state queries, remote service access,
 * sign-out and feature reporting.
 */
package app.gms.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {

    public final ClientBuilder<?, O> builder;
    public final String name;

    public interface ApiOptions {

        public interface HasSignInOptions extends ApiOptions {
            GoogleSignInAccount getSignInOptions();
        }

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    public static final class ClientKey<C extends ApiClient> extends AnyClientKey<C> {
    }

    public static class AnyClientKey<C extends AnyClient> {
    }

    public static abstract class ClientBuilder<T extends ApiClient, O> extends BuilderBase<T, O> {

        /**
         * Receives the context, looper, client settings and options together with the connection
         * and failure callbacks, so the client it returns can report its connection state to
         * GoogleApiClient listeners.
         */
        public abstract T createClient(Context context, Looper looper, ClientSettings settings, O options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener failedListener);
    }

    public static class BuilderBase<T extends AnyClient, O> {
    }

    public interface ApiClient extends AnyClient {

         /**
          * Progress is reported through the given callbacks rather than a return value;
          * isConnected tells whether the connection is up.
          */
         void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

         void disconnect();

        boolean isConnected();
        boolean isAvailable();

        boolean requiresSignIn();

         void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, Set<Scope> scopes);

         void getResults(BaseGmsClient.SignOutCallbacks callbacks);

        int getMinApkVersion();

         Feature[] getAvailableFeatures();

         void onUserSignOut();

        void dumpState();
    }

    public interface AnyClient {

    }

    /**
     * The name is always "OssLicensesService.API", whatever builder is passed.
     */
    public Api(ClientBuilder builder, ClientKey clientKey) {
        super();
        this.name = "OssLicensesService.API";
        this.builder = builder;
    }
}
