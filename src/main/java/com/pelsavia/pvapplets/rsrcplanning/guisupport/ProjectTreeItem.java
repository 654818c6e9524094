/*
 * Turns the client-side resource-plan grid for one project into tree nodes. The String constructor
 * loads the grid from the server through RsrcPlanSerializer, rolls it up and hands it to
 * RsrcPlanContext. The other constructors wrap an existing project, resource or WBS row. Child
 * lists are read from the context grid (for project and what-if nodes) or from the node's own WBS
 * row (for WBS nodes), so they follow whatever table the context holds. save, saveLOP and
 * synchronizeForecastDates clone the context table, copy only the dirty rows into the clone, send
 * it with an action type and return the server's error message or an empty string; only save
 * merges the reply back into the local model.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanSerializer;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tree node for the single-project view, where a project or what-if project node is the root and a WBS node a WBS
 * row; children are read live from the context grid table rather than cached here.
 */
public class ProjectTreeItem extends AbstractTreeItem
{

    /**
     * Builds the root node by loading data. The context grid table serves as the request, carrying
     * the application's what-if flag, the WBS id and ActionType.LOAD. The progress window steps
     * from 1 (loading) to 2 (processing). The node's name, dates, quantity and forecast dates are
     * copied from the reply, and the reply is then registered with the context as its grid model.
     */
    public ProjectTreeItem(String strWbsId)
    {
        super(strWbsId);

        RsrcPlanApplication applet = RsrcPlanApplicationFactory.getInstance();
        RPGridProject gridTable = RsrcPlanContext.getInstance().getGridTableInstance();
        gridTable.setWhatIfProject(RsrcPlanApplicationFactory.getInstance().isWhatIfProject());
        gridTable.setWbsId(strWbsId);
        gridTable.setActionType(ActionType.LOAD);

        applet.updateProgressWindow((long)1, 
            RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString("msg.loading_data"));
        try
        {
            // On failure gridTable keeps the unsent request object and the steps below run on
            // that empty table; its error message tells the caller that the load failed.
            gridTable = 
                new RsrcPlanSerializer<RPGridProject>(RsrcPlanContext.getInstance().getServletUrl()).
                serializeAndUpdate(gridTable);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            gridTable.setErrorMessage(e.getMessage());
        }

        setAssocGridRow(gridTable);
        applet.updateProgressWindow((long)2, 
            RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString("msg.processing_data"));

        // Rolls the loaded rows up before the node's fields are copied from the table below.
        gridTable.rollup();

        m_name = gridTable.getName();
        m_startDate = gridTable.getStartDate();
        m_endDate = gridTable.getEndDate();

        // what-if project node or project node
        m_nodeType = gridTable.isWhatIfProject() ? NODE_TYPE_PROJECT_WHATIF : NODE_TYPE_PROJECT;
        m_units = String.valueOf(gridTable.getQuantity());
        m_forecastStartDate = gridTable.getForecastStartDate();
        m_forecastFinishDate = gridTable.getForecastFinishDate();


        // Marks the loaded table as cached and stores it as the context's grid model; the column
        // heading and the tree item are set up last, once the node fields hold the loaded values.
        gridTable.setCached(true);
        RsrcPlanContext.getInstance().setGridModel(gridTable);

        setUnitsColumnHeading();
        initializeTreeItem();

    }

    public ProjectTreeItem(RPGridProject projRow)
    {
        super(projRow);
    }

    public ProjectTreeItem(RPGridRsrcRow row)
    {
        super(row);
    }

    public ProjectTreeItem(RPGridWbsRow row)
    {
        super(row);
    }

    /**
     * Builds one child node per row of the child list. Resource rows are always added; any other
     * row is cast to RPGridWbsRow, so the list must hold only resource and WBS rows, and it is
     * added only if the context grid table does not filter it out. For example, rows [rsrc A, wbs
     * W1 filtered, wbs W2] give children A and W2. Node types other than project, what-if project
     * and WBS get an empty array.
     */
    public ProjectTreeItem[] getChildren()
    {
        List<ProjectTreeItem> blArray = new ArrayList<ProjectTreeItem>();

        switch (m_nodeType)
        {
        // project and what-if project nodes
        case NODE_TYPE_PROJECT:
        case NODE_TYPE_PROJECT_WHATIF:
        {
            /**
             * This block enables the display of the entire set of rows (not
             * just Wbs)
             */
            List<RPGridModel> wbsRows = RsrcPlanContext.getInstance().getGridTableInstance().getRows();
            for (int i = 0; i < wbsRows.size(); i++)
            {
                RPGridModel obj = wbsRows.get(i);
                if (obj instanceof RPGridRsrcRow)
                {
                    RPGridRsrcRow temp = (RPGridRsrcRow) obj;
                    blArray.add(new ProjectTreeItem(temp));
                }
                else
                {
                    RPGridWbsRow temp = (RPGridWbsRow) wbsRows.get(i);
                    if (!RsrcPlanContext.getInstance().getGridTableInstance().isFilteredOut(temp))
                        blArray.add(new ProjectTreeItem(temp));
                }
            }
        }
            break;

        // WBS node
        case NODE_TYPE_WBS:
        {
            List<RPGridModel> wbsRowList = (getCurrentWbsRow()).getRows();
            /** This block enables the display of the entire set of rows **/

            for (int i = 0; i < wbsRowList.size(); i++)
            {
                RPGridModel obj = wbsRowList.get(i);
                if (obj instanceof RPGridRsrcRow)
                {
                    RPGridRsrcRow temp = (RPGridRsrcRow) obj;
                    blArray.add(new ProjectTreeItem(temp));
                }
                else
                {
                    RPGridWbsRow temp = (RPGridWbsRow) wbsRowList.get(i);
                    if (!RsrcPlanContext.getInstance().getGridTableInstance().isFilteredOut(temp))
                        blArray.add(new ProjectTreeItem(temp));
                }
            }

        }
            break;
        }

        return blArray.toArray(new ProjectTreeItem[blArray.size()]);
    }

    /**
     * Returns the raw row at iIndex from the same list getChildren walks, with no filter applied,
     * so indexes also count filtered-out WBS rows. An index outside the list throws
     * IndexOutOfBoundsException, and other node types get null.
     */
    protected RPGridModel getChildRowAt(int iIndex)
    {
        List<RPGridModel> wbsRowList;

        switch (m_nodeType)
        {
        case NODE_TYPE_PROJECT:
        case NODE_TYPE_PROJECT_WHATIF:
        {
            /**
             * This block enables the display of the entire set of rows (not
             * just Wbs)
             */
            wbsRowList = RsrcPlanContext.getInstance().getGridTableInstance().getRows();
            return wbsRowList.get(iIndex);
        }

        case NODE_TYPE_WBS:
        {
            wbsRowList = (getCurrentWbsRow()).getRows();
            return wbsRowList.get(iIndex);
        }
        }

        return null;
    }

    /**
     * Size of the same unfiltered row list, or 0 for node types other than project, what-if
     * project and WBS.
     */
    protected int getChildRowCount()
    {
        switch (m_nodeType)
        {
        case NODE_TYPE_PROJECT:
        case NODE_TYPE_PROJECT_WHATIF:
        {
            List<RPGridModel> wbsRowList = RsrcPlanContext.getInstance().getGridTableInstance().getRows();
            return wbsRowList.size();
        }

        case NODE_TYPE_WBS:
        {
            List<RPGridModel> wbsRowList = (getCurrentWbsRow()).getRows();
            return wbsRowList.size();

        }
        }

        return 0;
    }


    public RPGridPortfolio getCurrentPortfolioRow()
    {
        return null;
    }

    public RPGridRsrcRow getCurrentRsrcRow()
    {
        if (m_assocGridRow instanceof RPGridRsrcRow)
            return (RPGridRsrcRow) m_assocGridRow;
        return null;
    }

    /**
     * A WBS node answers with its own associated row; any other node looks up, in the context grid
     * table, the WBS row whose id is this node's m_id.
     */
    public RPGridWbsRow getCurrentWbsRow()
    {
        if (m_nodeType == NODE_TYPE_WBS)
            return (RPGridWbsRow) m_assocGridRow;
        return RsrcPlanContext.getInstance().getGridTableInstance().getWbsRowWithId(m_id);
    }

    /**
     * Re-points this node at rsrcRow, refreshes its cells with the row's rolled-up quantity as
     * text and its dates from the row, then applies the row to the context grid table through
     * updateGridProject.
     */
    public void setCurrentRsrcRow(RPGridRsrcRow rsrcRow)
    {
        setAssocGridRow(rsrcRow);
        populateCells(String.valueOf(rsrcRow.rollupQty()));
        populateDates(rsrcRow);
        updateGridProject(rsrcRow, RsrcPlanContext.getInstance().getGridTableInstance());
    }

    public boolean isHidden()
    {
        return false;
    }

    public boolean isWbs()
    {
        return m_isWbs;
    }

    // return a table with the resource data changed (allocated values)
    public RPGridProject getUpdatedTable(RPGridRsrcRow rsrcRow,
        ActionType actionType)
    {
        // Starts from a new table that carries only the context table's id, WBS id and timescale
        // type plus the given action type, so the request is built from these keys and whatever
        // getGridProjectWithResource adds for rsrcRow.
        RPGridProject tableToUpdate = new RPGridProject();
        tableToUpdate.setId(RsrcPlanContext.getInstance().getGridTableInstance().getId());
        tableToUpdate.setWbsId(RsrcPlanContext.getInstance().getGridTableInstance().getWbsId());

        tableToUpdate.setActionType(actionType);
        tableToUpdate
            .setTimescaleType(RsrcPlanContext.getInstance().getGridTableInstance().getTimescaleType());

        return getGridProjectWithResource(rsrcRow, tableToUpdate);
    }


    /**
     * Copies the dirty rows of the context project table into tableToPass through addDirtyRows and
     * returns that result, which save uses to decide whether there is anything to send.
     */
    public boolean getDirtyTable(RPGridModel tableToPass)
    {
        return addDirtyRows(tableToPass, getCurrentProjectRow().getRows());
    }

    public void setNodeType(int itype)
    {
        m_nodeType = itype;
    }

    /**
     * Every node, whatever its type, reaches the project table through RsrcPlanContext rather than
     * through its own associated row.
     */
    public RPGridProject getCurrentProjectRow()
    {
        return RsrcPlanContext.getInstance().getGridTableInstance();
    }

    public RPGridRsrcRow getRsrcRowWithId(String strRsrcId)
    {
        return getCurrentProjectRow().getRsrcRowWithId(strRsrcId, RPGridRsrcRow.RESOURCEID);
    }

    public void copyAvailabilityForResources(String sResourceId,
        List<RPGridCell> gridCells)
    {
        getCurrentProjectRow().copyAvailabilityForResources(sResourceId, gridCells);
    }

    public void copyAllocationForResources()
    {
        // not implemented
    }

    public void rollup()
    {
        RsrcPlanContext.getInstance().getGridTableInstance().rollup();
    }

    /**
     * Incremental rollup: delta and the column index go to the context grid table's rollup.
     */
    public void rollup(double delta, RPGridRsrcRow rsrcRow, String projectId,
        int index)
    {
        RsrcPlanContext.getInstance().getGridTableInstance().rollup(delta, index);
    }

    /**
     * If cloning fails, the request is an empty new table that still receives the dirty rows. With
     * no dirty rows nothing is sent and "" is returned. Otherwise the SAVE reply is merged into
     * the local model before a non-blank error message is returned, so local data is synced even
     * when the server reports an error.
     */
    public synchronized String save() throws IOException,
        ClassNotFoundException
    {
        RPGridProject tableToPass = new RPGridProject();
        try
        {
            tableToPass = (RPGridProject) getCurrentProjectRow().clone();
        }
        catch (CloneNotSupportedException e)
        {
            // continue
        }
        // Only the dirty rows go between Client & Server App
        boolean bUpdate = getDirtyTable(tableToPass);

        if (bUpdate)
        {
            // Send the changes to the Server
            tableToPass.setActionType(ActionType.SAVE);
            RPGridProject resultTable = new RsrcPlanSerializer<RPGridProject>(
                RsrcPlanContext.getInstance().getServletUrl())
                .serializeAndUpdate(tableToPass);

            String errorMsg = resultTable.getErrorMessage();
            syncSavedData(resultTable);

            if ((errorMsg != null) && (errorMsg.trim().length() > 0))
                return errorMsg;
        }

        return "";
    }

    public void syncSavedData(RPGridProject resultTable)
    {
        // Synchronize local object model with updated changes on Server
        syncSavedProjectData(getCurrentProjectRow(), resultTable);
    }

    //force the allocation value to be synchronized with new project dates
    //if they are out of sync.
    public synchronized String synchronizeForecastDates() throws IOException,
        ClassNotFoundException
    {
        // Unlike save, the RESYNCHRONIZE_FORECAST request goes out even when getDirtyTable finds
        // no dirty rows, and the reply is not merged into the local model; only a non-blank error
        // message from it is returned.
        RPGridProject tableToPass = new RPGridProject();
        try
        {
            tableToPass = (RPGridProject) getCurrentProjectRow().clone();
        }
        catch (CloneNotSupportedException e)
        {
            // continue
        }
        // Only the dirty rows go between Client & Server App
        getDirtyTable(tableToPass);

        // Send the changes to the Server
        tableToPass.setActionType(ActionType.RESYNCHRONIZE_FORECAST);
        RPGridProject resultTable = new RsrcPlanSerializer<RPGridProject>(
            RsrcPlanContext.getInstance().getServletUrl())
            .serializeAndUpdate(tableToPass);

        String errorMsg = resultTable.getErrorMessage();

        if ((errorMsg != null) && (errorMsg.trim().length() > 0))
            return errorMsg;

        return "";
    }

    public synchronized String saveLOP() throws IOException,
        ClassNotFoundException
    {
        try
        {
            // Sends SAVE_LIFEOFPROJECT whether or not any dirty rows exist. If cloning the context
            // table fails, nothing is sent and "" is returned, and the reply is never merged
            // locally.
            RPGridProject tableToPass = (RPGridProject) getCurrentProjectRow().clone();

            getDirtyTable(tableToPass);

            tableToPass.setActionType(ActionType.SAVE_LIFEOFPROJECT);

            RPGridProject resultTable;
            resultTable = new RsrcPlanSerializer<RPGridProject>(
                RsrcPlanContext.getInstance().getServletUrl())
                .serializeAndUpdate(tableToPass);

            String errorMsg = resultTable.getErrorMessage();

            if ((errorMsg != null) && (errorMsg.trim().length() > 0))
                return errorMsg;
        }
        catch (CloneNotSupportedException e)
        {
            // continue
        }
        return "";
    }

    public void updateAvailabilityForResources(double availableDouble,
        String resourceId, int iColIndex)
    {
        getCurrentProjectRow().updateAvailabilityForResources(availableDouble, resourceId, iColIndex);
    }

    @Override
    public void updateAllocationForResources(double allocationDouble,
        String primaryId, int iColIndex)
    {

    }
    /**
     * The context grid table is the root model for every node of this tree.
     */
    @Override
    public RPGridModel getRootModel()
    {
        return RsrcPlanContext.getInstance().getGridTableInstance();
    }
}
