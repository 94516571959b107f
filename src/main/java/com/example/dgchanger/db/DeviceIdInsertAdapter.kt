/*
 * Supplies the SQL and parameter binding that insertDeviceId runs for each DeviceIdEntity. Room
 * prepares the statement from createQuery and calls bind before executing it.
 */
package com.example.dgchanger.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.example.dgchanger.model.DeviceIdEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "ClassName", "ClassName", "RemoveEmptyClassBody", "SpellCheckingInspection")
internal class DeviceIdInsertAdapter() : EntityInsertAdapter<DeviceIdEntity>() {
  // An id of 0 is inserted as NULL so that SQLite assigns a new row id.
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dg_device_ids` (`id`,`deviceId`,`label`,`appliedAt`,`isFavorite`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

  /**
   * Binds values in the column order of the INSERT, so parameter 1 is the id that nullif tests.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DeviceIdEntity) {
    var _argIndex: Int = 1
    statement.bindLong(_argIndex, entity.id)
    _argIndex = 2
    statement.bindText(_argIndex, entity.deviceId)
    _argIndex = 3
    statement.bindText(_argIndex, entity.label)
    _argIndex = 4
    statement.bindLong(_argIndex, entity.appliedAt)
    _argIndex = 5
    // true is stored as 1 and false as 0, which is what getFavoriteDeviceIds filters on.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 6
    statement.bindText(_argIndex, entity.note)
  }
}
