/*
 * Merges role allocations from all projects into one allocation per role id, passing each dated
 * role amount to it, then returns them sorted.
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
import java.util.TreeMap;

public class AllocationRoleGrouper extends AbstractAllocationGrouper
{

    @Override
    public List<Allocation> groupAllocations(
            Collection<AllocationProject> projects)
    {
        // A TreeMap keyed by role id makes the same role in several projects share one allocation;
        // its name comes from the first project where the role appears.
        Map<String, Allocation> roleAllocationMap = new TreeMap<String, Allocation>();
        for (AllocationProject project : projects)
        {
            for (AllocationRole role : project.getRoles())
            {
                Allocation roleAllocation = roleAllocationMap.get(role.getId());

                if (roleAllocation == null)
                {
                    roleAllocation = new Allocation(role.getId(), role
                            .getName());
                    roleAllocationMap.put(role.getId(), roleAllocation);
                }

                for (Date allocationDate : role.getAllocationData().keySet())
                {
                    AllocationRoleData data = role.getAllocationData().get(
                            allocationDate);
                    // A date mapped to a null entry is skipped instead of being passed to
                    // addAllocation.
                    if (data != null)
                    {
                        roleAllocation.addAllocation(allocationDate, data
                                .getAllocation());
                    }
                }
            }

        }
        // The list receives the map's values in role-id order before sortAllocations reorders
        // them.
        List<Allocation> groupedAllocations = new ArrayList<Allocation>(
                roleAllocationMap.values());
        sortAllocations(groupedAllocations);
        
        return groupedAllocations;
    }
}
