/*
 * Unchecked base exception tying a violation to its fragment; the message may be null.
 */
package fragment.strict

import androidx.fragment.app.Fragment

abstract class FragmentViolation(
        val fragment: Fragment,
        message: String? = null
) : RuntimeException(message) {
}
