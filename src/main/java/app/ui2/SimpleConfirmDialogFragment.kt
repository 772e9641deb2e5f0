/*
 * Asks the user to confirm a deletion, using a fixed title, message and warning icon. Yes goes to
 * a click helper built with this fragment and 1, and cancel has no listener, so it only closes the
 * dialog.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.zalvifen.ntripclient.R

public class SimpleConfirmDialogFragment() : DialogFragment() {
  public var listener: ConfirmListener? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      AlertDialog.Builder(it).apply {
        setTitle(R.string.confirm)
        setMessage(R.string.do_you_delete_it)
        setIcon(android.R.drawable.ic_dialog_alert)
        setPositiveButton(R.string.yes, ClickListener(this@SimpleConfirmDialogFragment, 1))
        setNegativeButton(R.string.cancel, null)
      }.create()
    }?: throw IllegalStateException("Activity cannot be null")
  }

  public interface ConfirmListener {
    public fun onConfirm()
  }

  public companion object {
    public const val UNSET_VALUE: Int = 0
  }
}
