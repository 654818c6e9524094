package com.pelsavia.common.value;

import java.sql.Timestamp;

/**
 * A timestamp fixed by a constraint (formatters mark it as constrained).
 */
public class PrmTimestampWithConstraint extends Timestamp
{
    private static final long serialVersionUID = -1706632985316620583L;

    /**
     * time is milliseconds since the epoch, as for java.sql.Timestamp.
     */
    public PrmTimestampWithConstraint( long time )
    {
        super( time );
    }
}
