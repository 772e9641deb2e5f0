/*
 * Casts each observed value to LogSettings, so a value of another type fails, and forms a labeled
 * string from it.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.settings.LogSettings;

import kotlin.jvm.internal.Intrinsics;


public final class LogSettingsObserver implements Observer {

    public static final LogSettingsObserver INSTANCE = new LogSettingsObserver();

    @Override
    public final void onChanged(Object obj) {
        LogSettings logSettings = (LogSettings) obj;
        Intrinsics.stringPlus("logSettings=", logSettings);
    }

}
