/*
 * Binds the receiver settings screen. receiverDeviceSelector is the type spinner, deviceNameText
 * is the Bluetooth device's name, and autoReconnectCheck is the box found by R.id.checkbox.
 * extraOptionsFirst holds container_bluetooth_settings and extraOptionsSecond holds
 * container_auto_reconnection, so the field order is the reverse of the ids' names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of the receiver settings screen (R.layout.fragment_receiver_settings): the type
 * spinner, the Bluetooth device row and the auto-reconnection row.
 */
public final class ReceiverFragmentBinding {

    private final LinearLayout rootView;

    public final CheckBox autoReconnectCheck;

    public final TextView deviceNameText;

    public final LinearLayout extraOptionsSecond;

    public final LinearLayout extraOptionsFirst;

    public final Spinner receiverDeviceSelector;

    public ReceiverFragmentBinding(LinearLayout rootView, CheckBox checkbox, TextView bluetoothName, LinearLayout containerAutoReconnection, LinearLayout containerBluetoothSettings, Spinner spinner) {
        this.rootView = rootView;
        this.autoReconnectCheck = checkbox;
        this.deviceNameText = bluetoothName;
        this.extraOptionsSecond = containerAutoReconnection;
        this.extraOptionsFirst = containerBluetoothSettings;
        this.receiverDeviceSelector = spinner;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, the root is added to parent, which then must be non-null.
     * Otherwise parent only sets the layout params.
     */
    public static ReceiverFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receiver_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * R.id.checkbox is looked up only under this root, so the same id on the NTRIP screen does not
     * clash. The root must be a LinearLayout, and a missing view throws NullPointerException
     * naming its id.
     */
    public static ReceiverFragmentBinding bind(View rootView) {
        return new ReceiverFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, R.id.checkbox),
                RequiredViews.find(rootView, R.id.bluetooth_name), RequiredViews.find(rootView, R.id.container_auto_reconnection),
                RequiredViews.find(rootView, R.id.container_bluetooth_settings), RequiredViews.find(rootView, R.id.spinner_receiver_settings));
    }

}
