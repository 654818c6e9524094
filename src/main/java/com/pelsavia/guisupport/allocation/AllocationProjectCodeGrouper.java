/*
 * Groups per-project allocations by project code value, making one allocation per code value found
 * plus one shared group for projects with no value. Project ids are first resolved to code values
 * through ProjectCodeUtil, using the session and the configured code. The parent grouper then
 * builds per-project allocations, and their dated amounts are copied into the matching code
 * allocation. The session and code must be set, by constructor or setters, before grouping.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.guisupport.util.ProjectCodeUtil;
import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationProject;
import com.pelsavia.to.projectcode.ProjectCodeTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AllocationProjectCodeGrouper extends AllocationProjectGrouper
{
    private ProjectCodeUtil projectCodeUtil = new ProjectCodeUtil();
    private String projectCode;
    private PSessionCommands psession;

    public AllocationProjectCodeGrouper()
    {
    }

    public AllocationProjectCodeGrouper(PSessionCommands psession,
            String projectCode)
    {
        this.psession = psession;
        this.projectCode = projectCode;
    }

    @Override
    public List<Allocation> groupAllocations(
            Collection<AllocationProject> projects)
    {
        List<Allocation> allocation = new ArrayList<Allocation>();
        if (projects != null && projects.size() > 0)
        {
            Map<String, ProjectCodeTO> projectIdsToProjectCode = fetchProjectCodes(projects);
            if (projectIdsToProjectCode != null)
            {
                // A TreeMap keyed by code value id merges every project sharing a value into one
                // allocation and yields them in id order before the final sort.
                Map<String, Allocation> projectCodeAllocationMap = new TreeMap<String, Allocation>();

                // Gather all the allocations and set the allocated dates on
                // the grouped allocations.
                Collection<Allocation> projectAllocations = super
                        .groupAllocations(projects);
                for (Allocation projectAllocation : projectAllocations)
                {
                    ProjectCodeTO projectCode = projectIdsToProjectCode
                            .get(projectAllocation.getId());
                    // Projects with no mapped value all share the fixed id "None" and a localized
                    // name, so together they form a single group.
                    String projectCodeId = "None";
                    String projectCodeName = null;
                    if (projectCode != null)
                    {
                        projectCodeId = projectCode.getId();
                        projectCodeName = projectCode.getName();
                    }
                    else
                    {
                        projectCodeName = psession.getStringLocalizer()
                                .getLocalString("txt.spread.RsrcCodeName");
                    }
                    
                    // The group name comes from the first project seen for a code id; later
                    // projects with that id only add their dated amounts.
                    Allocation projectCodeAllocation = projectCodeAllocationMap.get(projectCodeId);
                    if(projectCodeAllocation == null) {
                        projectCodeAllocation = new Allocation(projectCodeId, projectCodeName);
                        projectCodeAllocationMap.put(projectCodeId, projectCodeAllocation);
                    }
                        
                    for (Date date : projectAllocation.getAllocationDates())
                    {
                        projectCodeAllocation.addAllocation(date, projectAllocation.getAllocation(date));
                    }
                }
                allocation.addAll(projectCodeAllocationMap.values());
            }
        }
        // Also runs when the input is empty or the mapping is null; in that case the returned list
        // is empty.
        sortAllocations(allocation);
        return allocation;
    }

    private Map<String, ProjectCodeTO> fetchProjectCodes(
            Collection<AllocationProject> projects)
    {
        // Project ids are copied, in the collection's iteration order, into an array sized to the
        // collection.
        String[] projectIds = new String[projects.size()];
        int i = 0;
        for (AllocationProject project : projects)
        {
            projectIds[i] = project.getId();
            i += 1;
        }

        try
        {
            Map<String, ProjectCodeTO> projectIdsToProjectCode = projectCodeUtil
                    .getProjectIdToProjectCodeMapping(psession, projectCode,
                            projectIds);
            return projectIdsToProjectCode;
        }
        catch (PhoenixException e)
        {
            // The PhoenixException is printed and rethrown unchecked, so a lookup failure aborts
            // groupAllocations instead of returning a partial grouping.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public String getProjectCode()
    {
        return projectCode;
    }

    public void setProjectCode(String projectCode)
    {
        this.projectCode = projectCode;
    }

    public PSessionCommands getPsession()
    {
        return psession;
    }

    public void setPsession(PSessionCommands psession)
    {
        this.psession = psession;
    }

    public ProjectCodeUtil getProjectCodeUtil()
    {
        return projectCodeUtil;
    }

    public void setProjectCodeUtil(ProjectCodeUtil projectCodeUtil)
    {
        this.projectCodeUtil = projectCodeUtil;
    }
}
