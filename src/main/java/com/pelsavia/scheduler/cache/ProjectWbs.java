package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.ProjWbs;

/**
 * Cached project WBS values.
 *
 * @see ProjWbs
 * @see SchedulerConstants
 */
public class ProjectWbs implements ProjWbs, SchedulerConstants {
    /** Value of {@link #getProjId()}. */
    protected Integer wbsId;

    /** Value of {@link #getWbsId()}. */
    protected Integer parentId;

    /** Value of {@link #getParentWbsId()}. */
    protected Integer seqNumber;

    /** Name used by {@link #toString()}. */
    protected String wbsName;

    /** Value of {@link #isTopLevel()}. */
    protected boolean active = false;


    /**
     * @return Whether this is a top level WBS entry.
     */
    public boolean isTopLevel () {
        // Stays false unless a subclass sets it; no method here writes it.
        return active;
    }

    /**
     * @return The WBS id.
     */
    public Integer getWbsId () {
        return parentId;
    }

    /**
     * @return The parent WBS id.
     */
    public Integer getParentWbsId () {
        return seqNumber;
    }

    /**
     * @return The project id.
     */
    public Integer getProjId () {
        return wbsId;
    }

    /**
     * Pretty print a WBS record.
     * @return Text representation of a WBS record.
     */
    @Override
    public String toString () {
        // A null name prints as "[ProjWbs: null]", since string concatenation turns null into the
        // text "null".
        return "[ProjWbs: " + wbsName + "]";
    }
} // Class ends here.
