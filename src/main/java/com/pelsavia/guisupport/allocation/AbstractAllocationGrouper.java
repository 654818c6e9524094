package com.pelsavia.guisupport.allocation;

import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationProject;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Groups the allocations of a set of projects into the series a staffing chart shows (by project,
 * role, project code, ...).
 */
public abstract class AbstractAllocationGrouper
{
    public abstract List<Allocation> groupAllocations(Collection<AllocationProject> projects);

    /** Orders the series by name, ignoring case. */
    protected void sortAllocations(List<Allocation> allocations)
    {
        // String.valueOf turns a null name into "null", so such a series sorts as that text
        // instead of throwing. The sort is in place and keeps the order of equal names.
        Collections.sort(allocations, new Comparator<Allocation>()
        {
            public int compare(Allocation a, Allocation b)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
            }
        });
    }
}
