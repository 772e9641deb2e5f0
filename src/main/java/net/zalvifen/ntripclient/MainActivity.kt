/*
 * Hosts the app's screen and drives an NTRIP correction session. Settings arrive through observed
 * view-model data, and startRunnable opens the connection on a worker thread. The client's
 * listener writes each received block to the receiver, optionally appends it to a daily file and
 * adds its size to a byte count. Connection errors schedule a delayed reconnect, and a source
 * table opens a mount-point picker whose choice MountPointListener handles. GgaSender builds a GGA
 * sentence every ten seconds from a fixed position in the settings or from the bound location
 * service, and stopAll cancels pending tasks and closes the client, receiver and service binding.
 */
package net.zalvifen.ntripclient

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationBarView
import app.ui.binding.MainScreenBinding
import receiver.ReceiverBase
import receiver.ReceiverStatus
import app.ui2.ItemPickerDialogFragment
import app.ui.listeners.LogFileModel
import ntrip.ConnectionState
import ntrip.NtripClient
import app.observers.AppDataObserver
import app.observers.ConnectionObserver
import app.observers.LogSettingsObserver
import app.observers.MainObserver
import app.observers.ReconnectTask
import transform.CoordinateConverter
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Implements ServiceConnection itself, so unbindService is given the activity and the location
 * binder arrives in onServiceConnected.
 */
class MainActivity : AppCompatActivity(), ServiceConnection {

    lateinit var binding: MainScreenBinding
    @JvmField
    var receiver: ReceiverBase? = null
    lateinit var mainViewModel: NtripStatusViewModel
    lateinit var logFileModel: LogFileModel
    val coordinateConverter = CoordinateConverter()
    @JvmField
    val ntripClient = NtripClient()
    /**
     * Set when the service binds; its listener fills the position that GgaSender reads.
     */
    var locationService: LocationService? = null
    @JvmField
    var isBound = false
    lateinit var appDataViewModel: AppDataViewModel
    val reconnectHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 2 s after connection errors and 1 s after a mount point is chosen, and removed in
     * stopAll.
     */
    val reconnectRunnable = ReconnectTask(this, 0)

    @JvmField
    val ggaHandler = Handler(Looper.getMainLooper())
    @JvmField
    val ggaRunnable=GgaSender()

    val startHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so it may set selectedNtrip directly; it does nothing while
     * settings are not loaded or the client is already running, and moves connect onto a new
     * thread so it does not run on the main looper.
     */
    val startRunnable = Runnable {
        val settings = appDataViewModel.ntripSettings.value
        if (settings!=null && !ntripClient.isRunning) {
            mainViewModel.selectedNtrip.value = ConnectionState.CONNECTING
            Thread { ntripClient.connect() }.start()
        }
    }
    val stopHandler = Handler(Looper.getMainLooper())
    val stopRunnable = ReconnectTask(this, 1)

    lateinit var appBarConfig: AppBarConfiguration

    /**
     * When the nav controller cannot go up and the false-returning fallback is used, the call
     * falls through to super.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfig) || super.onSupportNavigateUp()
    }
    /**
     * Appends one line to the log text, prefixed with the time in hours 1 to 24 (kk); a null text
     * adds nothing. For example, at 14:05:09 the text Connected adds 14:05:09 Connected followed
     * by CRLF.
     */
    fun showStatus(text: String?) {
        text?.let {
            val dateFormat = SimpleDateFormat("kk:mm:ss", Locale.getDefault())
            val date = dateFormat.format(Date())
            mainViewModel.logs.value = "${mainViewModel.logs.value}$date $text\r\n"
        }

    }
    /**
     * Cancels the pending reconnect, start and GGA callbacks first, so none can reopen the
     * connection or resend after shutdown; then it closes the client, any receiver and the service
     * binding.
     */
    fun stopAll(){
        reconnectHandler.removeCallbacks(reconnectRunnable)
        startHandler.removeCallbacks(startRunnable)
        ggaHandler.removeCallbacks(ggaRunnable)
        // Only a client whose thread is still alive is disconnected, so DISCONNECTED is not posted
        // for a client that never started or already stopped.
        if (ntripClient.thread?.isAlive == true) {
            ntripClient.disconnect()
            mainViewModel.selectedNtrip.postValue(ConnectionState.DISCONNECTED)
        }
        receiver?.let {
            it.close()
            mainViewModel.receiverStatus.postValue(ReceiverStatus.BLUETOOTH_DISCONNECTED)
        }
        val intent = Intent(this@MainActivity, LocationService::class.java)
        if (isBound) {
            unbindService(this@MainActivity)
            isBound = false
        }
    }
    companion object{
        /**
         * Compared with ntripSettings.method; only this value makes onServiceConnected start
         * location updates.
         */
        const val INITIAL_FLAG=0
    }
    /**
     * The view models are obtained before the client listener and the observers are set up,
     * because both read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        appDataViewModel = ViewModelProvider(this)[AppDataViewModel::class.java]
        mainViewModel = ViewModelProvider(this)[NtripStatusViewModel::class.java]
        logFileModel = ViewModelProvider(this)[LogFileModel::class.java]
        ntripClient.listener = object : NtripClient.ConnectionListener {
            // CONNECTED and CONNECTING set pageIndex to 1, and the four error states disconnect
            // the client. Every state is then published with postValue, which may be called from
            // the connection thread.
            override fun onStateChanged(correctionStatus: ConnectionState) {
                when(correctionStatus){
                    ConnectionState.CONNECTED ->mainViewModel.pageIndex=1

                    ConnectionState.TIMEOUT,
                    ConnectionState.SOCKET_ERROR,
                    ConnectionState.UNKNOWN_HOST, 
                    ConnectionState.CONNECTION_ERROR -> {
                        ntripClient.disconnect()
                        // Retries after 2 s only while loadingState is true and the client buffer
                        // is empty; otherwise the client stays disconnected.
                        if(mainViewModel.loadingState.value==true&&ntripClient.buffer.isEmpty()) {
                            reconnectHandler.postDelayed(reconnectRunnable, 2000)
                        }
                    }

                    ConnectionState.CONNECTING->mainViewModel.pageIndex=1
                    else->{}
                }
                mainViewModel.selectedNtrip.postValue(correctionStatus)
            }

            // Each block is written to the receiver, saved when saveNtripData is 1, and added to
            // the byte count.
            override fun onDataReceived(data: ByteArray) {
                receiver?.write(data)
                appDataViewModel.logSettings.value?.let{
                    if(it.saveNtripData==1) {
                        // Appends to one file per local day, named by the yyyy-MM-dd pattern with
                        // a .dat suffix in the app's external Ntrip folder, so a day's data
                        // accumulates across sessions.
                        File(
                            getExternalFilesDir("/Ntrip"),
                            "${
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                    System.currentTimeMillis()
                                )
                            }.dat"
                        ).appendBytes(data)
                    }
                }
                mainViewModel.connectionCount.value?.let{
                    // The sum is taken as a Long so it cannot wrap, and a total past Int.MAX_VALUE
                    // resets the count. For example, 2,147,483,000 plus a 1,000-byte block gives
                    // 2,147,484,000, so 0 is posted. A null count is left unchanged.
                    val total = it.toLong() + data.size
                    mainViewModel.connectionCount.postValue(if (total > Int.MAX_VALUE) 0 else total.toInt())
                }
            }

            // The stored mount points for the current host are deleted here, and
            // MountPointListener inserts the new list for the same host once a choice is made.
            override fun onSourceTable(list: List<String>) {
                // Called on the connection thread; the dialog is shown on the main thread.
                runOnUiThread {
                var fragment = ItemPickerDialogFragment(list);
                fragment.listener = MountPointListener(this@MainActivity,list)

                fragment.show(this@MainActivity.supportFragmentManager, null)
                appDataViewModel.ntripSettings.value?.let {
                    appDataViewModel.deleteMountPointByHost(it.embeddedNtrip.host)
                }
                }
            }
        }
        // Each observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        appDataViewModel.ntripSettings.observe(this, MainObserver(this,0))
        appDataViewModel.logSettings.observe(this, LogSettingsObserver.INSTANCE)
        appDataViewModel.receiverSettings.observe(this,MainObserver(this,1))
        mainViewModel.loadingState.observe(this, ConnectionObserver(this,0))
        appDataViewModel.bluetoothSettings.observe(this,AppDataObserver.INSTANCE)
        mainViewModel.selectedNtrip.observe(this, ConnectionObserver(this,1))
        mainViewModel.receiverStatus.observe(this, MainObserver(this,2) )
        mainViewModel.autoReconnect.observe(this, ConnectionObserver(this,2))
        mainViewModel.recording.observe(this, MainObserver(this,3))
        // The NavHostFragment sits in a FragmentContainerView, whose view has no NavController yet here.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        val navView: NavigationBarView = binding.navigation
        navView.setupWithNavController(navController)
        // The three listed destinations are top level and show no Up arrow; no drawer layout is
        // given, and DefaultFalseProvider is the fallback when Up cannot be handled.
        appBarConfig = AppBarConfiguration(
            setOf(R.id.navigation_home, R.id.navigation_settings, R.id.navigation_information),
            null,
            DefaultFalseProvider
        )
        setupActionBarWithNavController(navController, appBarConfig)

    }
    override fun onDestroy() {
        super.onDestroy()
        // stopAll runs on every destroy, including one caused by a configuration change, not only
        // when the activity finishes.
        stopAll()
        // Ends the whole process after cleanup, so no background work outlives the activity.
        // Only when the activity finishes: a configuration change recreates it in the same process.
        if (isFinishing) exitProcess(0)

    }
    /**
     * Handles only request code 100: if fine location was denied, the NTRIP settings are stored
     * again with method set to 1. A cancelled request delivers empty arrays, so nothing changes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            permissions.forEachIndexed { index, permission ->
                if (permission == "android.permission.ACCESS_FINE_LOCATION" ) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        Log.w("MainActivity","PERMISSION DENIED for ACCESS_FINE_LOCATION")
                        appDataViewModel.ntripSettings.value?.let {
                            appDataViewModel.updateNtripSettings(it.copy(method = 1))
                        }
                    }
                }
            }
        }
    }
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast requires a LocationService binder; any other binder throws ClassCastException.
        locationService = (binder as LocationService.LocationBinder).getService()
        locationService?.onLocationListener = (object : LocationService.OnLocationChangedListener {
            override fun onLocationChanged(location: Location) {
                // Latitude is kept in altitudeValue and longitude in speedValue; GgaSender reads
                // this pair as its position when method is not 2.
                mainViewModel.altitudeValue=location.latitude
                mainViewModel.speedValue=location.longitude
            }
        })
        appDataViewModel.ntripSettings.value?.let {
            // Location updates start only when method equals INITIAL_FLAG.
            if (it.method == INITIAL_FLAG) locationService?.startLocationUpdates()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    /**
     * Builds a GGA sentence from the current position and sends it when sendGga is 1, then
     * reschedules itself. No sentence goes out while the settings, latitude or longitude are
     * missing.
     */
    inner class GgaSender :Runnable{
        override fun run(){
            appDataViewModel.ntripSettings.value?.let {
                if (it.sendGga == 1) {
                    // Method 2 takes the fixed position from the settings; any other method uses
                    // the position last delivered by the location service.
                    val (lat, lon)=if(it.method==2) Pair(it.embeddedLocation.latitude,it.embeddedLocation.longitude) else
                        Pair(mainViewModel.altitudeValue,mainViewModel.speedValue)
                    if (lat != null && lon != null) {
                        var client=ntripClient
                        var cc=coordinateConverter
                        // Time of day for the GGA sentence, in UTC as the system clock keeps it
                        val cal = Calendar.getInstance();
                        cal.time=  Date()
                        // A week is a whole number of days, so dropping whole weeks and then whole
                        // days still leaves the UTC time of day.
                        val gpsTime = cal.getTimeInMillis() % (7 * 86400 * 1000)
                        var gpsSeconds=gpsTime / 1000.0;
                        if (gpsSeconds < 0.0)
                            // Adding one week keeps the value non-negative.
                            gpsSeconds += 7 * 86400;
                        // Example: 97507.5 s gives days 1, leaving 11107.5; hours 3, leaving
                        // 307.5; minutes 5, leaving 7.5; so time becomes 030507.50.
                        var days = gpsSeconds.toInt() / 86400;
                        gpsSeconds -= days * 86400;
                        var hours = gpsSeconds.toInt() / 60 / 60;
                        gpsSeconds -= hours * 60 * 60;
                        var minutes = gpsSeconds.toInt() / 60;
                        gpsSeconds -= minutes * 60;
                        var h=  String.format(Locale.getDefault(), "%02d", hours)
                            var min=String.format(Locale.getDefault(), "%02d", minutes)
                            var sec= String.format(Locale.US, "%05.2f", gpsSeconds)
                        var time =
                            h+
                                    min+
                                    sec

                        // Each coordinate is split into whole degrees, minutes and a hemisphere
                        // flag. Latitude degrees are padded to two digits and longitude degrees to
                        // three, and minutes to nine characters with six decimals. For example, 48
                        // degrees 7.038 minutes gives 4807.038000, and 11 degrees 31 minutes gives
                        // 011031.000000.
                        val latOrientation = cc.toDegreesMinutes(lat)
                        val lonOrientation = cc.toDegreesMinutes(lon)
                        var s=  String.format(Locale.getDefault(), "%02d", latOrientation.degrees)
                        var lam=if (latOrientation.positive) "N" else "S"
                        var sg= String.format(Locale.getDefault(), "%03d", lonOrientation.degrees)
                        var lom=if(lonOrientation.positive) "E" else "W"
                        // The fields after the longitude hemisphere are fixed literals and are not
                        // taken from the position.
                        val msg =
                            "\$GPGGA," +
                                    time +
                                    "," +
                                    s+
                                    String.format(Locale.US, "%09.6f", latOrientation.minutes)+
                                    "," +
                                    lam +
                                    "," +
                                    sg+
                                    String.format(Locale.US, "%09.6f", lonOrientation.minutes)+
                                    "," +
                                    lom +
                                    ",1,5,1.8,0.0,M," +
                                    String.format(Locale.US, "%.2f", 0.0) +
                                    ",M,1.0,0012"

                        // The checksum is the XOR of every character after the leading $, written
                        // as two upper-case hex digits after *. For example, the text AB alone
                        // would give 0x41 xor 0x42, which is 03.
                        var checksum = 0
                        for (ch in msg.substring(1)) checksum = checksum xor ch.toInt()
                        val message =
                            "$msg*" + String.format(Locale.getDefault(), "%02X", checksum) + "\r\n"
                        // Sending runs on a new thread so the write does not happen on the main
                        // looper that runs this task.
                        Thread{client.sendGga(message)}.start()

                    }
                }
            }
            // Rescheduled whether or not a sentence was sent, so the 10 s loop keeps checking the
            // settings until stopAll removes it.
            ggaHandler.postDelayed(this,10_000)
        }

    }
}
