/*
 * Settings screen with three clickable panels. onAttach fetches the shared NtripStatusViewModel,
 * and onCreate makes Back finish the activity. onCreateView checks that six child views exist
 * before building ThreePanelBinding, and onViewCreated wires the panel clicks and observes
 * loadingState. The binding exists only from onCreateView to onDestroyView, and the !! calls in
 * onViewCreated rely on that order.
 */
package net.zalvifen.ntripclient.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding.ThreePanelBinding
import app.information.HomeKeyListener
import net.zalvifen.ntripclient.R
import settings.SettingsClickListener
import app.settings.ui.SettingsObserver
import app.ui.InformationClickListener
import app.viewmodel.NtripStatusViewModel

class SettingsFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; cleared there so the fragment does not
     * keep the destroyed view tree.
     */
    var binding: ThreePanelBinding? = null
    lateinit var mainViewModel: NtripStatusViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so other fragments of that activity get this same instance; set
        // here so it is ready before onViewCreated observes it.
        mainViewModel = ViewModelProvider(requireActivity())[NtripStatusViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and registered with this fragment as lifecycle owner, so it only
        // intercepts Back while the fragment is started and is removed when it is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                // 如果你确实想完全退出 App，可以调用 requireActivity().finish()
                requireActivity().finish()
            }
        }

        // 添加回调到 Activity 的 onBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val containerView = inflater.inflate(R.layout.fragment_settings, container, false)

        // Every required child view must exist; the first missing one is reported
        var missingId = R.id.container_log
        // Before each lookup, missingId is set to the view being checked, so a failure leaves it
        // naming that view; e.g. if container_ntrpt is absent, missingId stays
        // R.id.container_ntrpt.
        val header = ViewBindings.findChildViewById<ConstraintLayout>(containerView, R.id.container_log)
        if (header != null) {
            missingId = R.id.container_ntrpt
            val body = ViewBindings.findChildViewById<ConstraintLayout>(containerView, R.id.container_ntrpt)
            if (body != null) {
                missingId = R.id.container_receiver
                val footer = ViewBindings.findChildViewById<ConstraintLayout>(containerView, R.id.container_receiver)
                if (footer != null) {
                    missingId = R.id.image_view_log
                    if (ViewBindings.findChildViewById<ImageView>(containerView, R.id.image_view_log) != null) {
                        missingId = R.id.image_view_ntrpt
                        if (ViewBindings.findChildViewById<ImageView>(containerView, R.id.image_view_ntrpt) != null) {
                            missingId = R.id.image_view_receiver
                            if (ViewBindings.findChildViewById<ImageView>(containerView, R.id.image_view_receiver) != null) {
                                // Only the three panels are kept in the binding; the three image
                                // views are checked for existence but not stored.
                                binding = ThreePanelBinding(containerView as ConstraintLayout, header, body, footer)

                                // Made focusable in touch mode and given focus so that key events
                                // reach the key listener set next.
                                containerView.isFocusableInTouchMode = true
                                containerView.requestFocus()
                                containerView.setOnKeyListener(HomeKeyListener(this, 1))

                                return containerView
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; the resource name makes the message readable
        // instead of a raw integer ID.
        val resourceName = containerView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState.toString()

        binding!!.footer.setOnClickListener(SettingsClickListener(this, 0))
        binding!!.body.setOnClickListener(InformationClickListener(this, 7))
        binding!!.header.setOnClickListener(SettingsClickListener(this, 1))

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed rather than
        // when the fragment is.
        mainViewModel.loadingState.observe(viewLifecycleOwner, SettingsObserver(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
