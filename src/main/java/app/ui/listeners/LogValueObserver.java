package app.ui.listeners;

import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;

import app.settings.LogSettings;
import app.settings.ReceiverSettings;
import app.ui.binding.HomeBinding;
import app.ui.binding.ReceiverFragmentBinding;
import app.viewmodel.AppDataViewModel;

import y2.e_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import net.zalvifen.ntripclient.ui.log.LogFragment;
import net.zalvifen.ntripclient.ui.settings.ReceiverFragment;

/**
 * Fills a screen from stored settings. Type 0 fills the LogFragment check boxes, and any other
 * type fills the ReceiverFragment spinner and option groups. The fragment must match the type, or
 * the cast throws.
 */
public final class LogValueObserver implements t_2 {
    public final Fragment fragment;
    public final int type;

    public LogValueObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.t_2
    public final void c(Object obj) {
        int listenerType = this.type;
        Object target = this.fragment;
        boolean saveNtripChecked = true;
        LiveData liveData = null;
        switch (listenerType) {
            case 0:
                LogFragment logFragment = (LogFragment) target;
                LogSettings logSettings = (LogSettings) obj;
                int defaultId = LogFragment.DEFAULT_ID;
                e_2.B(logFragment, "this$0");
                e_2.U0("logSettings=", logSettings);
                // A null value leaves the views untouched and keeps this observer attached.
                if (logSettings != null) {
                    HomeBinding homeBinding = logFragment.binding;
                    e_2.x(homeBinding);
                    ((CheckBox) homeBinding.saveGpsCheckBox).setChecked(logSettings.saveGpsData == 1);
                    HomeBinding homeBinding2 = logFragment.binding;
                    e_2.x(homeBinding2);
                    // As with GPS, anything other than 1 leaves the NTRIP box unchecked.
                    if (logSettings.saveNtripData != 1) {
                        saveNtripChecked = false;
                    }
                    ((CheckBox) homeBinding2.saveNtripCheckBox).setChecked(saveNtripChecked);
                    AppDataViewModel appDataViewModel = logFragment.appDataViewModel;
                    if (appDataViewModel != null) {
                        liveData = appDataViewModel.logSettings;
                    }
                    else {
                        e_2.c1("appDataViewModel");
                        throw null;
                    }
                    // Once the stored settings are shown, detach every observer bound to this view's lifecycle
                    o_2 owner = logFragment.s();
                    Objects.requireNonNull(liveData);
                    LiveData.a("removeObservers");
                    Iterator it = liveData.b.iterator();
                    while (true) {
                        i.b_2.e_2 mapIterator = (i.b_2.e_2) it;
                        if (mapIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) mapIterator.next();
                            if (((LiveData.c_2) entry.getValue()).j(owner)) {
                                // If this observer was registered with the same owner, it is
                                // removed as well, so the boxes are filled from the first non-null
                                // value only.
                                liveData.j((t_2) entry.getKey());
                            }
                        }
                        else {
                            return;
                        }
                    }
                }
                return;
            default:
                ReceiverFragment receiverFragment = (ReceiverFragment) target;
                ReceiverSettings receiverSettings = (ReceiverSettings) obj;
                int defaultIndex = ReceiverFragment.DEFAULT_INDEX;
                e_2.B(receiverFragment, "this$0");
                e_2.U0("receiverSettings=", receiverSettings);
                if (receiverSettings != null) {
                    ReceiverFragmentBinding receiverFragmentBinding = receiverFragment.binding;
                    e_2.x(receiverFragmentBinding);
                    // The stored type is used directly as the spinner position, so type numbers
                    // must follow the spinner's item order.
                    receiverFragmentBinding.receiverTypeSpinner.setSelection(receiverSettings.receiverType);
                    int receiverType = receiverSettings.receiverType;
                    // Type 0 hides both option groups (8 is View.GONE) and type 1 shows them (0 is
                    // View.VISIBLE). Any other type leaves their visibility as it was.
                    if (receiverType != 0) {
                        if (receiverType == 1) {
                            ReceiverFragmentBinding receiverFragmentBinding2 = receiverFragment.binding;
                            e_2.x(receiverFragmentBinding2);
                            receiverFragmentBinding2.extraOptionsFirst.setVisibility(0);
                            ReceiverFragmentBinding receiverFragmentBinding3 = receiverFragment.binding;
                            e_2.x(receiverFragmentBinding3);
                            receiverFragmentBinding3.extraOptionsSecond.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    ReceiverFragmentBinding receiverFragmentBinding4 = receiverFragment.binding;
                    e_2.x(receiverFragmentBinding4);
                    receiverFragmentBinding4.extraOptionsFirst.setVisibility(8);
                    ReceiverFragmentBinding receiverFragmentBinding5 = receiverFragment.binding;
                    e_2.x(receiverFragmentBinding5);
                    receiverFragmentBinding5.extraOptionsSecond.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
