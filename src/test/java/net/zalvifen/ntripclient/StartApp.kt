/*
 * Prints the action bar title, the bottom navigation items and an indented outline of the visible
 * views under the navigation host. show walks that tree depth-first and adds each view's id name
 * through resourceName.
 */
package net.zalvifen.ntripclient

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The README's start: runs MainActivity under Robolectric, lets it settle and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks queued on the main looper during setup, so the output shows the screen
        // after they have run.
        shadowOf(Looper.getMainLooper()).idle()
        println("title: ${activity.supportActionBar?.title}")
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        println("bottom navigation: " + (0 until nav.menu.size()).joinToString(" | ") {
            // With items Home and Map and Map checked, this prints "Home | [Map]".
            nav.menu.getItem(it).run { if (isChecked) "[$title]" else "$title" } })
        show(activity.findViewById(R.id.nav_host_fragment_content_main), "")
    }

    private fun show(view: View, indent: String) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val name = resourceName(view)
        when {
            view is TextView -> println("$indent${view.javaClass.simpleName}$name \"${view.text}\"" +
                (if (view.isEnabled) "" else " (disabled)"))
            // A ViewGroup with no id name prints no line of its own, but its children still print,
            // two spaces further in.
            view.isClickable || view is ViewGroup && name.isNotEmpty() -> println("$indent${view.javaClass.simpleName}$name")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }

    private fun resourceName(view: View) =
        if (view.id == View.NO_ID) "" else runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
}
