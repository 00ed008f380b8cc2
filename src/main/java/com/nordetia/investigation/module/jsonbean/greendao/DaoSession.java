/*
 * Session holding one DepartmentsBeanDao bound to a clone of the master's config. Each session
 * therefore has its own identity scope.
 */
package com.nordetia.investigation.module.jsonbean.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig departmentsBeanDaoConfig;

    private final DepartmentsBeanDao departmentsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope and clearIdentityScope touch only this
        // session, not the master's map or other sessions.
        departmentsBeanDaoConfig = daoConfigMap.get(DepartmentsBeanDao.class).clone();
        departmentsBeanDaoConfig.initIdentityScope(type);

        departmentsBeanDao = new DepartmentsBeanDao(departmentsBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic methods find this DAO.
        registerDao(DepartmentsBean.class, departmentsBeanDao);
    }

    public void clear() {
        // Empties the cached entities, so later loads read from the database again.
        departmentsBeanDaoConfig.clearIdentityScope();
    }

    public DepartmentsBeanDao getDepartmentsBeanDao() {
        return departmentsBeanDao;
    }
}
