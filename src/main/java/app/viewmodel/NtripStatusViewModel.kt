/*
 * Keeps NTRIP and receiver status for the UI in an AndroidViewModel. Values that observers watch
 * are LiveData, while the rest are plain @JvmField fields that are read and written directly. The
 * init block creates every LiveData field not set at its declaration, so all of them are non-null
 * once construction ends.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import receiver.ReceiverStatus
import ntrip.ConnectionState

class NtripStatusViewModel(application: Application) : AndroidViewModel(application) {
  @JvmField
  var altitudeValue: Double? = null
  @JvmField
  val connectionCount: MutableLiveData<Int>
  @JvmField
  val enabled: MutableLiveData<Boolean>
  @JvmField
  val logs: MutableLiveData<String>
  @JvmField
  var latitude: Double = 0.0
  @JvmField
  var loadingState: MutableLiveData<Boolean?>
  @JvmField
  var longitude: Double = 0.0
  @JvmField
  val ntripId: MutableLiveData<Long>
  @JvmField
  var pageIndex: Int = 0
  @JvmField
  var pageSize: Int = 0
  @JvmField
  var receiverStatus: MutableLiveData<ReceiverStatus?>
  @JvmField
  var satelliteCount: Int = 0
  /**
   * NTRIP reconnect attempts and receiver reconnect attempts, shown with the reconnecting texts.
   */
  @JvmField
  var reconnectCount: Int = 0
  @JvmField
  var receiverReconnectCount: Int = 0
  @JvmField
  var selectedId: Int = -1
  @JvmField
  var selectedNtrip: MutableLiveData<ConnectionState?>
  @JvmField
  var signalQuality: Int = 0
  @JvmField
  var speedValue: Double? = null
  @JvmField
  val autoReconnect: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
  @JvmField
  val recording: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

  init {
    this.pageIndex = 0
    // loadingState, selectedNtrip and receiverStatus start with no value, so their observers get
    // no callback until something is set.
    this.loadingState = MutableLiveData<Boolean?>()
    this.selectedNtrip = MutableLiveData<ConnectionState?>()
    this.receiverStatus = MutableLiveData<ReceiverStatus?>()
    // ntripId starts at 0L, logs starts empty, enabled starts true and connectionCount starts at
    // 0.
    this.ntripId = MutableLiveData<Long>(0L)
    this.logs = MutableLiveData<String>("")
    this.enabled = MutableLiveData<Boolean>(true)
    this.connectionCount = MutableLiveData<Int>(0)
  }

  /**
   * Bumps ntripId, so its observers read the plain (not observable) fields again.
   */
  fun requestRefresh() {
    // A null value counts as 0. From the initial 0L, the first call sets 1. Assigning value calls
    // setValue, which LiveData allows only on the main thread.
    ntripId.value = (ntripId.value ?: 0L) + 1
  }

  /**
   * Nothing is released here.
   */
  override fun onCleared() {
  }
}
