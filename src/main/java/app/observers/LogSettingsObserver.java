package app.observers;

import androidx.lifecycle.Observer;

import app.settings.LogSettings;

import kotlin.jvm.internal.Intrinsics;

import net.zalvifen.ntripclient.MainActivity;

/**
 * Observer that reacts to log settings only by building a string.
 */
public final class LogSettingsObserver implements Observer {

    public static final LogSettingsObserver INSTANCE = new LogSettingsObserver();

    @Override
    public final void onChanged(Object obj) {
        LogSettings logSettings = (LogSettings) obj;
        // static read that forces MainActivity class initialization
        int i = MainActivity.INITIAL_FLAG;
        // The result is dropped, so a change has no effect.
        Intrinsics.stringPlus("logSettings=", logSettings);
    }

}
