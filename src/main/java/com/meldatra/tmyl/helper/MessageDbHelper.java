/*
 * Reads conversation data straight from the messaging SDK's local SQLite storage for the logged-in
 * user through greenDAO DAOs. The storage path comes from the user id. The holder's getInstance
 * checks it on every call, closing the database once the user is gone and reopening it when the
 * path changes, so callers should fetch the instance each time rather than keep its DAO fields.
 * Queries return null while no database is open.
 */
package com.meldatra.tmyl.helper;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.DaoSession;
import com.meldatra.tmyl.bean.db.RctConversationEntity;
import com.meldatra.tmyl.bean.db.RctConversationEntityDao;
import com.meldatra.tmyl.bean.db.RctMessageEntityDao;
import com.meldatra.tmyl.message.content.TagMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton; the database is the logged-in user's: getInstance opens it once it exists, and again
 * after a login as another user.
 */
public final class MessageDbHelper {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public RctMessageEntityDao rctMessageEntityDao;
    public RctConversationEntityDao rctConversationEntityDao;
    /**
     * True only while a database is open: set by open, cleared by getInstance when no user path
     * exists.
     */
    public boolean isInit;
    /**
     * The storage opened, which is the logged-in user's.
     */
    private String path;

    public static final class MessageDbHelperHolder {
        private static final MessageDbHelper instance = new MessageDbHelper();

        public static MessageDbHelper getInstance() {
            // Resolved on every call, so each getInstance touches the file system.
            String path = getDbPath();
            // After a logout the open database is closed once and path cleared, so the next
            // login's path counts as new and is opened.
            if (path == null && instance.isInit) {
                instance.isInit = false;
                instance.path = null;
                instance.daoMaster.getDatabase().close();
                instance.daoMaster = null;
            }
            // Opens when a user's storage appears or the user id changes; an unchanged path does
            // nothing.
            if (path != null && !path.equals(instance.path)) {
                instance.open(path);
            }
            return instance;
        }
    }

    /**
     * Without a user or an existing storage directory, isInit stays false and every query returns
     * null until getInstance finds the storage.
     */
    private MessageDbHelper() {
        String path = getDbPath();
        if (path == null) {
            return;
        }
        open(path);
    }

    private void open(String path) {
        // Closes the previous user's connection before switching, so only one database is held.
        if (daoMaster != null) {
            daoMaster.getDatabase().close();
        }
        this.path = path;
        // The storage is IMLib's own, so it is opened as it stands: an open helper would create or drop its tables.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        rctMessageEntityDao = daoSession.getRctMessageEntityDao();
        rctConversationEntityDao = daoSession.getRctConversationEntityDao();
        isInit = true;
    }

    static String getDbPath() {
        if (UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            // Path is files dir, a fixed folder, the user id, then "storage"; null unless it
            // already exists, so nothing is created here.
            File file = new File(AppContext.application.getFilesDir() + File.separator + "pkfcgjstpz598" + File.separator + UserManager.InstanceHolder.getInstance().userInfo.getId() + File.separator + "storage");
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * 按最后会话时间倒序返回会话目标 id
     */
    public List<String> getConversationIds() {
        // Null, not empty, when no database is open; a failing query is caught and printed,
        // leaving an empty list.
        if (!isInit) return null;
        List<String> result = new ArrayList<>();
        try {
            org.greenrobot.greendao.query.QueryBuilder<RctConversationEntity> qb = rctConversationEntityDao.queryBuilder();
            qb.orderDesc(RctConversationEntityDao.Properties.Last_time);
            List<RctConversationEntity> entities = qb.build().list();
            if (entities != null && entities.size() > 0) {
                for (RctConversationEntity entity : entities) {
                    result.add(entity.getTarget_id());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public TagMessage getTagMessage(String targetId) {
        if (!isInit) return null;
        // Takes at most the first conversation for this target id; unlike getConversationIds,
        // query errors are not caught here.
        List<RctConversationEntity> entities = rctConversationEntityDao.queryBuilder().where(RctConversationEntityDao.Properties.Target_id.eq(targetId)).limit(1).build().list();
        if (entities != null && entities.size() > 0) {
            // The column is parsed as TagMessage JSON; empty or missing gives null, and malformed
            // JSON makes Gson throw.
            if (!TextUtils.isEmpty(entities.get(0).getExtra_column6())) {
                return  new com.google.gson.Gson().fromJson(entities.get(0).getExtra_column6(), TagMessage.class);
            }
        }
        return null;
    }
}
