/*
 * Gives updateDeviceId a statement that rewrites all six columns of the row matching the entity's
 * id. OR ABORT makes a constraint conflict fail the statement.
 */
package com.example.dgchanger.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.example.dgchanger.model.DeviceIdEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "ClassName", "ClassName", "RemoveEmptyClassBody", "SpellCheckingInspection")
internal class DeviceIdUpdateAdapter() : EntityDeleteOrUpdateAdapter<DeviceIdEntity>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `dg_device_ids` SET `id` = ?,`deviceId` = ?,`label` = ?,`appliedAt` = ?,`isFavorite` = ?,`note` = ? WHERE `id` = ?"

  /**
   * entity.id is bound twice, as parameter 1 in SET and parameter 7 in WHERE, so the row keeps its
   * id; for example, id 4 rewrites row 4 only.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DeviceIdEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.deviceId)
    statement.bindText(3, entity.label)
    statement.bindLong(4, entity.appliedAt)
    // Uses the same 1 or 0 encoding as the insert adapter.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindText(6, entity.note)
    statement.bindLong(7, entity.id)
  }
}
