package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the main screen; the root layout passed in is not kept.
 */
public final class MainScreenBinding {

    public final ImageView icon;

    public final BottomNavigationView navigation;

    public final ImageView avatar;

    public final Toolbar toolbar;

    public MainScreenBinding(ConstraintLayout rootView, ImageView image, BottomNavigationView navigation, ImageView imageView, Toolbar toolbar) {
        this.icon = image;
        this.navigation = navigation;
        this.avatar = imageView;
        this.toolbar = toolbar;
    }

}
