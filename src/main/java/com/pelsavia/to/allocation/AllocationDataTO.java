package com.pelsavia.to.allocation;

import com.pelsavia.to.common.FinancialPeriodTO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This TO contains the allocation data for a set of projects.  
 * It associates a project (with a roleBased allocation) to a set of allocations.
 */
public class AllocationDataTO implements Serializable
{
    /**
     * Groups allocation projects by key, together with role limits and financial periods.
     */
    private static final long serialVersionUID = 771066154337994431L;
   
    /** Constructor */
    public AllocationDataTO() 
    {
    }
    
    /**
     * Starts as an empty map, but setProjects can replace it with null, and the date methods would
     * then throw.
     */
    private Map<String, AllocationProject> m_projects = new HashMap<String, AllocationProject>();
    private Map<String, Limit> m_roleLimits;
    private Map<String, Limit> m_roleAllocationLimits;
    private FinancialPeriodTO[] m_financialPeriods;

 
    /**
     * Return the projects for this domain.
     * @return The projects
     */
    public Map<String, AllocationProject> getProjects() 
    {
        return m_projects;
    }


    /**
     * Set the projects for this domain
     * @param projects
     */
    public void setProjects(Map<String, AllocationProject> projects) 
    {
        m_projects = projects;
    }

    /**
     * @return the earliest date in the set of allocations across all projects
     */
    public Date getEarliestAllocationDate() 
    {
        // Returns null when no project holds any allocation date. Note that the date set is built
        // a second time for the return value.
        SortedSet<Date> dates = getAllocationDates();
        if (dates.size() > 0) 
        {
            return getAllocationDates().first();
        }
        return null;
    }

    /** 
     * @return the latest date in the set of allocations across all projects
     */
    public Date getLatestAllocationDate() 
    {
        SortedSet<Date> dates = getAllocationDates();
        if (dates.size() > 0) 
        {
            return getAllocationDates().last();
        }
        return null;
    }

	/**
	 * @return a sorted set of allocation dates across this portfolio
	 */
	public SortedSet<Date> getAllocationDates(){
	    // Merges the dates of every role in every project into one sorted set, so a date used by
	    // several roles appears once.
	    SortedSet<Date> dates = new TreeSet<Date>();
	    Collection<AllocationProject> projects = m_projects.values();
	    for (AllocationProject project : projects) 
	    {
            dates.addAll(project.getAllocationDates());            
        }
	    return dates;
	}
	
    /**
     * @return the roleAllocationLimits for this portfolio
     */
    public Map<String, Limit> getRoleAllocationLimits()
    {
      return m_roleAllocationLimits;
    }


    /**
     * @param roleAllocationLimits the roleAllocationLimits to set
     */
    public void setRoleAllocationLimits(Map<String, Limit> roleAllocationLimits)
    {
      m_roleAllocationLimits = roleAllocationLimits;
    }
    
    
    /**
     * @return the roleLimits of this portfolio
     */
    public Map<String, Limit> getRoleLimits()
    {
      return m_roleLimits;
    }

    /**
     * @param roleLimits the roleLimits to set
     */
    public void setRoleLimits(Map<String, Limit> roleLimits)
    {
      m_roleLimits = roleLimits;
    }
    
    /**
     * @return The financial periods.
     */
    public FinancialPeriodTO[] getFinancialPeriods()
    {
      return m_financialPeriods;
    }
    
    /**
     * Set the financial periods.
     * @param financialPeriods The financial periods.
     */
    public void setFinancialPeriods(FinancialPeriodTO[] financialPeriods)
    {
      m_financialPeriods = financialPeriods;
    }

    /**
     * Financial periods are not printed here.
     */
    @Override
    public String toString()
    {
        String retValue = "";
        
        retValue = "AllocationDataTO ( " + super.toString() 
        + " " + "m_roleLimits = " + this.m_roleLimits + " "
        + "m_roleAllocationLimits = " + this.m_roleAllocationLimits + " "
        + "m_projects = " + this.m_projects + " "
        + " )";
    
        return retValue;
    }


    /**
     * m_financialPeriods is left out of both hashCode and equals, so two objects that differ only
     * in financial periods compare equal.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((m_projects == null) ? 0 : m_projects.hashCode());
        result = PRIME * result + ((m_roleAllocationLimits == null) ? 0 : m_roleAllocationLimits.hashCode());
        result = PRIME * result + ((m_roleLimits == null) ? 0 : m_roleLimits.hashCode());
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
        final AllocationDataTO other = (AllocationDataTO) obj;
        if (m_projects == null)
        {
            if (other.m_projects != null)
                return false;
        }
        else if (!m_projects.equals(other.m_projects))
            return false;
        if (m_roleAllocationLimits == null)
        {
            if (other.m_roleAllocationLimits != null)
                return false;
        }
        else if (!m_roleAllocationLimits.equals(other.m_roleAllocationLimits))
            return false;
        if (m_roleLimits == null)
        {
            if (other.m_roleLimits != null)
                return false;
        }
        else if (!m_roleLimits.equals(other.m_roleLimits))
            return false;
        return true;
    }

   
}
