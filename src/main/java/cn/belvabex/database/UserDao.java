/*
 * Maps User to the USER table for greenDAO. createTable builds the table. bindValues writes a User
 * by parameter index, and readEntity reads one back by cursor offset, both in the order given by
 * Properties. greenDAO's AbstractDao uses these methods for every insert, update and load, so all
 * four must change together.
 */
package cn.belvabex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER" (entity User).
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(3, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Portrait = new Property(5, String.class, "portrait", false, "PORTRAIT");
        /**
         * Balance is the only REAL column; its position 6 gives bind index 7 and cursor offset
         * offset + 6.
         */
        public final static Property Balance = new Property(6, double.class, "balance", false, "BALANCE");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(SQLiteDatabase db) {
        // The IF NOT EXISTS form makes a second call harmless and leaves an existing USER table as
        // it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"SEX\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"PORTRAIT\" TEXT," +
                "\"BALANCE\" REAL NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused between users, so the bindings are cleared first; every null
        // text field is then stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite picks the next row id for this INTEGER PRIMARY
        // KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }
        // Always bound, because balance can't be null and BALANCE is NOT NULL.
        stmt.bindDouble(7, entity.getBalance());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, User entity, int offset) {
        // offset is where the user's columns begin in the cursor row; with offset 0, PORTRAIT is
        // column 5 and BALANCE column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPortrait(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read without a NULL check, since the column is NOT NULL.
        entity.setBalance(cursor.getDouble(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the SQLite row id onto the User, so getKey finds it for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
