/*
 * Shows the NTRIP connection settings and turns taps into edits of the activity-scoped
 * AppDataViewModel. Text fields go through editSetting, which opens an EditDialogFragment and, on
 * confirm, copies the current settings with one field changed into updateNtripSettings. The GGA
 * row, the mount-point picker and the checkbox write through their own paths. Mount points flow
 * the other way: the row asks the view model to load them for the host, and the mountPoints
 * observer opens a picker once for each delivered list. The binding exists only between
 * onCreateView and onDestroyView, so all view access has to happen in that window.
 */
package net.zalvifen.ntripclient.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.NtripFragmentBinding
import app.ui2.EditDialogFragment
import app.ui2.ItemPickerDialogFragment
import app.ui2.ValueEditDialogFragment
import app.settings.ui.NtripSettingsCallback
import app.settings.ui.SettingsObserver
import app.settings.ui.NtripItem
import net.zalvifen.ntripclient.R
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel

class NtripFragment : Fragment() {
    /**
     * Set in onAttach from the activity's ViewModelProvider, so every fragment of the same
     * activity shares this instance, and it is ready before onCreateView runs.
     */
    lateinit var appDataViewModel: AppDataViewModel
    private lateinit var mainViewModel: NtripStatusViewModel
    private var _binding: NtripFragmentBinding? = null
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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = NtripFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be freed while the fragment itself lives on,
        // for example on the back stack; binding then throws until the next onCreateView.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The flag (it shows the bottom navigation) is on again when this screen goes to the
        // background and off in onResume, as on the other settings screens.
        mainViewModel.autoReconnect.value = true
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.autoReconnect.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.settingsNtripHostButton.setOnClickListener { editSetting(0) }
        binding.settingsNtripUserNameButton.setOnClickListener { editSetting(3) }
        binding.settingsNtripPortButton.setOnClickListener { editSetting(1) }
        // The row opens the position dialog (method and typed position); the checkbox alone
        // turns sending on and off.
        binding.settingsNtripSendGgaButton.setOnClickListener {
            // With no settings loaded yet, the tap does nothing.
            val settings = appDataViewModel.ntripSettings.value ?: return@setOnClickListener
            ValueEditDialogFragment(settings).apply {
                listener = NtripSettingsCallback(this@NtripFragment, settings)
            }.show(childFragmentManager, null)
        }
        binding.settingsNtripPasswordButton.setOnClickListener { editSetting(4) }
        // The row loads the mount points stored for the host; the observer below offers them.
        binding.settingsNtripMountPointButton.setOnClickListener {
            // Nothing is loaded while ntripSettings is null.
            appDataViewModel.ntripSettings.value?.let { appDataViewModel.loadMountPoints(it.embeddedNtrip.host) }
        }
        appDataViewModel.mountPoints.observe(viewLifecycleOwner) { list ->
            val settings = appDataViewModel.ntripSettings.value
            // Clearing the value in the next step makes this observer run again with null, and
            // that second pass ends here.
            if (list == null || settings == null) return@observe
            // The list is taken once, so a new view does not offer it again.
            appDataViewModel.mountPoints.value = null
            // The manual-input string is appended as the last choice after the loaded mount
            // points, and the current mount point is passed to the picker as its first argument.
            ItemPickerDialogFragment(settings.embeddedNtrip.mountPoint, list + getString(R.string.manual_input)).apply {
                listener = NtripSettingsCallback(this@NtripFragment, settings)
            }.show(childFragmentManager, null)
        }
        binding.settingsNtripProfileButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_nav_ntrip_to_nav_profiles,
                null
            )
        }
        binding.sendGgaCheck.setOnClickListener {
            val settings = appDataViewModel.ntripSettings.value ?: return@setOnClickListener
            // The checkbox state is stored as an integer, 1 when checked and 0 when unchecked; all
            // other fields are copied unchanged.
            appDataViewModel.updateNtripSettings(settings.copy(sendGga = if (binding.sendGgaCheck.isChecked) 1 else 0))
        }
        // Each new settings value is handed to a fresh SettingsObserver in NTRIP mode.
        appDataViewModel.ntripSettings.observe(viewLifecycleOwner) { settings ->
            SettingsObserver(this, SettingsObserver.NTRIP).onChanged(settings)
        }
    }

    // Opens an edit dialog for one NTRIP field: 0 host, 1 port, 2 mount point, 3 user name, 4 password
    fun editSetting(index: Int) {
        // settings is read once here, and onConfirm later copies from this snapshot rather than
        // reading ntripSettings again. Without loaded settings, no dialog opens.
        val settings = appDataViewModel.ntripSettings.value ?: return
        val caption: String
        var hint = ""
        // Every branch assigns caption, which lets it stay a val. An index outside 0 to 4 opens a
        // dialog with an empty caption and value, and confirming it leaves the settings unchanged.
        val value = when (index) {
            0 ->{ caption = getString(R.string.host); settings.embeddedNtrip.host}
            // A null port is shown as an empty field, and only this field gets a hint.
            1 -> { caption = getString(R.string.port); hint = getString(R.string.port_hint); settings.embeddedNtrip.port?.toString() ?: "" }
            2 -> { caption = getString(R.string.mount_point); settings.embeddedNtrip.mountPoint }
            3 -> { caption = getString(R.string.user_name); settings.embeddedNtrip.userName }
            4 -> { caption = getString(R.string.password); settings.embeddedNtrip.password }
            else -> { caption = ""; "" }
        }
        val item = NtripItem(caption, value, hint, index)
        EditDialogFragment(item).apply {
            listener = object : EditDialogFragment.OnConfirmListener {
                override fun onConfirm(text: String) {
                    // Branches on item.order with the same 0 to 4 codes as index; each branch
                    // copies embeddedNtrip with one field replaced.
                    val updateSettings = when (item.order) {
                        0 -> {
                            // A new host also empties the mount point, since mount points are
                            // loaded per host and the old one may belong to the previous host.
                            settings.copy(embeddedNtrip = settings.embeddedNtrip.copy(host=text, mountPoint="")) // Clear Mountpoint
                        }
                        1 -> {
                            // An empty entry stores null; any other text is parsed by toInt, so
                            // "8080" becomes 8080.
                            val port = if (text.isEmpty()) null else text.toInt()
                            settings.copy(embeddedNtrip = settings.embeddedNtrip.copy(port=port))
                        }
                        2 -> {
                            settings.copy(embeddedNtrip = settings.embeddedNtrip.copy(mountPoint=text))
                        }
                        3 -> {
                            settings.copy(embeddedNtrip = settings.embeddedNtrip.copy(userName=text))
                        }
                        4 -> {
                            settings.copy(embeddedNtrip = settings.embeddedNtrip.copy(password=text))
                        }
                        else -> {settings}
                    }
                    appDataViewModel.updateNtripSettings(updateSettings)
                }
            }
        }.show(childFragmentManager, null)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
