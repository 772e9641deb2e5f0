/*
 * Binds the NTRIP settings screen through one id table. bind finds each id's view in order, and
 * the constructor casts the results by position into the seven row layouts, six value texts and
 * the send-GGA box. As a ViewBinding, its root is available to code that takes any ViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.zalvifen.ntripclient.R;

/**
 * The NTRIP settings screen: one row per setting, its shown value, the send-GGA box and the
 * saved profiles row.
 */
public final class NtripFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout settingsNtripHostButton;

    public final ConstraintLayout settingsNtripMountPointButton;

    public final ConstraintLayout settingsNtripPasswordButton;

    public final ConstraintLayout settingsNtripPortButton;

    public final ConstraintLayout settingsNtripProfileButton;

    public final ConstraintLayout settingsNtripSendGgaButton;

    public final ConstraintLayout settingsNtripUserNameButton;

    public final TextView hostText;

    public final TextView mountPointText;

    public final TextView passwordText;

    public final TextView portText;

    public final TextView methodText;

    public final TextView userNameText;

    public final CheckBox sendGgaCheck;

    /**
     * views must be in the order of bind's ids. Positions 0 to 6 are ConstraintLayouts, 7 to 12
     * are TextViews and 13 is the CheckBox. A view of another type throws ClassCastException.
     */
    public NtripFragmentBinding(ConstraintLayout rootView, Object[] views) {
        this.rootView = rootView;
        this.settingsNtripHostButton = (ConstraintLayout) views[0];
        this.settingsNtripMountPointButton = (ConstraintLayout) views[1];
        this.settingsNtripPasswordButton = (ConstraintLayout) views[2];
        this.settingsNtripPortButton = (ConstraintLayout) views[3];
        this.settingsNtripProfileButton = (ConstraintLayout) views[4];
        this.settingsNtripSendGgaButton = (ConstraintLayout) views[5];
        this.settingsNtripUserNameButton = (ConstraintLayout) views[6];
        this.hostText = (TextView) views[7];
        this.mountPointText = (TextView) views[8];
        this.passwordText = (TextView) views[9];
        this.portText = (TextView) views[10];
        // Position 11 comes from content_send_gga, so methodText shows the send-GGA row's value.
        this.methodText = (TextView) views[11];
        this.userNameText = (TextView) views[12];
        this.sendGgaCheck = (CheckBox) views[13];
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent only for its layout params. parent must be non-null
     * when attachToParent is true.
     */
    public static NtripFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ntrip_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NtripFragmentBinding bind(View rootView) {
        // The order here is the constructor's order: for example, R.id.checkbox is entry 13 and
        // becomes sendGgaCheck. A new view needs its id appended here and a matching views index
        // read in the constructor.
        int[] ids = {R.id.container_host, R.id.container_mount_point, R.id.container_password, R.id.container_port, R.id.container_saved_profiles, R.id.container_send_gga, R.id.container_user_name, R.id.content_host, R.id.content_mount_point, R.id.content_password, R.id.content_port, R.id.content_send_gga, R.id.content_user_name, R.id.checkbox};
        Object[] views = new Object[ids.length];
        // Any missing id throws NullPointerException from RequiredViews before the binding is
        // built.
        for (int i = 0; i < ids.length; i++) {
            views[i] = RequiredViews.find(rootView, ids[i]);
        }
        return new NtripFragmentBinding((ConstraintLayout) rootView, views);
    }

}
