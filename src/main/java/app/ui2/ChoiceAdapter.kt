/*
 * Shows a list of strings as a single-choice radio list. The selected field holds the chosen
 * string, and each bind checks only the row whose item equals it. A click on either the row or its
 * radio button records the item, tells onItemClickListener, and rebinds every row. That rebind
 * moves the check mark to the new choice.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionRowBinding

class ChoiceAdapter : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Replaced on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row; each holder keeps its own binding.
     */
    lateinit var binding: OptionRowBinding
    var items : List<String> = listOf()
    var selected : String? = null
    var onItemClickListener : OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = items[position]
        // Compared by string equality, so if the list held duplicate strings, every copy of the
        // selected one would show checked.
        holder.radioButton.isChecked = items[position] == selected
        holder.nameView.text = items[position]
        with (holder.binding.root) {
            tag = item
            setOnClickListener{
                selected = item
                onItemClickListener?.onItemClick(item)
                // A full rebind is what unchecks the previously selected row, since only the
                // clicked row is otherwise touched.
                notifyDataSetChanged()
            }
        }
        with(holder.radioButton) {
            // The radio button gets the same handler as the row, because its own click would
            // otherwise toggle only itself.
            setOnClickListener{
                selected = item
                onItemClickListener?.onItemClick(item)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        binding = OptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ChoiceViewHolder(val binding: OptionRowBinding) : RecyclerView.ViewHolder(binding.root){
        val radioButton: RadioButton = binding.option
        val nameView : TextView = binding.label
    }

}
