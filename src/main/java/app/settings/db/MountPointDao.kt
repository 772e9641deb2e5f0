package app.settings.db

import app.settings.MountPoints

/**
 * Implemented by MountPointDaoImpl; findMountPoints and deleteByHost block the calling thread.
 */
interface MountPointDao {
    /**
     * This blocks like deleteByHost, so call it off the main thread; only insertAll suspends.
     */
    fun findMountPoints(host: String): List<String>
    suspend fun insertAll(list: List<MountPoints>): List<Long>
    fun deleteByHost(host: String): Int
}
