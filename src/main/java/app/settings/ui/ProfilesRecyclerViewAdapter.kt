package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.Ntrips
import app.ui.ClickHandler
import app.ui.binding.ProfileItemBinding

/**
 * [RecyclerView.Adapter] that displays the stored [Ntrips] profiles.
 */
internal class ProfilesRecyclerViewAdapter :
  RecyclerView.Adapter<ProfilesRecyclerViewAdapter.ViewHolder>() {
    /**
     * Holds only the most recently inflated item; each holder keeps its own binding, which is the
     * one used when binding.
     */
    private lateinit var binding: ProfileItemBinding
    /**
     * Replace the list and then notify the adapter; nothing here tracks changes inside it.
     */
    var profiles = emptyList<Ntrips>()
    /**
     * One click handler and one long-click handler are shared by every row; the row's tag
     * identifies which profile was hit.
     */
    private val clickHandler = ClickHandler(this, 9)
    private val longClickHandler = ProfileLongClickListener(this)

    var clickListener: OnItemClickListener? = null
    var longClickListener: OnItemLongClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val item = profiles[position]
      holder.apply {
        nameView.text = item.name
        binding.root.run {
          // The tag is set on every bind, so a recycled view always carries its current profile.
          tag = item
          setOnClickListener(clickHandler)
          setOnLongClickListener(longClickHandler)
        }
      }
    }

    override fun getItemCount(): Int = profiles.size

    internal inner class ViewHolder(internal val binding: ProfileItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.profileName
      }

    /**
     * Subscribes [l] for notification of item `click` events.
     *
     * @param l the listener to be notified.
     */
    fun setOnItemClickListener(l: OnItemClickListener?) {
      clickListener = l
    }

    /**
     * Subscribes [l] for notification of item `long click` events.
     *
     * @param l the listener to be notified.
     */
    fun setOnItemLongClickListener(l: OnItemLongClickListener?) {
      longClickListener = l
    }

    // Virtual click handler.
    internal fun onItemClick(item: Ntrips?) {
      // A null item is ignored and the listener is not called.
      item?.run { clickListener?.onItemClick(this) }
    }

    /** Represents a `click` event notifier.
     */
    interface OnItemClickListener {
      /**
       * Notifies that [item] has just been clicked on.
       *
       * @param item the item which was clicked.
       */
      fun onItemClick(item: Ntrips)
    }

    /**
     * An item long-click event notifier.
     */
    interface OnItemLongClickListener {
      /**
       * Notifies that [item] has just been long clicked on.
       *
       * @param item the item which was clicked.
       */
      fun onItemLongClick(item: Ntrips)
    }
  }
