/*
 * Only names the database file: DaoMaster.OpenHelper opens and creates it, and AppDatabase.init
 * takes its writable database.
 */
package mc

import android.content.Context
import com.wu.greendao.dao.DaoMaster

/**
 * Opens the app's local database (fitting records); DaoMaster creates the tables on first open.
 */
class DatabaseHelper(context: Context) : DaoMaster.OpenHelper(context, DB_NAME) {

    companion object {
        const val DB_NAME = "hearing_aid.db"
    }
}
