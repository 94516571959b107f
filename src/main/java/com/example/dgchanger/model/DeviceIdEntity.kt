/*
 * One applied device ID, a row of the dg_device_ids table. The fields are in the order that
 * DeviceIdDao_Impl constructs them.
 */
package com.example.dgchanger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @property id The row id; 0 lets the database assign one on insert.
 * @property appliedAt When the ID was applied, in epoch milliseconds; the lists are newest first by it.
 * @property isFavorite Whether the ID is in the favourites list.
 */
@Entity(tableName = "dg_device_ids")
data class DeviceIdEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val deviceId: String,
    val label: String,
    val appliedAt: Long,
    val isFavorite: Boolean,
    val note: String,
)
