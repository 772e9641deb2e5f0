package app.ui2

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

public class SimpleConfirmDialogFragment() : DialogFragment() {
  public var listener: ConfirmListener? = null

  /**
   * Throws when there is no host to build the dialog from.
   */
  override fun a0(): Dialog {
    return g()?.let {
      AlertDialog.Builder(it).apply {
        e(R.string.dialog_title_warning)
        a.g = a.a.getText(R.string.dialog_message_clear)
        a.c = android.R.drawable.ic_dialog_alert
        // Only the confirm button gets a listener; the other button just closes the dialog.
        d(R.string.dialog_button_yes, ClickListener(this@SimpleConfirmDialogFragment, 1))
        b()
      }.a()
    }?: throw IllegalStateException("Activity cannot be null")
  }

  public interface ConfirmListener {
    public fun onConfirm()
  }

  public companion object {
    public const val UNSET_VALUE: Int = 0
  }
}
