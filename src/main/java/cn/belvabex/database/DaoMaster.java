/*
 * Creates the app's SQLite schema and hands out DaoSessions over one open database. DevOpenHelper
 * builds all four tables the first time a database file is created. The constructor registers each
 * DAO class so that its DaoConfig lands in daoConfigMap, and every new session starts from those
 * configs.
 */
package cn.belvabex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry point of the app database: DevOpenHelper creates the tables, newSession() opens a DaoSession.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static class DevOpenHelper extends SQLiteOpenHelper {

        public DevOpenHelper(Context context, String name) {
            // SCHEMA_VERSION is written into the database file; onCreate runs only when the file
            // does not exist yet.
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            UserDao.createTable(db);
            AddressDao.createTable(db);
            ExpressDao.createTable(db);
            KindDao.createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; a DAO left out here makes
        // DaoSession's lookup fail.
        registerDaoClass(UserDao.class);
        registerDaoClass(AddressDao.class);
        registerDaoClass(ExpressDao.class);
        registerDaoClass(KindDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so within one session the same row comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
