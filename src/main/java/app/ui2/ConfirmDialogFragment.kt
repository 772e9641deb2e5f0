package app.ui2

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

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

  override fun K() {
    super.K()
    (k0 as? AlertDialog)?.apply {
      // The dialog can only be closed through one of its buttons, never by back or an outside tap.
      setCancelable(false)
    }
  }

  override fun a0(): Dialog {
    return g()?.let {
      val builder = AlertDialog.Builder(it).apply {
        // Each button is added only when its text is non-null, so a null text leaves that button
        // out.
        positiveText?.run {
          ButtonClickListener(this@ConfirmDialogFragment, 0).also {
            a.h = this@run
            a.i = it
          }
        }

        negativeText?.run {
          // The negative button uses ClickListener while positive and neutral use
          // ButtonClickListener, told apart by the second argument.
          ClickListener(this@ConfirmDialogFragment, 0).also {
            a.j = this@run
            a.k = it
          }
        }

        neutralText?.run {
          ButtonClickListener(this@ConfirmDialogFragment, 1).also {
            a.l = this@run
            a.m = it
          }
        }
        e(R.string.dialog_title_warning)
        a.g = message
        a.c = android.R.drawable.ic_dialog_alert
      }
      builder.a()
    }?: throw IllegalStateException("Activity cannot be null")
  }

  public interface ChoiceListener {
    public fun onPositiveClick()

    public fun onNegativeClick()

    public fun onNeutralClick()
  }
}
