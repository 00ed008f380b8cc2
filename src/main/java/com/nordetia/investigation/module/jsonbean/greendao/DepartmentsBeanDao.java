/*
 * Maps DepartmentsBean to the SQLite table DEPARTMENTS_BEAN for greenDAO. One column order runs
 * through everything: id, deptCode, deptName, deptState. Properties ordinals, the CREATE TABLE
 * text, the 1-based statement bind indexes and the 0-based cursor offsets all follow it.
 * bindValues writes a bean for insert and update, the readEntity overloads rebuild one from a
 * cursor row starting at a given offset, and readKey and getKey expose the long key. Changing a
 * column means changing all of these together.
 */
package com.nordetia.investigation.module.jsonbean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEPARTMENTS_BEAN".
 */
public class DepartmentsBeanDao extends AbstractDao<DepartmentsBean, Long> {

    public static final String TABLENAME = "DEPARTMENTS_BEAN";

    /**
     * Properties of entity DepartmentsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the cursor offset used for that column in readEntity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property DeptCode = new Property(1, String.class, "deptCode", false, "DEPT_CODE");
        public final static Property DeptName = new Property(2, String.class, "deptName", false, "DEPT_NAME");
        public final static Property DeptState = new Property(3, boolean.class, "deptState", false, "DEPT_STATE");
    }

    public DepartmentsBeanDao(DaoConfig config) {
        super(config);
    }

    public DepartmentsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "DEPARTMENTS_BEAN" followed
        // by the column list. _id is INTEGER PRIMARY KEY, so it aliases SQLite's row id.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENTS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"DEPT_CODE\" TEXT," + // 1: deptCode
                "\"DEPT_NAME\" TEXT," + // 2: deptName
                "\"DEPT_STATE\" INTEGER NOT NULL );"); // 3: deptState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "DEPARTMENTS_BEAN", which fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentsBean entity) {
        // Statements are reused, so old bindings are cleared first. A null string is then left
        // unbound, and SQLite stores it as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
        // The flag is stored as 1 or 0 in the NOT NULL integer column. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(4, entity.getDeptState() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
        stmt.bindLong(4, entity.getDeptState() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The _id column sits at the row's starting offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public DepartmentsBean readEntity(Cursor cursor, int offset) {
        // The isNull checks turn NULL text columns into null instead of reading them as strings.
        DepartmentsBean entity = new DepartmentsBean( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptName
                cursor.getShort(offset + 3) != 0 // deptState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DepartmentsBean entity, int offset) {
        // Fills an existing bean in place, using the same column mapping as the overload above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setDeptCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptState(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DepartmentsBean entity, long rowId) {
        // The _id column aliases the row id, so the row id SQLite returns is the key, and it is
        // copied back into the bean.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DepartmentsBean entity) {
        // Returns null only for a null entity. Any bean, saved or not, yields its long id, which
        // is 0 when unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DepartmentsBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows of this entity.
        return true;
    }
}
