package com.pelsavia.common.value;

/**
 * Share status of the project owning a WBS: the highest share access level other sessions hold
 * (2 = opened exclusively), and the project's checkout and summary-only flags.
 */
public class WbsShareStatus extends AccessFlags
{
    /**
     * Arguments go to AccessFlags unchanged; both checks below only rename its hasWriteAccess and
     * isRestricted results.
     */
    public WbsShareStatus(int accessLevel, boolean checkedOut, boolean summaryOnly)
    {
        super(accessLevel, checkedOut, summaryOnly);
    }

    /** True if another session holds the project opened exclusively. */
    public boolean isOpenedExclusively()
    {
        return hasWriteAccess();
    }

    /** True if the WBS may not be changed: checked out, opened exclusively elsewhere or summary only. */
    public boolean isLocked()
    {
        return isRestricted();
    }
}
