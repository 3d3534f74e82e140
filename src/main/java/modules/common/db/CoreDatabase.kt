/*
 * Abstract database type that CoreDatabase_Impl extends with the sync_queue schema.
 */
package modules.common.db

import C2.v_2

internal abstract class CoreDatabase : v_2()
