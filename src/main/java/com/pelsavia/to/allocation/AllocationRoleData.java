/*
 * Holds three double amounts for one allocation (total, staffed and unstaffed) as a serializable
 * value that compares, hashes and prints by all three.
 */
package com.pelsavia.to.allocation;

import java.io.Serializable;

/**
 * The details of the allocation
 */
public class AllocationRoleData implements Serializable
{

    /**
     * serial id
     */
    private static final long serialVersionUID = -4523218495639977183L;
    
    /**
     * Each amount defaults to 0.0 and holds whatever its setter was given, with no range check and
     * no link to the other two.
     */
    private double  m_allocation;
    private double  m_staffedAllocation;
    private double  m_unstaffedAllocation;
    
    /**
     * 
     * @return allocation
     */
    public double getAllocation()
    {
        return m_allocation;
    }
    
    /**
     * 
     * @param allocation
     */
    public void setAllocation(double allocation)
    {
        m_allocation = allocation;
    }
    
    /**
     * 
     * @return staffedAllocation
     */
    public double getStaffedAllocation()
    {
        return m_staffedAllocation;
    }
    
    /**
     * 
     * @param staffedAllocation
     */
    public void setStaffedAllocation(double staffedAllocation)
    {
        m_staffedAllocation = staffedAllocation;
    }
    
    /**
     * 
     * @return unstaffed allocation
     */
    public double getUnstaffedAllocation()
    {
        return m_unstaffedAllocation;
    }
    
    /**
     * 
     * @param unstaffedAllocation
     */
    public void setUnstaffedAllocation(double unstaffedAllocation)
    {
        m_unstaffedAllocation = unstaffedAllocation;
    }
    
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        // Each double is hashed by its raw bits, with the high 32 bits folded onto the low 32 by
        // XOR, so values that equals treats as the same give the same hash.
        long temp;
        temp = Double.doubleToLongBits(this.m_allocation);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.m_staffedAllocation);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.m_unstaffedAllocation);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Using getClass rather than instanceof means a subclass instance never equals an instance
        // of this class.
        if (getClass() != obj.getClass())
            return false;
        final AllocationRoleData other = (AllocationRoleData) obj;
        // Comparing raw bits rather than using == makes NaN equal to itself and keeps 0.0 and -0.0
        // apart, matching hashCode; 0.0 and -0.0 differ in the sign bit, so they are unequal here.
        if (Double.doubleToLongBits(m_allocation) != Double.doubleToLongBits(other.m_allocation))
            return false;
        if (Double.doubleToLongBits(m_staffedAllocation) != Double.doubleToLongBits(other.m_staffedAllocation))
            return false;
        if (Double.doubleToLongBits(m_unstaffedAllocation) != Double.doubleToLongBits(other.m_unstaffedAllocation))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        String retValue = "";
        
        // Object's toString appends the overridden hashCode in hex, so equal objects print the
        // same prefix.
        retValue = "AllocationRoleData ( " + super.toString() 
        + " " + "m_allocation = " + this.m_allocation + " "
        + "m_staffedAllocation = " + this.m_staffedAllocation + " "
        + "m_unstaffedAllocation = " + this.m_unstaffedAllocation + " "
        + " )";
    
        return retValue;
    }
    
    

}
