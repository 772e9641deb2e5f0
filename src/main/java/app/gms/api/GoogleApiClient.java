/*
 * Abstract client that lets callers register and remove listeners for connection failures. It also
 * declares the callbacks for connect and suspend events, which Api.ClientBuilder passes to each
 * client it creates.
 */
package app.gms.api;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    public abstract void registerConnectionFailedListener(ConnectionFailedListener listener);

    public abstract void unregisterConnectionFailedListener(ConnectionFailedListener listener);


    public interface ConnectionCallbacks {

        void onConnected();

        void onConnectionSuspended();
    }

    public interface ConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
