/*
 * Binds the home screen's views once so observers and listeners can update them without lookups.
 * primaryControl (R.id.connect) shows connect or disconnect and its enabled flag. log and
 * receivedCount show live values, and coordinate and receiverType show the position and receiver
 * type. touchArea is the scroll view whose touch holds off auto-scroll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.zalvifen.ntripclient.R;

/**
 * Holds the views of the home screen (R.layout.fragment_home) and its root layout.
 */
public final class HomeBinding {

    private final LinearLayout rootView;

    public final Button primaryControl;

    public final TextView coordinate;

    public final TextView log;

    public final TextView receivedCount;

    public final TextView receiverType;

    public final ScrollView touchArea;

    public HomeBinding(LinearLayout rootView, Button connect, TextView coordinate, TextView log, TextView receivedCount, TextView receiverType, ScrollView scrollView) {
        this.rootView = rootView;
        this.primaryControl = connect;
        this.coordinate = coordinate;
        this.log = log;
        this.receivedCount = receivedCount;
        this.receiverType = receiverType;
        this.touchArea = scrollView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate here, so bind takes an already inflated root. A missing view throws
     * NullPointerException naming its id.
     */
    public static HomeBinding bind(View rootView) {
        return new HomeBinding((LinearLayout) rootView, RequiredViews.find(rootView, R.id.connect),
                RequiredViews.find(rootView, R.id.coordinate), RequiredViews.find(rootView, R.id.log),
                RequiredViews.find(rootView, R.id.ntrip_received_count), RequiredViews.find(rootView, R.id.receiver_type),
                RequiredViews.find(rootView, R.id.scroll_view));
    }

}
