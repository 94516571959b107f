/*
 * The store of applied device IDs; DeviceIdDao_Impl implements it against the dg_device_ids table.
 */
package com.example.dgchanger.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.dgchanger.model.DeviceIdEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceIdDao {
    /**
     * REPLACE removes a row with the same id before inserting the new one. The result is the
     * inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceId(deviceId: DeviceIdEntity): Long

    @Delete
    suspend fun deleteDeviceId(deviceId: DeviceIdEntity)

    @Update
    suspend fun updateDeviceId(deviceId: DeviceIdEntity)

    /**
     * Room re-runs the query and emits a new list, newest first, whenever dg_device_ids changes.
     */
    @Query("SELECT * FROM dg_device_ids ORDER BY appliedAt DESC")
    fun getAllDeviceIds(): Flow<List<DeviceIdEntity>>

    @Query("SELECT * FROM dg_device_ids WHERE isFavorite = 1 ORDER BY appliedAt DESC")
    fun getFavoriteDeviceIds(): Flow<List<DeviceIdEntity>>

    /**
     * Null when the table is empty.
     */
    @Query("SELECT * FROM dg_device_ids ORDER BY appliedAt DESC LIMIT 1")
    suspend fun getLatestDeviceId(): DeviceIdEntity?

    @Query("DELETE FROM dg_device_ids")
    suspend fun clearAll()

    /**
     * Does nothing when no row has that id.
     */
    @Query("DELETE FROM dg_device_ids WHERE id = :id")
    suspend fun deleteById(id: Long)
}
