/*
 * While the chosen fragment's view model reports loading, a Back key press sends the user to the
 * home screen. onKey picks the fragment's mainViewModel by kind. On a key-down Back event with
 * loadingState true, it starts the home intent and consumes the event. Any other key, action or
 * state returns false, so normal key handling goes on.
 */
package app.information;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.zalvifen.ntripclient.ui.home.HomeFragment;
import net.zalvifen.ntripclient.ui.information.InformationFragment;
import net.zalvifen.ntripclient.ui.settings.SettingsFragment;

import app.viewmodel.NtripStatusViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back key handling for InformationFragment while it is loading.
 * The same body serves HomeFragment (kind 0) and SettingsFragment (kind 1); any other kind is
 * InformationFragment.
 */
public final class HomeKeyListener implements View.OnKeyListener {
    public final Fragment fragment;
    public final int kind;

    public HomeKeyListener(Fragment fragment, int kind) {
        super();
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        int i2 = InformationFragment.DEFAULT_ID;
        // Each check throws at once if its argument is null, before any fragment field is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean result;
        // The cast has to match kind: kind 0 with a fragment that is not a HomeFragment throws
        // ClassCastException.
        NtripStatusViewModel ntripStatusViewModel = kind == 0 ? ((HomeFragment) fragment).mainViewModel
                : kind == 1 ? ((SettingsFragment) fragment).mainViewModel : ((InformationFragment) fragment).mainViewModel;
        if (ntripStatusViewModel == null) {
            // A view model that was never set is reported as an uninitialized property, which
            // throws, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        } else if (Intrinsics.areEqual(ntripStatusViewModel.loadingState.getValue(), Boolean.TRUE)
                && i == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            result = true;
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK starts the home activity in its own task, not on top of this
            // app's stack.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(startMain);
        } else {
            result = false;
        }
        return result;
    }
}
