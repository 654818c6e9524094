package com.pelsavia.pvapplets.rsrcplanning.model;

import com.jidesoft.grid.DefaultExpandableRow;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanSerializer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.Mode;
import com.pelsavia.pvapplets.rsrcplanning.helper.DateErrorTypes;
import com.pelsavia.pvapplets.rsrcplanning.helper.DateHandler;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadHandler;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.ProjectNotInPortfolioException;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.RowActionType;
import com.pelsavia.to.treetable.data.WbsNotInProjectException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * GridRow represents one row of the treetable.
 * It is associated with a GuiTreeItem.
 */
public class GridRow extends DefaultExpandableRow
{
    /**
     * Association with treeItem.
     */
    private final AbstractTreeItem m_item;

    /**
     * Constructor for GridRow.
     *
     * @param item  The associated AbstractTreeItem
     */
    public GridRow(AbstractTreeItem item)
    {
        m_item = item;
    }

    /**
     * Get the tree item which this grid row is based off for lazy loading.
     *
     * @return AbstractTreeItem   tree item which is associated with this row
     */
    public AbstractTreeItem getTreeItem()
    {
        return m_item;
    }

    // Table model methods

    /**
     * Get the object at the specified column.
     *
     * @param  column   column number (starting as 0)
     * @return Object   value
     */
    public Object getValueAt(int column)
    {
        // return the appropriate data for the column requested
        if (column == AbstractTreeItem.COLUMN_INDEX_RESOURCE_NAME)
        {
            // resource rows show the resource name
            RPGridModel row = m_item.getAssocGridRow();
            if (row instanceof RPGridRsrcRow)
            {
                return ((RPGridRsrcRow)row).getResourceName();
            }
            
            return m_item.getName();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_ROLE_NAME)
        {
            // resource rows show the role name
            RPGridModel row = m_item.getAssocGridRow();
            if (row instanceof RPGridRsrcRow)
            {
                return ((RPGridRsrcRow)row).getRoleName();
            }
            return "";
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_COMMITTED)
        {
            return m_item.getCommittedFlag();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_LIFE_OF_PROJECT)
        {
            // Value - returned as currently in the grid
            return m_item.getLifeOfProject();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_STARTDATE)
        {
            return m_item.getStartDate();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_ENDDATE)
        {
            return m_item.getEndDate();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_UNITS)
        {
            return m_item.getUnits();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_USAGE)
        {
            // do nothing
            return "";
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_PERCENT)
        {
            return m_item.getPercentAllocation();

        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_STATUS)
        {
            return m_item.getStatus();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_FORECAST_START)
        {
            return m_item.getForecastStartDate();
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_FORECAST_FINISH)
        {
            return m_item.getForecastFinishDate();
        }
        else // spreads
        {
            return m_item.getSpreadValue(column);
        }
    }

    /**
     * Set the object at a column with the specified value.
     *
     * @param value  The new value to set at the specified cell
     * @param column  The column position to set the new value
     */
    public void setValueAt(Object value, int column)
    {
        // update the appropriate data
        if (column >= AbstractTreeItem.SPREADSTART_CELLINDEX)
        {
            setSpreadValue((Double)value, column);
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_COMMITTED)
        {

            setCommittedValue((Boolean)value, column);
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_LIFE_OF_PROJECT)
        {
            setLifeOfProjectValue((Boolean)value, column);
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_UNITS)
        {
            setUnitValue((Double)value, column);
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_STARTDATE || column == AbstractTreeItem.COLUMN_INDEX_ENDDATE)
        {
            setDateValue((Date)value, column);
        }
        else if (column == AbstractTreeItem.COLUMN_INDEX_PERCENT)
        {
            setPercentValue((Double)value, column);
        }

        rowUpdated();
        // Walk up to the root, not just the direct parent: rollups change every ancestor's totals,
        // so each ancestor row must fire its own update or the table keeps showing stale
        // aggregates.
        DefaultExpandableRow parent = (DefaultExpandableRow) getParent();
        while (parent != null)
        {
            parent.rowUpdated();
            parent = (DefaultExpandableRow) parent.getParent();
        }


    }

    /**
     * Update the value of the spread cell represented by the newVal.
     * @param p_val  The new value to set at the specified cell
     * @param column  The spread column position to set the new value
     */
    private void setSpreadValue(Double p_val, int column)
    {
        // there could be an update. so go and do it
        SpreadValues values = (SpreadValues)getValueAt(column);

        // Nothing is done when the entered value equals the current allocation, so re-committing
        // an unchanged cell triggers no availability, date or rollup work.
        if (p_val.doubleValue() != values.getAllocatedValue())
        {
            Double dExistingVal = values.getAllocated();
            // The delta is taken against the value read before setAllocated below; computing it
            // after would always give zero and the assignment-row rollup would not move.
            double delta = p_val - dExistingVal;

            //Set current values before recalculating autorefresh logic (allocation change).
            values.setAllocated(p_val);

            // changes in the editable cell, happens only for
            // a leaf node and a resource row

            // adjust availabilty for this resource
            RsrcPlanAvailabilityManager availabilityManager = new RsrcPlanAvailabilityManager();
            // Availability is adjusted with the old value passed separately, because values
            // already holds the new allocation at this point.
            RPGridCell editedGridCell = availabilityManager.adjustAvailability(values, dExistingVal, m_item, column);

            // adjust allocation in the server model
            m_item.updateAllocationForResources(values.getAllocatedDouble(),
                m_item.getCurrentRsrcRow().getId(), (column - AbstractTreeItem.SPREADSTART_CELLINDEX));

            // reset % allocation column to zero.
            m_item.setPercentAllocation("0");
            // A manual cell edit overrides any percent-based spread, so both the tree item and the
            // server row have their percent allocation cleared to "0".
            m_item.getCurrentRsrcRow().setPercentAllocation("0");

            DateHandler dHandler = DateHandler.getInstance();
            // Dates are adjusted from the edited cell before rollups run, so the rolled-up rows
            // see the assignment's final dates.
            dHandler.adjustDates(editedGridCell,m_item);

            // update rollups - only if there was any change in the values
            m_item.rollup();

            // update for the assignment row for the current resource
            m_item.rollup(delta, m_item.getCurrentRsrcRow(),
                            m_item.getCurrentRsrcRow().getProjectId(), (column - AbstractTreeItem.SPREADSTART_CELLINDEX));
        }
    }

    /**
     * Update the value of the committed column for current resource row
     * @param p_val  the new value to set at the specified cell
     * @param column  the column position to set the new value
     */
    private void setCommittedValue(Boolean p_val, int column)
    {
        // fiddle with tree item.
        m_item.setCommittedFlag(p_val);
        RPGridRsrcRow rr = m_item.getCurrentRsrcRow();
        rr.setCommitted(p_val);

        // A row still pending INSERT must stay INSERT; marking it UPDATE would send an update for
        // a row the server does not have yet.
        if (rr.getRowActionType() != RowActionType.INSERT)
            rr.setRowActionType(RowActionType.UPDATE);

        rr.setUpdated(true);

        RsrcPlanApplication appInstance = RsrcPlanApplicationFactory.getInstance();
        // Marks the whole grid dirty so the application knows there are unsaved changes.
        appInstance.setGridUpdated(true);
        RsrcPlanAvailabilityManager availabilityManager = new RsrcPlanAvailabilityManager();
        availabilityManager.adjustAvailability(m_item);
    }

    /**
     * Update the value of the life of project column for current resource row
     * @param p_val  the new value to set at the specified cell
     * @param column  the column position to set the new value
     */
    private void setLifeOfProjectValue(Boolean p_val, int column)
    {
        // fiddle with tree item.
        m_item.setLifeOfProject(p_val);
        RPGridRsrcRow rr = m_item.getCurrentRsrcRow();
        rr.setLifeOfProject(p_val);

        // Same rule as for the committed flag: an INSERT row keeps its action type.
        if (rr.getRowActionType() != RowActionType.INSERT)
            rr.setRowActionType(RowActionType.UPDATE);

        // start date and endDate of the project associated with this resource assignment.
        Date startDate = m_item.getCurrentProjectRow().getStartDate();
        // These project dates are read before any spread so they can be put back if the spread
        // fails.
        Date endDate = m_item.getCurrentProjectRow().getEndDate();
        
        RsrcPlanApplication appInstance = RsrcPlanApplicationFactory.getInstance();
        appInstance.setGridUpdated(true);
        rr.setUpdated(true);

        // check if value is true and dates are also valid.
        if(p_val && startDate != null && endDate != null)
        {
            // Life of project means the assignment spans the whole project, so the item takes the
            // project's start and end dates.
            m_item.setStartDate(startDate);
            m_item.setEndDate(endDate);

            try
            {
                // this check is required only in case the role or resource if outside
                // grid period range. if startdate and enddate are with the grid range,
                // trigger a spread to recalculate allocation.
                boolean bStartAndFinishDatesInCellRange = areAssignmentDatesWithinCellRange(m_item);

                // A spread is run only when both project dates fall inside the grid period;
                // otherwise the new dates are kept without redistributing allocation.
                if (bStartAndFinishDatesInCellRange)
                {
                    SpreadHandler spreadHandler = new SpreadHandler(m_item);
                    spreadHandler.doSpread(true);
                }
            }
            catch (NonWorktimeSpreadException nwe)
            {
                // reset startDate and finishdate back to original values if NonWorktimeSpreadException is thrown.
                rr.setStartDate(startDate);
                // On a non-worktime spread failure the server row gets the project dates back; the
                // tree item keeps the dates set above.
                rr.setEndDate(endDate);
            }
        }
    }

    /**
     * Update the value of the units for current resource row
     * @param newVal  the new value to set at the specified cell
     * @param column  the column position to set the new value
     */
    private void setUnitValue(Double newVal, int column)
    {
        RsrcPlanContext rpContext = RsrcPlanContext.getInstance();
        // The grid is disabled while the units change is applied and spread, which makes
        // isCellEditable return false for every cell meanwhile; it is re-enabled at the end.
        rpContext.setGridEnabled(false);

        // there could be an update. so go and do it
        SpreadValues values = (SpreadValues)getValueAt(column);
        double iExistingVal = values.getAllocatedValue();
        // An unchanged units value skips the spread entirely.
        if (iExistingVal != newVal.doubleValue())
        {
            // set new value for units column.
            m_item.setUnits(newVal.toString());
            m_item.getCurrentRsrcRow().setQty(newVal);

            // reset % allocation column to zero.
            m_item.setPercentAllocation("0");
            m_item.getCurrentRsrcRow().setPercentAllocation("0");

            // trigger spread across cells
            SpreadHandler spreadHandler = new SpreadHandler(m_item);
            try
            {
                // false here versus true for date and life-of-project edits; the flag is passed
                // as-is to SpreadHandler.
                spreadHandler.doSpread(false);
            }
            catch (NonWorktimeSpreadException e)
            {
                // Ignore, spreadHandler autorecovers.
            }
            RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
            // Split by role assignment is offered only when the item allows splitting and the new
            // units are positive, so zero units disable it.
            app.getToolbar().setEnableSplitByRoleAssignment(m_item.canSplit() && (newVal > 0));
        }
        // Re-enabled on every normal path, changed value or not.
        rpContext.setGridEnabled(true);

    }

    /**
     * Check if assignment dates are with grid range.
     * @param pItem  the resource assignment whose dates are to be checked
     * @return boolean . true if check passes successfully.
     */

    private boolean areAssignmentDatesWithinCellRange(AbstractTreeItem pItem)
    {
        // These are the project row's dates, which setLifeOfProjectValue has just copied into the
        // item; both must be non-null, as that caller checks.
        Date rsrcAsgnSD = pItem.getCurrentProjectRow().getStartDate();
        Date rsrcAsgnED = pItem.getCurrentProjectRow().getEndDate();

        // start and enddate of grid.
        Calendar calGS = RsrcPlanContext.getInstance().getGridStartDate();
        // Both ends are inclusive: a date equal to the grid start or end counts as inside.
        Calendar calGE = RsrcPlanContext.getInstance().getGridEndDate();

        // assignment startdate must be within grid startdate and enddate
        if (rsrcAsgnSD.before(calGS.getTime()) || rsrcAsgnSD.after(calGE.getTime()))
            return false;

        // assignment should also finish within grid range.
        if (rsrcAsgnED.before(calGS.getTime()) || rsrcAsgnED.after(calGE.getTime()))
            return false;

        // Example: grid Jan 1 to Dec 31 and project Mar 1 to Nov 30 gives true; a project ending
        // Jan 15 of the next year gives false.
        return true;
    }

    /**
     * Set the start or end dates with the new value, if it passes the validations
     * @param newDate  The new date object to set at the colIndex
     * @param iColIndx  The column position to set the new value
     */
    public void setDateValue(Date newDate, int iColIndx)
    {
        // do existing dates even exists?
        Date endDate = (Date)this.getValueAt(AbstractTreeItem.COLUMN_INDEX_ENDDATE);
        Date startDate = (Date)this.getValueAt(AbstractTreeItem.COLUMN_INDEX_STARTDATE);

        // An end date edit is ignored when no end date exists yet or when the date has not
        // changed.
        if(iColIndx == AbstractTreeItem.COLUMN_INDEX_ENDDATE && ( endDate == null || endDate.equals(newDate) ))
        {
            return;
        }

        // A start date edit is likewise ignored when no start date exists yet or when it is
        // unchanged.
        if(iColIndx == AbstractTreeItem.COLUMN_INDEX_STARTDATE && ( startDate == null || startDate.equals(newDate) ))
        {
            return;
        }

        // check if new date fits the criteria
        DateErrorTypes valid = isValidDate(newDate, iColIndx, startDate, endDate);
        // Any failed check only shows the error; neither date is changed.
        if ( !valid.equals(DateErrorTypes.VALID_DATE))
        {
            RsrcPlanApplicationFactory.getInstance().error(valid.getErrorMessage());
        }
        else
        {
            //Set current values before recalculating autorefresh logic (dates change).
            RPGridRsrcRow rr = m_item.getCurrentRsrcRow();
            // Editing a date clears percent allocation, as a cell edit does.
            m_item.setPercentAllocation("0");
            m_item.getCurrentRsrcRow().setPercentAllocation("0");

            if (iColIndx == AbstractTreeItem.COLUMN_INDEX_STARTDATE)
            {
                // Only the server row's date is set here; the spread below works from that row.
                rr.setStartDate(newDate);
            }
            if (iColIndx == AbstractTreeItem.COLUMN_INDEX_ENDDATE)
            {
                rr.setEndDate(newDate);
            }

            // trigger spread on the grid
            SpreadHandler spreadHandler = new SpreadHandler(m_item);
            try
            {
                spreadHandler.doSpread(true);
            }
            catch (NonWorktimeSpreadException e)
            {
                // reset startDate and finishdate back to original values if NonWorktimeSpreadException is thrown
                rr.setStartDate(startDate);
                // Both dates are restored, not just the one edited, so a failed spread leaves the
                // row as it was before the edit.
                rr.setEndDate(endDate);
            }

        }
    }

    /**
     * Handle % allocation value change for current resource row
     * @param newVal  the new value to set at the specified cell
     * @param column  the column position to set the new value
     */
    private void setPercentValue(Double newVal, int column)
    {
        RsrcPlanContext rpContext = RsrcPlanContext.getInstance();
        rpContext.setGridEnabled(false);

        // A cleared percent cell resets the allocation to "0" and does no spread.
        if (newVal == null)
        {
            m_item.setPercentAllocation("0");
            m_item.getCurrentRsrcRow().setPercentAllocation("0");
        }
        else if(newVal > 0 && newVal <= 100)
        {
            m_item.setPercentAllocation(newVal.toString());
            m_item.getCurrentRsrcRow().setPercentAllocation(newVal.toString());
            //trigger the spread logic for the allocation change
            SpreadHandler spreadHandler = new SpreadHandler(m_item, ActionType.SPREAD_BY_PERCENT);
            try
            {
                // An exception here is swallowed; recovery is left to the spread handler.
                spreadHandler.doSpread(false);
            }
            catch (NonWorktimeSpreadException e)
            {
                // do nothing, as handled by the spread handler.
            }
        }
        else
        {
            RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
            String sMsg = app.getLocalizer().getLocalString("resourcePlanning.error.percentRange");
            app.showMessage(sMsg);
        }
        // Re-enabled on all three branches, including the error branch.
        rpContext.setGridEnabled(true);

    }

    /**
     * Validate start and finish dates before they are set in their corresponding columns
     *
     * @param p_enteredDate  the new value being set to the date
     * @param iModifiedColumn  column position for which date to edit
     * @param startDate  assignment start date
     * @param endDate  assignment finish date
     * @return DateErrorTypes  the result of the validation
     */
    public DateErrorTypes isValidDate(Date p_enteredDate,int iModifiedColumn, Date startDate, Date endDate)
    {
        // date checks

        Calendar endPeriodToUse = (Calendar)RsrcPlanContext.getInstance().getGridEndDate().clone();
        // Clones are used so reading grid bounds cannot alter the shared calendars held by the
        // context.
        Calendar startPeriodToUse = (Calendar)RsrcPlanContext.getInstance().getGridStartDate().clone();

        // The grid range check comes first, so an out-of-range date reports OUT_OF_GRID_RANGE even
        // if it is also before the start.
        if (p_enteredDate.before(startPeriodToUse.getTime()))
        {
            return DateErrorTypes.OUT_OF_GRID_RANGE;
        }

        if (p_enteredDate.after(endPeriodToUse.getTime()))
        {
            return DateErrorTypes.OUT_OF_GRID_RANGE;
        }

        if (iModifiedColumn == AbstractTreeItem.COLUMN_INDEX_STARTDATE)
        {
            // endDate is not null-checked here; setDateValue only reaches this after confirming
            // the start date exists, and endDate must be non-null for this call.
            if( endDate.before(p_enteredDate))
            {
                return DateErrorTypes.ASSIGN_FINISH_BEF_START;
            }
        }
        else if (iModifiedColumn == AbstractTreeItem.COLUMN_INDEX_ENDDATE)
        {
            // Equal start and end dates are valid; only a start strictly after the new end fails.
            if(startDate != null && startDate.after(p_enteredDate))
            {
                return DateErrorTypes.ASSIGN_FINISH_BEF_START;
            }
        }

        return DateErrorTypes.VALID_DATE;
    }

     /**
      * Check if this row has children. Only grid rows with assignments are not loaded from
      * the database, therefore, the database will not have to be visited if this node is leaf.
      *
      * @return boolean
      */
    @Override
    public boolean hasChildren()
    {
        // Resource rows are always leaves.
        if (m_item.getAssocGridRow() instanceof RPGridRsrcRow)
        {
             // no chance to put anything in it
            return false;
        }
        else if (m_item.getAssocGridRow().isCached())
        {
            // Once the grid model is cached, the real child count is known and the superclass
            // answer is used.
            return super.hasChildren();
        }
        else
        {
            // default to true on first load, it could be either
            // true or false
            return true;
        }
    }

    /**
     * Return the children of this row, loading them from the server on first access.
     *
     * @return List containing GridRow children
     */
    public List<?> getChildren()
    {
        // Children are built once: the first call loads from the server and wraps each tree item
        // in a new GridRow; later calls return the stored list without reloading.
        if (this._children == null)
        {
            // if the data has not been loaded,
            // load it from the server here
            performLoadFromDatabase();

            // Convert all AbstractTreeItem kids of the associated
            // AbstractTreeItem into GridRows
            
            List<GridRow> childList = new ArrayList<GridRow>();

            AbstractTreeItem[] children = m_item.getChildren();
            for (int i = 0; i < children.length; i++)
            {
                GridRow row = new GridRow(children[i]);
                childList.add(row);
            }
            // The list is stored through the superclass so _children is set and the next call
            // takes the cached branch.
            super.setChildren(childList);
            
            return childList;
        }
        else
        {
            return this._children;
        }
    }

    /**
     * Perform the necessary steps to load the data from the database as required.
     */
    private void performLoadFromDatabase()
    {
        // if this item is a portfolio then load a portfolio
        // if this is a wbs load a wbs
        // if expanding a project row or an assignment row load a project
        RsrcPlanContext context                 = RsrcPlanContext.getInstance();
        RPGridProject toUseProjForCache          = null;
        RPGridPortfolio portfolioToDeserialize   = null;
        RPGridPortfolio toUseCachedPortfolio     = null;

        try
        {
            // project and what-if project rows
            if (m_item.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT ||
                m_item.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF)
            {
                // see if we are expanding a project row or an assignment row

                // For the expanding of an assignment row, we have to check if there is a
                // parent node. this is important for the hide other assignments and
                // show open roles checkboxes. The reason we can't pull this information
                // from the Portfolio object is because if another resource node is
                // expanded, the checkboxes are enabled, but the portfolio from the cache
                // (if this is expanding a project row, other than the primary,
                // is not checked for the above mentioned checkboxes. thus the reason
                // the portfolio from the cache has to be looked up against the
                // parent node, when this is an 'assignment' row expansion.
                if (m_item.getParentId() != null)
                {
                    // find the associated parent node for that expanding assignment row
                    // look for that portfolio in our cache, but check to see if it is
                    // hiding or showing other assignments, only if the toggle toolbar is set.
                    toUseCachedPortfolio = context.getGridPortfolioInstance().getPortfolioWithId(m_item.getParentId());

                    // if the toolbar is set, and the flag is enabled in the server portfolio object
                    // then look for the project within the cache. If not found, then get from
                    // the server and update it within the cache.
                    if (context.getHasMultipleReferencesForProject())
                    {
                        // A project shared by several portfolios may already be cached through
                        // another portfolio; reusing it avoids a second server load.
                        toUseProjForCache = context.getGridPortfolioInstance().findCachedProject(m_item.getId());
                    }

                    // If the local portfolio is hiding assignments then we will not have found a cached project
                    if (context.getGridPortfolioInstance().getHideOtherAssignments())
                    {
                        // A cached project from another portfolio is not used while other
                        // assignments are hidden, so the project is looked up again below.
                        toUseProjForCache = null; // this is if hide other assignments is toggled
                    }

                    // we have a cached project, because of project being part of multiple portfolios
                    if (toUseProjForCache != null && toUseProjForCache.isCached())
                    {
                        // Set the AssociatedGridRow for the GuiTreeItem
                        m_item.setAssocGridRow(toUseProjForCache);

                        if (context.getHideEmptyWbs())
                        {
                            String parentPortfolioId = m_item.getParentPortfolioId();
                            toUseProjForCache.setParentPortfolioId(parentPortfolioId);
                            // With hide-empty-WBS on, WBS rows visible under this portfolio are
                            // fetched and merged into the cached project, tagged with this
                            // portfolio's id.
                            mergeNewWbs(parentPortfolioId, toUseProjForCache.getRows(), loadWbsDataOnly(toUseProjForCache));
                        }

                        // update the cache object
                        if (toUseCachedPortfolio != null)
                        {
                            // The shared project replaces the copy in whichever portfolio owns
                            // this row: the parent portfolio if found, else the top-level one.
                            toUseCachedPortfolio.replaceProjectRow(toUseProjForCache);
                        }
                        else
                        {
                            context.getGridPortfolioInstance().replaceProjectRow(toUseProjForCache);
                        }
                    }
                    else if (toUseCachedPortfolio != null)
                    {
                        toUseProjForCache = toUseCachedPortfolio.getProjectWithId(m_item.getId());
                    }

                }

                if (toUseProjForCache == null)
                {
                    // Fallback when no shared or portfolio-specific project was found: the item's
                    // own project row.
                    toUseProjForCache = m_item.getCurrentProjectRow();

                }

                // Only an uncached project goes to the server; a cached one is already complete.
                if (!toUseProjForCache.isCached())
                {
                    // find the project associated with this ITEM
                    RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
                    String progressMsg = app.getLocalizer().getLocalString("msg.loading_data");
                    app.openProgressWindow(progressMsg);

                    app.updateProgressWindow(1, progressMsg);

                    try
                    {
                        // build a portfolio object -
                        // only if toUseCachedPortfolio is not null,
                        // can we use it for making a clone of portfolio in cache,
                        // else we need to make sure we are using the primary(original) portfolio
                        if (toUseCachedPortfolio != null)
                        {
                            // A clone is sent so that changing its action type and adding rows
                            // does not touch the cached portfolio itself.
                            portfolioToDeserialize = (RPGridPortfolio)toUseCachedPortfolio.clone();
                        }
                        else
                        {
                            portfolioToDeserialize = (RPGridPortfolio)context.getGridPortfolioInstance().clone();
                        }
                    }
                    catch (CloneNotSupportedException e)
                    {
                        // If cloning fails, portfolioToDeserialize stays null and the addRow below
                        // throws.
                        e.printStackTrace();
                    }

                    // add the project to load
                    portfolioToDeserialize.addRow(m_item.getCurrentProjectRow());

                    portfolioToDeserialize.setActionType(ActionType.LOAD);

                    // serialize and send data back to the server
                    app.updateProgressWindow(2, progressMsg);

                    // set the row to be the results from the update
                    // do the rowRefresh to make sure rollup values are all correct
                    RPGridPortfolio updatedPortfolio = (RPGridPortfolio)
                            new RsrcPlanSerializer(context.getServletUrl()).serializeAndUpdate(portfolioToDeserialize);

                    app.updateProgressWindow(3, progressMsg);

                    // get the first row from those returned - this should be the valid row...
                    RPGridProject forProject = (RPGridProject) updatedPortfolio.getRows().iterator().next();
                    forProject.setCached(true);

                    // add this project to the cache
                    List projects = forProject.getRowsOfType(RPGridRsrcRow.class);
                    RPGridPortfolio cachePortfolio = context.getGridPortfolioInstance();
                    // The server's hide/open-role flags are copied onto the cached top-level
                    // portfolio, even when a parent portfolio was used for the request.
                    cachePortfolio.setHideOtherAssignments(updatedPortfolio.getHideOtherAssignments());
                    cachePortfolio.setShowOpenRoles(updatedPortfolio.canShowOpenRoles());

                    for (Iterator it = projects.iterator(); it.hasNext();)
                    {
                        RPGridRsrcRow rrow = (RPGridRsrcRow)it.next();

                        // I want to update ALL of these row's data with the data
                        // saved in the portfolio so I won't have to fetch it later.
                        RPGridRsrcRow mergedRow = cachePortfolio.getRsrcRowWithId(rrow.getResourceId(), RPGridRsrcRow.RESOURCEID);

                        // pass in the cells from the merged row to update this saved row
                        if (mergedRow != null)
                            forProject.copyAvailabilityForResources(rrow.getResourceId(), mergedRow.getCells());
                    }

                    // add this project to the portfolio and rollup the project
                    if (toUseCachedPortfolio != null)
                    {
                        toUseCachedPortfolio.replaceProjectRow(forProject);
                    }
                    else
                    {
                        cachePortfolio.replaceProjectRow(forProject);
                    }
                    // Rollup runs after the project is placed in the cache so totals reflect the
                    // copied availability.
                    forProject.rollup();


                    // Set the AssociatedGridRow for the GuiTreeItem
                    m_item.setAssocGridRow(forProject);

                    // close the loading indication box
                    app.closeProgressWindow();
                }
            }
            else if (m_item.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
            {
                RPGridWbsRow gridWbs = m_item.getCurrentWbsRow();
                // This is a wbs row
                if (!gridWbs.isCached())
                {
                    RPGridModel cachedModel = context.getGridModel();

                    // Fetch data and sync it with the portfolio object in cache.
                    gridWbs = loadWbsData();
                    m_item.setAssocGridRow(gridWbs);

                    // Availability held in the cached model is copied onto the new WBS resource
                    // rows before the project rolls up.
                    syncAvailDataInWbs(gridWbs, cachedModel);

                    RPGridProject parentProject = m_item.getCurrentProjectRow();
                    parentProject.replaceWbsRow(gridWbs);

                    // add this project to the portfolio and rollup the project
                    if (RsrcPlanContext.getInstance().getMode() == Mode.PORTFOLIO)
                    {
                        RPGridPortfolio pPortfolio = (RPGridPortfolio)cachedModel;
                        // In portfolio mode the rollup honours the portfolio's
                        // hide-other-assignments and show-open-roles settings; otherwise a plain
                        // rollup is used.
                        parentProject.rollup(pPortfolio.getHideOtherAssignments(), pPortfolio.canShowOpenRoles());
                    }
                    else
                    {
                        parentProject.rollup();
                    }

                }
                else if (context.getHasMultipleReferencesForProject())
                {
                    // gridWbs is from the cache. so
                    // check to see if the portfolio area checkbox is checked
                    if (context.getHideEmptyWbs())
                    {
                        String parentPortfolioId = m_item.getParentPortfolioId();
                        gridWbs.setParentPortfolioId(parentPortfolioId);
                        mergeNewWbs(parentPortfolioId, gridWbs.getRows(), loadWbsDataOnly(gridWbs));
                    }

                    m_item.setAssocGridRow(gridWbs);

                    RPGridProject parentProject = m_item.getCurrentProjectRow();
                    parentProject.replaceWbsRow(gridWbs);

                    // add this project to the portfolio and rollup the project
                    RPGridPortfolio cachedModel = context.getGridPortfolioInstance();
                    parentProject.rollup(cachedModel.getHideOtherAssignments(), cachedModel.canShowOpenRoles());
                }
            }
            else if (m_item.getNodeType() == AbstractTreeItem.NODE_TYPE_PORTFOLIO)
            {
                // Portfolio rows load once; after setCached(true) later expansions skip the
                // server.
                if (!m_item.getCurrentPortfolioRow().isCached())
                {
                    RPGridPortfolio gridPortfolio = null;

                    // This is a portfolio row
                    RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
                    String progressMsg = app.getLocalizer().getLocalString("msg.loading_data");
                    app.openProgressWindow(progressMsg);

                    try
                    {
                        // The server request uses a clone so the tree item's portfolio keeps its
                        // state if the call fails.
                        gridPortfolio = (RPGridPortfolio)(m_item.getAssocGridRow()).clone();
                    }
                    catch (CloneNotSupportedException e)
                    {
                        e.printStackTrace();
                    }

                    app.updateProgressWindow(1, progressMsg);

                    gridPortfolio.setActionType(ActionType.LOAD_PORTFOLIO);

                    app.updateProgressWindow(1, RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString("msg.loading_data"));

                    RsrcPlanSerializer serializer = new RsrcPlanSerializer(context.getServletUrl());
                    gridPortfolio = (RPGridPortfolio)serializer.serializeAndUpdate(gridPortfolio);
                    gridPortfolio.setCached(true);

                    m_item.setAssocGridRow(gridPortfolio);

                    // The loaded portfolio replaces its row in the top-level cache so later
                    // lookups by id find the full data.
                    context.getGridPortfolioInstance().replacePortfolioRow(gridPortfolio);

                    app.closeProgressWindow();
                }
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            RsrcPlanApplicationFactory.getInstance().closeProgressWindow();
            RsrcPlanApplicationFactory.getInstance().error(ex.getMessage());
        }
        catch (ClassNotFoundException ex2)
        {
            ex2.printStackTrace();
            RsrcPlanApplicationFactory.getInstance().closeProgressWindow();
            RsrcPlanApplicationFactory.getInstance().error(ex2.getMessage());
        }
        catch (WbsNotInProjectException ex1)
        {
            ex1.printStackTrace();
            RsrcPlanApplicationFactory.getInstance().error(ex1.getMessage());
        }
        catch (ProjectNotInPortfolioException ex3)
        {
            ex3.printStackTrace();
            RsrcPlanApplicationFactory.getInstance().error(ex3.getMessage());
        }
    }

    /**
     * Fetches a WBS row from the server with LOAD_WBS; the returned copy is marked cached but not
     * yet placed in the project.
     */
    protected RPGridWbsRow loadWbsData() throws IOException, ClassNotFoundException
    {
        RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
        String progressMsg = app.getLocalizer().getLocalString("msg.loading_data");
        app.openProgressWindow(progressMsg);
        app.updateProgressWindow(1, progressMsg);

        RPGridWbsRow wbsToSend = m_item.getCurrentWbsRow();
        wbsToSend.setActionType(ActionType.LOAD_WBS);
        // Project ids are sent along so the server can resolve the WBS within its project.
        wbsToSend.setProjectIds(m_item.getCurrentProjectRow().getProjectIds());

        app.updateProgressWindow(2, progressMsg);

        // Make a copy of WBS in cache
        RPGridWbsRow gridWbs = (RPGridWbsRow)
                new RsrcPlanSerializer(RsrcPlanContext.getInstance().getServletUrl()).serializeAndUpdate(m_item.getCurrentWbsRow());

        app.updateProgressWindow(3, progressMsg);

        gridWbs.setCached(true);

        app.closeProgressWindow();

        return gridWbs;
    }

    /**
     * Reloads with LOAD_WBS_ONLY and returns only the child rows of the reply, for merging into a
     * cached project or WBS.
     */
    protected List<RPGridModel> loadWbsDataOnly(RPGridModel toReloadProjWbs) throws IOException, ClassNotFoundException
    {
        RsrcPlanApplication app = RsrcPlanApplicationFactory.getInstance();
        String progressMsg = app.getLocalizer().getLocalString("msg.loading_data");
        app.openProgressWindow(progressMsg);
        app.updateProgressWindow(1, progressMsg);

        // This sets the action type on the passed model itself, not on a copy.
        toReloadProjWbs.setActionType(ActionType.LOAD_WBS_ONLY);

        app.updateProgressWindow(2, progressMsg);

        RPGridModel gridWbs = (RPGridModel)
                new RsrcPlanSerializer(RsrcPlanContext.getInstance().getServletUrl()).serializeAndUpdate(toReloadProjWbs);

        app.updateProgressWindow(3, progressMsg);

        app.closeProgressWindow();

        // this is a collection of wbsrows representing projects cached in portfolio
        return gridWbs.getRows();
    }

    /**
     * Adds loaded rows whose id is not already among the existing WBS rows, tagging each with the
     * portfolio id; matches only get the portfolio id added. Returns true if any row was appended.
     */
    protected boolean mergeNewWbs(String parentPortfolioId,
                                  List<RPGridModel> existingRows,
                                  List<RPGridModel> loadedRows)
    {
        boolean added = false;

        for (RPGridModel loadedRow : loadedRows)
        {
            boolean found = false;

            for (RPGridModel existingRow : existingRows)
            {
                // The exact class is compared, so only plain WBS rows are matched; a resource row
                // with the same id is not a match and the loaded row is added.
                if (RPGridWbsRow.class.equals(existingRow.getClass()) && loadedRow.getId().equals(existingRow.getId()))
                {

                    ((RPGridWbsRow)existingRow).addParentPortfolioId(parentPortfolioId);
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                loadedRow.setParentPortfolioId(parentPortfolioId);
                // Appending while iterating loadedRows is fine because the inner loop over
                // existingRows is finished for this row.
                existingRows.add(loadedRow);
                added = true;
            }
        }

        return added;
    }

    /**
     * Copies availability from the cached model into each resource row directly under the WBS;
     * other row types are skipped.
     */
    protected void syncAvailDataInWbs(RPGridWbsRow wbsRow, RPGridModel gridModel)
    {
        List<RPGridModel> rsrcRows = wbsRow.getRows();
        for (RPGridModel row : rsrcRows)
        {
            if (!(row instanceof RPGridRsrcRow))
            {
                continue;
            }

            RPGridRsrcRow rrow = (RPGridRsrcRow)row;

            // I want to update ALL of these row's CellBreakDown values with the data
            // saved in the portfolio so I won't have to fetch it later.
            RPGridRsrcRow mergedRow = gridModel.getRsrcRowWithId(rrow.getResourceId(), RPGridRsrcRow.RESOURCEID);

            // pass in the cells from the merged row to update this saved row
            if (mergedRow != null)
            {
                rrow.copyAvailability(mergedRow.getCells());
            }
        }
    }

    /**
     * Check if a given cell  (0 based index) that belongs to the grid model,
     * can be modified on the UI. Based on logic on whether the grid is enabled,
     * or the column being edited - is not modifiable.
     *
     * @param iModelIndex   0 based index in the model
     * @return boolean      true if the cell can be edited
     */
    public boolean isCellEditable(int iModelIndex)
    {
        // resource row
        if (this.m_item.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE &&
                RsrcPlanContext.getInstance().isGridEnabled())
        {
            return this.m_item.isCellLogicEditable(iModelIndex);
        }

        return false;
    }
}
