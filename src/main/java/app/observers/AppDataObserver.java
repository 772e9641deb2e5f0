package app.observers;

import androidx.lifecycle.Observer;

import app.settings.BluetoothSettings;

import net.zalvifen.ntripclient.MainActivity;

/**
 * Observer that only triggers MainActivity class loading; it ignores the Bluetooth settings value.
 */
public final class AppDataObserver implements Observer {

    public static final AppDataObserver INSTANCE = new AppDataObserver();

    @Override
    public final void onChanged(Object obj) {
        // The cast still fails fast if a value of another type is passed.
        BluetoothSettings bluetoothSettings = (BluetoothSettings) obj;
        // static read that forces MainActivity class initialization
        int i = MainActivity.INITIAL_FLAG;
    }

}
