/*
 * Forwards touches that land outside a dialog's content area to the dialog itself, turning a
 * release outside that area into an outside touch. The constructor keeps the top-left corner of a
 * given rectangle. onTouch adds it to the bounds of the child view with id 16908290 and lets
 * touches inside the result pass through.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        super();
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View viewById = v.findViewById(16908290);
        // The offset moves the child's bounds into the touched view's coordinates; for example,
        // left 100 and child left 20 with width 300 give x from 120 to 420.
        RectF rectF = new RectF(this.left + viewById.getLeft(), this.top + viewById.getTop(),
                (float) (this.left + viewById.getLeft() + viewById.getWidth()),
                (float) (this.top + viewById.getTop() + viewById.getHeight()));
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // The copy is what gets changed and forwarded, so the caller's event keeps its action; any
        // action other than ACTION_UP is passed on as it was.
        MotionEvent event2 = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
            event2.setAction(MotionEvent.ACTION_OUTSIDE);
        v.performClick();
        return dialog.onTouchEvent(event2);
    }
}
