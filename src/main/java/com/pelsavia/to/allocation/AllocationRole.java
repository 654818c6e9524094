/*
 * Keeps a role's id, name and a date-sorted map of allocation data. Each of the three setters
 * finds or creates the entry for its date and sets one value on it, so one date's figures build up
 * across separate calls.
 */
package com.pelsavia.to.allocation;

import java.io.Serializable;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * One role of an allocation project: its allocated, staffed and unstaffed units per bucket date.
 */
public class AllocationRole implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String m_id;
    private String m_name;
    private final SortedMap<Date, AllocationRoleData> m_allocationData = new TreeMap<Date, AllocationRoleData>();

    public AllocationRole(String id, String name)
    {
        m_id = id;
        m_name = name;
    }

    public String getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Returns the live map in ascending date order; changes made through it affect this role.
     */
    public SortedMap<Date, AllocationRoleData> getAllocationData()
    {
        return m_allocationData;
    }

    public void setAllocation(Date date, double allocation)
    {
        getData(date).setAllocation(allocation);
    }

    public void setStaffedAllocation(Date date, double allocation)
    {
        getData(date).setStaffedAllocation(allocation);
    }

    public void setUnstaffedAllocation(Date date, double allocation)
    {
        getData(date).setUnstaffedAllocation(allocation);
    }

    /**
     * Adds an empty entry the first time a date is seen and reuses it afterwards; a TreeMap with
     * natural ordering throws NullPointerException for a null date.
     */
    private AllocationRoleData getData(Date date)
    {
        AllocationRoleData data = m_allocationData.get(date);
        if (data == null)
            m_allocationData.put(date, data = new AllocationRoleData());
        return data;
    }
}
