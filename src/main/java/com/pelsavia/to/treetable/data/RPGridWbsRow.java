package com.pelsavia.to.treetable.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A model for a WBS row of data within the grid.
 * 
 */
public class RPGridWbsRow extends RPGridModel
{
	/**
	 * Changing this value stops rows serialized earlier from deserializing.
	 */
	static final long serialVersionUID = 3124872191976231060L;

	/**
	 * The action for the row to be applied in ApplyAction when user changes 
	 * want done to row.
	 */
	protected RowActionType rowActionType = RowActionType.NO_OP;

	/** The available quantity. */
	protected double available = 0.;

	/** The sum of the cell values, set by rollupQty. */
	protected double rolledUpQty;

	/**
	 * The project ID the wbs attached to the row is associated with.
	 */
	protected String projectId;

	/** List of portfolios this row belongs to. **/
	protected Set<String> parentPortfolioIds = new HashSet<String>();
	
	/** m_hasChildren is used for the expand/collapse icon during lazy loading. */
	private boolean m_hasChildren;

	/** Returns the associated project ID. */
	public String getProjectId()
	{
		return projectId;
	}

	/**
	 * Sets the associated project ID.
	 * 
	 * @param projectId
	 *            to set.
	 */
	public void setProjectId( String projectId )
	{
		this.projectId = projectId;
	}

	/** Returns available double. */
	public double getAvailable()
	{
		return available;
	}

	/**
	 * Sets the available double.
	 * 
	 * @param available
	 *            double.
	 */
	public void setAvailable( double available )
	{
		this.available = available;
	}

	/**
     * Set the ApplyAction type for the row.
     *
     * @param p_actionType The ApplyAction type.
     */
	public void setRowActionType(RowActionType p_actionType)
	{
		rowActionType = p_actionType;
	}
	
	/**
	 * Get the ApplyAction type for the row that matters for updates to the database.
	 *
	 * @return The ApplyAction type.
	 */
	public RowActionType getRowActionType()
	{
		return rowActionType;
	}

	/**
	 * Sums the values of the grid cells into the rolledUpQty.
	 * 
	 * @return the rolledUpValue.
	 */
	public double rollupQty()
	{
		// Recomputed from scratch on each call, so rolledUpQty is replaced, not added to. With no
		// cells it becomes 0; cells of 2 and 3.5 give 5.5.
		double dwQty = 0;
		Iterator<RPGridCell> it = cells.iterator();
		while( it.hasNext() )
		{
			RPGridCell gc = it.next();
			dwQty += gc.getDataValueDouble();
		}
		rolledUpQty = dwQty;
		return rolledUpQty;
	}

	/**
	 * Does a shallow clone of the row content, does not clone children of the row.
	 * 
	 * @return A shallow clone of the row content, does not clone children of the row.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// We're fine with a shallow copy of the WbsRow
		RPGridWbsRow ret = (RPGridWbsRow) super.clone();
		// The action type and available quantity are set on the copy explicitly, so they match
		// this row whatever the parent clone copies.
		ret.setRowActionType(rowActionType);
		ret.setAvailable(available);
		return ret;
	}

	/** Returns a string representation of this row. */
	public String toString()
	{
		StringBuilder ret = new StringBuilder( 64 );
		ret.append( super.toString() );
		ret.append( "row action type: " ).append( rowActionType.getTypeString() ).append(
				LS );
		ret.append( "available: " ).append( available ).append( LS );
		return ret.toString();
	}

	/**
	 * Recursively rollup all the resource assignments to this wbs rows cells.
	 * 
	 * @param cellsParent
	 *            The parent wbs row cells that will have these children bubbled up
	 *            into them.
	 * @param p_timescaleType The timescale bucket type
	 * @param hideOtherAssignments
	 * 			  true to hide assignments outside selected date range
	 * @param showOpenRoles
	 * 			  true to show open roles
	 * @throws Exception
	 */
	protected void rollup( List<RPGridCell> cellsParent, TimescaleType p_timescaleType, boolean hideOtherAssignments, boolean showOpenRoles ) throws Exception
	{
	    // Assert that both cell lists are the same size
		if( cellsParent.size() != cells.size() )
		{
		    // The paired walk at the end of this method advances both lists together, so unequal
		    // sizes are rejected before anything changes.
		    throw new Exception( "Error: parent - child cell list size not equal. parentCells size: " + 
		                         cellsParent.size() + 
		                         " RPGridWbsRow.m_cells.size(): " + 
		                         cells.size() );
		}
		
		// Child rows add their values into this row's cells, so those cells are cleared first;
		// otherwise every rollup would add onto the last totals.
		clearCells();

		// Recurse through children
		Iterator<RPGridModel> it = rows.iterator();
		while( it.hasNext() )
		{
			RPGridModel gr = it.next();
			if( gr instanceof RPGridRsrcRow )
			{
				RPGridRsrcRow itWbsRsrcGR = (RPGridRsrcRow) gr;
				// Resource rows marked for deletion are left out of the totals. Child wbs rows are
				// rolled up whatever their action type.
				if( itWbsRsrcGR.getRowActionType() != RowActionType.DELETE )
				{
				    itWbsRsrcGR.rollup( cells, p_timescaleType, hideOtherAssignments, showOpenRoles );
				}
			}
			else
				if( gr instanceof RPGridWbsRow )
				{
					( (RPGridWbsRow) gr ).rollup( cells, p_timescaleType, hideOtherAssignments, showOpenRoles );
				}
		}

		double dwQty = 0;
		Iterator<RPGridCell> itTop = cellsParent.iterator();
		Iterator<RPGridCell> itGridRowCells = cells.iterator();
		// Cells are paired by index with the parent's cells. A null value is set to 0 so that both
		// the parent and rolledUpQty see a number: child cells 2 and null add 2 and 0 upward and
		// give rolledUpQty 2.
		while( itTop.hasNext() )
		{
			RPGridCell gcTop = itTop.next();
			RPGridCell gcGRow = itGridRowCells.next();
			if( gcGRow.getDataValue() == null )
			{
				gcGRow.setDataValueDouble( 0 );
			}
			gcTop.add( gcGRow );
			dwQty += gcGRow.getDataValueDouble();
		}
		rolledUpQty = dwQty;
	}

	/**
	 * Copy the data in the given parameters to the cell of this object.
	 * <p>
	 * This is meant to be called after a recalculation that needs to propagate the changes to the
	 * resource nodes.
	 * 
	 * @param p_values
	 *            the collection of values to be set.
	 */
	public void setAvailabilityValues( Collection<Double> p_values )
	{
		// The values are copied into a list so they can be read by index. There must be no more
		// values than cells and no null value. With three cells and values 4 and 5, the cells get
		// 4, 5 and 0.
		List<Double> values = new ArrayList<Double>( p_values );
		int i;

		for( i = 0; i < values.size(); i++ )
		{
			Double availDouble = values.get( i );
			RPGridCell cell = cells.get( i );
			cell.setAvailableValueDouble( availDouble.doubleValue() );
		}

		// If the cells and values don't have the same number of elements, set the rest to 0.
		for( int j = i; j < cells.size(); j++ )
		{
			RPGridCell cell = cells.get( j );
			cell.setAvailableValueDouble( 0 );
		}
	}

	/**
	 * Adds the allocated values of this row's cells back to their available values, copies
	 * the availability to the given resource row and updates the available quantity.
	 * Does nothing if the resource row is not committed.
	 * 
	 * @param rsrcRow
	 */
	public void subtractRowValues(RPGridRsrcRow rsrcRow)
	{
		// An uncommitted resource row leaves this row and its cells unchanged.
		if (!rsrcRow.getCommitted())
			return;
		
        // Each cell's allocation is added back to its availability, so available 3 and allocated 2
        // become 5. This runs before copyAvailability so the resource row receives the restored
        // values.
        for( RPGridCell theCell : cells )
        {
        	double alloc = theCell.getDataValueDouble(); 
        	double avail = theCell.getAvailableValueDouble(); 
        	theCell.setAvailableValueDouble( avail + alloc );
        }
        
        rsrcRow.copyAvailability(cells);
        // The row total comes from the resource row's available plus its quantity, not from the
        // cell sums.
        setAvailable(rsrcRow.getAvailable() + rsrcRow.getQty());

	}

	/**
     * Determine the start and end dates by looking at the
     * sub-rows of this row.
     */
    @Override
    public void rollupDates()
    {
        // Both dates are reset, so with no resource rows, or only deleted ones, they stay null.
        startDate = null;
        endDate = null;
        for (Object row : rows)
        {
            if (!(row instanceof RPGridRsrcRow))
                continue;
            RPGridRsrcRow rsrcRow = (RPGridRsrcRow)row;
            if (rsrcRow.getRowActionType() != RowActionType.DELETE)
            {
                Date startRsrcDate = rsrcRow.getStartDate();
                Date endRsrcDate = rsrcRow.getEndDate();
                // The first row's dates seed the range. A null date never replaces a set value,
                // and while a value is still null the next row's date takes it.
                if (startDate == null)
                    startDate = startRsrcDate;
                if (endDate == null)
                    endDate = endRsrcDate;
                
                if (startRsrcDate != null && startRsrcDate.before(startDate))
                    startDate = rsrcRow.getStartDate();
                
                if (endRsrcDate != null && endRsrcDate.after(endDate))
                    endDate = rsrcRow.getEndDate();
            }
        }
    }

    /**This method searches the child wbs rows of this row, depth first, for a specific wbs row by id.
	 * @param wbsRowId The wbs row id of the row that will be searched in the model. 
	 * @return returns the row that is matched else null if not found. */
	public RPGridWbsRow getWbsRowWithId(String wbsRowId)
	{
		// Searches descendants only, not this row, depth first. The first match in row order wins.
		List<RPGridWbsRow> rowsOfType = getRowsOfType(RPGridWbsRow.class);
		if(rowsOfType != null){
			for (RPGridWbsRow wbsRow : rowsOfType) {
				if(wbsRow.getId().equals(wbsRowId))
					return wbsRow;
				RPGridWbsRow foundWbsDeeperLevel = wbsRow.getWbsRowWithId(wbsRowId);
				if(foundWbsDeeperLevel != null)
					return foundWbsDeeperLevel;
			}
		}
		return null;
	
	}
	/**
	 * Replaces the descendant wbs row having the same id as the given wbs row.
	 * @return true if a row was replaced.
	 */
	public boolean replaceWithWbsRow(RPGridWbsRow p_wbsRow)
	{
		// Only the first matching descendant is replaced, at the same index, so sibling order is
		// kept. The replaced row's subtree is not searched.
		List<RPGridModel> wbsRows = getRows();
		int index = 0;
		for(index = 0; index < wbsRows.size(); index++)
		{
			Object obj = wbsRows.get(index);
			if(obj instanceof RPGridWbsRow)
			{
				RPGridWbsRow curWbsRow = (RPGridWbsRow)obj;
				if(p_wbsRow.getId().equals(curWbsRow.getId()))
				{
					wbsRows.set(index, p_wbsRow); 
					return true;
				}
			
				if(curWbsRow.replaceWithWbsRow(p_wbsRow)) 
					return true; 
			}
		}
		return false;
	}

	/**
	 * Copies over the availability for all resources with matching ids.  The availability is taken 
	 * from p_cells
	 */
	public void copyAvailabilityForAllResources(String p_resourceId, List<RPGridCell> p_cells)
	{
		// Matches by resource id at every wbs level below this row, so a resource on several rows
		// gets the same cells on each.
		for( RPGridRsrcRow rsrcRow : getRowsOfType(RPGridRsrcRow.class) )
		{
			if( rsrcRow.getResourceId().equals(p_resourceId ) )
			{
				rsrcRow.copyAvailability( p_cells );
			}
		}
		for( RPGridWbsRow wbsRow : getRowsOfType(RPGridWbsRow.class))
		{
			wbsRow.copyAvailabilityForAllResources( p_resourceId, p_cells );
		}		
	}
	
	/**
	 * Copies over the allocation for all resources with matching ids.  The allocation is taken 
	 * from p_cells
	 */
	public void copyAllocationForAllResources(String p_resourceId, List<RPGridCell> p_cells)
	{
		for( RPGridRsrcRow rsrcRow : getRowsOfType(RPGridRsrcRow.class) )
		{
			if( rsrcRow.getResourceId().equals(p_resourceId ) )
			{
				rsrcRow.copyAllocation( p_cells );
			}
		}
		for( RPGridWbsRow wbsRow : getRowsOfType(RPGridWbsRow.class))
		{
			wbsRow.copyAllocationForAllResources( p_resourceId, p_cells );
		}		
	}
	
	/**
	 * Update the Resource availability value for one Cell ONLY that are identified by the passed in resourceId 
	 * @param p_availValue
	 * @param p_resourceId
	 * @param p_cellIndex
	 */
	public void updateAvailabilityForAllResources(double p_availValue, String p_resourceId, int p_cellIndex)
	{
		for( RPGridRsrcRow rsrcRow : getRowsOfType(RPGridRsrcRow.class) )
		{
			if( rsrcRow.getResourceId().equals(p_resourceId ) )
			{
				setAvailableValue(rsrcRow, p_availValue, p_cellIndex);
			}
		}
		for( RPGridWbsRow wbsRow : getRowsOfType(RPGridWbsRow.class))
		{
			wbsRow.updateAvailabilityForAllResources(p_availValue,  p_resourceId, p_cellIndex);
		}		
	}
	
	/**
	 * Update the Resource allocation value for one Cell ONLY of the rows identified by the passed in id 
	 * @param p_allocationValue
	 * @param p_resourceId
	 * @param p_cellIndex
	 */
	public void updateAllocationForAllResources(double p_allocationValue, String p_resourceId, int p_cellIndex)
	{
		for( RPGridRsrcRow rsrcRow : getRowsOfType(RPGridRsrcRow.class) )
		{
			// Resource rows are matched here on getId, not on getResourceId.
			if( rsrcRow.getId().equals(p_resourceId ) )
			{
				setAllocationValue(rsrcRow, p_allocationValue, p_cellIndex);
			}
		}
		for( RPGridWbsRow wbsRow : getRowsOfType(RPGridWbsRow.class))
		{
			wbsRow.updateAllocationForAllResources(p_allocationValue,  p_resourceId, p_cellIndex);
		}
	}

	/**
	 * Update the available values for a given Cell index
	 * @param rsrcRow
	 * @param dAvailVal
	 * @param iCellIndex
	 */
	private void setAvailableValue(RPGridRsrcRow rsrcRow, double dAvailVal, int iCellIndex)
	{
		// iCellIndex must be within the resource row's cells, or get throws
		// IndexOutOfBoundsException.
		List<RPGridCell> gridCells = rsrcRow.getCells();
		RPGridCell gridCell = gridCells.get(iCellIndex);
		gridCell.setAvailableValueDouble(dAvailVal);
	}

	/**
	 * Update the allocation values for a given Cell index
	 * @param rsrcRow
	 * @param dAllocationValue
	 * @param iCellIndex
	 */
	private void setAllocationValue(RPGridRsrcRow rsrcRow, double dAllocationValue, int iCellIndex)
	{
		List<RPGridCell> gridCells = rsrcRow.getCells();
		RPGridCell gridCell = gridCells.get(iCellIndex);
		gridCell.setDataValueDouble(dAllocationValue);
	}

	@Override
	public RPGridRsrcRow getRsrcRowWithId(String strRsrcId) {

		return null;
	}

	public void addParentPortfolioId(String parentPortfolioId) {
		parentPortfolioIds.add(parentPortfolioId);
	}

	public boolean hasParentPortfolioId(String parentPortfolioId) {
		return parentPortfolioIds.contains(parentPortfolioId);
	}

	@Override
	public void setParentPortfolioId(String parentPortfolioId) {
		// The id is also added to the set, so hasParentPortfolioId finds it. An id set earlier
		// stays in the set.
		this.parentPortfolioId = parentPortfolioId;
		parentPortfolioIds.add(this.parentPortfolioId);
	}
	
	/**
	 * Flag this wbs row as having one or more children.
	 */
    public void setHasChildren(boolean p_hasChildren)
    {
    	m_hasChildren = p_hasChildren;
    }

	/**
     * Returns true if this wbs row has one or more children.
     * One or more children may be loaded.
     */
    public boolean hasChildren()
    {
    	return m_hasChildren;
    }

    /**
     * Returns true if all the grand- children have been
     * loaded.
     */
    public boolean hasGrandChildrenLoaded()
    {
    	// A child wbs row that is not cached but has children still has rows to load, so the
    	// result is false at once. With no child wbs rows the result is true.
    	boolean allLoaded = true;
    	for ( RPGridWbsRow wbsRow : getRowsOfType(RPGridWbsRow.class))
    	{
    		if (!wbsRow.isCached() && wbsRow.hasChildren())
    			return false;
    		allLoaded = allLoaded && wbsRow.hasGrandChildrenLoaded();
    	}
    	return allLoaded;
    }
	
    /**
     * Returns true if this wbs row is cached or has no children,
     * and has all its appropriate grand-children loaded.
     */
    public boolean isLoadComplete()
    {
    	// A row that is neither cached nor childless is never complete.
    	return isCached() || !hasChildren() ?
    			hasGrandChildrenLoaded() : false;
    }

	/**
	 * Returns true if empty wbs rows are hidden and the given row is a wbs row with no children.
	 */
	@Override
	public boolean isFilteredOut( RPGridModel rpRow )
	{
		// Uses the hasChildren flag rather than the loaded rows, so a lazily loaded row whose
		// children are not yet fetched is still shown.
		if ( rpRow instanceof RPGridWbsRow && hideEmptyWbs )
		{
    		RPGridWbsRow wbsRow = (RPGridWbsRow)rpRow;
    		return !wbsRow.hasChildren();
		}
		else
			return false;
	}




}
