/*
 * Holds one greenDAO session over a single Database, owning one DAO for each of the ReadNewsDB,
 * CommentLoveDB, CollectionDB and LikeHateDB entities. The constructor takes each DAO's config
 * from the supplied map, gives a copy of it an identity scope of the requested type, builds the
 * DAO on that copy with this session, and registers the DAO under its entity class so the base
 * session can route entity operations to it. The getters hand out those same DAO instances, and
 * clear() empties all four identity scopes at once.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.data.db.table.LikeHateDB;
import com.ixsafen.dznews.mvp.model.data.db.table.ReadNewsDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig readNewsDBDaoConfig;
    private final DaoConfig commentLoveDBDaoConfig;
    private final DaoConfig collectionDBDaoConfig;
    private final DaoConfig likeHateDBDaoConfig;

    private final ReadNewsDBDao readNewsDBDao;
    private final CommentLoveDBDao commentLoveDBDao;
    private final CollectionDBDao collectionDBDao;
    private final LikeHateDBDao likeHateDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each of the four DAO classes must be a key in daoConfigMap, since a missing key makes
        // get return null and the clone call throw NullPointerException. Each config is cloned
        // before initIdentityScope, so the scope is set on this session's own copy.
        readNewsDBDaoConfig = daoConfigMap.get(ReadNewsDBDao.class).clone();
        readNewsDBDaoConfig.initIdentityScope(type);

        commentLoveDBDaoConfig = daoConfigMap.get(CommentLoveDBDao.class).clone();
        commentLoveDBDaoConfig.initIdentityScope(type);

        collectionDBDaoConfig = daoConfigMap.get(CollectionDBDao.class).clone();
        collectionDBDaoConfig.initIdentityScope(type);

        likeHateDBDaoConfig = daoConfigMap.get(LikeHateDBDao.class).clone();
        likeHateDBDaoConfig.initIdentityScope(type);

        readNewsDBDao = new ReadNewsDBDao(readNewsDBDaoConfig, this);
        commentLoveDBDao = new CommentLoveDBDao(commentLoveDBDaoConfig, this);
        collectionDBDao = new CollectionDBDao(collectionDBDaoConfig, this);
        likeHateDBDao = new LikeHateDBDao(likeHateDBDaoConfig, this);

        registerDao(ReadNewsDB.class, readNewsDBDao);
        registerDao(CommentLoveDB.class, commentLoveDBDao);
        registerDao(CollectionDB.class, collectionDBDao);
        registerDao(LikeHateDB.class, likeHateDBDao);
    }
    
    /**
     * Empties the identity scope of each of the four configs, so later loads read rows from the
     * database instead of returning cached entity objects. The DAOs themselves stay usable.
     */
    public void clear() {
        readNewsDBDaoConfig.clearIdentityScope();
        commentLoveDBDaoConfig.clearIdentityScope();
        collectionDBDaoConfig.clearIdentityScope();
        likeHateDBDaoConfig.clearIdentityScope();
    }

    public ReadNewsDBDao getReadNewsDBDao() {
        return readNewsDBDao;
    }

    public CommentLoveDBDao getCommentLoveDBDao() {
        return commentLoveDBDao;
    }

    public CollectionDBDao getCollectionDBDao() {
        return collectionDBDao;
    }

    public LikeHateDBDao getLikeHateDBDao() {
        return likeHateDBDao;
    }

}
