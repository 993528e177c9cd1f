/*
 * Maps Region to the REGION table for greenDAO, following the same pattern as the other DAOs.
 * createTable builds the table, bindValues writes an entity into a statement by column position,
 * and readEntity reads one back by offset. Properties, the column list, the bind indexes and the
 * offsets must keep the same order.
 */
package cn.belvabex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REGION" (entity Region).
 */
public class ExpressDao extends AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property NAME = new Property(1, String.class, "name", false, "NAME");
        public final static Property CODE = new Property(2, String.class, "code", false, "CODE");
        /**
         * The property name "is_delete" matches Region's field name exactly, underscore included.
         */
        public final static Property IS_DELETE = new Property(3, int.class, "is_delete", false, "IS_DELETE");
    }

    public ExpressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(SQLiteDatabase db) {
        // The no-op IF NOT EXISTS form means a changed column list only applies to newly created
        // databases.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"REGION\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"CODE\" TEXT," +
                "\"IS_DELETE\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Region entity) {
        // Clearing first keeps a null name or code from taking on the previous entity's value on
        // the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        // is_delete is a primitive int and always bound; it defaults to 0 when the entity never
        // set it.
        stmt.bindLong(4, entity.getIs_delete());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Region readEntity(Cursor cursor, int offset) {
        Region entity = new Region();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Region entity, int offset) {
        // offset is the first column of this entity's block, so with offset 0 CODE is read from
        // column 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_delete(cursor.getInt(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(Region entity, long rowId) {
        // Stores the new row id back on the entity, so later updates and deletes address the right
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Region entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
