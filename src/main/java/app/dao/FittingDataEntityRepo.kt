/*
 * Binds the generic entity DAO base to greenDAO's FittingDataEntity table, keyed by Long, by
 * returning the session's table DAO.
 */
package app.dao

import com.wu.greendao.dao.FittingDataEntityDao
import com.wu.lan.db.entity.FittingDataEntity
import org.greenrobot.greendao.AbstractDao

/**
 * 搭配数据 DAO 业务层
 */
class FittingDataEntityRepo : BaseEntityDao<FittingDataEntity, Long>() {

    override fun getDao(): AbstractDao<FittingDataEntity, Long> {
        val fittingDataEntityDao: FittingDataEntityDao = daoSession.fittingDataEntityDao
        return fittingDataEntityDao
    }
}
