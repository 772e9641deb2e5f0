/*
 * Shows a list of strings in a RecyclerView inside an alert so the user can pick one, starting
 * from an optional initial selection. onCreateDialog fills a ChoiceAdapter, whose item taps reach
 * ItemClickHandler, which writes selectedItem back here and toggles OK. onStart then wires the
 * buttons: cancel dismisses, while OK and clear go to helper listeners built with this fragment
 * and an index. Without an initial selection, cancel and clear are hidden and back does not close
 * the dialog.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerBinding
import net.zalvifen.ntripclient.R

public class ItemPickerDialogFragment : DialogFragment {
  private var binding: RecyclerBinding? = null

  public var listener: ItemListener? = null

  /**
   * This starts as initialSelection when the dialog is built and is replaced by ItemClickHandler
   * on each tap.
   */
  public var selectedItem: String? = null

  private val items: List<String>

  public val initialSelection: String?

  public constructor(initialSelection: String?, items: List<String>) {
    this.initialSelection=initialSelection
    this.items=items
  }

  public constructor(items: List<String>) {
    this.initialSelection=null
    this.items=items
  }

  /**
   * For the fragment manager, which recreates a shown dialog after a configuration change or a
   * process restore; the caller's list and listener are gone then, so it closes at once.
   */
  public constructor() : this(emptyList())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the inflated views from being held after the view is destroyed.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    (dialog as? AlertDialog)?.apply {
      window?.run {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
      }

      // The buttons are wired here because the builder got null listeners, and a listener set on
      // the button view replaces the default handler that would dismiss the dialog on each click.
      getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ViewClickListener(this@ItemPickerDialogFragment, 0))

      getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
        dismiss()
      }

      getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(ViewClickListener(this@ItemPickerDialogFragment, 1))

      // activeItem only mirrors initialSelection, so exactly one of the two checks below applies:
      // with a selection the buttons are shown, and without one they are hidden and the dialog is
      // not cancelable.
      var activeItem: String? = null
      if(initialSelection!=null){
        activeItem = initialSelection
        getButton(AlertDialog.BUTTON_NEGATIVE).visibility=View.VISIBLE
        getButton(AlertDialog.BUTTON_NEUTRAL).visibility=View.VISIBLE
      }

      // without a previous selection the dialog cannot be dismissed
      if(activeItem==null){
        getButton(AlertDialog.BUTTON_NEGATIVE).visibility=View.GONE
        getButton(AlertDialog.BUTTON_NEUTRAL).visibility=View.GONE
        setCancelable(false)
      }
      // OK starts disabled even with a selection, and ItemClickHandler enables it once a tapped
      // item differs from initialSelection.
      getButton(AlertDialog.BUTTON_POSITIVE).isEnabled=false
    }
  }

  @SuppressLint("UseGetLayoutInflater", "NotifyDataSetChanged")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = LayoutInflater.from(requireContext())
    binding = RecyclerBinding.inflate(inflater).apply {
      recycler.apply {
        layoutManager = LinearLayoutManager(this@ItemPickerDialogFragment.requireContext())
      }
    }
    selectedItem = initialSelection
    val adapter = ChoiceAdapter()
    adapter.apply {
      this@ItemPickerDialogFragment.binding!!.recycler.adapter=this@apply
      // Scrolls to the initial selection's index, or to the top when it is null or not in the
      // list; for example, selection "B" in [A, B, C] scrolls to index 1.
      this@ItemPickerDialogFragment.binding!!.recycler.scrollToPosition(if (this@ItemPickerDialogFragment.items.indexOf(initialSelection) != -1) this@ItemPickerDialogFragment.items.indexOf(initialSelection) else 0)
      items = this@ItemPickerDialogFragment.items
      selected = this@ItemPickerDialogFragment.initialSelection
      notifyItemRangeChanged(0, items.size)
    }
    adapter.onItemClickListener = ItemClickHandler(this@ItemPickerDialogFragment,adapter)
    adapter.notifyDataSetChanged()
    return activity?.let {
      val builder = AlertDialog.Builder(it).apply {
        setTitle(R.string.mount_point)
        // custom content view
        setView(binding!!.root)
        setPositiveButton(R.string.okay, null)
        setNegativeButton(R.string.cancel, null)
        setNeutralButton(R.string.clear, null)
        create()
      }
      builder.create()
    }?:throw IllegalStateException("Activity cannot be null")
  }

  public interface ItemListener {
    public fun onItemSelected(item: String)

    public fun onCancel()
  }

  public companion object {
    public const val UNSET_VALUE: Int = 0
  }
}
