/*
 * Casts each observed value to BluetoothSettings, so a value of another type throws
 * ClassCastException; one shared object is exposed as INSTANCE.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.settings.BluetoothSettings;


/**
 * Observer that ignores the Bluetooth settings value.
 */
public final class AppDataObserver implements Observer {

    public static final AppDataObserver INSTANCE = new AppDataObserver();

    @Override
    public final void onChanged(Object obj) {
        BluetoothSettings bluetoothSettings = (BluetoothSettings) obj;
    }

}
