/*
 * Edits a position as latitude and longitude in degrees, minutes and seconds, plus a source choice
 * of local, external or manual, and reports the result as decimal degrees. onCreateDialog splits
 * the initial NtripSettings location into the six text fields of ValueViewModel, which the form
 * binds to, and checks the radio button that matches its method. onStart attaches a radio group
 * helper and six field observers. It also makes OK close the dialog and send the method number and
 * both rebuilt values to listener. At the start, only the manual choice leaves the inputs enabled.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.EmbeddedLocation
import app.settings.EmbeddedNtrip
import app.settings.NtripSettings
import app.ui.binding.MultiFieldFormBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.withSign
import net.zalvifen.ntripclient.R

public class ValueEditDialogFragment(private val initialValue: NtripSettings) : DialogFragment() {
  /**
   * For the fragment manager, which recreates a shown dialog after a configuration change or a
   * process restore; the caller's value and listener are gone then, so it closes at once.
   */
  public constructor() : this(NtripSettings(embeddedNtrip = EmbeddedNtrip(), embeddedLocation = EmbeddedLocation()))

  private var binding: MultiFieldFormBinding? = null

  public lateinit var valueViewModel: ValueViewModel

  public var listener: ValueListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This must run before onCreateDialog, which binds the form to this view model and writes the
    // initial fields into it.
    valueViewModel = ViewModelProvider(this).get(ValueViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    (dialog as? AlertDialog)?.apply {
      binding!!.typeGroup.setOnCheckedChangeListener(RadioGroupListener(this@ValueEditDialogFragment,this))
      // OK maps the checked button back to a method number: local gives 0, external gives 1 and
      // any other button gives 2, matching the check made in onCreateDialog.
      getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        dismiss()
        // A part counts as 0.0 when its degrees are just "-" or its minutes or seconds are empty.
        // The sign of the degrees, "-0" included, applies to the whole value: "-10", "30", "0"
        // gives -10.5.
        listener?.onValueChanged(when(binding!!.typeGroup.checkedRadioButtonId){ R.id.select_local->0; R.id.select_external->1; else->2 },
            if(valueViewModel.degrees.value=="-"||valueViewModel.minutes.value.isNullOrEmpty()||valueViewModel.seconds.value.isNullOrEmpty()) 0.0
            else (abs(parseIntOrZero(valueViewModel.degrees.value.toString()))+(parseIntOrZero(valueViewModel.minutes.value.toString())/60.0)+(parseDoubleOrZero(valueViewModel.seconds.value.toString())/3600.0)).withSign(if (valueViewModel.degrees.value.toString().startsWith("-")) -1 else 1),
                if(valueViewModel.otherDegrees.value=="-"||valueViewModel.otherMinutes.value.isNullOrEmpty()||valueViewModel.otherSeconds.value.isNullOrEmpty()) 0.0
                else (abs(parseIntOrZero(valueViewModel.otherDegrees.value.toString()))+(parseIntOrZero(valueViewModel.otherMinutes.value.toString())/60.0)+(parseDoubleOrZero(valueViewModel.otherSeconds.value.toString())/3600.0)).withSign(if (valueViewModel.otherDegrees.value.toString().startsWith("-")) -1 else 1))
      }
      getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
        dismiss()
      }

      // The six observers are tied to this fragment's lifecycle, and LiveData hands each one its
      // current field value once the fragment is active.
      valueViewModel.degrees.observe(this@ValueEditDialogFragment, DialogButtonObserver(this,this@ValueEditDialogFragment,0))
      valueViewModel.minutes.observe(this@ValueEditDialogFragment, DialogStateObserver(this,this@ValueEditDialogFragment,0))
      valueViewModel.seconds.observe(this@ValueEditDialogFragment, DialogButtonObserver(this,this@ValueEditDialogFragment,1))

      valueViewModel.otherDegrees.observe(this@ValueEditDialogFragment, DialogStateObserver(this,this@ValueEditDialogFragment,1))
      valueViewModel.otherMinutes.observe(this@ValueEditDialogFragment, DialogButtonObserver(this,this@ValueEditDialogFragment,2))
      valueViewModel.otherSeconds.observe(this@ValueEditDialogFragment, DialogStateObserver(this,this@ValueEditDialogFragment,2))
    }
  }

  @SuppressLint("UseGetLayoutInflater")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = LayoutInflater.from(requireContext())
    binding = MultiFieldFormBinding.inflate(inflater).apply {
      viewModel = valueViewModel
      lifecycleOwner = this@ValueEditDialogFragment
    }
    // Method 2 leaves the inputs editable, while 0, 1 and any other value disable them.
    setInputsEnabled(initialValue.method==2)
    binding!!.typeGroup.check(when(initialValue.method){
      0-> R.id.select_local
      1-> R.id.select_external
      else-> R.id.select_manual
    })
    // Seconds keep four decimals and are cut rather than rounded, so 24.99996 shows as 24.9999.
    val format = DecimalFormat("0.0000").apply { roundingMode=RoundingMode.DOWN }
    // split decimal degrees into degrees, minutes and seconds
    run {
      val latInitial=initialValue.embeddedLocation.latitude
      // toInt truncates toward zero, so the fraction keeps the sign: -10.5 gives degrees -10,
      // latDec -0.5, minutes 30 and seconds 0, which become "-10", "30" and "0.0000".
      val latDegrees = latInitial.toInt()
      val latDec = latInitial - latDegrees
      val latMinutes = abs(latDec * 60).toInt()
      val latSeconds = abs(abs(latDec) * 60 - latMinutes) * 60

      // Between -1 and 0, toInt gives 0 and loses the sign, so "-0" keeps it: -0.25 becomes "-0",
      // "15" and "0.0000", and OK turns these back into -0.25.
      valueViewModel.degrees.value = if (latDec < 0 && latDegrees == 0) "-0" else "$latDegrees"
      valueViewModel.minutes.value = "$latMinutes"
      valueViewModel.seconds.value = format.format(latSeconds)
    }
    run {
      val longInitial=initialValue.embeddedLocation.longitude
      val longDegrees = longInitial.toInt()
      val longDec = longInitial - longDegrees
      val longMinutes = abs(longDec * 60).toInt()
      val longSeconds = abs(abs(longDec) * 60 - longMinutes) * 60
      valueViewModel.otherDegrees.value = if (longDec < 0 && longDegrees == 0) "-0" else "$longDegrees"
      valueViewModel.otherMinutes.value = "$longMinutes"
      valueViewModel.otherSeconds.value = format.format(longSeconds)
    }
    return activity?.let {
      val builder = AlertDialog.Builder(it).apply {
        setTitle(R.string.send_gga)
        // custom content view
        setView(binding!!.root)
        setPositiveButton(R.string.okay, null)
        setNegativeButton(R.string.cancel, null)
        create()
      }
      builder.create()
    }?:throw IllegalStateException("Activity cannot be null")
  }

  /**
   * Returns true when none of the six fields is the empty string; because only "" is compared, a
   * null value passes the check.
   */
  public fun allFieldsFilled(): Boolean {
    return valueViewModel.run {
        degrees.value != ""
        && minutes.value != ""
        && seconds.value != ""
        && otherDegrees.value != ""
        && otherMinutes.value != ""
        && otherSeconds.value != ""
    }
  }

  public fun parseDoubleOrZero(text: String): Double =
    if (text == "." || text=="-." || text == "-" || text.isEmpty()) 0.00
    else text.toDouble()

  /**
   * Only "-" maps to 0 here, and "-0" also parses to 0; empty or other non-numeric text makes
   * toInt throw NumberFormatException.
   */
  public fun parseIntOrZero(text: String): Int =
    if (text == "-") 0
    else text.toInt()


  /**
   * This needs the binding from onCreateDialog, so calling it before then or after onDestroyView
   * throws on the non-null assertion.
   */
  public fun setInputsEnabled(enabled: Boolean) {
    binding!!.run {
      nameInput.setEnabled(enabled)
      emailInput.setEnabled(enabled)
      phoneInput.setEnabled(enabled)
      addressInput.setEnabled(enabled)
      noteInput.setEnabled(enabled)
      amountInput.setEnabled(enabled)
    }
  }

  /**
   * The latitude parts live in degrees, minutes and seconds, and the longitude parts in the other
   * fields; each starts as "" until onCreateDialog fills it.
   */
  public class ValueViewModel() : ViewModel() {
    @JvmField
    public val degrees: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    public val minutes: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    public val seconds: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    public val otherDegrees: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    public val otherMinutes: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    public val otherSeconds: MutableLiveData<String> = MutableLiveData("")
  }

  public interface ValueListener {
    public fun onValueChanged(source: Int,initialLatitude: Double,initialLongitude: Double)
  }

  public companion object {
    public const val UNSET_VALUE: Int = 0
  }
}
