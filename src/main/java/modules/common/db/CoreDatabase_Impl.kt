/*
 * Supplies the database setup for a single table, sync_queue, on top of CoreDatabase. o() returns
 * a delegate object whose callbacks create or drop that table, pass an opened connection to I, and
 * check the live table against an expected column list. n() builds an InvalidationTracker that
 * watches sync_queue, and z() lists the converters SyncQueueDao_Impl needs. x() and k() return
 * empty collections. The DAO is created lazily on first use and shared after that.
 */
package modules.common.db

import C2.v_2
import C2.z_2
import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import sync.SyncQueueDao
import sync.SyncQueueDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Built on first access with this database, then reused, so every read of the lazy yields the
     * same DAO instance.
     */
    private val _syncQueueDao: Lazy<SyncQueueDao> =
        lazy {
            SyncQueueDao_Impl(this@CoreDatabase_Impl)
        }

    override fun o(): z_2 {
        val _openDelegate: z_2 =
            object : z_2(1, "803eed66dee9c9cff7911d356382733e", "03041615edc42255973427bb848cdff0") {
                // Creates sync_queue and the master table, then writes the identity hash, the same
                // string passed first to z_2 above, so the stored hash matches the one this
                // delegate carries.
                override fun a(connection: K2.b_2) {
                    K2.a_2.a(
                        connection,
                        "CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity_id` INTEGER NOT NULL, `server_id` INTEGER, `entity_name` TEXT NOT NULL, `operation_id` TEXT NOT NULL, `operation_type` TEXT NOT NULL, `payload` TEXT NOT NULL, `status` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER)",
                    )
                    K2.a_2.a(
                        connection,
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    )
                    K2.a_2.a(
                        connection,
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '803eed66dee9c9cff7911d356382733e')",
                    )
                }

                // Removes only sync_queue; room_master_table is left in place.
                override fun b(connection: K2.b_2) {
                    K2.a_2.a(connection, "DROP TABLE IF EXISTS `sync_queue`")
                }

                override fun f(connection: K2.b_2) {
                }

                override fun g(connection: K2.b_2) {
                    this@CoreDatabase_Impl.I(connection)
                }

                override fun h(connection: K2.b_2) {
                }

                override fun i(connection: K2.b_2) {
                    I2.b_2.a(connection)
                }

                // Compares the expected layout of sync_queue, built below, with what the
                // connection reports; any difference yields false plus a message showing both
                // layouts, otherwise true with no message.
                override fun j(connection: K2.b_2): z_2.a_2 {
                    val columns = LinkedHashMap<String, I2.n_2.a_2>()
                    // Each entry mirrors the CREATE statement: the boolean is true exactly for the
                    // NOT NULL columns, and the fourth argument is 1 only for id, the primary key,
                    // and 0 for every other column.
                    columns.put("id", I2.n_2.a_2("id", "INTEGER", true, 1, null, 1))
                    columns.put("entity_id", I2.n_2.a_2("entity_id", "INTEGER", true, 0, null, 1))
                    columns.put("server_id", I2.n_2.a_2("server_id", "INTEGER", false, 0, null, 1))
                    columns.put("entity_name", I2.n_2.a_2("entity_name", "TEXT", true, 0, null, 1))
                    columns.put("operation_id", I2.n_2.a_2("operation_id", "TEXT", true, 0, null, 1))
                    columns.put("operation_type", I2.n_2.a_2("operation_type", "TEXT", true, 0, null, 1))
                    columns.put("payload", I2.n_2.a_2("payload", "TEXT", true, 0, null, 1))
                    columns.put("status", I2.n_2.a_2("status", "TEXT", true, 0, null, 1))
                    columns.put("retry_count", I2.n_2.a_2("retry_count", "INTEGER", true, 0, null, 1))
                    columns.put("created_at", I2.n_2.a_2("created_at", "INTEGER", true, 0, null, 1))
                    columns.put("updated_at", I2.n_2.a_2("updated_at", "INTEGER", false, 0, null, 1))
                    // The table has no foreign keys and no indices.
                    val foreignKeys = LinkedHashSet<Nothing>()
                    val indices = LinkedHashSet<Nothing>()
                    val info = I2.n_2("sync_queue", columns, foreignKeys, indices)
                    val existing = I2.n_2.a(connection, "sync_queue")
                    if (!info.equals(existing)) {
                        return z_2.a_2(
                            false,
                            "sync_queue(modules.common.db.sync.SyncQueue).\n" +
                                " Expected:\n" +
                                info +
                                "\n" +
                                " Found:\n" +
                                existing,
                        )
                    }
                    return z_2.a_2(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * Only sync_queue is registered, so changes to that table are the only ones tracked; both maps
     * passed in are empty.
     */
    override fun n(): InvalidationTracker =
        InvalidationTracker(
            this as v_2,
            LinkedHashMap(),
            LinkedHashMap(),
            "sync_queue",
        )

    override fun z(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Keyed by DAO class so converters are looked up per DAO; this database declares just one.
        _typeConvertersMap.put(SyncQueueDao::class, SyncQueueDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun x(): Set<Any> = LinkedHashSet()

    /**
     * The specs argument is ignored, and no automatic migrations are supplied.
     */
    override fun k(autoMigrationSpecs: Map<Any, Any>): List<Any> {
        val autoMigrations: MutableList<Any> = ArrayList()
        return autoMigrations
    }
}
