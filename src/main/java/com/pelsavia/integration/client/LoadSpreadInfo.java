/*
 * Holds the parameters for loading spreads as public mutable fields, filled either by the
 * seven-argument constructor or one field at a time after the empty constructor.
 */
package com.pelsavia.integration.client;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;

import java.util.Date;

/**
 * Internal class used to encapsulate parameters for loading spreads.
 */
class LoadSpreadInfo
{

    public LoadSpreadInfo(String[] fields,      SpreadPeriodType periodType, 
                          Date     startDate,   Date             endDate,
                          boolean  isLiveSpread, boolean          includeCumulative,                  
                          String   spreadName)
    {
        // Stores the caller's array and Date references as given, so later changes the caller
        // makes to them show up here.
        spreadFields      = fields;
        this.periodType = periodType;
        this.startDate    = startDate;
        this.endDate      = endDate;
        
        // The isLiveSpread argument lands in the field named isLive.
        this.isLive          = isLiveSpread;
        this.includeCumulative = includeCumulative;

        this.spreadName      = spreadName;
    }
    
    
    /**
     * Package-level constructor that leaves all fields unset.
     */
    LoadSpreadInfo()
    {
        // All reference fields start null and both flags start false.
        super();
    }
    

    public String[] spreadFields;
    public String spreadName;
    /**
     * Neither constructor sets the three object-id arrays, so they stay null until assigned
     * directly.
     */
    public ObjectId[] projectObjectIds;
    public ObjectId[] resourceObjectIds;
    public ObjectId[] roleObjectIds;
    public SpreadPeriodType periodType;
    public boolean includeCumulative;
    public Date startDate;
    public Date endDate;
    public boolean isLive;
    
}
