package com.meldatra.tmyl.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RCT_CONVERSATION".
 */
public class RctConversationEntityDao extends AbstractDao<RctConversationEntity, String> {

    public static final String TABLENAME = "RCT_CONVERSATION";

    public static class Properties {
        public final static Property Target_id = new Property(0, String.class, "target_id", true, "target_id");
        public final static Property Last_time = new Property(1, Long.class, "last_time", false, "last_time");
        public final static Property Extra_column6 = new Property(2, String.class, "extra_column6", false, "extra_column6");
    }

    public RctConversationEntityDao(DaoConfig config) {
        super(config);
    }

    public RctConversationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RCT_CONVERSATION\" (" +
                "\"target_id\" TEXT PRIMARY KEY NOT NULL ," +
                "\"last_time\" INTEGER," +
                "\"extra_column6\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RCT_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RctConversationEntity entity) {
        stmt.clearBindings();
        String target_id = entity.getTarget_id();
        if (target_id != null) {
            stmt.bindString(1, target_id);
        }
        Long last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindLong(2, last_time);
        }
        String extra_column6 = entity.getExtra_column6();
        if (extra_column6 != null) {
            stmt.bindString(3, extra_column6);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RctConversationEntity entity) {
        stmt.clearBindings();
        String target_id = entity.getTarget_id();
        if (target_id != null) {
            stmt.bindString(1, target_id);
        }
        Long last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindLong(2, last_time);
        }
        String extra_column6 = entity.getExtra_column6();
        if (extra_column6 != null) {
            stmt.bindString(3, extra_column6);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RctConversationEntity readEntity(Cursor cursor, int offset) {
        return new RctConversationEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, RctConversationEntity entity, int offset) {
        entity.setTarget_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLast_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setExtra_column6(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(RctConversationEntity entity, long rowId) {
        return entity.getTarget_id();
    }

    @Override
    public String getKey(RctConversationEntity entity) {
        if (entity != null) {
            return entity.getTarget_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RctConversationEntity entity) {
        return entity.getTarget_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
