/*
 * Maps UserDataBean to table USER_DATA_BEAN. Properties lists the 37 columns by ordinal, and
 * createTable and dropTable manage the schema. bindValues writes an entity into statement
 * parameters 1 to 37 (ordinal plus one), and readEntity reads cursor columns at offset plus
 * ordinal. The key methods tie column _id to field id. Properties, the CREATE TABLE column list,
 * both bindValues overloads and both readEntity methods must keep the same column order; changing
 * one without the others shifts values into the wrong fields.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_DATA_BEAN" (as greenDAO generates it for {@link UserDataBean}). */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the nested Properties class by reflection, so
     * renaming either breaks setting up the DAO.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /** Properties of entity UserDataBean: can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column; _id is its SQL name, while
         * the Java field stays id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run 0 to 36 without gaps; each one is also the cursor column read in readEntity
         * and, plus one, the parameter index in bindValues. For example, Token has ordinal 6, is
         * read from offset + 6 and is bound at index 7.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property States = new Property(2, int.class, "states", false, "STATES");
        public final static Property Tengxuncode = new Property(3, int.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Fansnum = new Property(4, int.class, "fansnum", false, "FANSNUM");
        public final static Property Iswanshan = new Property(5, int.class, "iswanshan", false, "ISWANSHAN");
        /**
         * String properties map to nullable TEXT columns, while the int ones above map to NOT NULL
         * INTEGER columns.
         */
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property Charmvalue = new Property(7, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Code = new Property(8, String.class, "code", false, "CODE");
        public final static Property Createtime = new Property(9, String.class, "createtime", false, "CREATETIME");
        public final static Property Diamonds = new Property(10, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Dongtai = new Property(11, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(12, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Endonlinetime = new Property(13, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Fansnumall = new Property(14, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Friendmessage = new Property(15, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Giftfunction = new Property(16, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Guanzhu = new Property(17, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Invitationcode = new Property(18, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Jinbi = new Property(19, String.class, "jinbi", false, "JINBI");
        public final static Property Loginname = new Property(20, String.class, "loginname", false, "LOGINNAME");
        public final static Property Messagealert = new Property(21, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Mi = new Property(22, String.class, "mi", false, "MI");
        public final static Property Nearfunction = new Property(23, String.class, "nearfunction", false, "NEARFUNCTION");
        /**
         * onlinestatus is kept as text here, unlike the int onlinestatus of the online-state
         * response.
         */
        public final static Property Onlinestatus = new Property(24, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Pic = new Property(25, String.class, "pic", false, "PIC");
        public final static Property Sex = new Property(26, String.class, "sex", false, "SEX");
        public final static Property Shipinstate = new Property(27, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(28, String.class, "shipinzb", false, "SHIPINZB");
        public final static Property Teenagers = new Property(29, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Usercode = new Property(30, String.class, "usercode", false, "USERCODE");
        public final static Property Yinpinzb = new Property(31, String.class, "yinpinzb", false, "YINPINZB");
        public final static Property Lat = new Property(32, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(33, String.class, "lon", false, "LON");
        /**
         * The camel-case field isVip becomes the column IS_VIP, with an underscore at the case
         * change; queries must use the column name.
         */
        public final static Property IsVip = new Property(34, String.class, "isVip", false, "IS_VIP");
        public final static Property Nick = new Property(35, String.class, "nick", false, "NICK");
        /**
         * Medal is the last ordinal, 36, so the table has 37 columns and bindValues stops at index
         * 37.
         */
        public final static Property Medal = new Property(36, String.class, "medal", false, "MEDAL");
    }

    /**
     * Without a session, loaded entities are not attached to any DaoSession; DaoSession uses the
     * other constructor.
     */
    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor DaoSession calls, passing the session's own cloned config.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as UserDataOpenHelper passes it, the CREATE fails when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int fields get NOT NULL because Java primitives cannot hold null, and TEXT columns
        // accept NULL for absent strings. AUTOINCREMENT makes SQLite never reuse the id of a
        // deleted row, and the column order matches the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" INTEGER NOT NULL," +
                "\"STATES\" INTEGER NOT NULL," +
                "\"TENGXUNCODE\" INTEGER NOT NULL," +
                "\"FANSNUM\" INTEGER NOT NULL," +
                "\"ISWANSHAN\" INTEGER NOT NULL," +
                "\"TOKEN\" TEXT," +
                "\"CHARMVALUE\" TEXT," +
                "\"CODE\" TEXT," +
                "\"CREATETIME\" TEXT," +
                "\"DIAMONDS\" TEXT," +
                "\"DONGTAI\" TEXT," +
                "\"DONGTAIALL\" TEXT," +
                "\"ENDONLINETIME\" TEXT," +
                "\"FANSNUMALL\" TEXT," +
                "\"FRIENDMESSAGE\" TEXT," +
                "\"GIFTFUNCTION\" TEXT," +
                "\"GUANZHU\" TEXT," +
                "\"INVITATIONCODE\" TEXT," +
                "\"JINBI\" TEXT," +
                "\"LOGINNAME\" TEXT," +
                "\"MESSAGEALERT\" TEXT," +
                "\"MI\" TEXT," +
                "\"NEARFUNCTION\" TEXT," +
                "\"ONLINESTATUS\" TEXT," +
                "\"PIC\" TEXT," +
                "\"SEX\" TEXT," +
                "\"SHIPINSTATE\" TEXT," +
                "\"SHIPINZB\" TEXT," +
                "\"TEENAGERS\" TEXT," +
                "\"USERCODE\" TEXT," +
                "\"YINPINZB\" TEXT," +
                "\"LAT\" TEXT," +
                "\"LON\" TEXT," +
                "\"IS_VIP\" TEXT," +
                "\"NICK\" TEXT," +
                "\"MEDAL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is no error; UserDataOpenHelper relies on that
        // during an upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from entity through the database-wrapper interface. The
     * parameter index is always ordinal plus one, for example Nick (ordinal 35) at index 36. A
     * null id or null string is left unbound, and SQLite reads an unbound parameter as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Statements are reused across entities, and null fields skip binding. Without clearing, a
        // null token would keep the previous entity's token at index 7.
        stmt.clearBindings();
        Long id = entity.getId();
        // With id null, parameter 1 stays NULL and SQLite assigns the next rowid. With id set, the
        // row is written under that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, so an unset int is stored as 0, never NULL.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getStates());
        stmt.bindLong(4, entity.getTengxuncode());
        stmt.bindLong(5, entity.getFansnum());
        stmt.bindLong(6, entity.getIswanshan());
        // A null string is skipped, so the column gets NULL, and readEntity turns NULL back into
        // null.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(8, charmvalue);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(11, diamonds);
        }
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(12, dongtai);
        }
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(13, dongtaiall);
        }
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(14, endonlinetime);
        }
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(15, fansnumall);
        }
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(16, friendmessage);
        }
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(17, giftfunction);
        }
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(18, guanzhu);
        }
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(19, invitationcode);
        }
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(20, jinbi);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(21, loginname);
        }
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(22, messagealert);
        }
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(23, mi);
        }
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(24, nearfunction);
        }
        // onlinestatus has ordinal 24, so it is bound at index 25.
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(25, onlinestatus);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(26, pic);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(27, sex);
        }
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(28, shipinstate);
        }
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(29, shipinzb);
        }
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(30, teenagers);
        }
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(31, usercode);
        }
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(32, yinpinzb);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(33, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(34, lon);
        }
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(35, isVip);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(36, nick);
        }
        // medal at index 37 is the last parameter; adding a column means adding a bind after it in
        // both overloads.
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(37, medal);
        }
    }

    /**
     * The same binding for the platform SQLiteStatement, which greenDAO uses when the database is
     * the Android one. Any column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit the
        // previous entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getStates());
        stmt.bindLong(4, entity.getTengxuncode());
        stmt.bindLong(5, entity.getFansnum());
        stmt.bindLong(6, entity.getIswanshan());
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(8, charmvalue);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(11, diamonds);
        }
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(12, dongtai);
        }
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(13, dongtaiall);
        }
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(14, endonlinetime);
        }
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(15, fansnumall);
        }
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(16, friendmessage);
        }
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(17, giftfunction);
        }
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(18, guanzhu);
        }
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(19, invitationcode);
        }
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(20, jinbi);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(21, loginname);
        }
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(22, messagealert);
        }
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(23, mi);
        }
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(24, nearfunction);
        }
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(25, onlinestatus);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(26, pic);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(27, sex);
        }
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(28, shipinstate);
        }
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(29, shipinzb);
        }
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(30, teenagers);
        }
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(31, usercode);
        }
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(32, yinpinzb);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(33, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(34, lon);
        }
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(35, isVip);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(36, nick);
        }
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(37, medal);
        }
    }

    /**
     * Reads the key at offset; a NULL _id gives null, not 0, which keeps the key apart from any
     * real row id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        // getInt on the NOT NULL columns never meets NULL, so only the key and string columns
        // check isNull.
        UserDataBean entity = new UserDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // states
            cursor.getInt(offset + 3), // tengxuncode
            cursor.getInt(offset + 4), // fansnum
            cursor.getInt(offset + 5), // iswanshan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // charmvalue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createtime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // diamonds
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dongtai
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dongtaiall
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // endonlinetime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fansnumall
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // friendmessage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // giftfunction
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // guanzhu
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // invitationcode
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // jinbi
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // loginname
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // messagealert
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mi
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // nearfunction
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // onlinestatus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // pic
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sex
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // shipinstate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // shipinzb
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // teenagers
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // usercode
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // yinpinzb
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // lat
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // lon
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // isVip
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // nick
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // medal
        );
        // The caller receives a detached object; attaching it to the session is left to greenDAO's
        // base class.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // The key is read back through the setter as well, so after a refresh the entity carries
        // the row's id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setStates(cursor.getInt(offset + 2));
        entity.setTengxuncode(cursor.getInt(offset + 3));
        entity.setFansnum(cursor.getInt(offset + 4));
        entity.setIswanshan(cursor.getInt(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCharmvalue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDiamonds(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDongtai(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDongtaiall(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndonlinetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFansnumall(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFriendmessage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGiftfunction(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGuanzhu(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInvitationcode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJinbi(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLoginname(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMessagealert(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMi(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNearfunction(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOnlinestatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPic(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSex(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShipinstate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShipinzb(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTeenagers(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUsercode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setYinpinzb(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLat(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLon(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsVip(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setNick(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMedal(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
    }

    /**
     * After an insert, SQLite's rowid becomes the entity's id, so a later update or delete of the
     * same object targets its row; the returned value is the key greenDAO uses for it.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(UserDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null here, unlike in getKey; an entity that has not been inserted yet has
     * a null id and therefore no key.
     */
    @Override
    public boolean hasKey(UserDataBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update and refresh entities in place, which is what the
     * readEntity overload that fills an existing object is for.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
