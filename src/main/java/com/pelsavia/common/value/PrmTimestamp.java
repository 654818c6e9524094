package com.pelsavia.common.value;

import java.sql.Timestamp;

/**
 * A timestamp that holds an actual date (formatters mark it as actual).
 */
public class PrmTimestamp extends Timestamp
{
    private static final long serialVersionUID = 2853140761232271416L;

    /**
     * time is milliseconds since the epoch, as for java.sql.Timestamp.
     */
    public PrmTimestamp( long time )
    {
        super( time );
    }
}
