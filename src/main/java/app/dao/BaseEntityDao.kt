/*
 * Shares insert, load-all and delete-by-key across entity DAOs. Each subclass supplies its
 * greenDAO DAO through getDao, and every operation forwards to it.
 */
package app.dao

import com.wu.greendao.dao.DaoSession
import mc.AppDatabase
import org.greenrobot.greendao.AbstractDao

/**
 * Common operations of an entity's DAO; subclasses hand in the generated greenDAO DAO.
 */
abstract class BaseEntityDao<T, K> {

    /**
     * Read from AppDatabase on every access instead of being stored, so it always reflects the
     * session held there.
     */
    protected val daoSession: DaoSession
        get() = AppDatabase.daoSession

    abstract fun getDao(): AbstractDao<T, K>

    fun insert(entity: T): Long = getDao().insert(entity)

    fun getAll(): List<T> = getDao().loadAll()

    fun delete(key: K) = getDao().deleteByKey(key)
}
