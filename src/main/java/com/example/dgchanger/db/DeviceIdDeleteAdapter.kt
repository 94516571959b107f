/*
 * Gives deleteDeviceId its statement, which finds the row by id alone.
 */
package com.example.dgchanger.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.example.dgchanger.model.DeviceIdEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "ClassName", "ClassName", "RemoveEmptyClassBody", "SpellCheckingInspection")
internal class DeviceIdDeleteAdapter() : EntityDeleteOrUpdateAdapter<DeviceIdEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `dg_device_ids` WHERE `id` = ?"

  /**
   * Only entity.id is bound, so the label, note and other fields never affect which row is
   * removed.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DeviceIdEntity) {
    statement.bindLong(1, entity.id)
  }
}
