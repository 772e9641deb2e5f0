package app.units

import android.content.Context
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import net.zalvifen.ntripclient.R

/**
 * Shows decimal degrees as degrees, minutes and seconds, split as the position dialog splits
 * them: the sign stays on the degrees, seconds are cut (not rounded) to four decimals.
 */
class UnitFormatter {
  companion object {
    fun Double.format(context: Context): String {
      val degrees = toInt()
      // fraction keeps the sign of the value. For example, -12.5 gives degrees -12 and fraction
      // -0.5, so minutes is 30 and seconds is 0.
      val fraction = this - degrees
      val minutes = abs(fraction * 60).toInt()
      val seconds = abs(abs(fraction) * 60 - minutes) * 60
      val format = DecimalFormat("0.0000").apply { roundingMode = RoundingMode.DOWN }
      // For values between -1 and 0 the degrees are 0, so "-0" carries the sign. For example, -0.5
      // shows -0, 30 and 0.0000.
      return context.getString(R.string.unit_degree_min_sec, if (fraction < 0 && degrees == 0) "-0" else degrees, minutes, format.format(seconds))
    }
  }
}
