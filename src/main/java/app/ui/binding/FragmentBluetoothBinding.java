/*
 * Binds the Bluetooth screen. inflate builds the layout and hands its root to bind, which looks up
 * the views and stores them. pick holds the bluetooth_search view, scanning holds the
 * container_progress layout and list holds the recycler_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of the Bluetooth screen (R.layout.fragment_bluetooth): the search button, the
 * scanning indicator and the device list.
 */
public final class FragmentBluetoothBinding {

    private final LinearLayout rootView;

    public final ImageView pick;

    public final LinearLayout scanning;

    public final RecyclerView list;

    public FragmentBluetoothBinding(LinearLayout rootView, ImageView bluetoothSearch, LinearLayout containerProgress, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.pick = bluetoothSearch;
        this.scanning = containerProgress;
        this.list = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent but not attached, so parent still supplies the layout
     * params. With attachToParent true, parent must be non-null, and the root is added by addView.
     */
    public static FragmentBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException on a root that is not a LinearLayout, and NullPointerException on
     * a missing view.
     */
    public static FragmentBluetoothBinding bind(View rootView) {
        return new FragmentBluetoothBinding((LinearLayout) rootView, RequiredViews.find(rootView, R.id.bluetooth_search),
                RequiredViews.find(rootView, R.id.container_progress), RequiredViews.find(rootView, R.id.recycler_view));
    }

}
