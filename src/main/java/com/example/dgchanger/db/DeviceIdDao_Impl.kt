/*
 * Maps DeviceIdDao calls onto SQL against the dg_device_ids table through one RoomDatabase.
 * Inserts, deletes and updates go through three adapter objects built once in init, and each runs
 * via performSuspending inside a writable transaction. The two list queries become Flows that run
 * again whenever dg_device_ids changes. The single-row query runs once as a read-only suspend
 * call. Every read maps rows to DeviceIdEntity the same way, turning the isFavorite integer into a
 * Boolean.
 */
package com.example.dgchanger.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.dgchanger.model.DeviceIdEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "ClassName", "ClassName", "RemoveEmptyClassBody", "SpellCheckingInspection")
public class DeviceIdDao_Impl(
  __db: RoomDatabase,
) : DeviceIdDao {
  /**
   * Every method runs its statements on connections taken from this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDeviceIdEntity: EntityInsertAdapter<DeviceIdEntity>

  private val __deleteAdapterOfDeviceIdEntity: EntityDeleteOrUpdateAdapter<DeviceIdEntity>

  private val __updateAdapterOfDeviceIdEntity: EntityDeleteOrUpdateAdapter<DeviceIdEntity>
  /**
   * The adapters are built once here and reused by every later insert, delete and update call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDeviceIdEntity = DeviceIdInsertAdapter()
    this.__deleteAdapterOfDeviceIdEntity = DeviceIdDeleteAdapter()
    this.__updateAdapterOfDeviceIdEntity = DeviceIdUpdateAdapter()
  }

  /**
   * Returns the SQLite row id of the written row. An entity with id 0 gets a freshly assigned id,
   * such as 7, while a non-zero id that already exists replaces that row through INSERT OR
   * REPLACE.
   */
  public override suspend fun insertDeviceId(deviceId: DeviceIdEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDeviceIdEntity.insertAndReturnId(_connection, deviceId)
  }

  /**
   * Matches on id alone, so the other fields of deviceId play no part; an id with no row deletes
   * nothing.
   */
  public override suspend fun deleteDeviceId(deviceId: DeviceIdEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDeviceIdEntity.handle(_connection, deviceId)
  }

  /**
   * Rewrites every column of the row whose id equals deviceId.id; if no row has that id, nothing
   * changes.
   */
  public override suspend fun updateDeviceId(deviceId: DeviceIdEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDeviceIdEntity.handle(_connection, deviceId)
  }

  public override fun getAllDeviceIds(): Flow<List<DeviceIdEntity>> {
    // Newest first by appliedAt.
    val _sql: String = "SELECT * FROM dg_device_ids ORDER BY appliedAt DESC"
    // Only dg_device_ids is watched, so the list emits again after any write to that table,
    // including the writes made in this class.
    return createFlow(__db, false, arrayOf("dg_device_ids")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * fixes no column order, so each index is looked up by name once before the loop;
        // a missing column throws rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfAppliedAt: Int = getColumnIndexOrThrow(_stmt, "appliedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<DeviceIdEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceIdEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpAppliedAt: Long
          _tmpAppliedAt = _stmt.getLong(_columnIndexOfAppliedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // isFavorite is stored as an integer: 1 maps to true, 0 maps to false, and any other
          // non-zero value also maps to true.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _item = DeviceIdEntity(_tmpId,_tmpDeviceId,_tmpLabel,_tmpAppliedAt,_tmpIsFavorite,_tmpNote)
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the mapping
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getFavoriteDeviceIds(): Flow<List<DeviceIdEntity>> {
    // Filters in SQL on isFavorite = 1, the value the adapters bind for true; the row mapping
    // below matches getAllDeviceIds.
    val _sql: String = "SELECT * FROM dg_device_ids WHERE isFavorite = 1 ORDER BY appliedAt DESC"
    return createFlow(__db, false, arrayOf("dg_device_ids")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfAppliedAt: Int = getColumnIndexOrThrow(_stmt, "appliedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<DeviceIdEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceIdEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpAppliedAt: Long
          _tmpAppliedAt = _stmt.getLong(_columnIndexOfAppliedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _item = DeviceIdEntity(_tmpId,_tmpDeviceId,_tmpLabel,_tmpAppliedAt,_tmpIsFavorite,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLatestDeviceId(): DeviceIdEntity? {
    // Descending appliedAt with LIMIT 1 keeps only the most recent entry.
    val _sql: String = "SELECT * FROM dg_device_ids ORDER BY appliedAt DESC LIMIT 1"
    // Runs once rather than as a Flow, on a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfAppliedAt: Int = getColumnIndexOrThrow(_stmt, "appliedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: DeviceIdEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpAppliedAt: Long
          _tmpAppliedAt = _stmt.getLong(_columnIndexOfAppliedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _result = DeviceIdEntity(_tmpId,_tmpDeviceId,_tmpLabel,_tmpAppliedAt,_tmpIsFavorite,_tmpNote)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with one statement inside a write transaction; one step executes it.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM dg_device_ids"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Has the same effect as deleteDeviceId but needs only the id; an unknown id deletes nothing.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM dg_device_ids WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Long, String or Boolean, none of which needs a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
