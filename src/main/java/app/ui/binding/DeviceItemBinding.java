/*
 * Binds one Bluetooth device row. bind looks up the icon, MAC, name and paired views under the
 * row's root and keeps them in final fields, so an adapter can bind a row once and then set its
 * texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of one Bluetooth device row (R.layout.item_bluetooth).
 */
public final class DeviceItemBinding {

    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView mac;

    public final TextView name;

    public final TextView paired;

    public DeviceItemBinding(LinearLayout rootView, ImageView imageView, TextView mac, TextView name, TextView paired) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mac = mac;
        this.name = name;
        this.paired = paired;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. A missing child
     * throws NullPointerException naming its id.
     */
    public static DeviceItemBinding bind(View rootView) {
        return new DeviceItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, R.id.image_view),
                RequiredViews.find(rootView, R.id.mac), RequiredViews.find(rootView, R.id.name),
                RequiredViews.find(rootView, R.id.paired));
    }

}
