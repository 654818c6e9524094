/*
 * Turns each project into one allocation keyed by its id and name, whose amount on each date the
 * project reports is the total over its roles; subclasses reuse this as their per-project step.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationProject;
import com.pelsavia.to.allocation.AllocationRole;
import com.pelsavia.to.allocation.AllocationRoleData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.SortedSet;

public class AllocationProjectGrouper extends AbstractAllocationGrouper
{
    @Override
    public List<Allocation> groupAllocations(
            Collection<AllocationProject> projects)
    {
        List<Allocation> allocations = new ArrayList<Allocation>();
        for (AllocationProject project : projects)
        {
            Allocation newAllocation = new Allocation(project.getId(), project
                    .getName());
            SortedSet<Date> allocatedDates = project.getAllocationDates();
            for (Date allocationDate : allocatedDates)
            {
                Double allocationAmount = getAllocation(project,
                        allocationDate);
                newAllocation.addAllocation(allocationDate, allocationAmount);
            }
            allocations.add(newAllocation);
        }
        sortAllocations(allocations);
        return allocations;
    }

    /**
     * Sums the role amounts for one date. A role with no entry for that date counts as zero, and
     * the first NaN amount makes the whole result NaN at once. For example, roles with 2.0, no
     * entry and 3.5 give 5.5, while 2.0 and NaN give NaN.
     */
    public Double getAllocation(AllocationProject project, Date date)
    {
        double totalAlloc = 0.0d;
        for (AllocationRole alloc : project.getRoles())
        {
            double allocation = 0.0d;
            AllocationRoleData data = alloc.getAllocationData().get(date);
            if (data != null)
            {
                allocation = data.getAllocation();
                if(Double.isNaN(allocation)) 
                {
                    return Double.NaN;
                }
            }
                
            totalAlloc += allocation;
        }
        return totalAlloc;
    }
}
