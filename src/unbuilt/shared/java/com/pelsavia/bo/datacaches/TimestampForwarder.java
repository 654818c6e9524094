/*
 * Listens for timestamp changes and invalidates the user resource node cache for the affected
 * database.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.infr.srvcs.TimestampListener;

import java.sql.Timestamp;

class TimestampForwarder implements TimestampListener
{
  public void timestampChanged(
    String dbId,
    String tableName,
    Integer whichId,
    int whichAction,
    Timestamp timestamp)
  {
    // Only dbId is used; the table, id, action and timestamp are ignored.
    UserResourceNodeCache.invalidate(dbId, false);
  }
}
