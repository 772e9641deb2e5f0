/*
 * Handles two check boxes, chosen by type. With type 0 it updates the NTRIP-data logging flag in
 * the log settings of a LogFragment; with any other type it updates the auto-reconnection flag in
 * the Bluetooth settings of a ReceiverFragment. Each branch maps checked to 1 and unchecked to 0
 * and reads the current settings from the view model. It returns if they are missing or already
 * hold that value, and otherwise stores a copy with only that one field changed. The fragment must
 * be of the class its type expects, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.settings.BluetoothSettings;
import app.settings.LogSettings;
import app.viewmodel.AppDataViewModel;

import net.zalvifen.ntripclient.ui.log.LogFragment;
import net.zalvifen.ntripclient.ui.settings.ReceiverFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Fragment fragment;
    /**
     * Selects the branch: 0 for the log fragment, every other value for the receiver fragment.
     */
    public final int type;

    public LogCheckedListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int value = 1;
        AppDataViewModel appDataViewModel = null;
        // Starts at 0 and becomes 1 only when checked. value starts at 1 and drops to 0 when
        // unchecked, so both keep the same 0/1 mapping.
        int reconnectValue = 0;
        int listenerType = this.type;
        Object obj = this.fragment;
        switch (listenerType) {
            case 0:
                LogFragment logFragment = (LogFragment) obj;
                int defaultId = LogFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(logFragment, "this$0");
                if (!isChecked) {
                    value = 0;
                }
                AppDataViewModel appDataViewModel2 = logFragment.appDataViewModel;
                if (appDataViewModel2 != null) {
                    appDataViewModel = appDataViewModel2;
                }
                else {
                    // Throws if the view model was never assigned to the fragment.
                    Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                    throw null;
                }
                LogSettings logSettings = appDataViewModel.logSettings.getValue();
                // A null value means the settings have not been loaded. An equal value means the
                // box was set from stored data, so no write happens.
                if (logSettings == null || logSettings.saveNtripData == value) {
                    return;
                }
                AppDataViewModel appDataViewModel3 = logFragment.appDataViewModel;
                if (appDataViewModel3 != null) {
                    appDataViewModel = appDataViewModel3;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                    throw null;
                }
                // The copy keeps the id and the GPS flag, replacing only the NTRIP flag.
                appDataViewModel.updateLogSettings(logSettings.copy(logSettings.settingsId, logSettings.saveGpsData, value));
                return;
            default:
                ReceiverFragment receiverFragment = (ReceiverFragment) obj;
                int defaultIndex = ReceiverFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(receiverFragment, "this$0");
                if (isChecked) {
                    reconnectValue = value;
                }
                AppDataViewModel appDataViewModel4 = receiverFragment.appDataViewModel;
                if (appDataViewModel4 != null) {
                    appDataViewModel = appDataViewModel4;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                    throw null;
                }
                BluetoothSettings bluetoothSettings = appDataViewModel.bluetoothSettings.getValue();
                // Same guard as the log branch: missing settings or an unchanged flag skip the
                // write.
                if (bluetoothSettings == null || bluetoothSettings.autoReconnection == reconnectValue) {
                    return;
                }
                AppDataViewModel appDataViewModel5 = receiverFragment.appDataViewModel;
                if (appDataViewModel5 != null) {
                    appDataViewModel = appDataViewModel5;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                    throw null;
                }
                // The copy keeps the device id, name and address, replacing only the
                // auto-reconnection flag.
                appDataViewModel.updateBluetoothSettings(bluetoothSettings.copy(bluetoothSettings.deviceId, bluetoothSettings.deviceName, bluetoothSettings.deviceAddress, reconnectValue));
                return;
        }
    }
}
