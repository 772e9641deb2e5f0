/*
 * Lets the user choose a Bluetooth device. It lists bonded devices plus named devices found by
 * discovery. Tapping a bonded device stores its name and address in the shared Bluetooth settings
 * and navigates back, while tapping an unbonded one starts pairing. In onViewCreated the list is
 * built, DeviceReceiver is registered and runtime permissions for the SDK level are requested.
 * When every permission is granted, the result callback calls scanForDevices. That method first
 * asks to switch Bluetooth on if it is off, and the enable result scans again; otherwise it loads
 * the bonded devices and starts discovery, whose broadcasts the receiver turns into list updates.
 * The `devices` list is shared by reference with the adapter, so every change to it needs a notify
 * call.
 */
package net.zalvifen.ntripclient.ui.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentBluetoothBinding
import app.ui.DeviceAdapter
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel
import net.zalvifen.ntripclient.R
import java.util.ArrayList

class BluetoothFragment : Fragment() {

    private var _binding: FragmentBluetoothBinding? = null
    /**
     * A new instance is created and registered each time the view is created, and it is
     * unregistered in onDestroyView.
     */
    private var discoveryReceiver: DeviceReceiver? = null
    /**
     * Null when no BluetoothManager or adapter is available. Every use goes through ?.let, so in
     * that case scanning and pairing do nothing.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var bluetoothRecyclerViewAdapter: DeviceAdapter
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var appDataViewModel: AppDataViewModel
    private lateinit var mainViewModel: NtripStatusViewModel
    /**
     * Nothing in this class changes it, so the list always gets a LinearLayoutManager.
     */
    private var spanCount = 1
    /**
     * The adapter is given this same instance, so clear and add here change what it shows once it
     * is notified.
     */
    private val devices = ArrayList<BluetoothDevice>()

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoping to the activity shares these view models with other fragments of the same
        // activity.
        appDataViewModel = ViewModelProvider(requireActivity())[AppDataViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[NtripStatusViewModel::class.java]
        bluetoothAdapter = context.getSystemService(BluetoothManager::class.java)?.adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result registration has to happen before the fragment is started, which is why
        // it is done in onCreate.
        permissionLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.all { it.value }
            val deniedPermissions = permissions.filter { !it.value }.keys

            // all() on an empty map is true, so an empty result also starts a scan. scanForDevices
            // then repeats its own BLUETOOTH_CONNECT check on Android 12+.
            if (allGranted) {
                scanForDevices() // Start scan only if all are granted
            } else {
                // Handle denied permissions, e.g., show a Toast or a rationale dialog
                Toast.makeText(
                    requireContext(),
                    "One or more permissions were denied.",
                    Toast.LENGTH_SHORT
                ).show()
                // Prints the name of each denied permission to standard output.
                deniedPermissions.forEach {
                    println("Permission denied: $it")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBluetoothBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each view's receiver is released along
        // with that view.
        requireActivity().unregisterReceiver(discoveryReceiver)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the shared autoReconnect flag every time the picker view is created; nothing in
        // this class sets it back.
        mainViewModel.autoReconnect.value = false
        // Initialize the BluetoothRecyclerViewAdapter
        binding.list.layoutManager = if (spanCount <= 1) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, spanCount)
        }
        bluetoothRecyclerViewAdapter = DeviceAdapter(requireContext())
        binding.list.adapter = bluetoothRecyclerViewAdapter
        bluetoothRecyclerViewAdapter.setOnItemClickListener(object : DeviceAdapter.OnItemClickListener {

            override fun onItemClick(device: BluetoothDevice) {
                // Only BONDED and NONE are handled, so tapping a device that is still bonding does
                // nothing.
                when (device.bondState) {
                    BluetoothDevice.BOND_BONDED -> {
                        // If the settings have not loaded yet the value is null. Then nothing is
                        // saved, but the screen still pops back.
                        var newSettings = appDataViewModel.bluetoothSettings.value
                        if (newSettings != null) {
                            // copy keeps every other settings field and replaces only the name and
                            // address.
                            newSettings = newSettings.copy(deviceName = device.name, deviceAddress = device.address)
                            appDataViewModel.updateBluetoothSettings(newSettings)
                        }
                        findNavController().popBackStack()
                    }

                    BluetoothDevice.BOND_NONE -> {
                        bluetoothAdapter?.let { adapter ->
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // On Android 12+ without BLUETOOTH_CONNECT the tap is ignored;
                                // return@let leaves only the let block.
                                if (androidx.core.content.ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        android.Manifest.permission.BLUETOOTH_CONNECT
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    return@let
                                }
                            }
                            // The device is fetched again by its address before pairing.
                            // createBond only starts pairing, and its progress arrives later as
                            // ACTION_BOND_STATE_CHANGED, which redraws the list. The user then
                            // taps the now-bonded device to select it.
                            val targetDevice = adapter.getRemoteDevice(device.address)
                            targetDevice.createBond() // startet den Pair-Screen von Android
                        }
                    }
                }
            }
        })

        // Shows whatever `devices` already holds, for example from an earlier view of this
        // fragment, before a new scan refills it.
        bluetoothRecyclerViewAdapter.devices = devices
        bluetoothRecyclerViewAdapter.notifyItemRangeChanged(0, devices.size)

        // The pick button runs the same scan as the permission callback.
        binding.pick.setOnClickListener { scanForDevices() }


        // These four actions are exactly the cases DeviceReceiver handles.
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }

        discoveryReceiver = DeviceReceiver()

        requireActivity().registerReceiver(discoveryReceiver, filter)

        // The scan starts from the permission callback, so each time the view is created,
        // permissions are requested and a scan follows once they are granted. Android 12 and 13+
        // request the same pair of permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            // Request specific permissions for Android 13+
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT, // Can connect to devices
                    android.Manifest.permission.BLUETOOTH_SCAN     // Can discover devices
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN,
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 and 11
            // Before Android 12, discovery results need location permission: fine location on 10
            // and 11, coarse below that.
            permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }


    /**
     * Requires BLUETOOTH_CONNECT on Android 12+ and an enabled adapter, and returns quietly
     * without the permission. The list is rebuilt from bonded devices, then discovery adds to it
     * through DeviceReceiver.
     */
    private fun scanForDevices() {
        bluetoothAdapter?.let { adapter ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@let
                }
            }
            // Bluetooth that is off is first offered to be switched on; the result callback scans
            // again once it is on.
            if (!adapter.isEnabled) {
                // The enable prompt's result goes to enableBluetoothLauncher, which calls this
                // method again on success.
                enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                return@let
            }
            // Bonded devices are listed even when they are out of range.
            val pairedDevices: Set<BluetoothDevice> = adapter.getBondedDevices()
            devices.clear()
            devices.addAll(pairedDevices)
            bluetoothRecyclerViewAdapter.devices = devices
            bluetoothRecyclerViewAdapter.notifyDataSetChanged()
            // startDiscovery returns at once; found devices and the start and finish events arrive
            // later as broadcasts.
            adapter.startDiscovery()
        }
    }

    /**
     * A field initializer runs when the fragment is constructed, so this registration also happens
     * before the fragment starts.
     */
    private val enableBluetoothLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(requireContext(), R.string.open_bluetooth_successfully, Toast.LENGTH_SHORT).show()
            // A successful result means the adapter is now on, so the repeated scan passes the
            // enabled check.
            scanForDevices()
        } else {
            Toast.makeText(requireContext(), R.string.open_bluetooth_failed, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * An inner class, so it reads the enclosing fragment's devices, adapter and binding.
     */
    inner class DeviceReceiver: BroadcastReceiver() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

                BluetoothDevice.ACTION_FOUND -> {
                    // The extra can be missing, in which case the broadcast is ignored.
                    val device: BluetoothDevice? = intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE
                    )
                    device?.let {

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (androidx.core.content.ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    android.Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // Returns from onReceive entirely, not just from the let block.
                                return
                            }
                        }

                        // Devices without a name are skipped. contains relies on BluetoothDevice
                        // equality, which compares addresses, so a bonded device already listed is
                        // not added twice.
                        if (it.getName() != null && !devices.contains(it)) {
                            devices.add(it)
                            bluetoothRecyclerViewAdapter.notifyDataSetChanged()

                        }
                    }
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // Redraws every row after any bond change, including pairing started from
                    // onItemClick.
                    bluetoothRecyclerViewAdapter.notifyDataSetChanged()
                }

                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    // Shows the scanning indicator while discovery runs; ACTION_DISCOVERY_FINISHED
                    // hides it again.
                    binding.scanning.setVisibility(View.VISIBLE)
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    binding.scanning.setVisibility(View.GONE)
                }
            }
        }
    }
}
