package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * accessLevel: 1 means read-only and above 1 means write. At 0 or below, neither holds.
 */
public class AccessFlags implements Serializable
{
    
	private boolean checkedOut = false;
    private int accessLevel = 0;
    private boolean summaryOnly = false;
    

    public AccessFlags (int accessLevel, boolean checkedOut , boolean summaryOnly)
    {
    		this.checkedOut = checkedOut;
    		this.accessLevel = accessLevel;
    		this.summaryOnly = summaryOnly;
    }
    
    
    /**
     * Returns true if checked out, if the access level is above 1, or if summary only.
     */
    public boolean isRestricted()
    {
        // Write access (level above 1) counts as restricted, the same as checked out or summary
        // only.
        return (this.isCheckedOut() || this.hasWriteAccess() || this.isSummaryOnly());
    }
    
    
    public boolean isCheckedOut()
    {
    		return checkedOut;
    }
    
    /*
     * @return true if only summary data may be accessed.
     */
    public boolean isSummaryOnly()
    {
    		return summaryOnly;
    }
 
    /*
     * @return true if the user has write access.
     */
    public boolean hasWriteAccess()
    {
    		return accessLevel > 1;
    }
    
    
    /*
     * @return true if the user has read-only access.
     */
    public boolean hasReadOnlyAccess()
    {
    		return accessLevel == 1;
    }

}
