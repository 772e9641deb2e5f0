/*
 * Binds the log settings screen. firstRow (container_gps) and secondRow (container_ntrip) are the
 * clickable rows, and saveGpsCheckBox and saveNtripCheckBox are their boxes. A click on the GPS
 * row toggles saveGpsCheckBox through InformationClickListener id 5, which reaches it through the
 * fragment's binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of the log settings screen (R.layout.fragment_log_settings): the GPS and NTRIP
 * rows and their check boxes.
 */
public final class LogSettingsBinding {

    private final LinearLayout rootView;

    public final ConstraintLayout firstRow;

    public final ConstraintLayout secondRow;

    public final CheckBox saveGpsCheckBox;

    public final CheckBox saveNtripCheckBox;

    public LogSettingsBinding(LinearLayout rootView, ConstraintLayout containerGps, ConstraintLayout containerNtrip, CheckBox gpsCheckbox, CheckBox ntripCheckbox) {
        this.rootView = rootView;
        this.firstRow = containerGps;
        this.secondRow = containerNtrip;
        this.saveGpsCheckBox = gpsCheckbox;
        this.saveNtripCheckBox = ntripCheckbox;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * bind takes an inflated root, which must be a LinearLayout. It throws if any of the four
     * views is missing.
     */
    public static LogSettingsBinding bind(View rootView) {
        return new LogSettingsBinding((LinearLayout) rootView, RequiredViews.find(rootView, R.id.container_gps),
                RequiredViews.find(rootView, R.id.container_ntrip), RequiredViews.find(rootView, R.id.gps_checkbox),
                RequiredViews.find(rootView, R.id.ntrip_checkbox));
    }

}
