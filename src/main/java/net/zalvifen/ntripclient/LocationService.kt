package net.zalvifen.ntripclient

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder

/**
 * Foreground service that forwards system location fixes to one registered listener.
 */
class LocationService : Service() {
    /**
     * Only one listener is held; assigning replaces the previous one, and fixes are dropped while
     * null.
     */
    var onLocationListener: OnLocationChangedListener? = null

    /**
     * Guards removeUpdates in onDestroy so an unregistered listener is never removed.
     */
    private var isListening: Boolean = false

    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }

    /**
     * Kept in a field so the same instance can later be passed to removeUpdates.
     */
    private val systemListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            location.toString()
            onLocationListener?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Carries no reference to the service; clients must reach it another way.
     */
    inner class LocationBinder : Binder()

    override fun onCreate() {
        super.onCreate()
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        /**
         * The channel must exist before the notification that names it is built, or
         * startForeground fails on Android 8 and later.
         */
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
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification: Notification = Notification.Builder(this, "LocationService CHANNEL")
            .setContentText(getString(R.string.app_name))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_satellite)
            .setVisibility(-1)
            .build()
        /**
         * Must run soon after a foreground start or the system stops the service; id 1 must be
         * non-zero.
         */
        startForeground(1, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isListening) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Stops system callbacks so the destroyed service is no longer referenced by the
            // location manager.
            locationManager.removeUpdates(systemListener)
            isListening = false
        }
    }

    /**
     * Each bind returns a fresh binder instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return LocationBinder()
    }

}
