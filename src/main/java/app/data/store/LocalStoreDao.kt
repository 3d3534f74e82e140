package app.data.store

import C2.e_2

/**
 * Entity adapter used by [LocalStore].
 */
class LocalStoreDao : e_2()
