/*
 * The app's Room database, holding the dg_device_ids table. Room.databaseBuilder finds its
 * DeviceIdDatabase_Impl by name.
 */
package com.example.dgchanger.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.dgchanger.model.DeviceIdEntity

@Database(entities = [DeviceIdEntity::class], version = 1, exportSchema = false)
abstract class DeviceIdDatabase : RoomDatabase() {
    abstract fun deviceIdDao(): DeviceIdDao
}
