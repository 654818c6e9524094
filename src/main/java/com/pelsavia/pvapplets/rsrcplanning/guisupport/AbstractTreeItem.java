package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.common.columnTypes.Link;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters.DateHeaderFormatter;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.CellActionType;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.RowActionType;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public abstract class AbstractTreeItem
{

    //needed for the node type...
    public static final int            NODE_TYPE_PORTFOLIO       = 1;
    public static final int            NODE_TYPE_PROJECT         = 2;
    public static final int            NODE_TYPE_WBS             = 3;
    public static final int            NODE_TYPE_RESOURCE        = 4;
    public static final int            NODE_TYPE_PROJECT_WHATIF  = 5;

    public static final int            COLUMN_INDEX_NAME         = 0;
    public static final int            HIDDEN_COL_START_INDEX    = -1;

    // name columns for name and role name respectively should always come first,
    //any changes in index of these columns may break code
    public static final int            COLUMN_INDEX_RESOURCE_NAME                            = 0;
    public static final int            COLUMN_INDEX_ROLE_NAME                               = 1;
    /**
     * These indexes are not constants. initIndexes overwrites them on every initializeColumns
     * call. A column the user did not select gets a distinct negative value.
     */
    public static int                  COLUMN_INDEX_COMMITTED                               = 2;
    public static int                  COLUMN_INDEX_SEARCH_CRITERIA                         = 3;
    public static int                  COLUMN_INDEX_STARTDATE                               = 4;
    public static int                  COLUMN_INDEX_ENDDATE                                  = 5;
    public static int                  COLUMN_INDEX_LIFE_OF_PROJECT                          = 6;

    public static int                  COLUMN_INDEX_USAGE                               = 7;
    public static int                  COLUMN_INDEX_UNITS                               = 8;
    public static int                  COLUMN_INDEX_PERCENT                             = 9;

    public static int                  COLUMN_INDEX_STATUS                              = 10;
    public static int                  COLUMN_INDEX_FORECAST_START                      = 11;
    public static int                  COLUMN_INDEX_FORECAST_FINISH                       = 12;
    /**
     * The fixed columns come first: name, role, then the columns the user selected. Timescale
     * columns start right after them, so this is also the index of the first period. It is
     * recomputed in initializeColumns.
     */
    static public int                  PER1_COLUMN               = RsrcPlanApplicationFactory.getInstance().getSelectedColumnCount();
    static public int                  SPREADSTART_CELLINDEX     = PER1_COLUMN; //position of first spread cell
    /**
     * Maps a period number (0 to 54) to its table column. It is filled in initializeColumns.
     */
    static public int[]                PER_COLUMNS               = new int[55];
    /**
     * There are always 55 timescale columns after the fixed ones. For example, with a
     * selected-column count of 8, the period columns are 8 to 62 and NO_OF_COLUMNS is 63.
     */
    static public int                  NO_OF_COLUMNS             = 55 + PER1_COLUMN;

    /**
     * Column names and classes are static, so they are shared by every tree item. The last item
     * built with an id decides the layout for all items.
     */
    static public String[]             m_columnNames;
    static public Class<?>[]           m_columnClasses;
    final static public int            NO_PARENTS                = 0;
    final static public int            ONE_PARENT                = 1;


    /**
     * Static and shared by every item. It is cleared and rebuilt whenever the column layout is
     * reinitialised, so it always reflects the current indexes.
     */
    protected static final Set<Integer> nonEditableColums       = new HashSet<Integer>();

    protected StringLocalizer          m_localizer               = RsrcPlanApplicationFactory.getInstance().getLocalizer();
    public String                      m_committedColumnName     = m_localizer.getLocalString("resourcePlanning.committed.reserved.label");
    public String                      m_endDateColumnName       = m_localizer.getLocalString("resourcePlanning.finish.date.col.label");
    public String                      m_lifeOfProjectColumnName = m_localizer.getLocalString("resourcePlanning.lifeofproject.col.label");
    public String                      m_nameColumnName          = m_localizer.getLocalString("resourcePlanning.proj.wbs.rsrc.col.label");
    public String                      m_roleNameColumnName      = m_localizer.getLocalString("resourcePlanning.role.col.label");
    public String                      m_searchCriteriaColumnName = m_localizer.getLocalString("resourcePlanning.searchCriteria.col.label");
    public String                      m_startDateColumnName     = m_localizer.getLocalString("resourcePlanning.start.date.col.label");
    public String                      m_unitsColumnName         = m_localizer.getLocalString("resourcePlanning.units");
    public String                      m_usageColumnName         = m_localizer.getLocalString("resourcePlanning.avail.col.label");
    public String                      m_percentColumnName       = m_localizer.getLocalString("resourcePlanning.col.PercentageAllocation");
    public String                      m_statusColumnName        = m_localizer.getLocalString("resourcePlanning.col.Status");
    public String                      m_forecastStartColumnName       = m_localizer.getLocalString("fld.Projwbs.ProjectForecastStart");
    public String                      m_forecastFinishColumnName      = m_localizer.getLocalString("resourcePlanning.col.ForecastFinishDate");


    protected Date            m_endDate;
    protected Date            m_startDate                  = new Date();

    protected RPGridModel     m_assocGridRow               = null;
    protected String          m_id;
    protected String          m_name                       = "";
    protected String          m_parentId                   = null;
    protected String          m_parentPortfolioId          = null;
    protected String          m_projectId                  = null;
    protected String          m_units                      = "0.00";
    protected String          m_viewType;
    protected boolean         m_isCommitted;
    protected String          m_percentAllocation          = "";
    protected boolean         m_isWbs                      = true;

    protected boolean         m_lifeOfProject;
    protected int             m_nodeType;                                // PORTFOLIO, PROJECT, WBS, RESOURCE or WHAT-IF PROJECT item
    private boolean           m_hasSearchCriteria = false;
    
    protected Date m_forecastStartDate, m_forecastFinishDate;

    /**
     * Leaves the shared column layout untouched; only the id constructor rebuilds it.
     */
    public AbstractTreeItem()
    {
      
    }

    public AbstractTreeItem(String sId)
    {
        m_id = sId;
        // Rebuilds the static column arrays and indexes from the current column selection before
        // the progress window is updated.
        initializeColumns();
        RsrcPlanApplicationFactory.getInstance().updateProgressWindow(3, "");
    }
    /**
     * Rebuilds the whole static column layout. initIndexes must run after the arrays are
     * allocated, because setIndex writes names and classes into them. The name and role entries do
     * not depend on the selection.
     */
    public final void initializeColumns()
    {
        PER1_COLUMN = RsrcPlanApplicationFactory.getInstance().getSelectedColumnCount();
        SPREADSTART_CELLINDEX = PER1_COLUMN;
        NO_OF_COLUMNS = 55 + PER1_COLUMN;
        m_columnNames = new String[NO_OF_COLUMNS];
        m_columnClasses = new Class<?>[NO_OF_COLUMNS];
        initIndexes();
        m_columnNames[COLUMN_INDEX_RESOURCE_NAME] = m_nameColumnName;
        m_columnNames[COLUMN_INDEX_ROLE_NAME] = m_roleNameColumnName;
        m_columnClasses[COLUMN_INDEX_RESOURCE_NAME] = String.class;
        m_columnClasses[COLUMN_INDEX_ROLE_NAME] = ObjectId.class;
        
        // the timescale columns hold numeric values
        for (int colIndex = PER1_COLUMN; colIndex < NO_OF_COLUMNS; colIndex++)
        {
            // Example: with PER1_COLUMN 8, column 10 is stored at PER_COLUMNS[2].
            PER_COLUMNS[colIndex - PER1_COLUMN] = colIndex;
            m_columnClasses[colIndex] = Double.class;
        }        
        // Runs last, so the set picks up the indexes just assigned by initIndexes. An unselected
        // column adds its negative index, which no real column can match.
        initializeNonEditableColumns();
    }
    
    /**
     * Initialize columns which are not editable.
     */
    private void initializeNonEditableColumns()
    {
        // Clear the previously registered columns
        nonEditableColums.clear();
        
        // Add all the non-editable columns
        nonEditableColums.add(COLUMN_INDEX_RESOURCE_NAME);
        nonEditableColums.add(COLUMN_INDEX_USAGE);
        nonEditableColums.add(COLUMN_INDEX_FORECAST_FINISH);
        nonEditableColums.add(COLUMN_INDEX_FORECAST_START);
    }
    /**
     * Creates a tree item for a project row.
     *
     * @param projRow the project grid row
     */
    public AbstractTreeItem(RPGridProject projRow)
    {
        setAssocGridRow((RPGridModel) projRow);
        m_id = projRow.getId();
        m_startDate = projRow.getStartDate();
        m_nodeType = projRow.isWhatIfProject() ? NODE_TYPE_PROJECT_WHATIF : NODE_TYPE_PROJECT;
        m_name = projRow.getName();
        m_startDate = projRow.getStartDate();
        m_endDate = projRow.getEndDate();
        m_units = String.valueOf(projRow.getQuantity());
        m_projectId = m_id;
        m_parentPortfolioId = projRow.getParentPortfolioId();
        
        m_forecastStartDate = projRow.getForecastStartDate();
        m_forecastFinishDate = projRow.getForecastFinishDate();
    }

    /**
     * Creates a tree item for a WBS row.
     *
     * @param row the WBS grid row
     */
    public AbstractTreeItem(RPGridWbsRow row)
    {
        setAssocGridRow((RPGridModel) row);
        m_id = row.getId();
        m_nodeType = NODE_TYPE_WBS; //this is WBS
        m_name = row.getName();
        m_parentId = row.getParentWbsId();
        m_projectId = row.getProjectId();
        m_parentPortfolioId = row.getParentPortfolioId();
        // populateCells clears the dates, so populateDates must run after it to restore them from
        // the row.
        populateCells( String.valueOf(row.rollupQty()));
        populateDates(row);
    }

    /**
     * Creates a tree item for a resource row.
     *
     * @param row the resource grid row
     */
    public AbstractTreeItem(RPGridRsrcRow row)
    {
        setAssocGridRow((RPGridModel) row);
        m_nodeType = NODE_TYPE_RESOURCE;
        m_name = row.getName();
        m_id = row.getId();
        m_isWbs = false;
        m_parentId = row.getParentWbsId();
        m_projectId = row.getProjectId();
        m_isCommitted = row.getCommitted();
        m_lifeOfProject = row.getLifeOfProject();
        m_parentPortfolioId = row.getParentPortfolioId();
        m_percentAllocation = row.getPercentAllocation();
        setHasSearchCriteria(row.hasSearchCriteria());
        populateCells( String.valueOf(row.getQty()));
        populateDates(row);

    }

    /**
     * Gets the view type.
     *
     * @return The view type
     */
    public String getViewType()
    {
        return m_viewType;
    }

    /**
     * Sets the view type.
     *
     * @param viewType The new view type
     */
    public void setViewType(String viewType)
    {
        m_viewType = viewType;
        }

    /**
     * Set the column heading for Units from the display unit type of the grid model.
     */
    public void setUnitsColumnHeading()
    {
        // The units column is not selected, so there is no heading to set.
        if( COLUMN_INDEX_UNITS < 0 )
        {
            return;
        }
        m_columnNames[COLUMN_INDEX_UNITS] = RsrcPlanContext.getInstance().getGridModel().getDisplayUnitType().getUnitLocalizedString(m_localizer);
    }

    

    /** Sets up the root item once its grid row is loaded: the timescale headings come from its cells. */
    protected void initializeTreeItem()
    {
        updateTimescaleColumnNames();
    }

    /**
     * Updates the timescale column names.
     */
    void updateTimescaleColumnNames()
    {

        // Rebuilds the headings of the timescale columns from the root model's cells. Along the
        // way it records the grid's start date and end date in the context.
        RPGridModel rootModel = getRootModel();
        List<RPGridCell> gridCells = rootModel.getCells();
        TimescaleType tsType = rootModel.getTimescaleType();

        int TSCALE_START_INDEX = PER1_COLUMN - 1;
        // this is the tree node representing root
        for (int colIndex = TSCALE_START_INDEX + 1; colIndex < m_columnNames.length; colIndex++)
        {

            // Column PER1_COLUMN maps to cell 0. For example, with PER1_COLUMN 8, column 10 reads
            // cell 2.
            int cellIndex = colIndex - TSCALE_START_INDEX - 1;
            RPGridCell gridCell = gridCells.get(cellIndex);
            // When a cell has no bucket start date, this calendar keeps the current time.
            Calendar bucketStartDate = Calendar.getInstance();
            if (gridCell.getBucketStartDate() != null)
            {
                bucketStartDate.setTime(gridCell.getBucketStartDate());

            }
            // Only the first timescale column sets the grid start date.
            if (colIndex == (TSCALE_START_INDEX + 1))
            {
                RsrcPlanContext.getInstance().setGridStartDate(bucketStartDate);
            }

            if(tsType == TimescaleType.FINANCIAL_PERIOD)
            {
                if(gridCell.getFinancialPeriod() != null)
                {
                    // In financial-period mode, the grid ends at the last cell that still has a
                    // period. That is either the final column, or a cell whose next cell has no
                    // period. Cells without a period get a blank heading.
                    if((colIndex == (m_columnNames.length-1)) || ((cellIndex + 1 < gridCells.size()) && (gridCells.get(cellIndex + 1).getFinancialPeriod() == null)))
                    {
                        RsrcPlanContext.getInstance().calcGridEndDate(bucketStartDate);
                    }
                    m_columnNames[colIndex] = gridCell.getFinancialPeriod().getName();
                }
                else
                {
                    m_columnNames[colIndex] = "";
                }
            }
            else
            {
                // In the other timescales, the last column always marks the grid end.
                if (colIndex == (m_columnNames.length - 1))
                {
                    RsrcPlanContext.getInstance().calcGridEndDate(bucketStartDate);
                }

                m_columnNames[colIndex] = DateHeaderFormatter.getInstance(tsType).format(bucketStartDate.getTime());
            }
        }
    }

    /**
     * Gets the rootModel attribute of the AbstractTreeItem class
     *
     * @return The rootModel value
     */
    public abstract RPGridModel getRootModel();

    /**
     * Gets the children attribute of the AbstractTreeItem class
     *
     * @return The children value
     */
    public abstract AbstractTreeItem[] getChildren();

    /**
     * Gets the name attribute of the AbstractTreeItem class
     *
     * @return The name value
     */
    public String getName()
    {
        return m_name;
    }
    
    /**
     * Gets the mStartDate attribute of the AbstractTreeItem class
     *
     * @return The Start Date value
     */
    public Date getStartDate()
    {
        // Only a portfolio node keeps its own dates. Every other node reads them live from its
        // associated grid row.
        if (m_nodeType == NODE_TYPE_PORTFOLIO)
        {
            return m_startDate;
        }
        return m_assocGridRow.getStartDate();
    }

    /**
     * Get the Start date as a calendar
     */
    public Calendar getStartCal()
    {
         Calendar ret = Calendar.getInstance();
         ret.setTime(getStartDate());
         return ret;
    }

    public void setUnits(String units)
    {
      m_units = units;
    }

    /**
     * Gets the mEndDate attribute of the AbstractTreeItem class
     *
     * @return The End Date value
     */
    public Date getEndDate()
    {
        if (m_nodeType == NODE_TYPE_PORTFOLIO)
        {
            return m_endDate;
        }
        return m_assocGridRow.getEndDate();
    }
    
    /**
     * Get the End date as a calendar
     *
     * @return The End Date value
     */
    public Calendar getEndCal()
    {
        Calendar ret = Calendar.getInstance();
         ret.setTime(getEndDate());
         return ret;   
    }

    /** sets the committed flag
     * @param commit true or false
     */
    public void setCommittedFlag(Boolean commit)
    {
        m_isCommitted = commit;
    }

    /**
     * gets the node type from master list
     *
     * @return int 1 = PORTFOLIO, 2 = PROJECT, 3 = WBS, 4 = RESOURCE, 5 = WHAT-IF PROJECT
     */
    public int getNodeType()
    {
        return m_nodeType;
    }

    /**
     * gets the id of the parent node(WBS)
     *
     * @return String
     */
    public String getParentId()
    {
        return m_parentId;
    }

    /**
     * sets the id of the parent node(WBS)
     */
    public void setParentId(String parentId)
    {
        m_parentId = parentId;
    }

    /**
     * Gets the committedFlag attribute of the AbstractTreeItem class
     *
     * @return The committedFlag value, null for non-resource nodes
     */
    public Boolean getCommittedFlag()
    {
        // Returns null for nodes that are not resources, not false.
        return getNodeType() == NODE_TYPE_RESOURCE? ((RPGridRsrcRow) m_assocGridRow).getCommitted() : null;
    }

    /**
     * Gets the rsrcGridRow attribute of the AbstractTreeItem class
     *
     * @return The rsrcGridRow value
     */
    public abstract RPGridRsrcRow getCurrentRsrcRow();
    
    /** Returns the project table updated with the given resource row */
    public abstract RPGridProject getUpdatedTable(RPGridRsrcRow newRsrcRow,ActionType type);

    /**
     * copies the start, end and forecast dates from a grid row
     *
     * @param row grid row
     */
    protected void populateDates(RPGridModel row)
    {
        m_startDate = row.getStartDate();
        m_endDate = row.getEndDate();
        m_forecastStartDate = row.getForecastStartDate();
        m_forecastFinishDate = row.getForecastFinishDate();
    }

    /**
     * Sets the units of a tree item and clears its dates
     *
     * @param qty quantity
     */
    protected void populateCells( String qty)
    {
        m_units = qty;
        m_startDate =  null;
        m_endDate =  null;
    }   
    


    /* (non-Javadoc)
     * @param percent     a % value
     */
    public void setPercentAllocation (String percent)
    {
        m_percentAllocation = percent;
    }
    /**
     * @return % value and the availability; zero allocation for role assignments
     */
    public SpreadValues getPercentAllocation()
    {
        // Only resource nodes contribute an availability value. Every other node reports 0
        // availability.
        double dAvailVal = 0;
        boolean isRoleAssignment = false;
        switch (m_nodeType)
        {
            case NODE_TYPE_PROJECT:
            case NODE_TYPE_PROJECT_WHATIF:
            {
                break;
            }
            case NODE_TYPE_WBS:
            {
                break;
            }
            case NODE_TYPE_PORTFOLIO:
            {
                break;
            }
            case NODE_TYPE_RESOURCE:
            {
                RPGridRsrcRow rsrcRow = getCurrentRsrcRow();
                m_percentAllocation = rsrcRow.getPercentAllocation();
                dAvailVal = getCurrentRsrcRow().getAvailable();
                // A row with a role but no resource id counts as a role assignment. Its allocation
                // is reported as 0.
                if((rsrcRow.getResourceId() == null || rsrcRow.getResourceId().length() == 0)
                        && (rsrcRow.getRoleId().length() > 0))
                {
                    isRoleAssignment = true;
                }
                break;
            }
            default:
            {
                m_percentAllocation = "";
                break;
            }
        }
        try
        {
            double dVal = Double.parseDouble(m_percentAllocation);
            if(isRoleAssignment)
            {
                dVal = 0;
            }
            return new SpreadValues(dVal, dAvailVal);
        }
        catch (NumberFormatException e)
        {
            // A non-numeric or empty percentage yields zero for both allocation and availability,
            // instead of throwing.
            Double zero = Double.valueOf(0);
            return new SpreadValues(zero, zero);
        }
    }
    
    /**
     * 
     * @return Status string if node is resource else empty string
     */
    public String getStatus()
    {
        String ret = "";
        if (m_nodeType == NODE_TYPE_RESOURCE)
        {
            RPGridRsrcRow rsrcRow = getCurrentRsrcRow();
            ret = rsrcRow.getStatus();
        }
        return ret;
    }
    

    /**
     * Sets the rsrcGridRow attribute of the AbstractTreeItem class
     *
     * @param rsrcRow The new rsrc grid row
     */
    public abstract void setCurrentRsrcRow(RPGridRsrcRow rsrcRow);

    /**
     * Gets the currentWbsRow attribute of the AbstractTreeItem class
     *
     * @return The currentWbsRow value
     */
    public abstract RPGridWbsRow getCurrentWbsRow();

    /**
     * Gets the unique id attribute of the AbstractTreeItem class
     *
     * @return The id value
     */
    public String getId()
    {
        return m_id;
    }

    /**
     * updates the project grid object with a resource grid object
     *
     * @param rsrcRow resource grid row to be updated
     * @return RPGridProject project node
     */
    public RPGridProject getGridProjectWithResource(RPGridRsrcRow rsrcRow, RPGridProject tableToUpdate)
    {
        List<RPGridModel> wbsRsrcRowListToUpdate = new ArrayList<RPGridModel>();
        // Builds the minimal project tree that carries one resource row for an update.
        String sProjectWbsId = getCurrentProjectRow().getWbsId();

        wbsRsrcRowListToUpdate.add((RPGridModel) rsrcRow);

        // If the resource sits directly under the project's own WBS, it is attached to the project
        // itself. Otherwise it is wrapped in a WBS row that carries only the project id and the
        // parent WBS id.
        if (sProjectWbsId.equals(getParentId()))
        {
            tableToUpdate.setRows(wbsRsrcRowListToUpdate);
        }
        else
        {
            List<RPGridModel> wbsRowListToUpdate = new ArrayList<RPGridModel>();

            RPGridWbsRow wbsRowToUpdate = new RPGridWbsRow();
            wbsRowToUpdate.setProjectId(getCurrentProjectRow().getId());
            wbsRowToUpdate.setId(getParentId());

            wbsRowToUpdate.setRows(wbsRsrcRowListToUpdate);
            wbsRowListToUpdate.add((RPGridModel) wbsRowToUpdate);
            tableToUpdate.setRows(wbsRowListToUpdate);
        }
        return tableToUpdate;
    }

    /**
     * updates the entire mesh to include the resource at a client WBS node
     *
     * @param rootProjectWbsRow root node for project/WBS
     * @param rsrcRow resource grid row to be updated
     * @return true if the resource row was replaced
     */
    public boolean updateProjectWbsGrid(RPGridModel rootProjectWbsRow, RPGridRsrcRow rsrcRow)
    {
        List<RPGridModel> rows = rootProjectWbsRow.getRows();
        for (int i = 0; i < rows.size();++i)
        {
          Object obj = rows.get(i);
            if (obj instanceof RPGridRsrcRow)
            {
                RPGridRsrcRow compRsrcGridRow = (RPGridRsrcRow) obj;
                String sWbsId = "";
                if (rootProjectWbsRow instanceof RPGridProject)
                {
                    sWbsId = ((RPGridProject) rootProjectWbsRow).getWbsId();
                }
                else
                {
                    sWbsId = ((RPGridWbsRow) rootProjectWbsRow).getId();
                }
                if (rsrcRow.getParentWbsId().equals(sWbsId))
                {
                    if (compRsrcGridRow.isSameId(rsrcRow))
                    {
                        //DELETED rows shall not be updated
                        if (compRsrcGridRow.getRowActionType() == RowActionType.DELETE)
                        {
                            continue;
                        }                        
                        // The tree nodes are pointed at the new row before it replaces the old one
                        // in the list. This keeps them from referring to a row that is no longer
                        // in the grid.
                        replaceRPGridModel(compRsrcGridRow,rsrcRow );
                        rows.set(i, rsrcRow);
                        return true;
                    }
                }
            }
            else
            {
                //WBS
                RPGridWbsRow wbsRow = (RPGridWbsRow) obj;
                if (updateProjectWbsGrid(wbsRow, rsrcRow))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** points the tree nodes associated with the old grid model at the new one */
    public static void replaceRPGridModel(RPGridModel oldRPGridModel, RPGridModel newRPGridModel)
    {
        // get the AssocTreeNodes of the old model
       Set<Object> oldSet = oldRPGridModel.getAllAssocTreeNodeSet(); 
       if (oldSet != null && !oldSet.isEmpty())
       {
           for (Object item : oldSet)
           {
               if (item instanceof AbstractTreeItem)
               {
                   ((AbstractTreeItem) item).setAssocGridRow(newRPGridModel);
               }
           }
           oldSet.clear();
       }
    }

    /**
     * Updates the project grid with the given resource row
     *
     * @param rsrcRow resource grid row
     * @param gridProject project grid row
     */
    public void updateGridProject(RPGridRsrcRow rsrcRow, RPGridProject gridProject)
    {
        updateProjectWbsGrid(gridProject, rsrcRow);
    }

    /**
     * returns the root node of the project/wbs grid of a tree node
     *
     * @return RPGridProject project grid instance
     */
    public abstract RPGridProject getCurrentProjectRow();

    public abstract RPGridPortfolio getCurrentPortfolioRow();

    /**
     * gets the spread values and allocated amt
     *
     * @param iPeriod column index of the period
     */
    public SpreadValues getSpreadValue(int iPeriod)
    {
        RPGridCell gridCell = null;
        // Turns a table column into a cell index. For example, with SPREADSTART_CELLINDEX 8,
        // column 12 reads cell 4.
        int cellIndex = iPeriod - SPREADSTART_CELLINDEX;
        boolean isRoleAssignment = false;
        boolean isSummaryEnabled = true;
        try
        {
            RPGridRsrcRow rsrcRow = getCurrentRsrcRow();
            List<RPGridCell> portfolioCells, projCells, wbsCells, rsrcCells;
            switch (m_nodeType)
            {
                case NODE_TYPE_PROJECT:
                case NODE_TYPE_PROJECT_WHATIF:
                {
                    projCells = getCurrentProjectRow().getCells();
                    gridCell = projCells.get(cellIndex);
                    break;
                }
                case NODE_TYPE_WBS:
                {
                    wbsCells = getCurrentWbsRow().getCells();
                    gridCell = wbsCells.get(cellIndex);
                    break;
                }
                case NODE_TYPE_PORTFOLIO:
                {
                    // In resource and role views, a top-level portfolio (no parent) reads the root
                    // portfolio's cells. A nested portfolio reads the cells of the portfolio with
                    // its own id.
                    if (m_viewType.indexOf("Resource") > -1 || m_viewType.indexOf("Roles") > -1)
                    {
                        if (getParentId() == null)
                        {
                            portfolioCells = RsrcPlanContext.getInstance().getGridPortfolioInstance().getCells();
                            gridCell = portfolioCells.get(cellIndex);
                        }
                        else
                        {
                            portfolioCells = RsrcPlanContext.getInstance().getGridPortfolioInstance().getPortfolioWithId(m_id).getCells();
                            gridCell = portfolioCells.get(cellIndex);
                        }
                    }
                    else
                    {
                        // in the other views the portfolio level cells are displayed
                        portfolioCells = RsrcPlanContext.getInstance().getGridPortfolioInstance().getCells();
                        gridCell = portfolioCells.get(cellIndex);
                    }
                    break;
                }
                case NODE_TYPE_RESOURCE:
                {

                    rsrcCells = rsrcRow.getCells();
                    gridCell = rsrcCells.get(cellIndex);
                    // When the summary is disabled, availability is reported as NaN instead of the
                    // cell's value.
                    isSummaryEnabled = rsrcRow.isSummaryEnabled();
                    if ((rsrcRow.getResourceId() == null || rsrcRow.getResourceId().length() == 0))
                    {
                        isRoleAssignment = true;
                    }
                    break;
                }
                default:
                {
                    Double zero = Double.valueOf(0);
                    return new SpreadValues(zero, zero);
                }
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            Double zero = Double.valueOf(0);
            return new SpreadValues(zero, zero);
        }
        if (gridCell == null)
        {
            Double zero = Double.valueOf(0);
            return new SpreadValues(zero, zero);
        }
        SpreadValues spreadValues = new SpreadValues(gridCell.getDataValueDouble(),
                                                     isSummaryEnabled ? (Double) gridCell.getAvailableValue() : Double.valueOf(Double.NaN));
        // For a row without a resource id, availability is null instead of a number.
        if(isRoleAssignment)
        {
            spreadValues.setAvailable(null);
        }
        return spreadValues;
    }

    /**
     * Gets the units attribute of the AbstractTreeItem class
     *
     * @return The units value
     */
    public SpreadValues getUnits()
    {
        // Recomputes m_units from the live grid row for each node type, then parses it.
        double dAvailVal = 0;
        boolean isRoleAssignment = false;
        switch (m_nodeType)
        {
            case NODE_TYPE_PROJECT:
            case NODE_TYPE_PROJECT_WHATIF:
            {
                m_units = String.valueOf(getCurrentProjectRow().getQuantity());
                break;
            }
            case NODE_TYPE_WBS:
            {
                m_units = String.valueOf(getCurrentWbsRow().rollupQty());
                break;
            }
            case NODE_TYPE_PORTFOLIO:
            {
                RPGridPortfolio portfolio=null;
                // A portfolio without a parent reads the root portfolio instance. If the lookup
                // finds no portfolio, the last cached units are kept.
                if(getParentId() == null)
                {
                    portfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance();
                }
                else
                {
                    portfolio = getCurrentPortfolioRow();
                }
                if (portfolio !=null)
                {
                    m_units = String.valueOf(portfolio.getQuantity());
                }
                break;
            }
            case NODE_TYPE_RESOURCE:
            {
                RPGridRsrcRow rsrcRow = getCurrentRsrcRow();
                m_units = String.valueOf(rsrcRow.rollupQty());
                dAvailVal = getCurrentRsrcRow().getAvailable();
                if((getCurrentRsrcRow().getResourceId() == null || getCurrentRsrcRow().getResourceId().length() == 0))
                {
                    isRoleAssignment = true;
                }
                break;
            }    
            default:
            {
                m_units = "0.00";
                break;
            }
        }
        try
        {
            double dVal = Double.parseDouble(m_units);
            SpreadValues spreadValues = new SpreadValues(dVal, dAvailVal);
            if(isRoleAssignment)
            {
                spreadValues.setAvailable(null);
            }
            return spreadValues;
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            // An unparseable units string is reported as zeros after the stack trace is printed.
            return new SpreadValues(0.0, 0.0);
        }
    }

    /**
     * set the spread values and allocated amt
     *
     * @param iPeriod column index of the period
     * @param spreadValues values to be set
     */
    public RPGridCell setSpreadValue(int iPeriod, SpreadValues spreadValues)
    {
        // Only resource rows accept edits. Every other node type returns null and changes nothing.
        RPGridCell gridCell = null;
        List<RPGridCell> rsrcCells;
        switch (m_nodeType)
        {
            case NODE_TYPE_RESOURCE:
            {
                RPGridRsrcRow rsrcRow = getCurrentRsrcRow();
                rsrcCells = rsrcRow.getCells();
                gridCell = rsrcCells.get(iPeriod - SPREADSTART_CELLINDEX);
                gridCell.setDataValueDouble(spreadValues.getAllocatedDouble());
                gridCell.setAvailableValueDouble(spreadValues.getAvailableDouble());
                gridCell.setCellActionType(CellActionType.UPDATE);
                // A pasted row still counts as a new row, so it becomes INSERT. A row already
                // marked INSERT stays INSERT, because turning it into UPDATE would update a row
                // that was never inserted. Every other row becomes UPDATE.
                if(rsrcRow.getRowActionType() == RowActionType.PASTE)
                {
                    rsrcRow.setRowActionType(RowActionType.INSERT);
                }
                if(rsrcRow.getRowActionType() != RowActionType.INSERT)
                {
                    rsrcRow.setRowActionType(RowActionType.UPDATE);                    
                }
                // Marks the row and the application as changed, so the edit is picked up when
                // dirty rows are collected.
                rsrcRow.setUpdated(true);
                
                RsrcPlanApplication applet = RsrcPlanApplicationFactory.getInstance();
                if (applet != null)
                {
                    applet.setGridUpdated(true);
                }
                break;
            }
            default:
            {
                return null;
            }
        }
        return gridCell;
    }

    /**
     * get the RsrcRow from summary with same ID as the supplied param
     *
     * @param id Description of the Parameter
     * @return The rsrcRowWithId value
     */
    public abstract RPGridRsrcRow getRsrcRowWithId(String id);

    /**
     * Copies the availability cells to the resources with the given id
     *
     * @param sResId resource id
     * @param cells availability cells
     */
    public abstract void copyAvailabilityForResources(String sResId,List<RPGridCell> cells);

    public abstract void copyAllocationForResources();

    /**
     * Sets the startDate and, for resource nodes, updates the row and the parent dates
     *
     * @param sDate start date from UI
     */
    public void setStartDate(Date sDate)
    {
        m_startDate = sDate;
        {
            switch (m_nodeType)
            {
                case NODE_TYPE_RESOURCE:
                {
                    getCurrentRsrcRow().setStartDate(m_startDate);
                    // get the Start end End dates and update the Rollup also
                    calcParentDates();
                    break;
                }
                case NODE_TYPE_PROJECT:
                case NODE_TYPE_PROJECT_WHATIF:
                case NODE_TYPE_PORTFOLIO:
                case NODE_TYPE_WBS:
            {
                break;
            }
        }
    }

    }
    
    /**
     * 
     * @param sDate
     */
    public void setForecastStartDate(Date sDate)
    {
        m_forecastStartDate = sDate;
    }
    
    /**
     * 
     * @param sDate
     */
    public void setForecastFinishDate(Date sDate)
    {
        m_forecastFinishDate = sDate;
    }
    
    /**
     * 
     * @return forecast start date
     */
    public Date getForecastStartDate()
    {
        return m_forecastStartDate;
    }
    
    /**
     * 
     * @return forecast finish date
     */
    public Date getForecastFinishDate()
    {
        return m_forecastFinishDate;
    }
    

    /**
     * Rolls up the dates of the parent WBS row
     */
    private void calcParentDates()
    {
        RPGridProject parentProject = getCurrentProjectRow();
        if (parentProject != null)
        {
            RPGridWbsRow parentWbsRow = parentProject.getWbsRowWithId(m_parentId);
            if (parentWbsRow != null)
            {
                parentWbsRow.rollupDates();
            }
        }
    }

    /**
     * Sets the endDate and, for resource nodes, updates the row and the parent dates
     *
     * @param eDate end date from UI
     */
    public void setEndDate(Date eDate)
    {
        m_endDate = eDate;
        
        {
            switch (m_nodeType)
            {
                case NODE_TYPE_RESOURCE:
                {
                    getCurrentRsrcRow().setEndDate(eDate);
                     calcParentDates();
                    break;
                }
                case NODE_TYPE_PROJECT:
                case NODE_TYPE_PROJECT_WHATIF:
                case NODE_TYPE_PORTFOLIO:
                case NODE_TYPE_WBS:
                    {
                    break;
                }
                }
            }
        }

    public abstract void rollup();

    /**
     * Rolls up a delta for one period
     *
     * @param delta
     * @param rsrcRow
     * @param projectId
     * @param a_periodIndex
     */
    public abstract void rollup(double delta, RPGridRsrcRow rsrcRow, String projectId,
            int a_periodIndex); 
    
    
 
    /**
     * Rolls up all 55 periods. Each period's delta is its new value minus its old value. For
     * example, old 4.0 and new 6.5 roll up +2.5.
     */
    public void rollup(RPGridRsrcRow oldRsrcRow, RPGridRsrcRow newRsrcRow, String projectId)
    {
        for (int index = 0; index < 55; index++)
        {
            double delta = newRsrcRow.getCells().get(index).getDataValueDouble() - oldRsrcRow.getCells().get(index).getDataValueDouble();
                rollup(delta, newRsrcRow, projectId, index);
                    }
                }
    
    
    /**
     * replaces the current resource rows with the matching saved resource rows
     *
     * @param curRows current rows
     * @param savedRsrcList saved rows
     */
    public void syncRsrcData(List<RPGridModel> curRows, List<? extends RPGridModel> savedRsrcList)
    {
        for (RPGridModel row : savedRsrcList)
        {
            if (row instanceof RPGridRsrcRow) // need to set for resource only
            {
            RPGridRsrcRow savedRsrc = (RPGridRsrcRow) row;

            for (int j = 0; j < curRows.size(); j++)
            {
                Object obj = curRows.get(j);
                if (obj instanceof RPGridRsrcRow)
                {
                    RPGridRsrcRow curRsrc = (RPGridRsrcRow) obj;
                    if(curRsrc.getId() == null || curRsrc.getId().length() <= 0)
                    {
                        if(curRsrc.getInternalIndex() > 0 && curRsrc.getInternalIndex() == savedRsrc.getInternalIndex())
                        {
                            replaceRPGridModel(curRsrc,savedRsrc );
                            curRows.set(j, savedRsrc);
                            break;
                        }
                    }
                    else if (curRsrc.getId().equals(savedRsrc.getId()))
                    {
                        replaceRPGridModel(curRsrc,savedRsrc );
                        curRows.set(j, savedRsrc);
                        break;
                    }
                }
            }
        }
    }
    }

    /**
     * Only WBS rows directly in the given list whose id equals savedWbsId are synced. Nested WBS
     * rows are not searched.
     */
    public void syncWbsData(String savedWbsId, List<? extends RPGridModel> savedRsrcRows, List<? extends RPGridModel> curWbsRows)
    {
        for (RPGridModel obj : curWbsRows)
        {
        
          RPGridModel rsrcRow = obj;
            if (!(rsrcRow instanceof RPGridRsrcRow))
            {
                    RPGridWbsRow curRow = (RPGridWbsRow) rsrcRow;
                if (curRow.getId().equals(savedWbsId))
                {
                     syncRsrcData(curRow.getRows(), savedRsrcRows);
                    }
            }
        }
    }

    /**
     * Sync Project and WBS Object for RPGrid..
     */
    public void syncSavedProjectData(RPGridProject currentProjectRow, RPGridProject savedProjectRow)
    {
        // The deleted ids are reset before the saved rows replace the current ones.
        currentProjectRow.resetDeletedWbsRsrcIds();
        syncSavedWbsData(currentProjectRow, savedProjectRow);
    }
    
    public void syncSavedWbsData(RPGridModel currentRow, RPGridModel savedRow)
    {
        // This also ends the recursion when no matching WBS row is found, because getWbsRowWithId
        // then gives null, which fails both type checks.
        if (!(currentRow instanceof RPGridWbsRow || currentRow instanceof RPGridProject) )
        {
            return;
        }
        
        //add the resources first
        List<? extends RPGridModel> savedRows = savedRow.getRowsOfType(RPGridRsrcRow.class);
        // Resources are synced before child WBS rows. Each saved child WBS is then matched by id
        // and synced recursively.
        if (savedRows != null && !savedRows.isEmpty())
        {
            syncRsrcData(currentRow.getRows(), savedRows);        
        }
       
       
        // add the wbss
        savedRows = savedRow.getRowsOfType(RPGridWbsRow.class);
        if (savedRows != null)
        {
            for (RPGridModel GridWbsRow : savedRows)
            {
                RPGridWbsRow newRow = null;
                if (currentRow instanceof RPGridWbsRow)
                {
                    newRow = ((RPGridWbsRow) currentRow).getWbsRowWithId(((RPGridWbsRow) GridWbsRow).getId());
                }
                else
                {
                    newRow = ((RPGridProject) currentRow).getWbsRowWithId(((RPGridWbsRow) GridWbsRow).getId());
                }
                syncSavedWbsData(newRow, (RPGridWbsRow) GridWbsRow);
            }
        }
    }
    

    /**
     * Collects the rows that have been updated
     *
     * @param parentRowToPass row receiving the dirty rows
     * @return flag true if there are dirty rows
     */
    public abstract boolean getDirtyTable(RPGridModel parentRowToPass);

    /**
     * save the changes made to the UMSheet into the underlying BO
     *
     * @return status of the save
     */
    public abstract String save() throws IOException, ClassNotFoundException;

    /**
     * save the life of project changes made to the BO
     *
     * @return status of the save
     */
    public abstract String saveLOP() throws IOException, ClassNotFoundException;
    
    /**
     * Synchronizes the forecast dates
     * 
     */
    public abstract String synchronizeForecastDates() throws IOException, ClassNotFoundException;

    public void setProjectId(String projectId)
    {
        m_projectId = projectId;
    }

    public String getProjectId()
    {
        return m_projectId;
    }

    /**
     * Adds the changed rows (and WBS rows containing changes) to the given parent row
     *
     * @param parentRowToPass
     * @param rows
     * @return true if any row was added
     */
    protected boolean addDirtyRows(RPGridModel parentRowToPass, List<? extends RPGridModel> rows)
    {
        // add rows

        boolean bUpdate = false;
        for (RPGridModel obj : rows)
        {

            if (obj instanceof RPGridRsrcRow)
            {
                RPGridRsrcRow rsrcRow = (RPGridRsrcRow) obj;
                if (rsrcRow.getRowActionType() != RowActionType.NO_OP)
                {
                    parentRowToPass.addRow(rsrcRow);
                    bUpdate = true;
                }
            }
            else
            {
                RPGridWbsRow wbsRow = (RPGridWbsRow) obj;
                RPGridWbsRow wbsRowToPass = new RPGridWbsRow();
                try
                {
                    // If cloning fails, an empty WBS row is used instead. Its dirty children are
                    // still collected into it.
                    wbsRowToPass = (RPGridWbsRow) wbsRow.clone();
                }
                catch (CloneNotSupportedException e)
                {
                }
                List<RPGridModel> childrenRows = wbsRow.getRows();
                boolean added = addDirtyRows(wbsRowToPass, childrenRows);
                // If the WbsRow has been updated (or if any children have been
                // updated)
                if (added || (wbsRow.getRowActionType() != RowActionType.NO_OP))
                {
                    parentRowToPass.addRow(wbsRowToPass); // Add the wbs row.
                    bUpdate = true;
                }
            }
        }

        return bUpdate;
    }

    public boolean canSpread()
    {
        Calendar gridStartCal = RsrcPlanContext.getInstance().getGridStartDate();
        Calendar gridEndCal = RsrcPlanContext.getInstance().getGridEndDate();

        // When the grid bounds are not known yet, spreading is allowed.
        if ((gridStartCal == null) || (gridEndCal == null))
        {
            return true;
        }

        Date gridStart = gridStartCal.getTime();

        Date gridEnd = gridEndCal.getTime();

        

        // Both this item's start and end must fall inside the grid's date range.
        if (m_startDate.before(gridStart) || m_startDate.after(gridEnd))
        {
            return false;
        }

        if (m_endDate.before(gridStart) || m_endDate.after(gridEnd))
        {
            return false;
        }
        return true;
    }

    /**
     * Updates the availability for resources.
     *
     * @param delta The availability change
     * @param rsrcId The resource id
     * @param index The period index
     */

    public abstract void updateAvailabilityForResources(double delta, String rsrcId, int index);

    /**
     * Updates the allocation for resources.
     *
     * @param delta The allocation change
     * @param rsrcId The resource id
     * @param index The period index
     */
    public abstract void updateAllocationForResources(double delta, String rsrcId, int index);

    /**
     * Returns the grid row that matches this node's type, or null. A portfolio node always returns
     * null, so it has none of the privileges below.
     */
    private RPGridModel getCurrentRow()
    {
        if ( (m_nodeType == NODE_TYPE_PROJECT) ||
             (m_nodeType == NODE_TYPE_PROJECT_WHATIF) )
        {
            RPGridProject gridProject = getCurrentProjectRow();
            if ( gridProject != null)
            {
                return gridProject;
            }
        }

        if (m_nodeType == NODE_TYPE_WBS)
        {
            RPGridWbsRow gridWbsRow = getCurrentWbsRow();
            if ( gridWbsRow != null)
            {
                return gridWbsRow;
            }
        }

        if (m_nodeType == NODE_TYPE_RESOURCE)
        {
            RPGridRsrcRow gridRsrcRow = getCurrentRsrcRow();
            if ( gridRsrcRow != null)
            {
                return gridRsrcRow;
            }
        }
        return null;
    }

    public boolean hasRsrcAssignPrivilege()
    {
        RPGridModel currentRow = getCurrentRow();
        if (currentRow != null)
        {
            return currentRow.getResourceAssignPrivilege();
        }
        return false;
    }

    public boolean hasAssignRolePrivilege()
    {
        RPGridModel currentRow = getCurrentRow();
        if (currentRow != null)
        {
            return currentRow.getRoleAssignPrivilege();
        }
        return false;
    }

    public boolean hasCommittedFlagPrivilege()
    {
        RPGridModel currentRow = getCurrentRow();
        if (currentRow != null)
        {
            return currentRow.getEditCommittedPrivilege();
        }
        return false;
    }



    /**
     * Should be true if we have a non-null non-empty value in the resource
     * column
     *
     * @return
     */
    public boolean isResourceAssigned()
    {
        return (getResourceName() != null) && (getResourceName().length() > 0);
    }



    /**
     * Should be true if we have a non-null non-empty value in the role column
     *
     * @return
     */
    public boolean isRoleAssigned()
    {
        return (getRoleName() != null) && (getRoleName().length() > 0);
    }
    
    /**
     * @return true if a resource is assigned and the user is privileged  
     * to assign a resource OR
     * if the role is assigned AND the user is privileged to assign a role
     * ELSE returns false
     */
    public boolean canEditUsageData()
    {
        // A resource is edited with the resource privilege. A role-only row, with no resource, is
        // edited with the role privilege.
        return (isResourceAssigned() && hasRsrcAssignPrivilege()) ||
               (isRoleAssigned() && !isResourceAssigned() && hasAssignRolePrivilege());
    }

    /**
     * @return true if the cell at the given column index is editable
     */
    public boolean isCellLogicEditable(int column)
    {
        if (isProjectLocked())
        {
            return false;
        }
        
        // Search Criteria column is disabled
        if (column == COLUMN_INDEX_SEARCH_CRITERIA)
        {
            return false;
        }
        
        // nothing is editable without resource or role assign privilege
        if (!hasRsrcAssignPrivilege() && !hasAssignRolePrivilege())
        {
            return false;
        }
        
        // LifeOfProject is enabled if has Assign permission and valid data
        if (column == COLUMN_INDEX_LIFE_OF_PROJECT)
        {
          if (!canEditUsageData())
          {
              return false;
          }
            // Check projects dates to see if its within dates
            RPGridProject projRow = getCurrentProjectRow();
            // Life of project can be edited only if the project's dates lie within the grid
            // timescale and the item's dates can be spread.
            Calendar projStart = projRow.getStartCalendar();
            Calendar projEnd = projRow.getEndCalendar();
            Calendar gridStart = RsrcPlanContext.getInstance().getGridModel().getGridStartForTimescale();
            Calendar gridEnd = RsrcPlanContext.getInstance().getGridModel().getGridEndForTimescale();
            boolean beforeStart = projStart != null && gridStart != null && projStart.before(gridStart);
            boolean afterEnd = projEnd != null && gridEnd != null && projEnd.after(gridEnd);
            
            if (!canSpread() || beforeStart || afterEnd)
            {
                return false;
            }
        }
        
        if ((column == COLUMN_INDEX_UNITS)       ||
            (column == COLUMN_INDEX_STARTDATE)   ||
            (column == COLUMN_INDEX_ENDDATE)     ||
            (column == COLUMN_INDEX_PERCENT))
        {
                            
            if (!canEditUsageData())
            {
                return false;
            }            
            if (!canSpread())
            {
                return false;
            }
        }
        
        // Set the cell non-editable for all the cell value those not in the date range
        // only if life of project is set.
        if ( (getLifeOfProject() != null) &&
             (getLifeOfProject() == true) &&
             (column >= PER1_COLUMN))
        {
            // check first if the resource or role is assigned
            if (!canEditUsageData())
            {
                return false;
            }            
            
            if(isEditedCellNotInDateRange(column, this))
            {
                return false;
            }
        }

        // Period cells are editable whenever usage data is editable. In financial-period mode, the
        // cell must also have a financial period.
        if (column >= SPREADSTART_CELLINDEX)
        {
            TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
            return (timescaleType != TimescaleType.FINANCIAL_PERIOD) ? canEditUsageData() : 
                canEditUsageData() && isFinancialPeriodCell(column-SPREADSTART_CELLINDEX);   
        }
        
        if (column == COLUMN_INDEX_PERCENT)
        {
            if (!isResourceAssigned()) return false;
        }
        
        // When life of project is on, the start and finish dates cannot be edited.
        if (((column == COLUMN_INDEX_STARTDATE) || (column == COLUMN_INDEX_ENDDATE)) &&
            ( (getLifeOfProject() != null) && (getLifeOfProject() == true) ))
        {
            return false;
        }         
            
        if (column == COLUMN_INDEX_RESOURCE_NAME)
        { // resource name
            return hasRsrcAssignPrivilege();
        }
        if (column == COLUMN_INDEX_ROLE_NAME)
        { //Role column
            // Changing the role requires the resource privilege as well, unless no resource is
            // assigned.
            return (hasAssignRolePrivilege() && hasRsrcAssignPrivilege()) ||
            (hasAssignRolePrivilege() && !isResourceAssigned());
        }
        if (column == COLUMN_INDEX_COMMITTED)
        {
            return canEditCommittedCell();
        }

        // Any other column is editable unless it is registered as non-editable.
        return !nonEditableColums.contains(column);
    }
    
    /**
     * Takes a cell index, not a table column index.
     */
    private boolean isFinancialPeriodCell(int column)
    {
        if(m_assocGridRow != null)
        {
            List<RPGridCell> cells = m_assocGridRow.getCells();
            if(column < cells.size())
            {
                return (cells.get(column).getFinancialPeriod() != null);
            }
        }
        return false;
    }
    
    /**
     * Only the search criteria column is clickable, and only in an unlocked project with editable
     * usage data.
     */
    public boolean isCellClickable(int column)
    {
        if (column == COLUMN_INDEX_SEARCH_CRITERIA)
        {
            if (!isProjectLocked())
            {
                return canEditUsageData();
            }
        }
        return false;
    }
    
    /**
     * Returns true if the committed cell is editable.
     * 
     * @return true if the user may edit the committed flag and the usage data
     */
    private boolean canEditCommittedCell()
    {
        return hasCommittedFlagPrivilege() && canEditUsageData();
    }
    /**
     * Checks if edited cell is not in the range of date.
     * 
     * @param colEdited
     * @param pItem
     * 
     * @return true if edited Value is not in date range
     */
    private boolean isEditedCellNotInDateRange(int colEdited, AbstractTreeItem pItem)
    {
        // Get the cell for the Resource and edited column
        RPGridRsrcRow rsrcRow = pItem.getCurrentRsrcRow();
        TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
        Calendar rsrcStart;
        Calendar rsrcEnd;
        if(timescaleType == TimescaleType.FINANCIAL_PERIOD)
        {
            // If the financial period helper or its dates are missing, both bounds stay at the
            // current time.
            rsrcStart = Calendar.getInstance();
            rsrcEnd = Calendar.getInstance();
            FinancialPeriodHelper helper = RsrcPlanContext.getInstance().getFinancialPeriodHelper();
            if(helper != null)
            {
                Date start = helper.getFinancialPeriodStartDate(pItem.getStartCal().getTime());
                Date end= helper.getFinancialPeriodEndDate(pItem.getEndCal().getTime());
                if(start != null && end != null)
                {
                    rsrcStart.setTime(start);
                    rsrcEnd.setTime(end);
                }
            }
        }
        else
        {
            // Get the date as Beginning of the current period to compare with cell bucket start date
            rsrcStart = timescaleType.rollToBeginningOfCurrentPeriod(pItem.getStartCal());
            rsrcEnd = timescaleType.rollToBeginningOfCurrentPeriod(pItem.getEndCal());    
        }
        List<RPGridCell> rsrcCells = rsrcRow.getCells();
        RPGridCell gridCell = rsrcCells.get(colEdited - SPREADSTART_CELLINDEX);
        Date cellStart = gridCell.getBucketStartDate();
        
        if (cellStart.before(rsrcStart.getTime()) ||
            cellStart.after(rsrcEnd.getTime()) )
        {
            return true;
        }
        
        return false;
    }

    /* (non-Javadoc)
     * @param lifeOfProject The lifeOfProject to set.
     */
    public void setLifeOfProject(Boolean lifeOfProject)
    {
        this.m_lifeOfProject = lifeOfProject;
    }

    /* (non-Javadoc)
     * @return Returns the lifeOfProject.
     */
    public Boolean getLifeOfProject()
    {
        // Reads the live flag from the resource row. For every other node it returns null,
        // whatever was set locally.
        if (m_assocGridRow instanceof RPGridRsrcRow)
        {
            return ((RPGridRsrcRow)m_assocGridRow).getLifeOfProject();
        }
        return null;
    }

    /**
     * Assigning is allowed only on a project, what-if project or WBS node whose row is cached.
     */
    public boolean allowAssign()
    {
        boolean ret = false;
        int nodeType = getNodeType();
        RPGridProject currentProjectRow = getCurrentProjectRow();
        if (currentProjectRow == null)
        {
            return false;
        }
        
        boolean isCached = currentProjectRow.isCached();
        if ((nodeType == NODE_TYPE_PROJECT || nodeType == NODE_TYPE_PROJECT_WHATIF) && isCached)
        {
            ret = true;
        }

        if ((nodeType == NODE_TYPE_WBS) && getCurrentWbsRow().isCached())
        {
            ret = true;
        }
        return ret;
    }

    /**
     * rules for enabling the menu command Assign Resource
     * @return
     */
    public boolean canAssignResource()
    {
        // get the Permission
        return (!isProjectLocked() && allowAssign() && hasRsrcAssignPrivilege());
    }

    /**
     * rules for enabling the menu command Assign Role
     * @return
     */
    public boolean canAssignRole()
    {
        // based on project cached property
        return (!isProjectLocked() && allowAssign() && hasAssignRolePrivilege());
    }
    
    /**
     * @return
     */
    public boolean canAssignProject()
    {
        // The match is reversed here: the view type must be a substring of "Resource" or "Roles".
        // For example, "Roles" matches, and so does an empty view type.
        return ((getNodeType() == NODE_TYPE_PORTFOLIO) && "Resource".indexOf(getViewType()) > -1)
            || ((getNodeType() == NODE_TYPE_PORTFOLIO) && "Roles".indexOf(getViewType()) > -1);
    }

    public boolean canSplit()
    {
        return ((getNodeType() == NODE_TYPE_RESOURCE) && hasRsrcAssignPrivilege() && canSpread() && !isProjectLocked()
                && ( (getResourceName() != null && !"".equals(getResourceName())) ||
                     (getRoleName() != null && !"".equals(getRoleName())) ));
    }

    public boolean canDelete()
    {
        return (!isProjectLocked() && allowDelete()) && ((hasRsrcAssignPrivilege() && isResourceAssigned()) || 
                (hasAssignRolePrivilege() && isRoleAssigned() && !isResourceAssigned()) || 
                (hasAssignRolePrivilege() && !isRoleAssigned() && !isResourceAssigned()));
    }

    public boolean canCut()
    {
        return canCopy();
    }

    public boolean canCopy()
    {
        // Copying requires the units column to be editable. If units is not a selected column, its
        // negative index falls through to the final non-editable check.
        return !isProjectLocked() && allowCopy() && isCellLogicEditable(COLUMN_INDEX_UNITS);
    }

    public boolean canPaste()
    {
        RPGridModel copiedRow = RsrcPlanApplicationFactory.getInstance().getCopiedRow();
        if (copiedRow == null)
        {
            return false;
        }
        // Builds a tree item from the copied row so its resource and role assignment can be
        // inspected. Creating it also links it to that row through setAssocGridRow.
        AbstractTreeItem copiedItem = AbstractTreeItemFactory.getInstance().createTreeItem(copiedRow);
        boolean canPasteRole = hasAssignRolePrivilege() && copiedItem.isRoleAssigned() && !copiedItem.isResourceAssigned();
        boolean canPasteResource = hasRsrcAssignPrivilege() && copiedItem.isResourceAssigned();
        return (!isProjectLocked() && allowPaste() && (canPasteResource || canPasteRole));
    }

    public boolean allowDelete()
    {
        return getNodeType() == NODE_TYPE_RESOURCE;
    }

    public boolean allowCopy()
    {
        return getNodeType() == NODE_TYPE_RESOURCE;
    }

    public boolean copiedRow()
    {
        return (RsrcPlanApplicationFactory.getInstance().getCopiedRow() != null);
    }

    public boolean allowPaste()
    {
        boolean ret = false;
        int nodeType = getNodeType();
        RPGridProject currentProjectRow = getCurrentProjectRow();
        if (currentProjectRow == null)
        {
            return false;
        }
        boolean isCached = currentProjectRow.isCached();
        if ((nodeType == NODE_TYPE_PROJECT || nodeType == NODE_TYPE_PROJECT_WHATIF) && isCached)
        {
            ret = true;
        }

        if ((nodeType == NODE_TYPE_WBS) && getCurrentWbsRow().isCached())
        {
            ret = true;
        }
        return ret;
    }

    public String getResourceName()
    {
        RPGridRsrcRow row = getCurrentRsrcRow();
        if (row != null)
        {
            return row.getResourceName();
        }
        return "";
    }

    public String getRoleName()
    {
        RPGridRsrcRow row = getCurrentRsrcRow();
        if (row != null)
        {
            return row.getRoleName();
        }
        return "";
    }

    /**
     * @return Returns the assocGridRow.
     */
    public RPGridModel getAssocGridRow()
    {
        return m_assocGridRow;
    }

    /**
     * @param gridRow The assocGridRow to set.
     */
    public void setAssocGridRow(RPGridModel gridRow)
    {
        m_assocGridRow = gridRow;
        // Registers this node on the row. This back-link is what replaceRPGridModel later follows
        // to move nodes onto a new row. gridRow must not be null.
        gridRow.setAssocTreeNode(this);
    }

    /**
     * @param hasSearchCriteria the m_hasSearchCriteria to set
     */
    public void setHasSearchCriteria(boolean hasSearchCriteria) 
    {
        this.m_hasSearchCriteria = hasSearchCriteria;
    }

    /**
     * @return the m_hasSearchCriteria
     */
    public boolean hasSearchCriteria() {
        return m_hasSearchCriteria;
    }

    /**
     * @return the m_parentPortfolioId
     */
    public String getParentPortfolioId() {
        return m_parentPortfolioId;
    }

    /**
     * @param id
     */
    public void setParentPortfolioId(String id) {
        this.m_parentPortfolioId = id;
    }

    /**
     * Is there no cell with a value after this date?
     * @param startDate
     */
    public boolean isLastCell(Date startDate) 
    {
        List<RPGridCell> spreadCells = this.m_assocGridRow.getCells();

        TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
        
        if (TimescaleType.WEEK != timescaleType)
        {
            for (RPGridCell cell : spreadCells)
            {
                if (TimescaleType.FINANCIAL_PERIOD == timescaleType && 
                        cell.getFinancialPeriod() == null)
                {
                    return true;
                }
                if (cell.getBucketStartDate().after(startDate))
                {
                    if (cell.getDataValueDouble() > 0.0)
                    {
                        return false;
                    }
                }
            }
        }
        else
        {
            for (RPGridCell cell : spreadCells)
            {
                if (cell.getWeekStartDate().after(startDate))
                {
                    if (cell.getDataValueDouble() > 0.0)
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Get First Non zero cell data value in the list after a date.
     * 
     * @param currentCellDate
     * @return First cell date
     */
    public Date getFirstCellAfter(Date currentCellDate)
    {
        List<RPGridCell> spreadCells = this.m_assocGridRow.getCells();
        
        TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
        
        Calendar nextStartDate = new GregorianCalendar();
        
        if (TimescaleType.WEEK != timescaleType)
        {
            for (RPGridCell cell : spreadCells)
            {
                // In financial-period mode, the search stops at the first later cell without a
                // period and returns null.
                if (cell.getBucketStartDate().after(currentCellDate))
                {
                    if (TimescaleType.FINANCIAL_PERIOD == timescaleType && 
                            cell.getFinancialPeriod() == null)
                    {
                        break;
                    }
                    
                    if (cell.getDataValueDouble() > 0.0) 
                    {
                        nextStartDate.setTime(cell.getBucketStartDate());
                        return nextStartDate.getTime();
                    }
                }
            }
        }
        else
        {
            for (RPGridCell cell : spreadCells)
            {
                if (cell.getWeekStartDate().after(currentCellDate))
                {
                    if (cell.getDataValueDouble() > 0.0)
                    {
                        nextStartDate.setTime(cell.getWeekStartDate());
                        return nextStartDate.getTime();
                    }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Is date cell the first cell with non zero value?
     * @param currentCellDate
     * @return
     */
    public boolean isFirstCell(Date currentCellDate)
    {
        List<RPGridCell> spreadCells = this.m_assocGridRow.getCells();
        
        TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
        
        if (TimescaleType.WEEK != timescaleType)
        {
            for (RPGridCell cell : spreadCells)
            {
                if (TimescaleType.FINANCIAL_PERIOD == timescaleType && 
                        cell.getFinancialPeriod() == null)
                {
                    return true;
                }
                if (cell.getBucketStartDate().before(currentCellDate))
                {
                    if (cell.getDataValueDouble() > 0.0) 
                    {
                        return false;
                    }
                }
            }
        }
        else
        {
            for (RPGridCell cell : spreadCells)
            {
                if (cell.getWeekStartDate().before(currentCellDate))
                {
                    if (cell.getDataValueDouble() > 0.0)
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Get the end date of the last non zero cell before current cell
     * @param currentCellDate
     * @return
     */
    public Date getLastCellBefore(Date currentCellDate)
    {
        List<RPGridCell> spreadCells = this.m_assocGridRow.getCells();
        
        TimescaleType timescaleType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();
        
        Calendar previousEndDate = null;
        
        // Scans backwards, so the nearest earlier nonzero cell wins. The result is that bucket's
        // end, not its start.
        if (TimescaleType.WEEK == timescaleType)
        {
            for (int index = spreadCells.size() - 1; index >= 0; index--)
            {
                RPGridCell cell = spreadCells.get(index);
                
                if ((cell.getWeekStartDate().before(currentCellDate)) && 
                        (cell.getDataValueDouble() > 0.0)) 
                {
                    // Calculate the end date for the week bucket
                    previousEndDate = RPGridModel.calcBucketEnd(cell.getWeekStartDate(), RsrcPlanContext.getInstance().getGridModel().getTimescaleType());
                    return previousEndDate.getTime();
                }
            }
        }
        else
        {
            for (int index = spreadCells.size() - 1; index >= 0; index--)
            {
                RPGridCell cell = spreadCells.get(index);
                
                if (cell.getBucketStartDate().before(currentCellDate))
                {
                    if (TimescaleType.FINANCIAL_PERIOD == timescaleType && 
                            cell.getFinancialPeriod() == null)
                    {
                        continue;
                    }
                    
                    if (cell.getDataValueDouble() > 0.0)
                    {
                        // Calculate the end date for the timescale bucket
                        // to make it 23:59:59
                        if (TimescaleType.FINANCIAL_PERIOD == timescaleType)
                        {
                            previousEndDate = Calendar.getInstance();
                            previousEndDate.setTime(cell.getFinancialPeriod().getFinishDate());
                            previousEndDate.set(Calendar.HOUR_OF_DAY, 23);
                            previousEndDate.set(Calendar.MINUTE, 59);
                            previousEndDate.set(Calendar.SECOND, 59);
                            
                        }
                        else
                        {
                            previousEndDate = RPGridModel.calcBucketEnd(cell.getBucketStartDate(), RsrcPlanContext.getInstance().getGridModel().getTimescaleType());
                        }
                        
                        return previousEndDate.getTime();
                    }
                }
            }
        }

        return null;
    }

    /**
     * @return true if current Project is locked.
     */
    public boolean isProjectLocked() 
    {
        // An item with no project row counts as unlocked.
        RPGridProject currentProject = getCurrentProjectRow();
        if (currentProject != null)
        {
            return currentProject.getWBSLocked();
        }
        return false;
    }
    
    /**
     * Resets the optional column indexes and assigns them from the selected column list.
     */
    private void initIndexes() {

        // Each optional column starts at its own negative value. A column that is not selected
        // then never equals a real column index (0 or more), and no two unselected columns compare
        // equal to each other.
        COLUMN_INDEX_COMMITTED = -1;
        COLUMN_INDEX_SEARCH_CRITERIA = -2;
        COLUMN_INDEX_STARTDATE = -3;
        COLUMN_INDEX_ENDDATE = -4;
        COLUMN_INDEX_LIFE_OF_PROJECT = -5;
        COLUMN_INDEX_USAGE = -6;
        COLUMN_INDEX_UNITS = -7;
        COLUMN_INDEX_PERCENT = -8;
        
        COLUMN_INDEX_STATUS = -9;
        COLUMN_INDEX_FORECAST_START = -10;
        COLUMN_INDEX_FORECAST_FINISH = -11;
        
        
        String nextColumn = "";
        // Evaluates to 0 + 1 + 1 = 2, so the first selected column goes right after the name and
        // role columns.
        int columnPos = COLUMN_INDEX_RESOURCE_NAME +   COLUMN_INDEX_ROLE_NAME + 1;
        
        List<String> columns = RsrcPlanApplicationFactory.getInstance().getUserSettings().getSelectedColumnList();
        ListIterator<String> list = columns.listIterator();
        
        // Columns are numbered in list order. With "TotalHours" first and "Status" second, units
        // get column 2 and status column 3.
        while (list.hasNext()) {
        	nextColumn = list.next();
        	setIndex(nextColumn, columnPos);
        	columnPos++;
           
        }
    }

    /**
     * @param columnName
     * @param columnIndex
     */
    private void setIndex(String columnName, int columnIndex) {
        // Names are matched case-insensitively. An unrecognised name still uses up a position,
        // leaving a gap in the column indexes.
        if (columnName.equalsIgnoreCase("Committed")) {
            COLUMN_INDEX_COMMITTED = columnIndex;
            m_columnNames[COLUMN_INDEX_COMMITTED] = m_committedColumnName;
            m_columnClasses[COLUMN_INDEX_COMMITTED] = Boolean.class;
        }
        else if (columnName.equalsIgnoreCase("SearchCriteria")) {
            COLUMN_INDEX_SEARCH_CRITERIA = columnIndex;
            m_columnNames[COLUMN_INDEX_SEARCH_CRITERIA] = m_searchCriteriaColumnName;
            m_columnClasses[COLUMN_INDEX_SEARCH_CRITERIA] = Link.class;
        }
        else if (columnName.equalsIgnoreCase("StartDate")) {
            COLUMN_INDEX_STARTDATE = columnIndex;
            m_columnNames[COLUMN_INDEX_STARTDATE] = m_startDateColumnName;
            m_columnClasses[COLUMN_INDEX_STARTDATE] = Date.class;
        }
        else if (columnName.equalsIgnoreCase("FinishDate")) {
            COLUMN_INDEX_ENDDATE = columnIndex;
            m_columnNames[COLUMN_INDEX_ENDDATE] = m_endDateColumnName;
            m_columnClasses[COLUMN_INDEX_ENDDATE] = Date.class;
        }
        else if (columnName.equalsIgnoreCase("LifeOfProject")) {
            COLUMN_INDEX_LIFE_OF_PROJECT = columnIndex;
            m_columnNames[COLUMN_INDEX_LIFE_OF_PROJECT] = m_lifeOfProjectColumnName;
            m_columnClasses[COLUMN_INDEX_LIFE_OF_PROJECT] = Boolean.class;
        }
        else if (columnName.equalsIgnoreCase("Usage")) {
            COLUMN_INDEX_USAGE = columnIndex;
            m_columnNames[COLUMN_INDEX_USAGE] = m_usageColumnName;
            m_columnClasses[COLUMN_INDEX_USAGE] = String.class;
        }
        else if (columnName.equalsIgnoreCase("TotalHours")) {
            COLUMN_INDEX_UNITS = columnIndex;
            m_columnNames[COLUMN_INDEX_UNITS] = m_unitsColumnName;
            m_columnClasses[COLUMN_INDEX_UNITS] = Double.class;
        }
        
        else if (columnName.equalsIgnoreCase("PercentageAllocation")) {
            COLUMN_INDEX_PERCENT = columnIndex;
            m_columnNames[COLUMN_INDEX_PERCENT] = m_percentColumnName;
            m_columnClasses[COLUMN_INDEX_PERCENT] = Double.class;
        }
        
        else if (columnName.equalsIgnoreCase("Status")) {
            COLUMN_INDEX_STATUS = columnIndex;
            m_columnNames[COLUMN_INDEX_STATUS] = m_statusColumnName;
            m_columnClasses[COLUMN_INDEX_STATUS] = ObjectId.class;
        }
        
        else if (columnName.equalsIgnoreCase("ForecastStartDate")) {
            COLUMN_INDEX_FORECAST_START = columnIndex;
            m_columnNames[COLUMN_INDEX_FORECAST_START] = m_forecastStartColumnName;
            m_columnClasses[COLUMN_INDEX_FORECAST_START] = Date.class;
        }
        
        else if (columnName.equalsIgnoreCase("ForecastFinishDate")) {
            COLUMN_INDEX_FORECAST_FINISH = columnIndex;
            m_columnNames[COLUMN_INDEX_FORECAST_FINISH] = m_forecastFinishColumnName;
            m_columnClasses[COLUMN_INDEX_FORECAST_FINISH] = Date.class;
        }
           
    }

    }
