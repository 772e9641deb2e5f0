/*
 * Collects one line of text in an alert whose input is data-bound to EditViewModel.text. onAttach
 * creates the view model before onCreateDialog binds it, so that order must hold. Once the dialog
 * exists, onStart replaces the OK and clear handlers and observes the text with an
 * AlertDialogObserver. OK closes the dialog and passes the text to listener, with blank text sent
 * as null, while clear only closes it.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SingleInputBinding
import app.viewmodel.AppDataViewModel
import net.zalvifen.ntripclient.R

public class TextEditDialogFragment() : DialogFragment() {
  var binding: SingleInputBinding? = null

  public lateinit var editViewModel: EditViewModel

  public var listener: TextListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Because this is scoped to the fragment, the typed text is kept across a configuration
    // change.
    editViewModel = ViewModelProvider(this).get(EditViewModel::class.java)
    ViewModelProvider(requireActivity()).get(AppDataViewModel::class.java)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    (dialog as? AlertDialog)?.apply {
      window?.run {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
      }
      getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        dismiss()
        // The dialog closes before the listener is called. Blank input such as "" or "   " reaches
        // the listener as null, and other text is passed unchanged, spaces included.
        listener?.onTextSubmitted(
            editViewModel.text.value?.ifBlank { null }
        )
      }

      getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
        dismiss()
      }
      editViewModel.text.observe(this@TextEditDialogFragment, AlertDialogObserver(this, this@TextEditDialogFragment))
    }
  }

  @SuppressLint("UseGetLayoutInflater")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = LayoutInflater.from(requireContext())
    binding = SingleInputBinding.inflate(inflater).apply {
      viewModel = this@TextEditDialogFragment.editViewModel
      // With the fragment as lifecycle owner, the binding follows LiveData changes to text.
      lifecycleOwner = this@TextEditDialogFragment
    }
    return activity?.let {
      val builder = AlertDialog.Builder(it).apply {
        setTitle(R.string.create_name)
        // custom content view
        setView(binding!!.root)
        setPositiveButton(R.string.okay, null)
        setNegativeButton(R.string.cancel, null)
        setNeutralButton(R.string.clear, null)
      }
      builder.create()
    }?: throw IllegalStateException("Activity cannot be null")
  }

  public class EditViewModel() : ViewModel() {
    @JvmField
    public val text: MutableLiveData<String> = MutableLiveData("")
  }

  public interface TextListener {
    public fun onTextSubmitted(text: String?)
  }

  public companion object {
    public const val UNSET_VALUE: Int = 0
  }
}
