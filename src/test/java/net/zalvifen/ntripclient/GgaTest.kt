/*
 * Checks the GGA sentence the client sends to a StubCaster and the position line shown on Home.
 * The first test stores a typed position, takes the first sentence and checks its checksum, UTC
 * time of day and degrees-and-minutes coordinates. The second feeds a simulated device location
 * and reads Home's coordinate text. Each test builds its own caster and activity and shuts them
 * down before its final assertions.
 */
package net.zalvifen.ntripclient

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import app.settings.EmbeddedNtrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.caster.StubCaster
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class GgaTest {
    @Test
    fun ggaFromTypedPositionReachesTheCaster() {
        // A locale with a decimal comma must not change the sentence.
        Locale.setDefault(Locale.GERMANY)
        val caster = StubCaster(0, listOf("MP1"), null, 52.5, 13.4, 100.0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // sendGga 1 turns the sentence on. method stays at connect's default of 2, the manual
        // method, so the typed latitude and longitude are used.
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "MP1", "", ""), sendGga = 1,
            latitude = -33.8568, longitude = 151.2153)
        // The first GGA goes out when the main looper next runs: let the request reach the caster first.
        assertEquals("GET /MP1", caster.requests.poll(5, TimeUnit.SECONDS))
        // Taken just before waiting, so the sentence's own time should lie within a couple of
        // seconds of this.
        val sent = System.currentTimeMillis()
        waitFor { caster.ggaLines.isNotEmpty() }
        val gga = caster.ggaLines.poll()!!
        // Shutting down before the field checks keeps a failed assertion from leaving the client
        // and caster running.
        activity.mainViewModel.loadingState.value = false
        caster.close()
        activity.viewModelStore.clear()

        // Drops the leading '$' and splits at '*' into the body and the hex checksum digits.
        val (body, checksum) = gga.substring(1).split("*")
        // The NMEA checksum is the XOR of all character codes of the body, compared with the hex
        // value after the star.
        assertEquals(body.fold(0) { c, ch -> c xor ch.code }, checksum.toInt(16))
        val f = body.split(",")
        assertEquals("GPGGA", f[0])
        // Time of day in UTC.
        val seconds = f[1].substring(0, 2).toInt() * 3600 + f[1].substring(2, 4).toInt() * 60 + f[1].substring(4).toDouble()
        // Epoch milliseconds modulo 86 400 000 gives the milliseconds into the UTC day.
        val expected = (sent % 86_400_000) / 1000.0
        // A difference above 86 398 s accepts a sentence stamped just across midnight from sent,
        // where the two times wrap around.
        assertTrue("$seconds vs $expected", abs(seconds - expected) < 2 || abs(seconds - expected) > 86_398)
        // -33.8568 gives 33° and 0.8568*60 = 51.408′, so "3351.408000" and S. 151.2153 gives 151°
        // and 0.2153*60 = 12.918′, so "15112.918000" and E. Fix quality is 1. A dot rather than
        // the German comma shows the locale is not used.
        assertEquals(listOf("3351.408000", "S", "15112.918000", "E", "1"), f.subList(2, 7))
    }

    @Test
    fun homeShowsTheDevicePositionWhileShown() {
        val caster = StubCaster(0, listOf("MP1"), null, 52.5, 13.4, 100.0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "MP1", "", ""), sendGga = 1, method = 0)
        assertEquals("GET /MP1", caster.requests.poll(5, TimeUnit.SECONDS))
        val coordinate = activity.findViewById<TextView>(R.id.coordinate)
        // The simulated location can reach the app only once LocationService is bound and set on
        // the activity.
        waitFor { activity.locationService != null }
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.137154; longitude = 11.576124 })
        // Home's position line is refreshed every 5 s while Home is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val shown = coordinate.text.toString()
        activity.mainViewModel.loadingState.value = false
        caster.close()
        activity.viewModelStore.clear()
        // Checked by prefix: the text must begin with the latitude to seven decimals.
        assertTrue(shown, shown.startsWith("48.1371540"))
    }
}
