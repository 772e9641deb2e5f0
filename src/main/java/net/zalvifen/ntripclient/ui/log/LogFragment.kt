/*
 * Shows the log settings screen: it observes the log settings and attaches click and check
 * listeners to two rows and two check boxes. Both view models are taken from the activity in
 * onAttach. While the view exists, autoReconnect is false. onDestroyView sets it to true whatever
 * it was before, then drops the binding.
 */
package net.zalvifen.ntripclient.ui.log

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.LogSettingsBinding
import app.ui.listeners.LogBoxCheckListener
import app.ui.listeners.LogCheckedListener
import app.ui.listeners.LogValueObserver
import net.zalvifen.ntripclient.R
import app.ui.ClickHandler
import app.ui.InformationClickListener
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel

class LogFragment : Fragment() {

	@JvmField
	var binding: LogSettingsBinding? = null

	private lateinit var mainViewModel: NtripStatusViewModel
	lateinit var appDataViewModel: AppDataViewModel

	@Suppress("DEPRECATION")
	override fun onAttach(context: Context) {
		super.onAttach(context)

		appDataViewModel = ViewModelProvider(requireActivity()).get(AppDataViewModel::class.java)
		mainViewModel = ViewModelProvider(requireActivity()).get(NtripStatusViewModel::class.java)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_log_settings, container, false)
		// Uses its own binding class, so the views cast below must exist in
		// fragment_log with those types.
		binding = LogSettingsBinding.bind(view)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Always restores true on leaving, not the value that was set before onViewCreated.
		mainViewModel.autoReconnect.value = true
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		mainViewModel.autoReconnect.value = false
		// Tied to viewLifecycleOwner, so updates stop at onDestroyView and resume with a new
		// observer when the view is created again.
		appDataViewModel.logSettings.observe(viewLifecycleOwner,
			LogValueObserver(this@LogFragment, 0))

		(binding!!.firstRow as ConstraintLayout).setOnClickListener(InformationClickListener(this, 5))
		(binding!!.secondRow as ConstraintLayout).setOnClickListener(ClickHandler(this, 7))
		(binding!!.saveGpsCheckBox as CheckBox).setOnCheckedChangeListener(LogBoxCheckListener(this))
		(binding!!.saveNtripCheckBox as CheckBox).setOnCheckedChangeListener(LogCheckedListener(this, 0))
	}

	companion object {
		const val DEFAULT_ID: Int = 0
	}

}
