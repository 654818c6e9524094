/*
 * Collapses all role allocation data across every project into two allocations, staffed and
 * unstaffed, which have fixed ids and display labels that can be set.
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
import java.util.Map;
import java.util.SortedMap;

public class AllocationStaffedUnstaffedGrouper extends
        AbstractAllocationGrouper
{
    /**
     * Labels default to empty strings, so a grouper not built through the factory shows blank
     * names until the setters are called.
     */
    private String staffedLabel = "";
    private String unstaffedLabel = "";

    @Override
    public List<Allocation> groupAllocations(
            Collection<AllocationProject> projects)
    {
        Allocation staffed = new Allocation("Staffed", staffedLabel);
        Allocation unstaffed = new Allocation("Unstaffed", unstaffedLabel);

        for (AllocationProject project : projects)
        {
            for (AllocationRole role : project.getRoles())
            {
                SortedMap<Date, AllocationRoleData> allocationData = role
                        .getAllocationData();
                // Every dated entry of every role adds its staffed portion to one allocation and
                // its unstaffed portion to the other, under the same date.
                for (Map.Entry<Date, AllocationRoleData> data : allocationData
                        .entrySet())
                {
                    staffed.addAllocation(data.getKey(), data.getValue()
                            .getStaffedAllocation());
                    unstaffed.addAllocation(data.getKey(), data.getValue()
                            .getUnstaffedAllocation());
                }
            }
        }
        List<Allocation> allocation = new ArrayList<Allocation>();
        allocation.add(staffed);
        allocation.add(unstaffed);
        // The result always has exactly two entries, even for an empty project collection, in
        // which case they carry no dates.
        sortAllocations(allocation);
        return allocation;
    }

    public String getStaffedLabel()
    {
        return staffedLabel;
    }

    public void setStaffedLabel(String staffedLabel)
    {
        this.staffedLabel = staffedLabel;
    }

    public String getUnstaffedLabel()
    {
        return unstaffedLabel;
    }

    public void setUnstaffedLabel(String unstaffedLabel)
    {
        this.unstaffedLabel = unstaffedLabel;
    }
}
