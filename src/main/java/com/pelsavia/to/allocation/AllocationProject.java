package com.pelsavia.to.allocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This is a project.  It contains associated meta-data along with a series of allocations.
 */
public class AllocationProject implements Serializable
{
    /**
     * A project with its role allocations and three start dates.
     */
    private static final long serialVersionUID = 7454500183075364314L;

    private String m_id;
    private String m_name;
    /**
     * The roles are kept in insertion order, and getRoles returns this list itself, not a copy, so
     * callers can change it directly.
     */
    private List<AllocationRole> m_roles = new ArrayList<AllocationRole>();
    private Date m_actualStart;
    private Date m_forecastStart;
    private Date m_remainingStart;
    
   /**
    * Constructor
    */
    public AllocationProject() 
    {
        
    }
    
    public AllocationProject(String id, String name) 
    {
    	this();
    	m_id = id;
    	m_name = name;
    }
    
    public void addRole(AllocationRole allocation) 
    {
        // Duplicates and nulls are accepted; a null role would make getAllocationDates throw.
        m_roles.add(allocation);
    }
    
    public List<AllocationRole> getRoles() 
    {
        return m_roles;
    }

   
    /**
     * This is the projectId corresponding to the allocation being reported on
     * @return The id (e.g. projectId)
     */
    public String getId() 
    {
        return m_id;
    }
    
    /**
     * The projectId
     * @param id
     */
    public void setId(String id) 
    {
        m_id = id;
    }
    
    /**
     * This is the name (e.g. project name) that this allocation is for.
     * @return The project name
     */
    public String getName() 
    {
        return m_name;
    }
    
    /**
     * The project Name
     * @param name
     */
    public void setName(String name) 
    {
        m_name = name;
    }

    /**
     * Get the earliest date in the user allocation set.
     * @return
     */
    public Date getEarliestAllocationDate() 
    {
        // Null when no role has any allocation date. The date set is rebuilt once more for the
        // returned value.
        SortedSet<Date> dates = getAllocationDates();
        if (dates.size() > 0) 
        {
            return getAllocationDates().first();
        }
        return null;
    }

    /**
     * Get the latest date in the user allocation set.
     * @return
     */
    public Date getLatestAllocationDate() 
    {
        // Null when no role has any allocation date, the same as getEarliestAllocationDate.
        SortedSet<Date> dates = getAllocationDates();
        if (dates.size() > 0) 
        {
            return getAllocationDates().last();
        }
        return null;
    }
    
	/**
	 * @return a sorted set of allocation dates
	 */
	public SortedSet<Date> getAllocationDates()
	{
	    // Collects the dates from each role's allocation data map and merges them into one sorted
	    // set.
	    SortedSet<Date> dates = new TreeSet<Date>();
	    for (AllocationRole allocated : m_roles) 
	    {
            // Every role must return a non-null allocation data map, or this loop throws.
            dates.addAll(allocated.getAllocationData().keySet());  
        }
	    return dates;
	} 
    
	  /**
     * Gets the forecast start date of the project.
     * @return Forecast start date of the project.
     */
    public Date getForecastStart()
    {
        return m_forecastStart;
    }

    /**
     * Sets the forecast start date of the project.
     * @param forecastStart Forecast start date of the project.
     */
    public void setForecastStart(Date forecastStart)
    {
        this.m_forecastStart = forecastStart;
    }

    /**
     * Gets the actual start date of the project.
     * @return Actual start date of the project.
     */
    public Date getActualStart()
    {
        return m_actualStart;
    }

    /**
     * Sets the actual start date of the project.
     * @param actualStart Actual start date of the project.
     */
    public void setActualStart(Date actualStart)
    {
        this.m_actualStart = actualStart;
    }

    
    /**
     * Gets the remaining start date of the project.
     * @return Remaining start date of the project.
     */
    public final Date getRemainingStart()
    {
        return m_remainingStart;
    }

    /**
     * Sets the remaining start date of the project.
     * @param remainingStart Remaining start date of the project.
     */
    public final void setRemainingStart(Date remainingStart)
    {
        this.m_remainingStart = remainingStart;
    }    
	    
	    
    @Override
	public String toString()
	{
		String retValue = "";
		
		retValue = "AllocationProject ( " + super.toString() 
		+ " " + "m_id = " + this.m_id + " "
		+ "m_name = " + this.m_name + " "
		+ "m_roles = " + this.m_roles + " "
		+ "m_actualStart = " + this.m_actualStart + " "
		+ "m_forecastStart = " + this.m_forecastStart + " "
		+ "m_remainingStart = " + this.m_remainingStart + " "
		+ " )";
	
		return retValue;
	}

    /**
     * Role order matters: lists compare by position, so the same roles added in a different order
     * are not equal.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((m_actualStart == null) ? 0 : m_actualStart.hashCode());
        result = PRIME * result + ((m_forecastStart == null) ? 0 : m_forecastStart.hashCode());
        result = PRIME * result + ((m_id == null) ? 0 : m_id.hashCode());
        result = PRIME * result + ((m_name == null) ? 0 : m_name.hashCode());
        result = PRIME * result + ((m_remainingStart == null) ? 0 : m_remainingStart.hashCode());
        result = PRIME * result + ((m_roles == null) ? 0 : m_roles.hashCode());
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
        final AllocationProject other = (AllocationProject) obj;
        if (m_actualStart == null)
        {
            if (other.m_actualStart != null)
                return false;
        }
        else if (!m_actualStart.equals(other.m_actualStart))
            return false;
        if (m_forecastStart == null)
        {
            if (other.m_forecastStart != null)
                return false;
        }
        else if (!m_forecastStart.equals(other.m_forecastStart))
            return false;
        if (m_id == null)
        {
            if (other.m_id != null)
                return false;
        }
        else if (!m_id.equals(other.m_id))
            return false;
        if (m_name == null)
        {
            if (other.m_name != null)
                return false;
        }
        else if (!m_name.equals(other.m_name))
            return false;
        if (m_remainingStart == null)
        {
            if (other.m_remainingStart != null)
                return false;
        }
        else if (!m_remainingStart.equals(other.m_remainingStart))
            return false;
        if (m_roles == null)
        {
            if (other.m_roles != null)
                return false;
        }
        else if (!m_roles.equals(other.m_roles))
            return false;
        return true;
    }
}
