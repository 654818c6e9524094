package com.pelsavia.to.treetable.data;

import java.util.Iterator;
import java.util.List;

/**
 * This is the leaf of the row tree. It overrides rollup so that it adds its own cells into its
 * parent's cells instead of rolling up children.
 */
public class RPGridRsrcRow extends RPGridWbsRow {

    private static final long serialVersionUID = 6222095242533449671L;

    /**
     * Both CSV markers are "X". Which column they are written to tells them apart.
     */
    public static final String COMMITTED_CHAR_FOR_CSV = "X";
    public static final String LIFEOFPROJECT_CHAR_FOR_CSV = "X";

    // id types for getRsrcRowWithId(String, int)
    public static final int RESOURCEID = 0;
    public static final int WBSRESOURCEID = 1;

    protected boolean committed;
    protected String resourceId;
    protected String resourceName;
    protected String resourceType;
    protected String roleId;
    protected String roleName;
    protected String percentAllocation;
    protected boolean lifeOfProject;

    private boolean m_hasSearchCriteria;
    private String m_status = "";
    private String m_statusId = "";
    private boolean m_summaryEnabled = true;

    /**
     * Construct and initialize a rpgrid resource gridrow.
     */
    public RPGridRsrcRow() {
        super();
        // blank rather than null so callers never get null back
        resourceId = "";
        roleId = "";
        percentAllocation = "";

        lifeOfProject = false;
    }

    /**
     * @return the committed flag
     * 
     */
    public boolean getCommitted() {
        return committed;
    }

    /**
     * @param committed
     *            the boolean value to set to the committed flag
     * 
     */
    public void setCommitted(boolean committed) {
        this.committed = committed;
    }

    /**
     * @return the lifeOfProject flag
     * 
     */
    public boolean getLifeOfProject() {
        return lifeOfProject;
    }

    /**
     * @param lifeOfProject
     *            the boolean value to set to life of project flag
     * 
     */
    public void setLifeOfProject(boolean lifeOfProject) {
        this.lifeOfProject = lifeOfProject;
    }

    /**
     * @return the resource id
     * 
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param strResourceId
     *            the resource id to set
     * 
     */
    public void setResourceId(String strResourceId) {
        // Null or whitespace-only ids are stored as "", so getResourceId never returns null. The
        // equals calls made on it elsewhere rely on this.
        if (strResourceId != null && strResourceId.trim().length() > 0) {
            resourceId = strResourceId;
        } else {
            resourceId = "";
        }
    }

    /**
     * Clone this object and return it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // These fields are set again on the copy after super.clone, so the copy carries this row's
        // values for them.
        RPGridRsrcRow ret = (RPGridRsrcRow) super.clone();
        ret.setResourceId(resourceId);
        ret.setCommitted(committed);
        ret.setLifeOfProject(lifeOfProject);
        ret.setSummaryEnabled(m_summaryEnabled);
        return ret;
    }

    /**
     * Returns a string representation of the object. In general, the toString
     * method returns a string that "textually represents" this object. Used for
     * debugging this object.
     *
     * @return the String representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder(64);
        ret.append(super.toString());
        ret.append("committed : ").append(committed).append(LS);
        ret.append("LifeOfProject : ").append(lifeOfProject).append(LS);
        ret.append("resource id : ").append(resourceId).append(LS);
        ret.append("resource name : ").append(resourceName).append(LS);
        ret.append("role  id : ").append(roleId).append(LS);
        ret.append("role  Name : ").append(roleName).append(LS);

        return ret.toString();
    }

    /**
     * Overrides of RPGridWbsRow.rollup bypass inheriting the rollup behaviour (who
     * wants a leaf node to roll up its children which are it's cells?) and call
     * rollupOneChild instead.
     * 
     * @throws Exception
     */
    @Override
    public void rollup(List<RPGridCell> cellsWbsGridRow, TimescaleType p_timescaleType, boolean hideOtherAssignments,
            boolean showOpenRoles) throws Exception {
        // filter out what-if assignments from other resource roles
        if (hideOtherAssignments && !this.getResourceId().equals(getParentPortfolioId())
                && !this.getRoleId().equals(getParentPortfolioId())) {
            clearCells();
            return;
        }

        // when showing open roles, filter out rows that have a resource assigned
        if (showOpenRoles && this.getResourceId() != null && !"".equals(this.getResourceId())) {
            clearCells();
            return;
        }

        // The cells are added into the parent list before the availability step. In this class
        // that step does nothing.
        rollupOneChild(cellsWbsGridRow);
        rollupAvailable(p_timescaleType);

    }

    /**
     * Replaces the current grid cell values in this row with the ones supplied in
     * gridCells
     * 
     * @param gridCells
     *            the data grid cells whose values and marker values to use to
     *            replace the current grid cell values in this row
     */
    public void copyAvailability(List<RPGridCell> gridCells) {
        // The loop runs over this row's cells, so gridCells needs at least as many entries. Only
        // the financial period and the available value are copied.
        for (int i = 0; i < cells.size(); i++) {
            RPGridCell myGridCell = cells.get(i);
            RPGridCell gridCell = gridCells.get(i);

            myGridCell.setFinancialPeriod(gridCell.getFinancialPeriod());
            myGridCell.setAvailableValue(gridCell.getAvailableValue());
        }
    }

    /**
     * Replaces the current grid cell data values (not available values or marker
     * values) in this row with the ones supplied in gridCells
     * 
     * @param gridCells
     *            the data grid cells whose values to use to replace the current
     *            grid cell values in this row
     */
    public void copyAllocation(List<RPGridCell> gridCells) {
        // Only the data value is copied. gridCells must be at least as long as this row's cell
        // list.
        for (int i = 0; i < cells.size(); i++) {
            RPGridCell myGridCell = cells.get(i);
            RPGridCell gridCell = gridCells.get(i);

            myGridCell.setDataValueDouble(gridCell.getDataValueDouble());
        }
    }

    /**
     * Changes the type of action that this row will make to the server to the given
     * action type
     * 
     * @param actionType
     *            the type of action this resource row will make to the server
     */
    public void changeCellsActionType(CellActionType actionType) {
        for (RPGridCell myGridCell : cells) {
            myGridCell.setCellActionType(actionType);
        }
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    public void rollupAvailable(TimescaleType p_timescaleType) {
    }

    /**
     * Combines each cell of this row with the matching cell in p_rows.
     * 
     * @param p_rows
     *            a row's list of cells
     * @throws Exception
     */
    private void rollupOneChild(List<RPGridCell> p_rows) throws Exception {
        // get "this"(resource row) list of cells
        Iterator<RPGridCell> itWbsRsrcGridRowCells = cells.iterator();

        // get "child (top)" list of give row cells
        Iterator<RPGridCell> itTopCells = p_rows.iterator();

        // sanity check: both lists must be equal
        if (cells.size() != p_rows.size())
            throw new Exception("Error: top - children cell list size not equal");

        // combine each pair of cells
        while (itWbsRsrcGridRowCells.hasNext()) {
            RPGridCell gc = itWbsRsrcGridRowCells.next();
            RPGridCell gcTop = itTopCells.next();
            // Each cell of this row is combined into the parent cell at the same position.
            gcTop.add(gc);
        }
    }

    /**
     * Iterates through the resource row's assign cells to make the value in each
     * cell 0.0
     */
    public void zeroOutAllCells() {
        Iterator<RPGridCell> it = getCells().iterator();
        while (it.hasNext()) {
            RPGridCell gc = it.next();
            gc.setDataValueDouble(0.0);
        }
    }

    /**
     * Iterates through the resource row's assign cells to clear out their KeyMaps
     */
    public void clearGridCellKeyMap() {
        Iterator<RPGridCell> it = getCells().iterator();
        while (it.hasNext()) {
            RPGridCell gc = it.next();
            if (gc.getKeyMap() != null) {
                gc.getKeyMap().clear();
            }
        }
    }

    /**
     * @return the resource name
     * 
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @param sName
     *            the resource name
     * 
     */
    public void setResourceName(String sName) {
        resourceName = sName;
    }

    /**
     * @return the role id
     * 
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * @param sId
     *            the role id
     * 
     */
    public void setRoleId(String sId) {
        // As with the resource id, a null or blank role id becomes "", so the comparisons in
        // rollup never see null.
        if (sId != null && sId.trim().length() > 0) {
            roleId = sId;
        } else {
            roleId = "";
        }
    }

    /**
     * @return the role name
     * 
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * @param sName
     *            the role name
     * 
     */
    public void setRoleName(String sName) {
        roleName = sName;
    }

    /**
     * @param rsrcRow
     *            the resource row to check
     * @return true if the id of this and the supplied rsrcRow are the same
     * 
     */
    public boolean isSameId(RPGridRsrcRow rsrcRow) {
        // Rows match by id when this row's id is non-empty. Otherwise they fall back to comparing
        // internal indexes.
        if (id != null && id.length() > 0) {
            return id.equals(rsrcRow.getId());
        } else {
            return internalIndex == rsrcRow.getInternalIndex();
        }
    }

    /**
     * @param resourceType
     *            resource type
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * @return resource type
     */
    public String getResourceType() {
        return resourceType;
    }

    public void setHasSearchCriteria(boolean m_hasSearchCriteria) {
        this.m_hasSearchCriteria = m_hasSearchCriteria;
    }

    public boolean hasSearchCriteria() {
        return m_hasSearchCriteria;
    }

    public void setPercentAllocation(String percentAllocation) {
        this.percentAllocation = percentAllocation;
    }

    public String getPercentAllocation() {
        return percentAllocation;
    }

    public void setStatus(String status) {
        this.m_status = status;
    }

    public String getStatus() {
        return m_status;
    }

    public void setStatusId(String statusId) {
        this.m_statusId = statusId;
    }

    public String getStatusId() {
        return m_statusId;
    }

    public boolean isSummaryEnabled() {
        return m_summaryEnabled;
    }

    public void setSummaryEnabled(boolean enabled) {
        this.m_summaryEnabled = enabled;
    }

    public String getFormattedPercentAllocation() {
        String formattedPercent = percentAllocation;

        int percent = 0;
        try {
            // The value is truncated toward zero: "37.9" gives "37%" and "-12.5" gives "-12%".
            // Non-numeric text such as "abc" gives "0%".
            percent = (int) Double.parseDouble(percentAllocation);
        } catch (NumberFormatException nfe) {
        }

        formattedPercent = String.valueOf(percent);

        formattedPercent += "%";
        return formattedPercent;
    }
}
