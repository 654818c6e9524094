/*
 * Callback fired when a business object's timestamp changes, with timestampType set to one of the
 * three constants below.
 */
package com.pelsavia.infr.srvcs;

import java.sql.Timestamp;

public interface TimestampListener {
    public static final int TIMESTAMP_TYPE_UPDATED = 0;
    public static final int TIMESTAMP_TYPE_DELETED = 1;
    public static final int TIMESTAMP_TYPE_ALL = 2;

    void timestampChanged(
        String boName,
        String boId,
        Integer projectId,
        int timestampType,
        Timestamp ts);
}
