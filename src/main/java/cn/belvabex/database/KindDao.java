/*
 * Maps Kind to the KIND table for greenDAO. createTable builds the table, bindValues writes a Kind
 * into a statement, and readEntity rebuilds one from a cursor, using matching column positions.
 * Unlike the other DAOs, the Properties constants here use lowercase names, and queries must use
 * these names as they are.
 */
package cn.belvabex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "KIND" (entity Kind).
 */
public class KindDao extends AbstractDao<Kind, Long> {

    public static final String TABLENAME = "KIND";

    public static class Properties {
        /**
         * Property positions 0 to 3 match the column order in createTable, the bind indexes 1 to 4
         * and the cursor offsets 0 to 3.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property parentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
        public final static Property catalogue = new Property(3, String.class, "catalogue", false, "CATALOGUE");
    }

    public KindDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"KIND\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"PARENT_ID\" INTEGER NOT NULL," +
                "\"CATALOGUE\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Kind entity) {
        // Clearing first means a null name or catalogue is stored as NULL, not as the previous
        // Kind's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // parentId is always bound because PARENT_ID is NOT NULL; an unset value goes in as 0, the
        // top-level marker.
        stmt.bindLong(3, entity.getParentId());
        String catalogue = entity.getCatalogue();
        if (catalogue != null) {
            stmt.bindString(4, catalogue);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Kind readEntity(Cursor cursor, int offset) {
        Kind entity = new Kind();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Kind entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No NULL check is needed, since PARENT_ID can't be NULL.
        entity.setParentId(cursor.getInt(offset + 2));
        entity.setCatalogue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(Kind entity, long rowId) {
        // The assigned row id goes back into the Kind, so the same object can later be updated or
        // deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Kind entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
