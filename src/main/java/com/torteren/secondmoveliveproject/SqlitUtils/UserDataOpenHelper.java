/*
 * Gives greenDAO the schema version from UserDataDbHelper and builds all its tables the first time
 * the database is opened.
 */
package com.torteren.secondmoveliveproject.SqlitUtils;

import android.content.Context;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Opens the user database and creates its table; an upgrade drops and recreates it (greenDAO's DevOpenHelper). */
public class UserDataOpenHelper extends DatabaseOpenHelper {

    public UserDataOpenHelper(Context context, String name) {
        super(context, name, UserDataDbHelper.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        UserDataDbHelper.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any version change deletes every stored row; dropping with IF EXISTS tolerates a missing
        // table, and onCreate then builds the tables again.
        UserDataDbHelper.dropAllTables(db, true);
        onCreate(db);
    }
}
