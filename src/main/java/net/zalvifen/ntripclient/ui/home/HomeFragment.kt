/*
 * Runs the home screen: it inflates the layout, attaches key, click and touch listeners, and
 * connects observers on activity-scoped view models to it. The view models are fetched in
 * onAttach, so they are ready before onCreateView and onViewCreated use them. While the view
 * exists, recording stays true and a main-thread task asks for a refresh every 5 seconds.
 * onDestroyView cancels that task, sets recording back to false and drops the binding.
 */
package net.zalvifen.ntripclient.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.HomeBinding
import app.information.HomeKeyListener
import app.home.HomeLiveDataObserver
import app.home.HomeTouchListener
import app.home.HomeValueObserver
import app.ui.listeners.LogFileModel
import net.zalvifen.ntripclient.R
import app.ui.ClickHandler
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel

class HomeFragment : Fragment() {

	/**
	 * Non-null only between onCreateView and onDestroyView, which the !! uses below rely on.
	 */
	var binding: HomeBinding? = null
	/**
	 * Bound to the main looper, so refreshTask and the view model calls it makes run on the UI
	 * thread.
	 */
	private val mainHandler = Handler(Looper.getMainLooper())

	/**
	 * Posts itself again after 5000 ms while Home's view is shown (started in onViewCreated, removed
	 * in onDestroyView); each run requests one refresh.
	 */
	private val refreshTask: Runnable = Runnable {
		mainViewModel.requestRefresh()
		mainHandler.postDelayed(refreshTask, 5000)
	}

	/**
	 * False while the log is touched, so a new line does not scroll it away under the finger.
	 */
	var autoScroll = true

	lateinit var mainViewModel: NtripStatusViewModel
	lateinit var appDataViewModel: AppDataViewModel
	lateinit var logFileModel: LogFileModel

	@Suppress("DEPRECATION")
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Scoped to the activity, so other fragments that request the same class from the activity
		// get this same instance.
		mainViewModel = ViewModelProvider(requireActivity()).get(NtripStatusViewModel::class.java)
		appDataViewModel = ViewModelProvider(requireActivity()).get(AppDataViewModel::class.java)
		logFileModel = ViewModelProvider(requireActivity()).get(LogFileModel::class.java)

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_home, container, false)
		binding = HomeBinding.bind(view)
		return binding!!.root.apply {
			// Focus on the root lets the key listener receive key events without any child holding
			// focus.
			isFocusableInTouchMode = true
			requestFocus()

			setOnKeyListener(HomeKeyListener(this@HomeFragment, 0))
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Without this the task would keep reposting itself after the view is gone, and the next
		// onViewCreated would start a second chain that doubles the refresh rate.
		mainHandler.removeCallbacks(refreshTask)
		mainViewModel.recording.value = false
		binding = null
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Stays true for the view's lifetime, and onDestroyView resets it.
		mainViewModel.recording.value = true

		binding!!.primaryControl.setOnClickListener(ClickHandler(this, 6))
		binding!!.touchArea.setOnTouchListener(HomeTouchListener(this))

		binding!!.apply {
			// Observers use viewLifecycleOwner, so they detach with the view. Each index 0 to 2 is
			// given to one HomeLiveDataObserver and one HomeValueObserver.
			mainViewModel.loadingState.observe(viewLifecycleOwner, HomeLiveDataObserver(this@HomeFragment, 0))
			mainViewModel.ntripId.observe(viewLifecycleOwner, HomeValueObserver(this@HomeFragment, 0))

			mainViewModel.connectionCount.observe(viewLifecycleOwner, HomeLiveDataObserver(this@HomeFragment, 1))
			appDataViewModel.receiverSettings.observe(viewLifecycleOwner, HomeValueObserver(this@HomeFragment, 1))

			mainViewModel.logs.observe(viewLifecycleOwner, HomeLiveDataObserver(this@HomeFragment, 2))
			mainViewModel.enabled.observe(viewLifecycleOwner, HomeValueObserver(this@HomeFragment, 2))
		}
		// Posted rather than run directly, so the first refresh happens on the next main-loop pass
		// and later ones follow every 5000 ms.
		mainHandler.post(refreshTask)
	}

	companion object {
		const val DEFAULT_ID: Int = 0
	}

}
