/*
 * Passes a long-pressed row's Ntrips tag to the adapter's listener, reporting the event consumed
 * only when one is set.
 */
package app.settings.ui

import android.view.View
import app.settings.Ntrips

internal class ProfileLongClickListener(private val owner: ProfilesRecyclerViewAdapter) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    val profile = view.tag as Ntrips
    return owner.longClickListener?.run {
      onItemLongClick(profile)
      true
    } ?: false
  }
}
