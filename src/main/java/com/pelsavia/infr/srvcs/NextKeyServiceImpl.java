package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Next Key Service implementation.  It hands out unique keys for each
 * keypool, caching blocks of keys that are fetched from the database
 * through the "getnextkeys" stored procedure.
 */
public class NextKeyServiceImpl implements SettingsListener,
                                           DatabaseService,
                                           NextKeyService {

    /** The DataSource that provides access to a pool of
     * JDBC connections
     */
    private DataSource dataSource;

    /**
     * The database ID.
     */
    private String databaseId;

    /**
     * Maximum number of cached keys for each keypool
     */
    private int maxCachedKeys;

    /**
    * Map for available ranges of keys to draw from for each keypool.
    */
    private final Map<String, KeyBlock> keyBlocks = new HashMap<String, KeyBlock>();

    /**
     * The AdminMgr instance.
     */
    private AdminMgr adminManager;

    /**
     * A SettingsManager object
     */
    private SettingsManager settingsManager;

    /**
     * SQLConnectionPoolMgr.
     */
    private SQLConnectionPoolMgr sqlConnectionPoolMgr;

    public NextKeyServiceImpl() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public void setDatabaseId(String id) {
        this.databaseId = id;
    }

    /**
     * AdminManager dependency injection
     * @param adminManager AdminManager
     */
    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    /**
     * SettingsManager dependency injection
     * @param settingsManager a SettingsManager object
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }


    public void setSqlConnectionPoolManager(
            SQLConnectionPoolMgr sqlConnectionPoolManager) {
        this.sqlConnectionPoolMgr = sqlConnectionPoolManager;
    }

    /**
     * Initializes the service.
     */
    public void init() {
        this.dataSource = this.sqlConnectionPoolMgr.getDataSource(this.databaseId);

        maxCachedKeys = settingsManager
                .getIntSetting("Services.NextKeyService.MaxCachedKeys");

        adminManager.addSettingListener(
                "Services.NextKeyService.RefreshRate", this);
        adminManager.addSettingListener(
                "Services.NextKeyService.MaxCachedKeys", this);

        LogMgrRegistry.getLogger(NextKeyServiceImpl.class).info(
                "Next Key Service initialized successfully for database " + this.databaseId);
    }

    /**
     * Tears down the service.
     */
    public void destroy() {
        LogMgrRegistry.getLogger(NextKeyServiceImpl.class).info(
                "Next Key Service destroyed successfully for database " + this.databaseId);
    }

    /**
     * {@inheritDoc}
     */
    public int getNextKey(String keyPool) throws PhoenixException {
        KeyBlock keyInfo = null;
        int newKey;
        // Pool names are lower-cased with the ENGLISH locale so the cache key does not depend on
        // the default locale; this same form is passed to the procedure.
        String field = keyPool.toLowerCase(Locale.ENGLISH);
        //
        //Look for the keyBlock for this keypool in keyBlocksMap.
        //
        synchronized (keyBlocks) {
            // The map lock is held only for lookup or creation, so a database fetch for one pool
            // does not block the others.
            keyInfo = keyBlocks.get(field);
            if (keyInfo == null) {
                //
                //keyBlock for this keypool not found. Hence initialize with
                //1 to 0 so that we force a block get from database below.
                //
                keyInfo = new KeyBlock(1, 0, maxCachedKeys);
                keyBlocks.put(field, keyInfo);
            }
        }

        //
        //Now get the available key from the keyBlock.
        //
        synchronized (keyInfo) {
            //
            //This will insure that fetchNewBlock() is called only when
            //the currentKey is past the endKey. Many threads
            //will pass the test and wait for synch block so this will
            //make sure only one of them will fetch a new block from the DB
            //the other ones will simply get increasing keys from the newly
            //fetched block.
            //
            while (keyInfo.currentKey > keyInfo.endKey) {
                // Loops until the block holds a key; if the fetch throws, the exception propagates
                // and the block is unchanged.
                fetchNewBlock(field, keyInfo);
            }
            // The post-increment hands out the current key and then advances it.
            newKey = keyInfo.currentKey++;
        }

        return newKey;
    }

    /**
     * {@inheritDoc}
     */
    public int getNextKeyRange(String keyPool, int reqKeys)
        throws PhoenixException {
        Connection dbCon = null;
        CallableStatement cstmt = null;

        try {

            dbCon = this.dataSource.getConnection();
            cstmt = prepareKeyCall(dbCon);
            // Ranges skip the cache; the caller gets the procedure's output key for reqKeys keys.
            cstmt.setString(1, keyPool.toLowerCase(Locale.ENGLISH));
            cstmt.setInt(2, reqKeys);
            cstmt.execute();
            int iKey = cstmt.getInt(3);
            // A key of zero or less from the procedure is treated as failure.
            if(0 >= iKey) {
                throw new PhoenixException("An attempt to fetch a new "
                        + "NextKey for " + keyPool + " failed.");
            }
            return iKey;
        } catch (Exception se) {
            throw new PhoenixException("An attempt to fetch a new NextKey for "
                    + keyPool + " failed.", se);
        } finally {
            DbCloser.closeStatement(cstmt);
            DbCloser.closeConnection(dbCon);
        }
    }

    /**
     * Get a new block of eligible keys from the database and put it in the
     * given keyInfo object. The function will call the stored procedure
     * "getnextkeys" that will increment the keypool and return the new key.
     *
     * @param keyPool The keypool to fetch from.
     * @param keyInfo The keyBlock for the keypool
     *
     * @throws PhoenixException if there was a problem getting a new block of keys.
     */
    private void fetchNewBlock(String keyPool, KeyBlock keyInfo)
        throws PhoenixException {
        Connection dbCon = null;
        CallableStatement cstmt = null;

        try {
            dbCon = this.dataSource.getConnection();
            cstmt = prepareKeyCall(dbCon);
            // This lock is reentrant and already held by getNextKey; the recheck stops a second
            // fetch for a block that has already been refilled.
            synchronized (keyInfo) {
                if (keyInfo.currentKey > keyInfo.endKey) {
                    cstmt.setString(1, keyPool);
                    cstmt.setInt(2, keyInfo.blockSize);
                    cstmt.execute();
                    int iKey = cstmt.getInt(3);

                    if(0 >= iKey) {
                        cstmt.close();
                        throw new PhoenixException(
                                "An attempt to fetch a new NextKey for " + keyPool
                                + " failed.");
                    }

                    // A contiguous key extends the block: with endKey 100, iKey 101 and blockSize
                    // 20, endKey becomes 120 and currentKey stays. Otherwise the block jumps, so
                    // iKey 500 gives keys 500 to 519.
                    if (keyInfo.endKey == iKey-1) {
                        keyInfo.endKey += keyInfo.blockSize;
                    } else {
                        keyInfo.currentKey = iKey;
                        keyInfo.endKey = iKey + keyInfo.blockSize - 1;
                    }
                }
            }
        } catch (Exception se) {
            LogMgrRegistry.getLogger(NextKeyServiceImpl.class).error(
                    "An attempt to fetch a new NextKey failed.", se);
            throw new PhoenixException("An attempt to fetch a new NextKey for "
                    + keyPool + " failed.", se);
        } finally {
            DbCloser.closeStatement(cstmt);
            DbCloser.closeConnection(dbCon);
        }
    }

    /**
     * {@inheritDoc}
     * @param name The name of the setting to be updated
     * @param type The type of change that has been made
     * @param singleIndex The index of the changed item
     * @param target The affected items
     */
    public void updated(String name, int type, int singleIndex, Collection<String> target) {
        //
        //We do not refresh cache in the current implementation
        //
    }

    /**
     * {@inheritDoc}
     */
    public void updated(String name, int type) {
        // Only MaxCachedKeys is reloaded; RefreshRate notifications are ignored here.
        if (name.equals("Services.NextKeyService.MaxCachedKeys")) {
            maxCachedKeys = settingsManager
                    .getIntSetting("Services.NextKeyService.MaxCachedKeys");
        }
    }

    /**
     * Prepares a CallableStatement for calling "getnextkeys" stored procedure.
     * @param dbCon connection
     * @return CallableStatement
     */
    private CallableStatement prepareKeyCall(Connection dbCon)
        throws SQLException {
        // Parameter 1 is the pool name, 2 is the key count, and 3 is the integer key returned.
        String request = "{call getnextkeys(?,?,?)}";
        CallableStatement cstmt = dbCon.prepareCall(request);
        cstmt.registerOutParameter(3, java.sql.Types.INTEGER);
        return cstmt;
    }
}
