/*
 * Written by hand in the style of Room's generated code (no Room code generator runs here): creates
 * and validates the dg_device_ids table, tracks it for invalidation and hands out DeviceIdDao_Impl.
 */
package com.example.dgchanger.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "ClassName", "ClassName", "RemoveEmptyClassBody", "SpellCheckingInspection")
public class DeviceIdDatabase_Impl : DeviceIdDatabase() {
  /**
   * Created on first request and then returned by every deviceIdDao() call on this database.
   */
  private val _deviceIdDao: Lazy<DeviceIdDao> = lazy {
    DeviceIdDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Takes version 1 and the identity hash. createAllTables writes the same hash into
    // room_master_table, and Room compares the stored hash with it on open, so both strings must
    // change together with the schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "84699993905c9d24afa442b7a25c5663", "84699993905c9d24afa442b7a25c5663") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The columns follow DeviceIdEntity. isFavorite's Boolean is stored as INTEGER 0 or 1,
        // which the favourites query compares with 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dg_device_ids` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `label` TEXT NOT NULL, `appliedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `note` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84699993905c9d24afa442b7a25c5663')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `dg_device_ids`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts table tracking on each open, so the DAO's Flow queries are told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * Compares the table found in the file with the one the entity describes, column by column.
       */
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDgDeviceIds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type affinity, not-null, primary-key position (1 for id, 0
        // elsewhere) and no default value. All of them must equal what TableInfo.read finds in the
        // file.
        _columnsDgDeviceIds.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDgDeviceIds.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDgDeviceIds.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDgDeviceIds.put("appliedAt", TableInfo.Column("appliedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDgDeviceIds.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDgDeviceIds.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean no foreign keys and no indices, and the table in the file must have
        // none either.
        val _infoDgDeviceIds: TableInfo = TableInfo("dg_device_ids", _columnsDgDeviceIds, mutableSetOf(), mutableSetOf())
        val _existingDgDeviceIds: TableInfo = TableInfo.read(connection, "dg_device_ids")
        if (!_infoDgDeviceIds.equals(_existingDgDeviceIds)) {
          // A false result makes Room fail to open the database with this message, which shows the
          // expected and the found table.
          return RoomOpenDelegate.ValidationResult(false, """dg_device_ids(com.example.dgchanger.model.DeviceIdEntity).
              | Expected:
              |""".trimMargin() + _infoDgDeviceIds + """
              |
              | Found:
              |""".trimMargin() + _existingDgDeviceIds)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no shadow tables or views, so only writes to dg_device_ids notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dg_device_ids")
  }

  public override fun clearAllTables() {
    // Deletes every row of dg_device_ids; false because the table has no foreign keys to suspend.
    super.performClear(false, "dg_device_ids")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO's required type converters, which Room checks against those given to the builder.
    _typeConvertersMap.put(DeviceIdDao::class, DeviceIdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist at version 1, so both collections stay empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun deviceIdDao(): DeviceIdDao = _deviceIdDao.value
}
