/*
 * Runs one of two tasks on the main activity's NTRIP status view model, chosen by the type given
 * at construction: 0 retries the NTRIP connection, any other type clears the paging and satellite
 * counts. Both throw an uninitialized-property error if the view model is still null.
 */
package app.observers;

import app.viewmodel.NtripStatusViewModel;

import ntrip.ConnectionState;

import kotlin.jvm.internal.Intrinsics;

import net.zalvifen.ntripclient.MainActivity;

public final class ReconnectTask implements Runnable {

    public final int type;
    public final MainActivity activity;

    public ReconnectTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NtripStatusViewModel mainViewModel = activity.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                // The count rises before RECONNECTING is posted, so the status message formatted
                // from it shows this attempt's number.
                mainViewModel.reconnectCount++;
                mainViewModel.selectedNtrip.postValue(ConnectionState.RECONNECTING);
                activity.ntripClient.connect();
                break;
            }
            default: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NtripStatusViewModel mainViewModel = activity.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                // These three fields are plain values changed directly, while the id is live data
                // posted to its observers.
                mainViewModel.pageIndex = -1;
                mainViewModel.pageSize = 0;
                mainViewModel.satelliteCount = 0;
                mainViewModel.ntripId.postValue(0L);
                break;
            }
        }
    }

}
