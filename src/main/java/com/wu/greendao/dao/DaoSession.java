/*
 * Each session builds its own FittingDataEntityDao from a copy of the master's config, so every
 * session keeps a separate identity scope. getFittingDataEntityDao hands out that DAO, and clear
 * empties its cache.
 */
package com.wu.greendao.dao;

import com.wu.lan.db.entity.FittingDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DAO: holds the DAO of each entity, in the form greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fittingDataEntityDaoConfig;

    private final FittingDataEntityDao fittingDataEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope gives this session its own cache without altering the
        // config shared through daoConfigMap.
        fittingDataEntityDaoConfig = daoConfigMap.get(FittingDataEntityDao.class).clone();
        fittingDataEntityDaoConfig.initIdentityScope(type);

        fittingDataEntityDao = new FittingDataEntityDao(fittingDataEntityDaoConfig, this);

        // Registering under the entity class lets the base session's generic insert, load and
        // delete calls find this DAO.
        registerDao(FittingDataEntity.class, fittingDataEntityDao);
    }

    public void clear() {
        // Drops only the cached entities; no rows in the table are touched.
        fittingDataEntityDaoConfig.clearIdentityScope();
    }

    public FittingDataEntityDao getFittingDataEntityDao() {
        return fittingDataEntityDao;
    }
}
