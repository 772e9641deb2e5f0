/*
 * Shows the receiver settings: a receiver-type selector that mirrors receiverSettings, a row
 * leading to the Bluetooth screen and an auto-reconnect checkbox. Values come in through observers
 * on the activity-scoped AppDataViewModel. They go out through updateReceiverSettings or the
 * listener objects. The selector is disabled, so the user cannot pick from it directly. onPause
 * and onResume switch the status view model's autoReconnect value on and off.
 */
package net.zalvifen.ntripclient.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ReceiverFragmentBinding
import app.settings.ui.SettingsObserver
import app.ui.listeners.LogCheckedListener
import app.ui.listeners.LogValueObserver
import net.zalvifen.ntripclient.R
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel

class ReceiverFragment : Fragment() {
    lateinit var appDataViewModel: AppDataViewModel
    private lateinit var mainViewModel: NtripStatusViewModel
    private var _binding: ReceiverFragmentBinding? = null

    /**
     * Valid only while the view exists; it throws before onCreateView and after onDestroyView.
     */
    val binding get() = _binding!!
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appDataViewModel = ViewModelProvider(requireActivity())[AppDataViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[NtripStatusViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReceiverFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The flag (it shows the bottom navigation) is off while this screen is in front and on again
     * when it goes to the background.
     */
    override fun onPause() {
        super.onPause()
        mainViewModel.autoReconnect.value = true
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.autoReconnect.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // receiverType is used directly as the selector position, so type 1 selects the second
        // entry.
        appDataViewModel.receiverSettings.observe(viewLifecycleOwner) { receiverSettings ->
            binding.receiverDeviceSelector.setSelection(receiverSettings.receiverType)
        }
        // A second observer on the same LiveData; both run on every change.
        appDataViewModel.receiverSettings.observe(viewLifecycleOwner, LogValueObserver(this, 1))
        appDataViewModel.bluetoothSettings.observe(viewLifecycleOwner, SettingsObserver(this, SettingsObserver.RECEIVER))

        // Disabled only for the user; selections made by setSelection in the observer above can
        // still reach onItemSelected.
        binding.receiverDeviceSelector.isEnabled = false
        binding.receiverDeviceSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val receiverSettings = appDataViewModel.receiverSettings.value ?: return
                // The stored object is changed in place before being passed on. Position 1 stores
                // 1, and every other position, for example 2, stores 0.
                receiverSettings.receiverType = if (position == 1) 1 else 0
                appDataViewModel.updateReceiverSettings(receiverSettings)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // We do nothing here
            }
        }

        // Opens the Bluetooth settings screen through the navigation graph.
        binding.extraOptionsFirst.setOnClickListener {
            findNavController().navigate(
                R.id.action_nav_receiver_to_nav_bluetooth,
                null
            )
        }

        binding.extraOptionsSecond.setOnClickListener {
            // toggle flips the box and so runs its checked-change listener, the same path as
            // tapping the box itself.
            binding.autoReconnectCheck.toggle()
        }
        // This listener also fires when the checked state is set from code, and in that case it
        // skips the write, as BluetoothSettings.autoReconnection already holds the box's state.
        binding.autoReconnectCheck.setOnCheckedChangeListener(LogCheckedListener(this, 1))
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
