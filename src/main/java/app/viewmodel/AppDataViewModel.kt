/*
 * Exposes the app's stored settings to the UI as LiveData read straight from the repository's
 * database DAOs, and writes changes back. Settings writes and the mount point delete are launched
 * on viewModelScope and moved to Dispatchers.IO, so callers return at once and get no result. The
 * suspend methods instead let callers await inserts, updates and lookups of NTRIP profiles and
 * mount points. Mount points are not observed but loaded per host into mountPoints. The repository
 * is a shared instance taken at construction and shut down and released in onCleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AppDataRepository
import app.settings.BluetoothSettings
import app.settings.LogSettings
import app.settings.MountPoints
import app.settings.NtripSettings
import app.settings.Ntrips
import app.settings.ReceiverSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Shared instance from getInstance; onCleared releases it, so it must not be used once the
     * model is cleared.
     */
    val repository: AppDataRepository = AppDataRepository.getInstance(application)
    @JvmField
    val receiverSettings: LiveData<ReceiverSettings> =
        repository.database.receiverSettingsDao().observeSettings()

    init {
        // Queried for its side effect only; the result is not kept.
        repository.database.internalSettingsDao().observe()
    }

    @JvmField
    val bluetoothSettings: LiveData<BluetoothSettings> =
        repository.database.bluetoothSettingsDao().observe()
    @JvmField
    val ntripSettings: LiveData<NtripSettings> =
        repository.database.ntripSettingsDao().observe()
    @JvmField
    val logSettings: LiveData<LogSettings> =
        repository.database.logSettingsDao().observe()
    val ntrips: LiveData<List<Ntrips>> =
        repository.database.ntripDao().observeAll()
    /**
     * The mount points stored for the host last given to loadMountPoints.
     */
    val mountPoints: MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    override fun onCleared() {
        // Cancelled first so coroutines launched here stop before the repository they use is shut
        // down.
        viewModelScope.cancel()
        repository.shutdown()
        AppDataRepository.release()
    }

    /**
     * The launch starts on the main dispatcher and the DAO update runs on IO; the caller cannot
     * tell when or whether it finished.
     */
    fun updateBluetoothSettings(bluetoothSettings: BluetoothSettings) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val count = repository.database.bluetoothSettingsDao().update(bluetoothSettings)
                // The message is built but never written anywhere.
                "Update BluetoothSettings count=$count"
            }
        }
    }

    fun updateLogSettings(logSettings: LogSettings) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val count = repository.database.logSettingsDao().update(logSettings)
                "Update LogSettings count=$count"
            }
        }
    }

    fun updateNtripSettings(ntripSettings: NtripSettings) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val count = repository.database.ntripSettingsDao().update(ntripSettings)
                "Update NtripSettings count=$count"
            }
        }
    }

    /**
     * Removes every stored mount point for host; mountPoints keeps its last value until
     * loadMountPoints runs again.
     */
    fun deleteMountPointByHost(host: String) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val count = repository.database.mountPointDao().deleteByHost(host)
                "Delete MountPoint count=$count"
            }
        }
    }

    fun updateReceiverSettings(receiverSettings: ReceiverSettings) {
        this.viewModelScope.launch { updateReceiverSettings(repository, receiverSettings) }
    }

    fun loadMountPoints(host: String) {
        // viewModelScope runs on the main thread, so setting value directly is allowed; with
        // several calls in flight, whichever finishes last decides the list.
        this.viewModelScope.launch { mountPoints.value = loadMountPointByHost(repository, host) }
    }

    /**
     * Unlike the update methods this suspends, so the caller waits until the write returns.
     */
    suspend fun insertMountPoints(mountPointList: List<MountPoints>) = insertMountPoints(repository, mountPointList)

    /**
     * Gives null when no profile has that name.
     */
    suspend fun findProfileByName(name: String): Ntrips? = NtripsByNameLambda(this, name)()

    suspend fun insertProfile(ntrips: Ntrips): Long = insertNtrip(repository, ntrips)

    suspend fun updateProfile(ntrips: Ntrips) = updateNtrip(repository, ntrips)
}
