/*
 * Reacts to observed values for the main activity, with the branch chosen by the type given at
 * construction. Type 0 takes whether the location service runs and starts or stops the receiver
 * and NTRIP connection, type 1 turns an NTRIP connection state into a status message and avatar
 * image, and any other type shows or hides the navigation view. Every branch works on shared
 * fields of the activity (view models, binding, receiver, NTRIP client) and throws an
 * uninitialized-property error when a needed one is still null. Status changes are posted to
 * view-model live data, so observers of those values run later, not inside this call.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import net.zalvifen.ntripclient.LocationService;
import net.zalvifen.ntripclient.MainActivity;
import net.zalvifen.ntripclient.R;

import ntrip.ConnectionState;

import receiver.ReceiverBase;
import receiver.ReceiverStarter;
import receiver.ReceiverStatus;
import app.settings.BluetoothSettings;
import app.settings.NtripSettings;
import app.settings.ReceiverSettings;
import app.viewmodel.AppDataViewModel;
import app.viewmodel.NtripStatusViewModel;

public final class ConnectionObserver implements Observer {

    /**
     * Selects the branch of onChanged; 0 and 1 have their own handling and every other value falls
     * to the navigation-visibility branch.
     */
    public final int type;
    /**
     * Activity whose fields every branch reads and writes.
     */
    public final MainActivity activity;

    public ConnectionObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The value is cast by branch: Boolean for type 0 and the default, ConnectionState for type 1;
     * a value of another type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MainActivity activity = this.activity;
                Boolean locationServiceRunning = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null value does nothing; false delegates all stopping to the activity's
                // stopAll, and true starts the connections below.
                if (locationServiceRunning != null) {
                    if (locationServiceRunning) {
                        // Binds to LocationService with the activity as the connection callback,
                        // creating the service if needed, and keeps the bind result in isBound.
                        activity.isBound = activity.bindService(new Intent(activity, LocationService.class), activity, Context.BIND_AUTO_CREATE);
                        AppDataViewModel appDataViewModel = activity.appDataViewModel;
                        if (appDataViewModel != null) {
                            ReceiverSettings value = appDataViewModel.receiverSettings.getValue();
                            // Starts false and becomes true only when the NTRIP settings hold
                            // sendGga equal to 1.
                            boolean sendGga = false;
                            // Only receiver type 1 takes the Bluetooth path; other types or a
                            // missing receiver setting go straight to the NTRIP connect below.
                            if (value != null && value.receiverType == 1){
                                NtripStatusViewModel statusViewModel = activity.mainViewModel;
                                if (statusViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                    throw null;
                                }
                                // Posted before the address check; an empty address then replaces
                                // it with the not-selected status.
                                statusViewModel.receiverStatus.postValue(ReceiverStatus.BLUETOOTH_CONNECTING);
                                AppDataViewModel appDataViewModel2 = activity.appDataViewModel;
                                if (appDataViewModel2 != null) {
                                    BluetoothSettings bs = appDataViewModel2.bluetoothSettings.getValue();
                                    // With no Bluetooth settings the receiver is neither
                                    // configured nor started, but the NTRIP connect below still
                                    // runs.
                                    if (bs != null) {
                                        boolean noDeviceSelected;
                                        // An address of length 0 means no device is chosen and
                                        // leads to the early return below.
                                        if (bs.deviceAddress.length() == 0) {
                                            noDeviceSelected = true;
                                        } else {
                                            noDeviceSelected = false;
                                        }
                                        if (noDeviceSelected) {
                                            NtripStatusViewModel notSelectedViewModel = activity.mainViewModel;
                                            if (notSelectedViewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                                throw null;
                                            }
                                            notSelectedViewModel.receiverStatus.postValue(ReceiverStatus.BLUETOOTH_NOT_SELECTED);
                                            // Returning here skips the NTRIP connect and the GGA
                                            // step, so no NTRIP connection is attempted for this
                                            // change.
                                            return;
                                        }
                                        ReceiverBase receiverBase = activity.receiver;
                                        // The chosen address is set on the receiver before start
                                        // is called; a null receiver skips both steps.
                                        if (receiverBase != null) {
                                            String str = bs.deviceAddress;
                                            Intrinsics.checkNotNullParameter(str, "<set-?>");
                                            receiverBase.deviceAddress = str;
                                        }
                                        // Reads the same receiver field again, this time as a
                                        // ReceiverStarter.
                                        ReceiverStarter receiverStarter = activity.receiver;
                                        if (receiverStarter != null) {
                                            receiverStarter.start(activity);
                                        }
                                        NtripStatusViewModel connectingViewModel = activity.mainViewModel;
                                        if (connectingViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                            throw null;
                                        }
                                        // BLUETOOTH_CONNECTING is posted a second time, after
                                        // start returns.
                                        connectingViewModel.receiverStatus.postValue(ReceiverStatus.BLUETOOTH_CONNECTING);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                                    throw null;
                                }
                            }
                            // Reached for every receiver type unless the Bluetooth step returned
                            // early.
                            NtripStatusViewModel mainViewModel = activity.mainViewModel;
                            if (mainViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                throw null;
                            }
                            // The NTRIP state is marked connecting first, and only then does the
                            // client begin its connect.
                            mainViewModel.selectedNtrip.postValue(ConnectionState.CONNECTING);
                            activity.ntripClient.connect();
                            AppDataViewModel appDataViewModel3 = activity.appDataViewModel;
                            if (appDataViewModel3 != null) {
                                NtripSettings ns = appDataViewModel3.ntripSettings.getValue();
                                // A missing NTRIP setting leaves GGA sending off.
                                if (ns != null && ns.sendGga == 1) {
                                    sendGga = true;
                                }
                                if (sendGga) {
                                    // Schedules the GGA task on its handler; this break and the
                                    // return below both just end the method.
                                    activity.ggaHandler.post(activity.ggaRunnable);
                                    break;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                            throw null;
                        }
                    } else {
                        activity.stopAll();
                        break;
                    }
                }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                ConnectionState connectionState = (ConnectionState) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays null when the state is null, because the switch is then skipped.
                String str = null;
                // Becomes 1 only when the view model's stored NTRIP state is CONNECTED; otherwise
                // it stays -1.
                int connected = -1;
                if (connectionState != null) switch (connectionState) {
                    case DISCONNECTED:
                        str = activity.getString(R.string.ntrip_disconnected);
                        break;
                    case CONNECTED:
                        str = activity.getString(R.string.ntrip_connected);
                        break;
                    case RECONNECTING: {
                        NtripStatusViewModel viewModel = activity.mainViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                            throw null;
                        }
                        // Formats the reconnect count into the message; ReconnectTask raises that
                        // count by one before it posts RECONNECTING.
                        str = activity.getString(R.string.ntrip_reconnecting, new Object[]{viewModel.reconnectCount});
                        break;
                    }
                    case UNAUTHORIZED:
                        str = activity.getString(R.string.ntrip_username_password_error);
                        break;
                    case UNKNOWN_HOST:
                        str = activity.getString(R.string.ntrip_host_warning);
                        break;
                    case TIMEOUT:
                        str = activity.getString(R.string.ntrip_socket_timeout);
                        break;
                    case CONNECTING:
                        str = activity.getString(R.string.ntrip_connecting);
                        break;
                    case CONNECTION_ERROR:
                        str = activity.getString(R.string.ntrip_network_error);
                        break;
                    case SOCKET_ERROR:
                        str = activity.getString(R.string.ntrip_socket_error);
                        break;
                }
                NtripStatusViewModel mainViewModel = activity.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                // Checks the view model's stored NTRIP state, not the value passed in.
                if (mainViewModel.selectedNtrip.getValue() == ConnectionState.CONNECTED) {
                    connected = 1;
                }
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Picks the first of the two image resources when connected is 1 and the second
                // when it is -1.
                binding.avatar.setImageResource(connected != -1 ? 2131230866 : 2131230867);
                // Shows the chosen message, which is null when the state was null.
                activity.showStatus(str);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                Boolean preferencesVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding.navigation;
                int state;
                // Only Boolean.TRUE makes the navigation view VISIBLE (0); false or null set it
                // GONE (8), so it takes no layout space.
                if (Intrinsics.areEqual(preferencesVisible, Boolean.TRUE)){
                    state = 0;
                }else{
                    state = 8;
                }
                view.setVisibility(state);
                return;
            }
        }
    }

}
