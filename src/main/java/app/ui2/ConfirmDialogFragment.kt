/*
 * Shows a confirmation alert with a fixed title and warning icon, whose message and up to three
 * button labels come from the caller. The three-text constructor passes a null neutral label to
 * the four-text one, and each null label leaves its button out. The caller sets listener after
 * construction, and each button click goes to a helper listener built with this fragment and an
 * index. Once the dialog is shown, back and outside touches no longer close it.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.zalvifen.ntripclient.R

public class ConfirmDialogFragment : DialogFragment {
  public var listener: ChoiceListener? = null

  private val message: String?

  private val positiveText: String?

  private val negativeText: String?

  private val neutralText: String?

  public constructor(
    message: String?,
    positiveText: String?,
    negativeText: String?,
  ) : this(
      message,
      positiveText,
      negativeText,
      null
  )

  public constructor(
    message: String?,
    positiveText: String?,
    negativeText: String?,
    neutralText: String?,
  ) {
    this.message=message
    this.positiveText=positiveText
    this.negativeText=negativeText
    this.neutralText=neutralText
  }

  /**
   * For the fragment manager, which recreates a shown dialog after a configuration change or a
   * process restore; the caller's texts and listener are gone then, so it closes at once.
   */
  public constructor() : this(null, null, null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
  }

  override fun onStart() {
    // This runs in onStart because the dialog exists only after onCreateDialog has returned it.
    super.onStart()
    (dialog as? AlertDialog)?.apply {
      setCancelable(false)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      val builder = AlertDialog.Builder(it).apply {
        // run makes the label the receiver, so this@run is the label and it is the new click
        // helper; a null label skips the block and no button is added.
        positiveText?.run {
          ButtonClickListener(this@ConfirmDialogFragment, 0).also {
            setPositiveButton(this@run, it)
          }
        }

        negativeText?.run {
          ClickListener(this@ConfirmDialogFragment, 0).also {
            setNegativeButton(this@run, it)
          }
        }

        neutralText?.run {
          ButtonClickListener(this@ConfirmDialogFragment, 1).also {
            setNeutralButton(this@run, it)
          }
        }
        setTitle(R.string.confirm)
        setMessage(message)
        setIcon(android.R.drawable.ic_dialog_alert)
      }
      builder.create()
    }?: throw IllegalStateException("Activity cannot be null")
  }

  public interface ChoiceListener {
    public fun onPositiveClick()

    public fun onNegativeClick()

    public fun onNeutralClick()
  }
}
