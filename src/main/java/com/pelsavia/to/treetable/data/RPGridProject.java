package com.pelsavia.to.treetable.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * RPGridProject has a list of cells that is the roll-up of the portfolio for a
 * given resource or role that are part of a portfolio assignment. It also knows
 * the WBS ID of the portfolio. RPGridProject can have rows for a project or a
 * group of WBS Rows.
 */
public class RPGridProject extends RPGridModel {
    static final long serialVersionUID = -3870012205410361686L;

    protected String wbsId;
    protected boolean whatIfProject = false;

    /**
     * The NUM_TIME_PERIODS cells created here match the scratch cells built in rollup() and the
     * last index read by getCellRangeEnd.
     */
    public RPGridProject() {
        cells = new ArrayList<RPGridCell>();
        // create the top cells
        for (int i = 0; i < NUM_TIME_PERIODS; i++)
            cells.add(new RPGridCell());
    }

    /**
     * @return true of this project is a what-if project
     * 
     */
    public boolean isWhatIfProject() {
        return whatIfProject;
    }

    /**
     * @param isWhatIfProject
     *            the boolean value to set this project to a what-if project
     * 
     */
    public void setWhatIfProject(boolean isWhatIfProject) {
        this.whatIfProject = isWhatIfProject;
    }

    /**
     * If there's no match for the supplied WBSID in this project, no rows are
     * added to the returned copy.
     *
     * If bReplace is true, then the returned project includes the supplied WBS
     * Resource. Otherwise you get a copy of the requested WBS Resource if this
     * project includes it.
     */
    public RPGridProject getGridProjectByFilter(String p_wbsId, RPGridRsrcRow wbsResource, boolean bReplace) {
        // If cloning fails, ret stays null, so callers get null rather than an empty copy.
        RPGridProject ret = null;
        try {
            ret = (RPGridProject) this.clone();
            // rows in project can either be wbs rows or resources
            String wbsResourceId = wbsResource.getId();
            Iterator<? extends RPGridModel> rowIter = this.rows.iterator();
            outerloop: while (rowIter.hasNext()) {
                RPGridModel obj = rowIter.next();
                // When a WBS id is given, every top-level row is cast to RPGridWbsRow. This path
                // assumes the project holds only WBS rows at the top level.
                if (p_wbsId != null) {
                    RPGridWbsRow wbsRow = (RPGridWbsRow) obj;
                    if (wbsRow.getId().equals(p_wbsId)) {
                        RPGridWbsRow rowCopy = (RPGridWbsRow) wbsRow.clone();
                        ret.addRow(rowCopy);
                        // add the matching resource of this wbs row to the wbs row copy
                        Iterator<? extends RPGridModel> rsrcRowIter = wbsRow.getRows().iterator();
                        while (rsrcRowIter.hasNext()) {
                            RPGridRsrcRow rsrcRow = (RPGridRsrcRow) rsrcRowIter.next();
                            if (rsrcRow.getId().equals(wbsResourceId)) {
                                // With bReplace the supplied row object itself is added, not a
                                // copy. Later changes to wbsResource therefore show up in the
                                // returned project.
                                if (bReplace)
                                    rowCopy.addRow(wbsResource);
                                else {
                                    RPGridRsrcRow rsrcCopy = (RPGridRsrcRow) rsrcRow.clone();
                                    rowCopy.addRow(rsrcCopy);
                                }
                                // Only the first matching resource under the first matching WBS
                                // row is added. The labeled break ends the outer scan at once.
                                break outerloop;
                            }
                        }

                        // if we're here we found project but not resource in wbsRow
                        break;
                    }
                } else {
                    // Without a WBS id, only top-level resource rows are considered. Resources
                    // nested under WBS rows are not searched on this path.
                    if (obj instanceof RPGridRsrcRow) {
                        RPGridRsrcRow rsrcRow = (RPGridRsrcRow) obj;
                        if (rsrcRow.getId().equals(wbsResourceId)) {
                            if (bReplace)
                                ret.addRow(wbsResource);
                            else {
                                RPGridRsrcRow rsrcCopy = (RPGridRsrcRow) rsrcRow.clone();
                                ret.addRow(rsrcCopy);
                            }
                            break;
                        }
                    }
                }
            }

        } catch (CloneNotSupportedException e) {
        }

        return ret;
    }

    /**
     * @param p_wbsId the wbs id
     * 
     */
    public void setWbsId(String p_wbsId) {
        wbsId = p_wbsId;
    }

    /**
     * @return the wbs id
     * 
     */
    public String getWbsId() {
        return wbsId;
    }

    /**
     * Clone this object and return it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        RPGridProject ret = (RPGridProject) super.clone();
        ret.setWbsId(wbsId);
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder(32);
        ret.append(super.toString());
        ret.append("wbs id : ").append(wbsId).append(LS);
        return ret.toString();
    }

    /**
     * Only the first top-level row with a matching id is replaced. Nothing changes when no id
     * matches. Every row is cast to RPGridWbsRow, so top-level rows are expected to be WBS rows.
     */
    public void updateRows(RPGridWbsRow p_parentRow) {
        for (int i = 0; i < rows.size(); i++) {
            RPGridWbsRow tempRow = (RPGridWbsRow) rows.get(i);
            if (tempRow.getId().equals(p_parentRow.getId())) {
                rows.set(i, p_parentRow);
                break;
            }
        }
    }

    /**
     * Rollup delta to top (project level) row cell.
     * 
     * @param delta
     *            The amount to increment the given top cell entry.
     * @param index
     *            The index to the top cell entry.
     * 
     */
    public void rollup(double delta, int index) {
        // The index must be within the cell list, which is 0 to 54 for cells built by the
        // constructor. For example, rollup(8.0, 3) adds 8.0 to cell 3.
        List<RPGridCell> cells = getCells();
        RPGridCell top = cells.get(index);
        top.addDataValueDouble(delta);
        // update project cells
        qty += delta;
    }

    /**
     * A clean roll up. Rollup into the top row (me). Then recursively rollup into
     * children until we reach the lowest level (resource cells).
     * 
     */
    public void rollup() {
        rollup(false, false);
    }

    /**
     * A clean roll up. Rollup into the top row (me). Then recursively rollup into
     * children until we reach the lowest level (resource cells).
     *
     * @param hideOtherAssignments
     *            Clear resource rows that are not for the parent portfolio's
     *            resource or role.
     * @param showOpenRoles
     *            Clear resource rows that have a resource assigned.
     * 
     */
    public void rollup(boolean hideOtherAssignments, boolean showOpenRoles) {
        // no children? you are done, bud
        Iterator<RPGridModel> itWbsRow = rows.iterator();
        double dwQty = 0.0;
        // create dummy cell list for top (project) row
        List<RPGridCell> dummy_cells = new ArrayList<RPGridCell>();
        for (int i = 0; i < NUM_TIME_PERIODS; i++)
            dummy_cells.add(new RPGridCell());

        // A failure in any child rollup, such as the cell-count check in RPGridRsrcRow, is printed
        // and ends the loop. WBS rows after the failing one are not rolled up.
        try {
            while (itWbsRow.hasNext()) {
                RPGridWbsRow gr = (RPGridWbsRow) itWbsRow.next();
                gr.rollup(dummy_cells, timescaleType, hideOtherAssignments, showOpenRoles);
                dwQty += gr.rollupQty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RPGridRsrcRow getRsrcRowWithId(String id, int idType) {
        if (id == null)
            return null;

        // Top-level resource rows are searched before rows under WBS rows, so a top-level match
        // wins. RESOURCEID compares the resource id; any other idType compares the row id.
        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            String rowId = idType == RPGridRsrcRow.RESOURCEID ? row.getResourceId() : row.getId();
            if (id.equals(rowId))
                return row;
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            for (Object childrow : row.getRows()) {
                // Shouldn't be any wbsrows under a wbsrow in the model
                // but we keep the below if statement just in case
                if (!(childrow instanceof RPGridRsrcRow))
                    continue;

                RPGridRsrcRow projAssignRow = (RPGridRsrcRow) childrow;
                String rowId = idType == RPGridRsrcRow.RESOURCEID ? projAssignRow.getResourceId() : projAssignRow.getId();
                if (id.equals(rowId))
                    return projAssignRow;
            }
        }

        return null;
    }

    @Override
    public RPGridRsrcRow getRsrcRowWithId(String id) {
        if (id == null)
            return null;

        // This uses the same search order as the two-argument form, but always compares the row
        // id.
        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            if (id.equals(row.getId()))
                return row;
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            for (Object childrow : row.getRows()) {
                // Shouldn't be any wbsrows under a wbsrow in the model
                // but we keep the below if statement just in case
                if (!(childrow instanceof RPGridRsrcRow))
                    continue;

                RPGridRsrcRow projAssignRow = (RPGridRsrcRow) childrow;

                if (projAssignRow.getId().equals(id))
                    return projAssignRow;
            }
        }

        return null;
    }

    /**
     * This updates all resource rows with the matching resource (or role) id in
     * this project to the parametrized available value.
     * 
     * @param availableValue
     *            The value to set to the resource (or role) at the specified index.
     * @param resourceId
     *            The resource (or role) id to update.
     * @param cellIndex
     *            The index of the cell to apply this update.
     */
    public void updateAvailabilityForResources(double availableValue, String resourceId, int cellIndex) {

        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            if (row.getResourceId().equals(resourceId))
                setAvailableValue(row, availableValue, cellIndex);
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            row.updateAvailabilityForAllResources(availableValue, resourceId, cellIndex);
        }
    }

    /**
     * This updates all resource rows with the matching row id in this project to
     * the parametrized allocated value.
     * 
     * @param allocatedValue
     *            The value to set to the allocation cell at the specified index.
     * @param resourceId
     *            The row id to update.
     * @param cellIndex
     *            The index of the cell to apply this update.
     */
    public void updateAllocationForResources(double allocatedValue, String resourceId, int cellIndex) {
        // A null or empty id updates nothing.
        if (resourceId == null || resourceId.length() <= 0)
            return;

        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            String id = row.getId();
            if (id != null && id.equals(resourceId))
                setAllocatedValue(row, allocatedValue, cellIndex);
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            row.updateAllocationForAllResources(allocatedValue, resourceId, cellIndex);
        }
    }

    /**
     * This copies the availability from gridCells to ALL resource rows with the
     * matching resource id in this project.
     * 
     * @param resourceId
     *            The resource id to update.
     * @param cells
     *            The cells whose availability value is to be copied to anything in
     *            this project with the matching resource id.
     */
    public void copyAvailabilityForResources(String resourceId, List<RPGridCell> cells) {

        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            if (row.getResourceId().equals(resourceId))
                row.copyAvailability(cells);
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            row.copyAvailabilityForAllResources(resourceId, cells);
        }
    }

    /**
     * This copies the allocation from gridCells to ALL resource rows with the
     * matching row id in this project.
     *
     * @param resourceId
     *            The row id to update.
     * @param cells
     *            The cells whose allocation value is to be copied to anything in
     *            this project with the matching row id.
     */
    public void copyAllocationForResources(String resourceId, List<RPGridCell> cells) {
        // A null or empty id copies nothing. Rows whose own id is null are skipped.
        if (resourceId == null || resourceId.length() <= 0)
            return;

        for (RPGridRsrcRow row : getRowsOfType(RPGridRsrcRow.class)) {
            String id = row.getId();
            if (id == null || !id.equals(resourceId))
                continue;

            row.copyAllocation(cells);
        }

        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            row.copyAllocationForAllResources(resourceId, cells);
        }
    }

    /**
     * Sets the available value for one resource row at a time.
     * 
     * @param rsrcRow
     *            the resource row corresponding to the resource to change.
     * @param dAvailVal
     *            the new available value.
     * @param iCellIndex
     *            the 0-based index into the row's cells array.
     */
    private void setAvailableValue(RPGridRsrcRow rsrcRow, double dAvailVal, int iCellIndex) {
        List<RPGridCell> gridCells = rsrcRow.getCells();
        RPGridCell gridCell = gridCells.get(iCellIndex);

        gridCell.setAvailableValueDouble(dAvailVal);
    }

    /**
     * Sets the allocated value for one resource row at a time.
     * 
     * @param rsrcRow
     *            the resource row corresponding to the resource to change.
     * @param dAllocatedVal
     *            the new allocated value.
     * @param iCellIndex
     *            the 0-based index into the row's cells array.
     */
    private void setAllocatedValue(RPGridRsrcRow rsrcRow, double dAllocatedVal, int iCellIndex) {
        List<RPGridCell> gridCells = rsrcRow.getCells();
        RPGridCell gridCell = gridCells.get(iCellIndex);

        gridCell.setDataValueDouble(dAllocatedVal);
    }

    /**
     * Get the resource row matching the supplied wbsId and resourceId
     * 
     * @param wbsId      The id of the wbs row containing the resource row
     * @param resourceId The resource id of the resource row to retrieve
     * @return The resource row with matching {@code resourceId} that belongs to wbs
     *         row {@code wbsId} or null if no matching resource row exists or that
     *         resource row has been deleted
     */
    public RPGridRsrcRow getRsrcRowWithIds(String wbsId, String resourceId) {
        // If wbsId names this project, the top-level resource rows are searched. Otherwise only
        // the children of the matching WBS row are searched. wbsId must not be null.
        if (wbsId.equals(getWbsId())) {
            List<RPGridRsrcRow> rsrcRows = getRowsOfType(RPGridRsrcRow.class);
            if (rsrcRows != null) {
                for (RPGridRsrcRow row : rsrcRows) {
                    // Rows marked DELETE are skipped, so a deleted row never hides a live row with
                    // the same resource id.
                    boolean bRowDeleted = row.getRowActionType() == RowActionType.DELETE;
                    if (row.getResourceId().equals(resourceId) && !bRowDeleted) {
                        return row;
                    }
                }
            }
        } else {
            List<RPGridWbsRow> wbsRows = getRowsOfType(RPGridWbsRow.class);
            if (wbsRows != null) {
                for (RPGridWbsRow row : wbsRows) {
                    if (row.getId().equals(wbsId)) {
                        for (Object childrow : row.getRows()) {
                            // WBS rows in a project model may only have resource children so skip
                            // anything that is not a resource row
                            if (!(childrow instanceof RPGridRsrcRow))
                                continue;

                            RPGridRsrcRow rsrcRow = (RPGridRsrcRow) childrow;
                            boolean bRowDeleted = rsrcRow.getRowActionType() == RowActionType.DELETE;
                            if (rsrcRow.getResourceId().equals(resourceId) && !bRowDeleted) {
                                return rsrcRow;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public RPGridWbsRow getWbsRowWithId(String wbsId) {
        // The search is depth-first: each top-level WBS row and then its descendants are checked
        // before the next sibling.
        List<RPGridWbsRow> wbsRows = getRowsOfType(RPGridWbsRow.class);
        if (wbsRows != null) {
            for (RPGridWbsRow row : wbsRows) {
                if (row.getId().equals(wbsId))
                    return row;

                RPGridWbsRow childRow = row.getWbsRowWithId(wbsId);

                if (childRow != null)
                    return childRow;
            }
        }

        return null;
    }

    public void resetDeletedWbsRsrcIds() {
        removeDeletedRows();
    }

    public boolean replaceWithWbsRow(RPGridWbsRow row) {
        List rows = getRows();
        for (int i = 0; i < rows.size(); i++) {
            RPGridModel obj = (RPGridModel) rows.get(i);
            // The exact class check excludes subclasses such as RPGridRsrcRow. Resource rows are
            // therefore never replaced or descended into.
            if (RPGridWbsRow.class.equals(obj.getClass())) {
                RPGridWbsRow row1 = (RPGridWbsRow) obj;
                if (row.getId().equals(row1.getId())) {
                    rows.set(i, row);
                    return true;
                }

                if (row1.replaceWithWbsRow(row)) {
                    return true;
                }

            }
        }

        return false;
    }

    public void replaceWbsRow(RPGridWbsRow gridWbs) throws WbsNotInProjectException {
        // This turns a false result from replaceWithWbsRow into a checked exception.
        if (!replaceWithWbsRow(gridWbs))
            throw new WbsNotInProjectException("The project you are trying to replace does not exist in this Portfolio");
    }

    public boolean isLoadComplete() {
        // Loading counts as complete only when this project is cached and, for every WBS row, the
        // row is cached or has no children, and its grandchildren are loaded.
        if (!isCached())
            return false;
        for (RPGridWbsRow row : getRowsOfType(RPGridWbsRow.class)) {
            if (!row.isCached() && row.hasChildren())
                return false;
            if (!row.hasGrandChildrenLoaded())
                return false;

        }

        return true;
    }

    public Date getCellRangeStart() {
        // This is the start of the first cell. The week timescale uses the week start date; any
        // other timescale uses the bucket start date.
        RPGridCell gc = cells.get(0);
        if (getTimescaleType() == TimescaleType.WEEK) {
            return gc.getWeekStartDate();
        } else {
            return gc.getBucketStartDate();
        }
    }

    public Date getCellRangeEnd() {
        // The range end is the start date of the last cell, not the end of its period.
        RPGridCell gc = cells.get(NUM_TIME_PERIODS - 1);

        if (getTimescaleType() == TimescaleType.WEEK) {
            return gc.getWeekStartDate();
        } else {
            return gc.getBucketStartDate();
        }
    }

    /**
     * Determines if the given row is filtered out or not. In this case we filter
     * out any RPGridWbsRows that do not have children when the filter flag is set.
     * 
     * @param rpRow
     *            The row to be checked for filtration.
     * @return true if the given row should be filtered out, false otherwise.
     */
    @Override
    public boolean isFilteredOut(RPGridModel rpRow) {
        // Only WBS rows with no children are filtered out, and only when the flag tested here is
        // set. All other rows always pass.
        if (rpRow instanceof RPGridWbsRow && filterEmptyWbs) {
            RPGridWbsRow wbsRow = (RPGridWbsRow) rpRow;
            return !wbsRow.hasChildren();
        }
        return false;
    }

}
