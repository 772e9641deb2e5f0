/*
 * Starts a receiver's link, given the MainActivity for system services and settings.
 */
package receiver

import net.zalvifen.ntripclient.MainActivity

interface ReceiverStarter {
    fun start(activity: MainActivity)
}
