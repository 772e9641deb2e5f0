/*
 * Observes settings LiveData to fill fragment views with stored values, with the branch chosen by
 * type. For type 0 it ticks the GPS and NTRIP log check boxes of a LogFragment from their 1/0
 * flags and then detaches. For any other type it selects the receiver type in a ReceiverFragment's
 * selector and shows or hides its two extra option views. A null value changes nothing in either
 * branch. The fragment and the value must be of the classes the branch casts to.
 */
package app.ui.listeners;

import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.settings.LogSettings;
import app.settings.ReceiverSettings;
import app.ui.binding.LogSettingsBinding;
import app.ui.binding.ReceiverFragmentBinding;
import app.viewmodel.AppDataViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import net.zalvifen.ntripclient.ui.log.LogFragment;
import net.zalvifen.ntripclient.ui.settings.ReceiverFragment;

public final class LogValueObserver implements Observer<Object> {
    public final Fragment fragment;
    /**
     * 0 pairs LogFragment with LogSettings; every other value pairs ReceiverFragment with
     * ReceiverSettings.
     */
    public final int type;

    public LogValueObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int listenerType = this.type;
        Object target = this.fragment;
        boolean saveNtripChecked = true;
        LiveData liveData = null;
        switch (listenerType) {
            case 0:
                LogFragment logFragment = (LogFragment) target;
                LogSettings logSettings = (LogSettings) obj;
                int defaultId = LogFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(logFragment, "this$0");
                if (logSettings != null) {
                    LogSettingsBinding homeBinding = logFragment.binding;
                    // Throws if the fragment's binding is null.
                    Intrinsics.checkNotNull(homeBinding);
                    ((CheckBox) homeBinding.saveGpsCheckBox).setChecked(logSettings.saveGpsData == 1);
                    LogSettingsBinding homeBinding2 = logFragment.binding;
                    Intrinsics.checkNotNull(homeBinding2);
                    // saveNtripChecked starts true and is cleared for any value other than 1, the
                    // same rule as the GPS box.
                    if (logSettings.saveNtripData != 1) {
                        saveNtripChecked = false;
                    }
                    ((CheckBox) homeBinding2.saveNtripCheckBox).setChecked(saveNtripChecked);
                    AppDataViewModel appDataViewModel = logFragment.appDataViewModel;
                    if (appDataViewModel != null) {
                        liveData = appDataViewModel.logSettings;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("appDataViewModel");
                        throw null;
                    }
                    // Once the stored settings are shown, detach every observer bound to this view's lifecycle
                    // This observer was registered with the same owner, so it is removed as well,
                    // and the boxes are filled from the first non-null value only.
                    liveData.removeObservers(logFragment.getViewLifecycleOwner());
                }
                // Also reached when logSettings is null, in which case the observer stays attached
                // and handles the next value.
                return;
            default:
                ReceiverFragment receiverFragment = (ReceiverFragment) target;
                ReceiverSettings receiverSettings = (ReceiverSettings) obj;
                int defaultIndex = ReceiverFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(receiverFragment, "this$0");
                if (receiverSettings != null) {
                    ReceiverFragmentBinding receiverFragmentBinding = receiverFragment.getBinding();
                    Intrinsics.checkNotNull(receiverFragmentBinding);
                    // receiverType is used directly as the selector's position, so it must be a
                    // valid index there.
                    receiverFragmentBinding.receiverDeviceSelector.setSelection(receiverSettings.receiverType);
                    int receiverType = receiverSettings.receiverType;
                    // Type 0 hides both extra option views and type 1 shows them; any other type
                    // returns with their visibility as it was.
                    if (receiverType != 0) {
                        if (receiverType == 1) {
                            ReceiverFragmentBinding receiverFragmentBinding2 = receiverFragment.getBinding();
                            Intrinsics.checkNotNull(receiverFragmentBinding2);
                            // 0 is View.VISIBLE.
                            receiverFragmentBinding2.extraOptionsFirst.setVisibility(0);
                            ReceiverFragmentBinding receiverFragmentBinding3 = receiverFragment.getBinding();
                            Intrinsics.checkNotNull(receiverFragmentBinding3);
                            receiverFragmentBinding3.extraOptionsSecond.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    ReceiverFragmentBinding receiverFragmentBinding4 = receiverFragment.getBinding();
                    Intrinsics.checkNotNull(receiverFragmentBinding4);
                    // 8 is View.GONE, so the hidden views take no layout space.
                    receiverFragmentBinding4.extraOptionsFirst.setVisibility(8);
                    ReceiverFragmentBinding receiverFragmentBinding5 = receiverFragment.getBinding();
                    Intrinsics.checkNotNull(receiverFragmentBinding5);
                    receiverFragmentBinding5.extraOptionsSecond.setVisibility(8);
                    return;
                }
                // A null value leaves the views untouched. This branch never removes the observer,
                // so every later value is applied too.
                return;
        }
    }
}
