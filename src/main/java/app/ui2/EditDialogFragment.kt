package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PickerInputBindingBase
import app.settings.ui.NtripItem
import app.ui.ClickHandler

/**
 * Text-edit dialog for one NtripItem; order picks the keyboard type and whether confirm is gated
 * on a valid number.
 */
class EditDialogFragment(val args: NtripItem) : DialogFragment() {
    /**
     * For the fragment manager, which recreates a shown dialog after a configuration change or a
     * process restore; the caller's item and listener are gone then, so it closes at once.
     */
    constructor() : this(NtripItem(null, "", "", DEFAULT_INPUT_TYPE))

    companion object {
        const val DEFAULT_INPUT_TYPE = 0
    }

    interface OnConfirmListener {
        fun onConfirm(text: String)
    }

    lateinit var editViewModel: EditViewModel
    private var _binding: PickerInputBindingBase? = null
    val binding get() = _binding!!

    var listener: OnConfirmListener? = null

    /**
     * View model is scoped to this fragment, so the typed text lasts while the dialog is shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        editViewModel = ViewModelProvider(this).get(
            EditViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Dialog owns the binding, so it is inflated here rather than in onCreateView.
     */
    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the layout inflater
        _binding = PickerInputBindingBase.inflate(
            LayoutInflater.from(requireContext())
        )
        // The text starts as args.value once, when the dialog is made, so a later start keeps an
        // unconfirmed edit.
        editViewModel.text.value = args.value
        binding.viewModel = editViewModel
        // Lifecycle owner lets the layout's two-way binding on viewModel.text update live.
        binding.lifecycleOwner = this

        // Use the Builder class for convenient dialog construction
        return activity?.let {
            val builder = AlertDialog.Builder(it)
                .setTitle(args.title)
                .setView(binding.root)
                .setPositiveButton(2131886277, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(2131886128, null)
            // This first create() result is discarded; the returned dialog is the second one.
            builder.create()
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Consider not storing the binding instance in a field,
        // if not needed.
        _binding = null
    }

    /**
     * Buttons only exist once the AlertDialog is shown, so listeners are set here instead of in
     * onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        binding.input.inputType = when (args.order) {
            1 -> {
                binding.input.hint = args.hint
                // Order 1 is numeric with at most 5 characters, so any accepted value fits
                // comfortably in an Int.
                binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                InputType.TYPE_CLASS_NUMBER
            }
            4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> EditorInfo.TYPE_CLASS_TEXT
        }
        val dialog = dialog as? AlertDialog
        dialog?.let {
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Replacing the button listener keeps the dialog open until dismiss() is called
            // explicitly; a null text sends nothing.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener{
                editViewModel.text.value?.let { t -> listener?.onConfirm(t) }
                dismiss()
            }
            dialog.getButton(Dialog.BUTTON_NEUTRAL).setOnClickListener{
                ClickHandler(this, 5).onClick(it)
            }
            editViewModel.text.observe( this,
                Observer<String?> { value ->
                    dialog.getButton(Dialog.BUTTON_POSITIVE).isEnabled = when (args.order) {
                        // For order 1, confirm stays disabled for non-numeric input, e.g. "-";
                        // an empty port is allowed and is stored as none.
                        1 -> value.isNullOrEmpty() || value.toIntOrNull() != null
                        else -> true
                    }
                }
            )
        }
    }

    class EditViewModel: ViewModel() {
        @JvmField
        val text: MutableLiveData<String?> = MutableLiveData("")
    }
}
