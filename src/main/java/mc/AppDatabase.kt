/*
 * init must run before daoSession is read, or the read throws
 * UninitializedPropertyAccessException; a second init replaces the session.
 */
package mc

import com.wu.greendao.dao.DaoMaster
import com.wu.greendao.dao.DaoSession

/**
 * The greenDAO session of the local database, opened once by MApplication.
 */
object AppDatabase {

    lateinit var daoSession: DaoSession
        private set

    fun init(helper: DatabaseHelper) {
        daoSession = DaoMaster(helper.writableDb).newSession()
    }
}
