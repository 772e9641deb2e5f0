/*
 * Writes the GPS-data logging flag to the view model when its check box is toggled, storing 1 for
 * checked and 0 for unchecked while keeping the settings id and the NTRIP flag.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.settings.LogSettings;
import app.viewmodel.AppDataViewModel;

import net.zalvifen.ntripclient.ui.log.LogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogBoxCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LogFragment fragment;

    public LogBoxCheckListener(LogFragment logFragment) {
        this.fragment = logFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogFragment logFragment = this.fragment;
        int defaultId = LogFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(logFragment, "this$0");
        int value = 1;
        if (!isChecked) {
            value = 0;
        }
        AppDataViewModel appDataViewModel = logFragment.appDataViewModel;
        if (appDataViewModel == null) {
            // Reached when the fragment's view model has not been assigned yet; it throws.
            Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
            throw null;
        }
        LogSettings logSettings = appDataViewModel.logSettings.getValue();
        // Nothing is written while settings are not loaded or the stored flag already matches.
        // Setting the box from stored values, as LogValueObserver does, therefore triggers no
        // update.
        if (logSettings == null || logSettings.saveGpsData == value) {
            return;
        }
        AppDataViewModel appDataViewModel2 = logFragment.appDataViewModel;
        if (appDataViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
            throw null;
        }
        appDataViewModel2.updateLogSettings(logSettings.copy(logSettings.settingsId, value, logSettings.saveNtripData));
    }
}
