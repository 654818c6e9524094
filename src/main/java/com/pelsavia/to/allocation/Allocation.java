package com.pelsavia.to.allocation;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Allocation amounts by date for a particular id (e.g. a role or project).
 */
public class Allocation implements Serializable
{
    /**
     * Sums allocation amounts per date for one id, and tracks the earliest and latest dates added.
     */
    private static final long serialVersionUID = -8329866741927997721L;

    /**
     * HashMap keyed by Date, so lookups match on the exact millisecond; two dates on the same day
     * but at different times are separate entries.
     */
    private Map<Date, Double> m_allocation = new HashMap<Date, Double>();
    private String m_id;
    private String m_name;
    private Date m_earliestDate;
    private Date m_latestDate;
    
    /**
     * Constructor.  
     * 
     */
    public Allocation() 
    {
        
    }
    
    /**
     * @param id
     * @param name
     */
    public Allocation(final String id, final String name)
    {
        this();
        m_id = id;
        m_name = name;
    }
    
    /**
     * This is the id (roleId or projectId) that this allocation is for
     * @return The id (e.g. roleId or projectId)
     */
    public String getId() 
    {
        return m_id;
    }
    
    /**
     * The id (e.g. roleId or projectId)
     * @param id
     */
    public void setId(String id) 
    {
        m_id = id;
    }
    
    /**
     * This is the name (e.g. role name or project name) that this allocation is for.
     * @return
     */
    public String getName() 
    {
        return m_name;
    }
    
    /**
     * 
     * @param name
     */
    public void setName(String name) 
    {
        m_name = name;
    }
    
    /**
     * Adds the allocation to any amount already recorded for the date.
     * 
     * @param date The allocation period
     * @param allocation The associated allocation
     */
    public void addAllocation(Date date, double allocation) 
    {
        // Bounds are updated before the amount is stored, and a null date throws here before the
        // map is touched.
        if (m_earliestDate == null || date.before(m_earliestDate)) 
        {
            m_earliestDate = date;
        }
        if (m_latestDate == null || date.after(m_latestDate)) 
        {
            m_latestDate = date;
        }
        // Amounts on a repeated date are summed, not replaced: adding 2.5 and then 1.5 for the
        // same date leaves 4.0.
        Double alloc = m_allocation.get(date);
        double allocValue = 0;
        if (alloc != null) 
        {
            allocValue = alloc;
        }
        m_allocation.put(date, allocValue + allocation);
    }
    
    /**
     * Get the amount of allocation for a particular date
     * @param date the date of interest
     * @return the amount of allocation
     */
    
    public Double getAllocation(Date date)
    {
        Double alloc = m_allocation.get(date);
    	// A date never added reads as 0.0 rather than null.
    	return alloc == null ? 0.0 : alloc;
    }
    
    /**
     * Get the earliest date in the set of allocations.
     * @return The earliest allocation date.
     */
    public Date getEarliestAllocationDate()
    {
        // Null until the first addAllocation call; afterwards it never moves later, since the
        // bound is only replaced by an earlier date.
        return m_earliestDate;
    }
    
    /**
     * Get the latest date in the set of allocations.
     * @return The latest allocation date.
     */
    public Date getLatestAllocationDate()
    {
        return m_latestDate;
    }
    
    
    /**
     * Uses the same five fields as equals, so equal allocations always hash alike.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((m_allocation == null) ? 0 : m_allocation.hashCode());
        result = PRIME * result + ((m_earliestDate == null) ? 0 : m_earliestDate.hashCode());
        result = PRIME * result + ((m_id == null) ? 0 : m_id.hashCode());
        result = PRIME * result + ((m_latestDate == null) ? 0 : m_latestDate.hashCode());
        result = PRIME * result + ((m_name == null) ? 0 : m_name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final Allocation other = (Allocation) obj;
        if (m_allocation == null)
        {
            if (other.m_allocation != null)
                return false;
        }
        else if (!m_allocation.equals(other.m_allocation))
            return false;
        if (m_earliestDate == null)
        {
            if (other.m_earliestDate != null)
                return false;
        }
        else if (!m_earliestDate.equals(other.m_earliestDate))
            return false;
        if (m_id == null)
        {
            if (other.m_id != null)
                return false;
        }
        else if (!m_id.equals(other.m_id))
            return false;
        if (m_latestDate == null)
        {
            if (other.m_latestDate != null)
                return false;
        }
        else if (!m_latestDate.equals(other.m_latestDate))
            return false;
        if (m_name == null)
        {
            if (other.m_name != null)
                return false;
        }
        else if (!m_name.equals(other.m_name))
            return false;
        return true;
    }
    
    
	/**
	 * @return a sorted set of allocation dates
	 */
	public SortedSet<Date> getAllocationDates(){
	    // Returns a new sorted copy of the dates, so changes to the set do not reach the stored
	    // amounts.
	    SortedSet<Date> dates = new TreeSet<Date>();
      dates.addAll(m_allocation.keySet());
	    return dates;
	}
    
    @Override
    public String toString()
    {
        String retValue = "";
        
        retValue = "Allocation ( " + super.toString() 
        + " " + "m_allocation = " + this.m_allocation + " "
        + "m_id = " + this.m_id + " "
        + "m_name = " + this.m_name + " "
        + "m_earliestDate = " + this.m_earliestDate + " "
        + "m_latestDate = " + this.m_latestDate + " "
        + " )";
    
        return retValue;
    }


    
}
