/*
 * Signals adding a fragment through a <fragment> tag, keeping the possibly null parent container
 * that the message names.
 */
package fragment.strict

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagViolation(
        fragment: Fragment,
        val parentContainer: ViewGroup?
) : FragmentViolation(fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to container $parentContainer")
