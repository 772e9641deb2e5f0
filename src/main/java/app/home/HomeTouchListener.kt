package app.home

import android.view.MotionEvent
import android.view.View
import net.zalvifen.ntripclient.ui.home.HomeFragment

/**
 * Holds off the log's auto-scroll while a finger is on it; lifting or cancelling the touch lets new
 * lines scroll it again. The touch itself is left to the scroll view.
 */
class HomeTouchListener(private val fragment: HomeFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Any other action, such as ACTION_DOWN or ACTION_MOVE, turns auto-scroll off until the
        // touch ends.
        fragment.autoScroll = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        return false
    }
}
