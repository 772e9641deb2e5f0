package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.Ntrips

/**
 * Implemented by NtripDao; findByName blocks the calling thread and gives null for an unknown name.
 */
interface NtripDaoContract {
    fun observeAll(): LiveData<List<Ntrips>>
    /**
     * This blocks, so call it off the main thread, and handle a null result for a name with no
     * profile.
     */
    fun findByName(name: String): Ntrips?
    suspend fun update(ntrips: Ntrips): Int
    suspend fun insert(ntrips: Ntrips): Long
    suspend fun delete(ntrips: Ntrips): Int
}
