/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession over the database file named by
 * DATABASE_NAME, and offers static helpers for the DepartmentsBean table. Each helper reaches the
 * session through getDaoSession with the global context, which opens the database on first use, so
 * no setup call has to come first. On a schema version change, onUpgrade passes DepartmentsBeanDao
 * to MigrationHelper, which rebuilds the tables through the DaoMaster create and drop calls.
 */
package com.nordetia.investigation.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.normelor.frame.tool.config.Global;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.nordetia.investigation.module.jsonbean.greendao.DaoMaster;
import com.nordetia.investigation.module.jsonbean.greendao.DaoSession;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description greendao数据持久化管理
 */

public class GreenDaoHelp extends DaoMaster.OpenHelper {
    /**
     * Cached for the life of the process and filled lazily. Neither is reset here, so every caller
     * shares the same database connection and session.
     */
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private static final String DATABASE_NAME = "dababase_db";

    /**
     * Only getDaoMaster calls this. The name picks the database file, and a null factory keeps
     * SQLite's default cursors.
     */
    public GreenDaoHelp(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 初始化GreenDao，这个操作建议在Application初始化的时候添加；
     */
    public static DaoMaster getDaoMaster(Context context) {
        // The first call opens the database through getWritableDatabase, creating or upgrading it
        // if needed. Later calls return the cached master and ignore the context passed in.
        if (mDaoMaster == null) {
            GreenDaoHelp helper = new GreenDaoHelp(context, DATABASE_NAME, null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * 获取可用session，DaoSession为greenDAO自动生成。
     */
    public static DaoSession getDaoSession(Context context) {
        // The session is built once from the master, so all helpers below share its identity
        // cache.
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster(context);
            }
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DepartmentsBeanDao table is migrated. The listener lets MigrationHelper drop
        // and recreate every table through DaoMaster during the migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DepartmentsBeanDao.class);
    }
    //------------------------- DepartmentsBean 表-------------------------------
    /**
     * insertDepartmentInfo 插入部门的数据的功能
     * 插入前将每条数据的deptState置为false
     */
    @NonNull
    public static void insertDepartmentInfo(List<DepartmentsBean> departmentsBeanList) {
        List<DepartmentsBean> emptyStringList = new ArrayList<>();
        // Every incoming bean is reset to deptState false, so stored rows always start with that
        // value whatever the caller set.
        for (DepartmentsBean departmentsBean : departmentsBeanList) {
            departmentsBean.deptState = false;
        }
        departmentsBeanList.removeAll(emptyStringList);
        // Writes the whole list in one transaction. A bean whose key already exists replaces that
        // row instead of failing.
        getDaoSession(Global.getContext()).getDepartmentsBeanDao().insertOrReplaceInTx(departmentsBeanList);
    }

    /**
     * deleteDepartmentInfo 删除部门的数据的功能
     */
    public static void deleteDepartmentInfo() {
        getDaoSession(Global.getContext()).getDepartmentsBeanDao().deleteAll();
    }

    /**
     * queryDepartmentInfo 按DeptName:部门名称 查询部门数据
     */
    public static List<DepartmentsBean> queryDepartmentInfo(String deptName) {
        QueryBuilder qb = getDaoSession(Global.getContext()).getDepartmentsBeanDao().queryBuilder();
        // Substring match: for deptName "财务" the pattern is "%财务%". An empty string gives "%%",
        // which matches every non-null name.
        qb.where(DepartmentsBeanDao.Properties.DeptName.like("%" + deptName + "%")).build();
        return qb.list();//呼叫.list（）取得全部结果列表
    }

    /**
     * queryDepartment 按id 查询部门数据
     * unique()：如果有符合该条件的实体，返回唯一结果，null表示没有结果；找到多个结果时抛出DaoException异常
     */
    public static DepartmentsBean queryDepartment(long id) {
        QueryBuilder<DepartmentsBean> qb = getDaoSession(Global.getContext()).getDepartmentsBeanDao().queryBuilder();
        qb.where(DepartmentsBeanDao.Properties.Id.eq(id)).build();
        // Returns null when no row has this id. greenDAO throws if more than one row matches.
        return qb.unique();
    }

    /**
     * 更新部门数据，departmentsBean的id主键须与数据库中对应记录相同
     */
    public static void queryDepartmentUpdate(DepartmentsBean departmentsBean) {
        // The row is matched by primary key, so the bean must come from the table or carry an
        // existing id.
        getDaoSession(Global.getContext()).getDepartmentsBeanDao().update(departmentsBean);
    }

    /**
     * 查询全部部门对象
     */
    public static List<DepartmentsBean> queryDepartmentAll() {
        return getDaoSession(Global.getContext()).getDepartmentsBeanDao().loadAll();
    }


    /**
     * 打印查询的SQL语句及参数
     */
    public static void setDebug() {
        // These flags are static on QueryBuilder, so they turn on SQL and argument logging for
        // every query in the process, not just this table.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
    //------------------------- DepartmentsBean 表-------------------------------
}
