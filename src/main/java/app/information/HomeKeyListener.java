package app.information;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import net.zalvifen.ntripclient.ui.information.InformationFragment;

import app.viewmodel.NtripStatusViewModel;

import util.Intrinsics;

/**
 * Back key handling for InformationFragment while it is loading.
 */
public final class HomeKeyListener implements View.OnKeyListener {
    public final InformationFragment infoFragment;

    public HomeKeyListener(InformationFragment fragment) {
        super();
        this.infoFragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        InformationFragment fragment = this.infoFragment;
        int i2 = InformationFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean result;
        NtripStatusViewModel ntripStatusViewModel = fragment.mainViewModel;
        // mainViewModel is a late-initialized property; reading it before it is set throws.
        if (ntripStatusViewModel == null) {
            Intrinsics.throwUninitializedProperty("mainViewModel");
            throw null;
        } else if (Intrinsics.areEqual(ntripStatusViewModel.loadingState.d(), Boolean.TRUE)
                && i == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            result = true;
            // Sends the app to the home screen instead of going back, which leaves the loading
            // screen in place.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed so the home activity launches in its own task rather than this
            // app's.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.Y(startMain);
        } else {
            // Returning false lets the default back handling run.
            result = false;
        }
        return result;
    }
}
