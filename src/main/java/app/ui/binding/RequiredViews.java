package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up one view for the hand-written bindings; a missing view fails the way a generated
 * binding's bind() does, naming the id.
 */
final class RequiredViews {

    static <T extends View> T find(View rootView, int id) {
        // The type parameter is unchecked here: a view of another type fails later with
        // ClassCastException where the caller uses it.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

}
