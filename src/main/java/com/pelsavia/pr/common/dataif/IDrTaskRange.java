package com.pelsavia.pr.common.dataif;

import java.util.Date;

/** A date range used to pick activities. */
public interface IDrTaskRange {
    /**
     * Both are mutable java.util.Date objects and may be changed by holders.
     */
    Date getStart();
    Date getEnd();
}
