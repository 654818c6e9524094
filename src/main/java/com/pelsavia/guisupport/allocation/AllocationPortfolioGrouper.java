/*
 * Splits per-project allocations into two totals: projects whose id is in a given id set, and all
 * others, each with a localized label. It reuses the parent grouper to build one allocation per
 * project, keyed by project id, then copies every dated amount of each project into the inside or
 * outside total.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.to.allocation.Allocation;
import com.pelsavia.to.allocation.AllocationProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public class AllocationPortfolioGrouper extends AllocationProjectGrouper
{
    /**
     * Must be set, by constructor or setter, before grouping non-empty input, because each project
     * id is checked for membership in it.
     */
    private Set<String> projectIds;
    private String insideLabel;
    private String outsideLabel;

    public AllocationPortfolioGrouper(Set<String> projectIds)
    {
        super();
        this.projectIds = projectIds;
    }
    
    public AllocationPortfolioGrouper()
    {
        super();
    }

    public String getInsideLabel()
    {
        return insideLabel;
    }

    public void setInsideLabel(String insideLabel)
    {
        this.insideLabel = insideLabel;
    }

    public String getOutsideLabel()
    {
        return outsideLabel;
    }

    public void setOutsideLabel(String outsideLabel)
    {
        this.outsideLabel = outsideLabel;
    }

    @Override
    public List<Allocation> groupAllocations(Collection<AllocationProject> projects)
    {
        // Both totals are created up front, so the result always holds exactly two entries, inside
        // first then outside, even when projects is null or empty; this list is never passed to
        // sortAllocations.
        Allocation insidePortfolio = new Allocation("Inside", insideLabel);
        Allocation outsidePortfolio = new Allocation("Outside", outsideLabel);
        if(projects != null && !projects.isEmpty()) 
        {
            Collection<Allocation> projectAllocations = super.groupAllocations(projects);
            for(Allocation projectAllocation : projectAllocations) 
            {
                if(projectIds.contains(projectAllocation.getId())) 
                {
                    addProjectAllocation(insidePortfolio, projectAllocation);
                } else 
                {
                    addProjectAllocation(outsidePortfolio, projectAllocation);
                }
            }
        }
        
        List<Allocation> allocation = new ArrayList<Allocation>();
        allocation.add(insidePortfolio);
        allocation.add(outsidePortfolio);
        return allocation;
    }
    
    /**
     * Passes each dated amount of one project's allocation to addAllocation on the chosen total,
     * under the same date.
     */
    private void addProjectAllocation(Allocation portfolioAllocation, Allocation projectAllocation) 
    {
        SortedSet<Date> dates = projectAllocation.getAllocationDates();
        for(Date date : dates) 
        {
            portfolioAllocation.addAllocation(date, projectAllocation.getAllocation(date));
        }
    }
    
    public Set<String> getProjectIds()
    {
        return this.projectIds;
    }
    
    public void setProjectIds(Set<String> projectIds)
    {
        this.projectIds = projectIds;
    }
}
