/*
 * Applies settings and receiver-status changes to the main activity, with the branch chosen by the
 * type given at construction. Type 0 passes NTRIP settings to the NTRIP client and may request
 * location permissions, type 1 builds a receiver for the chosen receiver type and wires its
 * address and listener, type 2 turns a receiver status into a message and Bluetooth icon, and any
 * other type shows or hides the avatar and icon together. All branches share the activity's view
 * models and binding and throw an uninitialized-property error if one is still null.
 */
package app.observers;

import android.os.Build;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import net.zalvifen.ntripclient.MainActivity;
import net.zalvifen.ntripclient.R;

import receiver.InternalReceiver;
import receiver.ReceiverBase;
import receiver.ReceiverStatus;
import receiver.SerialReceiver;
import app.settings.BluetoothSettings;
import app.settings.NtripSettings;
import app.settings.ReceiverSettings;
import app.viewmodel.AppDataViewModel;
import app.viewmodel.NtripStatusViewModel;

public final class MainObserver implements Observer {

    /**
     * Picks the onChanged branch; negative values and values above 2 all take the default branch.
     */
    public final int type;
    public final MainActivity activity;

    public MainObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The value must match its branch: NtripSettings, ReceiverSettings, ReceiverStatus or Boolean;
     * anything else throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                MainActivity activity = this.activity;
                NtripSettings ntripSettings = (NtripSettings) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.stringPlus("ntripSettings=", ntripSettings);
                // A null settings value changes nothing.
                if (ntripSettings != null) {
                    // The client config is replaced on every change, before any permission
                    // request.
                    activity.ntripClient.config = ntripSettings;
                    // Only method 0 requests location permission; from API 29 on, background
                    // location is asked for in the same request as fine location.
                    if (ntripSettings.method == 0) {
                        String[] perms;
                        if (Build.VERSION.SDK_INT >= 29) {
                            perms = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
                        } else {
                            perms = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                        }
                        // Request code 100 identifies this request in the activity's
                        // permission-result callback.
                        activity.requestPermissions(perms, 100);
                    }
                    break;
                }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                ReceiverSettings receiverSettings = (ReceiverSettings) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null settings value leaves the current receiver in place.
                if (receiverSettings != null) {
                    String.valueOf(receiverSettings);
                    ReceiverBase receiver;
                    // Type 0 makes an InternalReceiver; every other value, including 1, makes a
                    // SerialReceiver.
                    if (receiverSettings.receiverType == 0) {
                        receiver = new InternalReceiver();
                    } else {
                        receiver = new SerialReceiver();
                    }
                    // The new receiver replaces any earlier one held by the activity.
                    activity.receiver = receiver;
                    AppDataViewModel appDataViewModel = activity.appDataViewModel;
                    if (appDataViewModel != null) {
                        BluetoothSettings value1 = appDataViewModel.bluetoothSettings.getValue();
                        // A missing Bluetooth setting leaves the address empty, as no device is chosen.
                        receiver.deviceAddress = value1 == null ? "" : value1.deviceAddress;
                        // Re-reads the field just set, so it holds the new receiver and the
                        // listener is attached to that receiver.
                        ReceiverBase receiver1 = activity.receiver;
                        if (receiver1 != null) {
                            receiver1.listener = new ReceiverListener(activity);
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                ReceiverStatus receiverStatus = (ReceiverStatus) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = null;
                // A null status matches no case and leaves the message null.
                if (receiverStatus != null) switch (receiverStatus) {
                    case BLUETOOTH_SOCKET_ERROR:
                        str = activity.getString(R.string.bluetooth_socket_error);
                        break;
                    case BLUETOOTH_DISCONNECTED:
                        str = activity.getString(R.string.bluetooth_disconnected);
                        break;
                    case BLUETOOTH_CONNECTED:
                        str = activity.getString(R.string.bluetooth_connected);
                        break;
                    case BLUETOOTH_CONNECTING:
                        str = activity.getString(R.string.bluetooth_connecting);
                        break;
                    case BLUETOOTH_RECONNECTING: {
                        NtripStatusViewModel viewModel = activity.mainViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                            throw null;
                        }
                        // The message includes the current receiver reconnect count from the view model.
                        str = activity.getString(R.string.bluetooth_reconnecting, new Object[]{viewModel.receiverReconnectCount});
                        break;
                    }
                    case BLUETOOTH_NOT_SELECTED:
                        str = activity.getString(R.string.bluetooth_not_selected);
                        break;
                    case BLUETOOTH_CONNECT_FAILED:
                        str = activity.getString(R.string.bluetooth_connect_failed);
                        break;
                }
                NtripStatusViewModel mainViewModel = activity.mainViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                int connected;
                // The icon reads the view model's current status, not the value passed in, so it
                // shows the blue icon only when that status is BLUETOOTH_CONNECTED.
                if (mainViewModel.receiverStatus.getValue() == ReceiverStatus.BLUETOOTH_CONNECTED) {
                    connected = 1;
                } else {
                    connected = 0;
                }
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.icon.setImageResource(connected != 0 ? R.drawable.ic_bluetooth_blue : R.drawable.ic_bluetooth_red);
                // Shows the message, which is null for a null status.
                activity.showStatus(str);
                break;
            }
            default: {
                MainActivity activity = this.activity;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // TRUE makes the avatar VISIBLE (0); false or null set it GONE (8).
                ImageView avatar = binding.avatar;
                avatar.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 8);
                MainScreenBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon uses the same rule with the test inverted, so avatar and icon are
                // always shown or hidden together.
                binding1.icon.setVisibility(!Intrinsics.areEqual(bool, Boolean.TRUE) ? 8 : 0);
                break;
            }
        }
    }

}
