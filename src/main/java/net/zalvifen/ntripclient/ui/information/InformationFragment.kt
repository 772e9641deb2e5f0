/*
 * Shows an information screen: it fills the input field with the app's version name, underlines
 * the title, and attaches a click listener and a key listener. In onCreate it registers a back
 * callback that finishes the whole activity instead of returning to an earlier screen. The binding
 * exists only between onCreateView and onDestroyView.
 */
package net.zalvifen.ntripclient.ui.information

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SearchBarBinding
import app.information.HomeKeyListener
import net.zalvifen.ntripclient.R
import app.ui.InformationClickListener
import app.viewmodel.NtripStatusViewModel

class InformationFragment : Fragment() {

    /**
     * Null outside the view's lifetime, and the !! uses assume onViewCreated runs while it is set.
     */
    private var binding: SearchBarBinding? = null

    lateinit var mainViewModel: NtripStatusViewModel

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainViewModel = ViewModelProvider(requireActivity()).get(NtripStatusViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Local helper captured by the callback below. Finishing the activity closes the whole
        // screen rather than popping back a fragment.
        fun onBackPressed() {
            requireActivity().finish()
        }
        //to handel native back button
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object :
                OnBackPressedCallback(true) {
                // The callback is created enabled and tied to this fragment's lifecycle. It is
                // active only while the fragment is started and is removed once the fragment is
                // destroyed.
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_information, container, false)
        binding = SearchBarBinding.bind(view)
        return binding!!.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(HomeKeyListener(this@InformationFragment, 2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // getPackageInfo throws if the package is not found, and that case becomes null.
        // versionName itself may also be null.
        val versionName: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        // Writes the field only when a version is known, so otherwise the text from the layout
        // stays.
        if (versionName != null) {
            binding!!.input.setText(versionName)
        }
        // Wraps the title's current text. The span runs from 0 to its length, so the whole title
        // is underlined, and flags 0 adds no extra span behaviour.
        var spannableString: SpannableString = SpannableString(binding!!.title.text)
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, 0, spannableString.length, 0)
        binding!!.title.text = spannableString
        // The listener gets index 4.
        binding!!.title.setOnClickListener(InformationClickListener(this, 4))

    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }

}
