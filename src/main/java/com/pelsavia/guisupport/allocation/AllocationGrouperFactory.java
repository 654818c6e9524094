/*
 * Builds the allocation groupers used to split project allocation data, and fills in the localized
 * labels or constructor arguments each grouper needs before use. Staffed/unstaffed and portfolio
 * groupers get their labels through setters here. The project-code grouper gets the session and
 * grouping code through its constructor, and the role and project groupers need nothing.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.common.i18n.StringLocalizer;

import java.util.Set;

public class AllocationGrouperFactory
{
    public AllocationStaffedUnstaffedGrouper createStaffedUnstaffedGrouper(
            StringLocalizer localizer, boolean showUnits)
    {
        AllocationStaffedUnstaffedGrouper grouper = new AllocationStaffedUnstaffedGrouper();
        // The units flag only chooses which pair of AssignmentSummary field keys supplies the
        // labels: the remaining-units spread fields when true, the remaining-cost spread fields
        // when false; the grouping itself does not change.
        if (showUnits)
        {
            grouper.setStaffedLabel(localizer.getLocalString("fld.AssignmentSummary."
                    + AssignmentSummaryDef.FLD_StaffedRemainingUnitsSpread));
            grouper.setUnstaffedLabel(localizer.getLocalString("fld.AssignmentSummary."
                    + AssignmentSummaryDef.FLD_UnstaffedRemainingUnitsSpread));
        }
        else
        {
            grouper.setStaffedLabel(localizer.getLocalString("fld.AssignmentSummary."
                    + AssignmentSummaryDef.FLD_StaffedRemainingCostSpread));
            grouper.setUnstaffedLabel(localizer.getLocalString("fld.AssignmentSummary."
                    + AssignmentSummaryDef.FLD_UnstaffedRemainingCostSpread));
        }

        return grouper;
    }

    /**
     * The groupById value becomes the grouper's project code, which decides which code is used to
     * map each project id to a code value.
     */
    public AllocationProjectCodeGrouper createProjectCodeGrouper(
            PSessionCommands psession, String groupById)
    {
        return new AllocationProjectCodeGrouper(psession, groupById);
    }

    public AllocationRoleGrouper createRoleGrouper()
    {
        return new AllocationRoleGrouper();
    }

    public AllocationProjectGrouper createProjectGrouper()
    {
        return new AllocationProjectGrouper();
    }

    public AllocationPortfolioGrouper createPortfolioGrouper(
            StringLocalizer localizer, Set<String> projectIds)
    {
        AllocationPortfolioGrouper grouper = new AllocationPortfolioGrouper();
        grouper.setInsideLabel(localizer
                .getLocalString("staffinganalysis.chart.currentPortfolioGroup"));
        grouper.setOutsideLabel(localizer
                .getLocalString("staffinganalysis.chart.allProjectsGroup"));
        grouper.setProjectIds(projectIds);
        return grouper;
    }
}
