/*
 * Signals an attempt to reuse a fragment, keeping the previous ID that the message also names.
 */
package fragment.strict

import androidx.fragment.app.Fragment

class FragmentReuseViolation(
        fragment: Fragment,
        val previousFragmentId: String
) : FragmentViolation(fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
