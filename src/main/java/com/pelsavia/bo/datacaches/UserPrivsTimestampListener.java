/*
 * Flushes the database's user privilege cache on any timestamp change, ignoring the table name,
 * object id and timestamp.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.infr.srvcs.TimestampListener;

import java.sql.Timestamp;

class UserPrivsTimestampListener implements TimestampListener
{
    public void timestampChanged(String dbId, String refName, Integer objectId, int id, Timestamp timestamp)
    {
        ServerUserPrivsCache.flushCache(dbId, false);
    }
}
