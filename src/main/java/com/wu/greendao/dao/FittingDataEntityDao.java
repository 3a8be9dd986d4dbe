/*
 * Maps FittingDataEntity to the FITTING_DATA_ENTITY table for greenDAO. createTable defines seven
 * columns, the two bindValues methods write an entity into an insert or update statement, and
 * readKey and the two readEntity methods turn a cursor row back into an entity. All of them follow
 * the Properties ordinals 0 to 6: a statement parameter is the ordinal plus one, and a cursor
 * column is offset plus the ordinal. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity.
 */
package com.wu.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wu.lan.db.entity.FittingDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FITTING_DATA_ENTITY", in the form greenDAO's generator gives for
 * com.wu.lan.db.entity.FittingDataEntity.
 */
public class FittingDataEntityDao extends AbstractDao<FittingDataEntity, Long> {

    public static final String TABLENAME = "FITTING_DATA_ENTITY";

    /**
     * Properties of entity FittingDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and is stored in the column _id. Every other column is its
         * property name in upper snake case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int, not Integer, because FITTING_OBJECT is NOT NULL and is always bound and read as a
         * plain number.
         */
        public final static Property FittingObject = new Property(1, int.class, "fittingObject", false, "FITTING_OBJECT");
        public final static Property LeftDataJson = new Property(2, String.class, "leftDataJson", false, "LEFT_DATA_JSON");
        public final static Property RightDataJson = new Property(3, String.class, "rightDataJson", false, "RIGHT_DATA_JSON");
        public final static Property FittingTime = new Property(4, String.class, "fittingTime", false, "FITTING_TIME");
        public final static Property Model = new Property(5, String.class, "model", false, "MODEL");
        public final static Property Sn = new Property(6, String.class, "sn", false, "SN");
    }

    public FittingDataEntityDao(DaoConfig config) {
        super(config);
    }

    public FittingDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "FITTING_DATA_ENTITY" (...). With false, SQLite fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FITTING_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FITTING_OBJECT\" INTEGER NOT NULL ," + // 1: fittingObject
                "\"LEFT_DATA_JSON\" TEXT," + // 2: leftDataJson
                "\"RIGHT_DATA_JSON\" TEXT," + // 3: rightDataJson
                "\"FITTING_TIME\" TEXT," + // 4: fittingTime
                "\"MODEL\" TEXT," + // 5: model
                "\"SN\" TEXT);"); // 6: sn
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FittingDataEntity entity) {
        // Cleared first because a statement is reused across entities. A parameter skipped below
        // for a null value must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert AUTOINCREMENT assigns the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are one-based, one above the property ordinal: fittingObject (ordinal 1)
        // binds as 2 and sn (ordinal 6) as 7.
        stmt.bindLong(2, entity.getFittingObject());
        bindText(stmt, 3, entity.getLeftDataJson());
        bindText(stmt, 4, entity.getRightDataJson());
        bindText(stmt, 5, entity.getFittingTime());
        bindText(stmt, 6, entity.getModel());
        bindText(stmt, 7, entity.getSn());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FittingDataEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFittingObject());
        // The same binding as the DatabaseStatement form, but for the platform statement. The five
        // text values, in column order, go to parameters 3 to 7, so texts[2] (fittingTime) binds
        // as 5.
        String[] texts = {entity.getLeftDataJson(), entity.getRightDataJson(), entity.getFittingTime(),
                entity.getModel(), entity.getSn()};
        for (int i = 0; i < texts.length; i++) {
            // A null leaves the cleared parameter in place, so that column stores NULL.
            if (texts[i] != null) {
                stmt.bindString(3 + i, texts[i]);
            }
        }
    }

    /**
     * Skips null for the same reason the loop in the SQLiteStatement form does.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is _id. A
        // NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FittingDataEntity readEntity(Cursor cursor, int offset) {
        // FITTING_OBJECT is read without a null check because the column is NOT NULL. Every text
        // column maps NULL back to null.
        FittingDataEntity entity = new FittingDataEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // fittingObject
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leftDataJson
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rightDataJson
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fittingTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // model
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FittingDataEntity entity, int offset) {
        // Same column mapping as the constructor form, but fills the caller's existing entity
        // instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFittingObject(cursor.getInt(offset + 1));
        entity.setLeftDataJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRightDataJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFittingTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(FittingDataEntity entity, long rowId) {
        // rowId is SQLite's row id for the insert, which for an INTEGER PRIMARY KEY column is the
        // _id value itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FittingDataEntity entity) {
        // A null entity gives a null key here, whereas hasKey below calls getId on its argument
        // directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FittingDataEntity entity) {
        // false for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows as well as insert and delete them.
        return true;
    }
}
