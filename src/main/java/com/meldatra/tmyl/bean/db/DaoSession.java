/*
 * Holds one DAO per entity for a single session. Each DAO gets its own copy of the master's
 * config, so its identity scope is separate from other sessions. The constructor clones both
 * configs, sets their scope type, builds the DAOs and registers them by entity class, and clear
 * empties both caches.
 */
package com.meldatra.tmyl.bean.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig rctMessageEntityDaoConfig;
    private final DaoConfig rctConversationEntityDaoConfig;

    private final RctMessageEntityDao rctMessageEntityDao;
    private final RctConversationEntityDao rctConversationEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone makes initIdentityScope and clearIdentityScope act on this session only. The
        // map entry must exist, since get on an unregistered class returns null and clone then
        // fails.
        rctMessageEntityDaoConfig = daoConfigMap.get(RctMessageEntityDao.class).clone();
        rctMessageEntityDaoConfig.initIdentityScope(type);

        rctConversationEntityDaoConfig = daoConfigMap.get(RctConversationEntityDao.class).clone();
        rctConversationEntityDaoConfig.initIdentityScope(type);

        rctMessageEntityDao = new RctMessageEntityDao(rctMessageEntityDaoConfig, this);
        rctConversationEntityDao = new RctConversationEntityDao(rctConversationEntityDaoConfig, this);

        registerDao(RctMessageEntity.class, rctMessageEntityDao);
        registerDao(RctConversationEntity.class, rctConversationEntityDao);
    }
    
    /**
     * Drops the cached entities, so later loads read from the database again.
     */
    public void clear() {
        rctMessageEntityDaoConfig.clearIdentityScope();
        rctConversationEntityDaoConfig.clearIdentityScope();
    }

    public RctMessageEntityDao getRctMessageEntityDao() {
        return rctMessageEntityDao;
    }

    public RctConversationEntityDao getRctConversationEntityDao() {
        return rctConversationEntityDao;
    }

}
