/*
 * Registers the single UserDataBeanDao with greenDAO, creates or drops its table, and caches one
 * DaoSession keyed by application context and database name. getInstance opens the file through
 * UserDataOpenHelper and builds a session-scoped session, which later calls with the same key
 * return. The no-argument newSession hands back that cached session when both point at the same
 * file, so entities are shared rather than loaded twice.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the user database (greenDAO's DaoMaster for schema version 1), plus the shared session
 * that the screens reach through {@link #getInstance(Context, String)}.
 */
public class UserDataDbHelper extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * The cached session and the key it was opened with; getInstance writes all three together
     * under the class lock.
     */
    private static DaoSession session;
    private static Context sessionContext;
    private static String sessionName;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDataBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserDataBeanDao.dropTable(db, ifExists);
    }

    /** The session on database {@code name} of this application, opened once. */
    public static synchronized DaoSession getInstance(Context context, String name) {
        Context app = context.getApplicationContext();
        // Contexts are compared by reference, which is why the caller's context is first turned
        // into the application one. name must not be null. A new name, say "a" then "b", opens a
        // new session; the old one leaves the cache but is not closed here.
        if (session == null || app != sessionContext || !name.equals(sessionName)) {
            // Calls the typed newSession so a fresh session is built instead of the cached one
            // being returned.
            session = new UserDataDbHelper(new UserDataOpenHelper(app, name).getWritableDb()).newSession(IdentityScopeType.Session);
            sessionContext = app;
            sessionName = name;
        }
        return session;
    }

    public UserDataDbHelper(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public UserDataDbHelper(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDataBeanDao.class);
    }

    /** On the database of the shared session, that session: a row written through it reads fresh on every screen. */
    public DaoSession newSession() {
        // Matches by file path, so two masters on the same file share one identity scope; the
        // static field is read without the lock.
        if (session != null && path(session.getDatabase()).equals(path(db))) {
            return session;
        }
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    private static String path(Database db) {
        // The cast holds when the raw database is Android's SQLiteDatabase, as with
        // StandardDatabase; any other raw object throws ClassCastException.
        return ((SQLiteDatabase) db.getRawDatabase()).getPath();
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
