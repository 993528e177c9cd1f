/*
 * Maps Address to the ADDRESS table for greenDAO's AbstractDao, which runs the inserts, updates
 * and queries. createTable builds the table. bindValues writes one entity's fields into a prepared
 * statement, and readEntity fills one back from a cursor row. Properties, the CREATE TABLE column
 * list, the bind indexes and the cursor offsets must all keep the same order, so adding or moving
 * a column means changing all four together.
 */
package cn.belvabex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS" (entity Address).
 */
public class AddressDao extends AbstractDao<Address, Long> {

    public static final String TABLENAME = "ADDRESS";

    public static class Properties {
        /**
         * The first number is the column's position. It gives the bind index (position + 1) and
         * the cursor offset (offset + position); for example PHONE at 3 binds as parameter 4 and
         * is read from offset + 3.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property USER_ID = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property NAME = new Property(2, String.class, "name", false, "NAME");
        public final static Property PHONE = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property PROVINCE = new Property(4, String.class, "province", false, "PROVINCE");
        public final static Property CITY = new Property(5, String.class, "city", false, "CITY");
        public final static Property DISTRICT = new Property(6, String.class, "district", false, "DISTRICT");
        public final static Property ADDRESS = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property IS_DEFAULT = new Property(8, int.class, "isDefault", false, "IS_DEFAULT");
        public final static Property IS_DELETE = new Property(9, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CREATED_AT = new Property(10, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property UPDATED_AT = new Property(11, Long.class, "updatedAt", false, "UPDATED_AT");
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op when the table is already there, so a changed column
        // list here never reaches an existing database file.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"ADDRESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"USER_ID\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"DISTRICT\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"IS_DEFAULT\" INTEGER NOT NULL," +
                "\"IS_DELETE\" INTEGER NOT NULL," +
                "\"CREATED_AT\" INTEGER," +
                "\"UPDATED_AT\" INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Address entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null field
        // is then skipped and goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id bound, _id, an INTEGER PRIMARY KEY, gets a new row id from SQLite, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(5, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(7, district);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // The int flags have no null state, so they are always bound, which the NOT NULL columns
        // require.
        stmt.bindLong(9, entity.getIsDefault());
        stmt.bindLong(10, entity.getIsDelete());
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(11, createdAt);
        }
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(12, updatedAt);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block, and a NULL there becomes a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Address readEntity(Cursor cursor, int offset) {
        Address entity = new Address();
        // Creates the entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Address entity, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, USER_ID is
        // column 1 and UPDATED_AT column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistrict(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check here: the columns are NOT NULL, and getInt would give 0 for a NULL
        // anyway.
        entity.setIsDefault(cursor.getInt(offset + 8));
        entity.setIsDelete(cursor.getInt(offset + 9));
        entity.setCreatedAt(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpdatedAt(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(Address entity, long rowId) {
        // Writes the new row id back into the entity, so a later update or delete on the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Address entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao change stored entities in place, for example by setting
        // the key after an insert.
        return true;
    }
}
