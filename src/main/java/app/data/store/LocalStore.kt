/*
 * Implements StoreDao over a v_2 database by holding a LocalStoreDao, an h_2 built in init, and a
 * StoreConverters instance.
 */
package app.data.store

import C2.e_2
import C2.f_2
import C2.h_2
import C2.v_2
import app.data.converters.StoreConverters

/**
 * Database-backed implementation of [StoreDao].
 */
class LocalStore(private val database: v_2) : StoreDao {
    private val dao: e_2 = LocalStoreDao()
    private val fetcher: h_2

    init {
        val mLocalStoreFetcher = object : e_2() {}
        val mStoreChangeListener = object: f_2() {}
        // The fetcher val has no initializer, so init must assign it; the f_2 object is passed
        // first and the e_2 object second.
        fetcher = h_2(mStoreChangeListener, mLocalStoreFetcher)
    }

    private val cache: StoreConverters = StoreConverters()

    companion object {
        fun <T> getEmptyList(): List<T> {
            return emptyList()
        }
    }
}
