/*
 * Built from a database and the per-DAO configs. It clones the UserDataBeanDao config, gives that
 * clone its own identity scope and registers the DAO, so session calls for UserDataBean go to it.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session of {@link UserDataDbHelper}: hands out the DAO of the logged-in user table. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDataBeanDaoConfig;

    public final UserDataBeanDao userDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from that of other sessions made
        // from the same config map.
        userDataBeanDaoConfig = daoConfigMap.get(UserDataBeanDao.class).clone();
        userDataBeanDaoConfig.initIdentityScope(type);

        userDataBeanDao = new UserDataBeanDao(userDataBeanDaoConfig, this);

        registerDao(UserDataBean.class, userDataBeanDao);
    }

    /**
     * Empties the entity cache, so later loads build fresh objects from the rows instead of
     * returning cached ones.
     */
    public void clear() {
        userDataBeanDaoConfig.clearIdentityScope();
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }
}
