/*
 * Opens one unit of work over the database and builds one DAO per table from the configs prepared
 * by DaoMaster. Each DAO gets its own copy of the config with a fresh identity scope of the chosen
 * type. Each DAO is then registered under its entity class, so the generic session calls can find
 * the DAO for an entity.
 */
package cn.belvabex.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the app database, holding one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;
    private final AddressDao addressDao;
    private final ExpressDao expressDao;
    private final KindDao kindDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO is built with this session, so its entity cache belongs to the session and not
        // to the master.
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        addressDao = new AddressDao(config(daoConfigMap, AddressDao.class, type), this);
        expressDao = new ExpressDao(config(daoConfigMap, ExpressDao.class, type), this);
        kindDao = new KindDao(config(daoConfigMap, KindDao.class, type), this);
        registerDao(User.class, userDao);
        registerDao(Address.class, addressDao);
        // Region rows are handled by ExpressDao, so generic session calls on a Region go through
        // ExpressDao.
        registerDao(Region.class, expressDao);
        registerDao(Kind.class, kindDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning keeps the master's shared config unchanged, and each session gets its own
        // identity scope. A DAO class missing from the map makes get return null, and clone then
        // throws.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public ExpressDao getExpressDao() {
        return expressDao;
    }

    public KindDao getKindDao() {
        return kindDao;
    }
}
