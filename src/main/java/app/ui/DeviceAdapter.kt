/*
 * Shows a list of Bluetooth devices in a RecyclerView, one row per entry in devices. Each row has
 * an icon chosen by device class, the name, the address and a paired, pairing or unpaired label.
 * Each bound row stores its BluetoothDevice as the root view's tag and gets the single shared
 * ClickHandler, which reads the tag back and passes the device to listener. Callers fill devices
 * and set the listener; the adapter only reads the list.
 */
package app.ui

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceItemBinding
import net.zalvifen.ntripclient.R

/**
 *The type Device adapter.
 *
 * @property context the context
 */
class DeviceAdapter(val context: Context) :
    RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {
    /**
     * Backs getItemCount and onBindViewHolder; each position indexes directly into it.
     */
    var devices: ArrayList<BluetoothDevice> = ArrayList()
    /**
     * Read by ClickHandler id 0 on each row click; when it is null, clicks do nothing.
     */
    var listener: OnItemClickListener? = null
    /**
     * One handler serves all rows, because the clicked device travels in the view tag rather than
     * in the handler.
     */
    val clickListener = ClickHandler(this, 0)
    /**
     * Reassigned by every onCreateViewHolder, so it refers to the most recently created row, not
     * to any given position.
     */
    lateinit var binding: DeviceItemBinding

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        "position=$position".logV()
        devices[position].let { device ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                with(holder) {
                    // The major class is compared with the listed constants, and any value not
                    // listed gets the default drawable.
                    when (device.bluetoothClass.majorDeviceClass) {
                        BluetoothClass.Device.Major.COMPUTER -> {
                            ContextCompat.getDrawable(context, 2131230847)
                        }

                        BluetoothClass.Device.Major.PHONE -> {
                            ContextCompat.getDrawable(context, 2131230869)
                        }

                        BluetoothClass.Device.Major.AUDIO_VIDEO, BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET, BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES -> {
                            ContextCompat.getDrawable(context, 2131230851)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE -> {
                            ContextCompat.getDrawable(context, 2131230861)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO -> {
                            ContextCompat.getDrawable(context, 2131230870)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> {
                            ContextCompat.getDrawable(context, 2131230845)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_VCR, BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER -> {
                            ContextCompat.getDrawable(context, 2131230875)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR -> {
                            ContextCompat.getDrawable(context, 2131230877)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER -> {
                            ContextCompat.getDrawable(context, 2131230874)
                        }

                        BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY -> {
                            ContextCompat.getDrawable(context, 2131230876)
                        }

                        BluetoothClass.Device.Major.HEALTH -> {
                            ContextCompat.getDrawable(context, 2131230848)
                        }

                        else -> {
                            ContextCompat.getDrawable(context, 2131230842)
                        }
                    }.apply {
                        // getDrawable can return null, in which case the image is left unchanged.
                        this?.run {
                            imageView.setImageDrawable(this)
                        }
                    }
                    // The name can be null when the device reports none, which leaves the text
                    // empty.
                    nameView.text = device.name
                    macView.text = device.address
                    with(pairedView) {
                        // Any bond state other than the three known ones shows an empty label.
                        text = when (device.bondState) {
                            BluetoothDevice.BOND_BONDED -> {
                                this@DeviceAdapter.context.getString(R.string.paired)
                            }

                            BluetoothDevice.BOND_BONDING -> {
                                this@DeviceAdapter.context.getString(R.string.pairing)
                            }

                            BluetoothDevice.BOND_NONE -> {
                                this@DeviceAdapter.context.getString(R.string.unpaired)
                            }

                            else -> {
                                ""
                            }
                        }
                    }
                    // Inside with(holder), binding resolves to the holder's own binding, so the
                    // tag and listener go on this row's root view.
                    binding.root.let {
                        it.tag = device
                        it.setOnClickListener(clickListener)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        "viewType=$viewType".logV()
        // The row is inflated without attaching it to parent, because RecyclerView attaches the
        // row itself.
        binding = DeviceItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bluetooth, parent, false)
        )
        return DeviceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * Same as assigning listener directly; the last call wins.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        listener = itemClickListener
    }

    /**
     *The interface On item click listener.
     */
    interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param device the clicked device
         */
        fun onItemClick(device: BluetoothDevice)
    }

    /**
     * The type Device view holder.
     *
     * @property binding the ViewBinding
     */
    inner class DeviceViewHolder(val binding: DeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Image view ImageView.
         */
        val imageView: ImageView = binding.imageView

        /**
         * Name view TextView.
         */
        val nameView: TextView = binding.name

        /**
         * Mac view TextView.
         */
        val macView: TextView = binding.mac

        /**
         * Paired view TextView.
         */
        val pairedView: TextView = binding.paired
    }
}

/**
 * Writes this text to the verbose log under the adapter's tag.
 */
private fun String.logV() {
    Log.v("DeviceAdapter", this)
}
