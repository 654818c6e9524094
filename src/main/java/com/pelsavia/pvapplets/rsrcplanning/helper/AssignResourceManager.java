package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanSerializer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds new resource or role assignment rows for the planning grid and fills in their
 * availability, reusing an existing row's values when one is found and otherwise asking the
 * server.
 */
public class AssignResourceManager
{
    private static final int WORKSTART_HOUR = 8;
    private static final int WORKEND_HOUR = 17;

    // Creates and initializes a new resource row under the given tree item
    public RPGridRsrcRow createNewResourceRow(AbstractTreeItem pItem, String strRsrcId, String strResourceName, String sResType, String sRoleId, String sRoleName, Date startDate, Date endDate, Calendar spreadStartDate, String hasSearchCriteria)
    {
        String parentId = pItem.getId();
        String projectId = pItem.getId();

        // For project and what-if project nodes the new row's parent is the current project's WBS, not the item
        // itself. The project ID still comes from the item unless it is a WBS node.
        if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT || pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF)
        {
            RPGridProject project = pItem.getCurrentProjectRow();
            parentId = project.getWbsId();
        }

        if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
        {
            projectId = pItem.getProjectId();
        }

        RPGridRsrcRow rsrcRow = initRsrcRow(parentId, projectId, strRsrcId, strResourceName, sResType, sRoleId, sRoleName, startDate, endDate, spreadStartDate, hasSearchCriteria);
        // Privileges are copied from the item's associated grid row, so that row must be non-null.
        setSecurity(rsrcRow, pItem);
        rsrcRow.setParentPortfolioId(pItem.getParentPortfolioId());
        // This runs last because the availability request sends the fully initialised row,
        // including its dates and cells.
        populateAvailabilityValues(pItem, strRsrcId, rsrcRow);
        return rsrcRow;
    }

    private void setSecurity(RPGridRsrcRow rsrcRow, AbstractTreeItem pItem)
    {
        rsrcRow.setRoleAssignPrivilege(pItem.getAssocGridRow().getRoleAssignPrivilege());
        rsrcRow.setResourceAssignPrivilege(pItem.getAssocGridRow().getResourceAssignPrivilege());
        rsrcRow.setEditCommittedPrivilege(pItem.getAssocGridRow().getEditCommittedPrivilege());
    }

    public void populateAvailabilityValues(AbstractTreeItem pItem, String strRsrcId, RPGridRsrcRow rsrcRow)
    {
        RPGridRsrcRow matchingRsrc = null;

        // go find matching resourceId row from curModel and use it's availability
        if(strRsrcId != null && strRsrcId.length() > 0)
        {
            String sOldResourceId = rsrcRow.getResourceId();
            // The ID is blanked only for the lookup so the row cannot match itself. It is restored
            // right after, so callers see it unchanged.
            rsrcRow.setResourceId(""); // cleared to avoid finding this row itself by the same resource ID
            matchingRsrc = pItem.getRsrcRowWithId(strRsrcId);
            rsrcRow.setResourceId(sOldResourceId);
        }
        // With a null or empty resource ID no lookup happens, and the server path is always taken.
        if (matchingRsrc != null) {
            // matching resource assigned before, reuse availability values
            RPGridProject project = pItem.getCurrentProjectRow();
            List<RPGridCell> gridCells = matchingRsrc.getCells();
            rsrcRow.setSummaryEnabled(matchingRsrc.isSummaryEnabled());
            rsrcRow.copyAvailability(gridCells);
            rsrcRow.rollupAvailable(project.getTimescaleType());
        } else {
            RPGridProject tableToSend = null;
            try {
                // matching resource not found, bring new
                tableToSend = (RPGridProject) pItem.getCurrentProjectRow().clone();
                tableToSend.setWhatIfProjectIds(RsrcPlanContext.getInstance().getGridModel().getWhatIfProjectIds());
                tableToSend.setActionType(ActionType.NEW_RESOURCE);
                // The ID is only filled in when it is blank, so an ID already on the row wins over
                // strRsrcId.
                if (rsrcRow.getResourceId() ==  null || rsrcRow.getResourceId().trim().length() == 0)rsrcRow.setResourceId(strRsrcId);
                tableToSend.addRow(rsrcRow);

                try
                {
                    // If the server call fails, the new row keeps its initial cells and nothing is
                    // copied from the local clone.
                    tableToSend = new RsrcPlanSerializer<RPGridProject>(RsrcPlanContext.getInstance().getServletUrl()).serializeAndUpdate(tableToSend);
                }
                catch(Exception ex) {ex.printStackTrace(); return;}

                // Copy the availability returned by the server into the new row
                RPGridRsrcRow rsrcRowFromServer = (RPGridRsrcRow) tableToSend.getRows().get(0);
                // The server's first row is assumed to be the resource row that was sent.
                rsrcRow.copyAvailability(rsrcRowFromServer.getCells());
                rsrcRow.rollupAvailable(tableToSend.getTimescaleType());
                rsrcRow.setSummaryEnabled(rsrcRowFromServer.isSummaryEnabled());
            } catch (CloneNotSupportedException ex) {
            }
        }
    }

    /**
     * This method will init all the properties of the newly assigned RsrcRow so that everything is consistent.
     * @return RPGridRsrcRow The initialized RPGridRsrcRow
     */
    private RPGridRsrcRow initRsrcRow(String parentWbsId, String projectId, String strRsrcId, String strResourceName, String sResType, String sRoleId, String sRoleName, Date startDate, Date endDate, Calendar spreadStartDate, String hasSearchCriteria)
    {
        RPGridRsrcRow rsrcRow = new RPGridRsrcRow();

        rsrcRow.setParentWbsId(parentWbsId);
        rsrcRow.setProjectId(projectId);

        //Resource ID
        rsrcRow.setResourceId(strRsrcId);
        rsrcRow.setName(strResourceName);
        rsrcRow.setResourceName(strResourceName);

        rsrcRow.setResourceType(sResType);

        //Role ID
        rsrcRow.setRoleId(sRoleId);
        rsrcRow.setRoleName(sRoleName);

        //Dates
        initRsrcDates(startDate, endDate, rsrcRow);

        // A new row starts with zero quantity, committed, not life-of-project, and marked as an
        // INSERT so the save sends it as new.
        rsrcRow.setQty(0.0);

        //Committed
        rsrcRow.setCommitted(true);

        //Set whether this is apply to the life of the project
        rsrcRow.setLifeOfProject(false);

        //Set whether this row was done using search criteria.
        rsrcRow.setHasSearchCriteria("true".equals(hasSearchCriteria));

        //For cells init.
        rsrcRow.setTimescaleType(RsrcPlanContext.getInstance().getGridModel().getTimescaleType());
        // Timescale and financial periods must be set before addNewCells, because the cells are
        // built from them.
        rsrcRow.setFinancialPeriods(RsrcPlanContext.getInstance().getGridModel().getFinancialPeriods());

        //Create cells
        rsrcRow.addNewCells(spreadStartDate);

        rsrcRow.setUpdated(true);
        rsrcRow.setRowActionType(RowActionType.INSERT);
        rsrcRow.assignInternalIndex();
        return rsrcRow;
    }

    public void initRsrcDates(Date startDate, Date endDate, RPGridRsrcRow rsrcRow)
    {
        // With no end date the assignment covers one working span: 08:00 on the start day to 17:00
        // the next day. Only the hour is set, so minutes and seconds carry over from startDate.
        // startDate must not be null.
        if(endDate == null)
        {
            Calendar tempCal = Calendar.getInstance();
            tempCal.setTime(startDate);
            tempCal.set(Calendar.HOUR_OF_DAY, WORKSTART_HOUR);

            rsrcRow.setStartDate(tempCal.getTime());
            tempCal.add(Calendar.DATE, 1);
            tempCal.set(Calendar.HOUR_OF_DAY, WORKEND_HOUR);
            rsrcRow.setEndDate(tempCal.getTime());
        } else {
            rsrcRow.setStartDate(startDate);
            rsrcRow.setEndDate(endDate);
        }
    }
}
