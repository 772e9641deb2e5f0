/*
 * Runs as a foreground service that passes GPS fixes to one bound client. onCreate sets up a
 * minimum-importance notification channel and goes foreground at once. A client binds, obtains the
 * service through LocationBinder, sets onLocationListener and then calls startLocationUpdates.
 * After that, each fix from the system flows through systemListener to that listener on the main
 * thread. isListening records whether updates were requested, so onDestroy unregisters them only
 * in that case.
 */
package net.zalvifen.ntripclient

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

class LocationService : Service() {
    /**
     * Receives every fix; while it is null, fixes are dropped.
     */
    var onLocationListener: OnLocationChangedListener? = null

    /**
     * Set only after a successful request, so onDestroy skips removeUpdates when nothing was
     * registered.
     */
    private var isListening: Boolean = false

    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }

    /**
     * Kept as one fixed instance because removeUpdates must receive the same listener object that
     * was registered.
     */
    private val systemListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            location.toString()
            onLocationListener?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        // Abstract before API 30, so it must be implemented for API 26-29.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Hands the bound client this service.
     */
    inner class LocationBinder : Binder() {
        /**
         * Returns the outer service itself, so the client can set onLocationListener and call
         * startLocationUpdates directly.
         */
        fun getService(): LocationService = this@LocationService
    }

    /**
     * Requests GPS fixes for systemListener on the main looper; without fine location permission
     * nothing is requested.
     */
    fun startLocationUpdates() {
        if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A minimum interval of 1000 ms and a minimum distance of 0 m ask for a fix about once per
        // second, even when the device does not move.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, systemListener, Looper.getMainLooper())
        isListening = true
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            "LocationService CHANNEL",
            "LocationService notifications channel",
            NotificationManager.IMPORTANCE_MIN
        )
        notificationChannel.description = "LocationService channel"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationManager.createNotificationChannel(notificationChannel)
        val intent: Intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later; tapping the
        // notification opens MainActivity.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification: Notification = Notification.Builder(this, "LocationService CHANNEL")
            .setContentText(getString(R.string.app_name))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_ntrip_blue)
            .setVisibility(-1)
            .build()
        // Promoting the service here, in onCreate, keeps it running in the foreground with
        // notification id 1.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isListening) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Must run before the service goes away, or the location manager keeps delivering to a
            // dead listener.
            locationManager.removeUpdates(systemListener)
            isListening = false
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // Each bind returns a new binder, but all of them point to this same service instance.
        return LocationBinder()
    }

}
