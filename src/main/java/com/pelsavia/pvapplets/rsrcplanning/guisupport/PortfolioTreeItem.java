/*
 * Represents tree nodes in portfolio mode, wrapping the portfolio, project, WBS and resource rows
 * of the shared grid model. The portfolio constructor sends a LOAD_PORTFOLIO request through
 * RsrcPlanSerializer and keeps the reply as the associated row. For the root only, it also
 * publishes that reply and its settings to RsrcPlanContext. Most lookups, edits and rollups then
 * go through the context's top-level grid portfolio, so every item shares that one model.
 * getChildren builds child items on demand by node type, widening the root's date range as
 * sub-portfolios load, and save sends a clone holding only dirty projects and merges the reply
 * back.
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
import com.pelsavia.to.treetable.data.RowActionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The PortfolioTreeItem.java class represents the items displayed in the
 * left hand side of the screen pertaining to the Portfolio. Each row in the
 * tree table corresponds t an item in the tree and is pointed to the coresponding
 * RPGridRow , which holds the grid/table data
 *
 */

public class PortfolioTreeItem extends AbstractTreeItem
{
	/**
	 * A null parentId marks the root, and then the context's top-level grid portfolio itself is
	 * loaded; otherwise the sub-portfolio with this id inside it is loaded. On IOException or
	 * ClassNotFoundException the stack trace is printed and the constructor returns normally,
	 * keeping only the fields set before the failure.
	 */
	public PortfolioTreeItem(String sPortfolioId, String viewType, String parentId)
	{
		super(sPortfolioId);
		if (parentId != null)
		{
			setParentId(parentId);
		}

		try
		{
			RsrcPlanApplication application = RsrcPlanApplicationFactory.getInstance();

			RPGridPortfolio gPortfolio;
			if (parentId != null)
			{
				gPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance().getPortfolioWithId(sPortfolioId);
			}
			else
			{
				gPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance();
			}
			// The request object carries the view type, the id and the LOAD_PORTFOLIO action to
			// the server, and the reply replaces it below.
			gPortfolio.setViewType(viewType);
			gPortfolio.setId(sPortfolioId);
			gPortfolio.setActionType(ActionType.LOAD_PORTFOLIO);

			// Progress steps 1 and 2 bracket the server round trip and the field copying that
			// follows it.
			application.updateProgressWindow(1, application.getLocalizer().getLocalString("msg.loading_data"));
			RsrcPlanSerializer<RPGridPortfolio> serializer = new RsrcPlanSerializer<>(RsrcPlanContext.getInstance().getServletUrl());
			// The reply, not the request, becomes the item's grid row, so later reads see the
			// server's data.
			gPortfolio = serializer.serializeAndUpdate(gPortfolio);
			gPortfolio.setCached(true);
			// getChildren reads this row's children, so the row must be set before any children
			// are requested.
			setAssocGridRow(gPortfolio);
			
			application.updateProgressWindow(2, application.getLocalizer().getLocalString("msg.processing_data"));
			m_name = gPortfolio.getName();
			m_startDate = gPortfolio.getStartDate();
			m_endDate =   gPortfolio.getEndDate();
			// portfolio node
			m_nodeType = NODE_TYPE_PORTFOLIO;
			m_viewType = viewType;
			// The portfolio quantity is kept in string form for the units column.
			m_units = String.valueOf(gPortfolio.getQuantity());
			
			m_forecastStartDate = gPortfolio.getForecastStartDate();
			m_forecastFinishDate = gPortfolio.getForecastFinishDate();
			// Only the root publishes itself and its view settings to the shared context.
			// Sub-portfolios loaded by getChildren pass a parentId and leave those settings alone.
			if(getParentId() == null)
			{
			  RsrcPlanContext.getInstance().setGridModel(gPortfolio);
			  RsrcPlanContext.getInstance().setHideOtherAssignments(gPortfolio.getHideOtherAssignments());
			  // viewHasMultipleReferences reads m_viewType, which is assigned above, so this call
			  // must stay after that assignment.
			  RsrcPlanContext.getInstance().setHasMultipleReferencesForProject(viewHasMultipleReferences());
			  RsrcPlanContext.getInstance().setHideEmptyWbs(gPortfolio.getHideEmptyWbs());

			}
			
			// Runs after m_viewType and the dates are set, because both the heading and initializeTreeItem may
			// depend on them.
			setUnitsColumnHeading();
			
			initializeTreeItem();

		} catch (IOException ioe)
		{
			ioe.printStackTrace();
		} catch (ClassNotFoundException ce)
		{
			ce.printStackTrace();
		}
	}
	
	/**
	 * Returns true when the view type contains any of the three markers anywhere in the string, so
	 * a view type of "RoleTeamSummary" counts. m_viewType must be non-null, or indexOf throws.
	 */
	private boolean viewHasMultipleReferences()
	{
		return (   (   m_viewType.indexOf("ResourceTeam") >= 0)
								|| (m_viewType.indexOf("ResourceCode") >= 0)
								|| (m_viewType.indexOf("RoleTeam") >= 0));
	}
	
	/**
	 * Root constructor: with no parent id, the loaded portfolio becomes the context's grid model.
	 */
	public PortfolioTreeItem(String sPortfolioId, String viewType)
	{
	  this(sPortfolioId, viewType, null);
	}

	/* this is only used when we have the WBS row */
	public PortfolioTreeItem(RPGridWbsRow wbsRow)
	{
		super(wbsRow);
	}

	public PortfolioTreeItem(RPGridRsrcRow rsrcRow)
	{
		super(rsrcRow);
	}

	/**
	 * getChildren uses the parentId stored here to find the portfolio that holds this project.
	 */
	public PortfolioTreeItem(RPGridProject projRow, String parentId)
	{
		super(projRow);
		setParentId(parentId);
	}

	public PortfolioTreeItem(RPGridProject projRow)
	{
		this(projRow, null);
	}

	/**
	 * Builds a new array on every call, so each call loads every sub-portfolio child from the
	 * server again. Node types outside the switch yield an empty array.
	 */
	public AbstractTreeItem[] getChildren()
	{
		List<PortfolioTreeItem> blArray = new ArrayList<>();
		RPGridPortfolio parentPortfolio;
		List<RPGridModel> wbsRsrcChildrenRowList;
		PortfolioTreeItem subPortfolioItem;
		
		PortfolioTreeItem subProject;
		List<RPGridModel> projRows;
		RPGridProject curProject;
		
		switch (m_nodeType)
		{
			// portfolio node
			case NODE_TYPE_PORTFOLIO:
				// Only project and sub-portfolio rows become children, and rows of any other type
				// are ignored.
				projRows = getAssocGridRow().getRows();
	
				for (RPGridModel temp : projRows)
				{
					if (temp instanceof RPGridProject)
					{
						subProject = new PortfolioTreeItem((RPGridProject)temp, getId());
						blArray.add(subProject);
					}
					else if (temp instanceof RPGridPortfolio)
					{
						// Uses the loading constructor with this item's id as the parent, which
						// sends a LOAD_PORTFOLIO request for the sub-portfolio.
						subPortfolioItem = new PortfolioTreeItem(((RPGridPortfolio)temp).getId(), ((RPGridPortfolio)temp).getViewType(), getId());
						blArray.add(subPortfolioItem);

						// Widens the root's range to cover the sub-portfolio. The root start moves
						// back if the child starts earlier, the end moves out if the child ends
						// later, and a null on one side keeps the other side's date. This always
						// targets the top-level root, even when this item is itself a
						// sub-portfolio.
						Date earliestDate = earlierOf(subPortfolioItem.getStartDate(), getRootModel().getStartDate());
					    Date oldestDate = laterOf(subPortfolioItem.getEndDate(), getRootModel().getEndDate());
					    getRootModel().setStartDate(earliestDate);
					    getRootModel().setEndDate(oldestDate);
					    
					    // The forecast dates are compared with the root model's fields before
					    // being stored on the root.
					    getRootModel().setForecastStartDate(earlierOf(subPortfolioItem.getForecastStartDate(), getRootModel().getForecastStartDate()));
					    getRootModel().setForecastFinishDate(laterOf(subPortfolioItem.getForecastFinishDate(), getRootModel().getForecastFinishDate()));
					}
				}
				
				// Copies the widened range onto the root's tree node, if it has one, so the
				// displayed root item matches its model.
				if (getRootModel().getAssocTreeNode() instanceof AbstractTreeItem)
				{
					AbstractTreeItem item = (AbstractTreeItem)getRootModel().getAssocTreeNode();
					item.setStartDate(getRootModel().getStartDate());
					item.setEndDate(getRootModel().getEndDate());
					item.setForecastStartDate(getRootModel().getForecastStartDate());
					item.setForecastFinishDate(getRootModel().getForecastFinishDate());
				}
				break;
				
			// project nodes
			case NODE_TYPE_PROJECT:
			case NODE_TYPE_PROJECT_WHATIF:
				// Project nodes find their portfolio from the parentId given at construction, then
				// show the WBS rows under the matching project.
				parentPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance().findPortfolioById(getParentId());
				curProject = parentPortfolio.getProjectWithId(getId());
				wbsRsrcChildrenRowList = curProject.getRows();
				populateChildrenForProjectWbs(wbsRsrcChildrenRowList, parentPortfolio, blArray);
				break;
				
			// WBS node
			case NODE_TYPE_WBS:
				// WBS nodes list their own row's children, filtered against the portfolio named by
				// their parent portfolio id.
				RPGridWbsRow rpWbs = getCurrentWbsRow();
				wbsRsrcChildrenRowList = rpWbs.getRows();
				parentPortfolio = RsrcPlanContext.getInstance()
						.getGridPortfolioInstance().findPortfolioById(
								getParentPortfolioId());
				populateChildrenForProjectWbs(wbsRsrcChildrenRowList, parentPortfolio, blArray);
				break;
		}
		return blArray.toArray(new PortfolioTreeItem[blArray.size()]);
	}

	/**
	 * Adds one child item per WBS row, skipping rows of other types, rows marked DELETE, and rows
	 * that the parent portfolio filters out.
	 */
	protected void populateChildrenForProjectWbs(
			List<? extends RPGridModel> wbsRows,
			RPGridPortfolio parentPortfolio, List<PortfolioTreeItem> blArray)
	{
		for (RPGridModel obj : wbsRows)
		{
			if (!(obj instanceof RPGridWbsRow))
			{
				continue;
			}
			RPGridWbsRow childRow = (RPGridWbsRow) obj;
			if (RowActionType.DELETE == childRow.getRowActionType())
			{
				continue;
			}
			
			if (!isNodeVisible(parentPortfolio, childRow))
			{
				continue;
			}
			
			PortfolioTreeItem subRsrcItem = null;
			// Stamps this item's parent portfolio id on the child row so the child can later find
			// its portfolio.
			childRow.setParentPortfolioId(m_parentPortfolioId);
			// A row that is also a resource row gets the resource-row constructor, and the rest
			// are wrapped as WBS rows.
			if (obj instanceof RPGridRsrcRow)
			{
				subRsrcItem = new PortfolioTreeItem((RPGridRsrcRow)(Object)childRow);
			}
			else
			{
				subRsrcItem = new PortfolioTreeItem(childRow);
			}
			blArray.add(subRsrcItem);
		}
	}

	public boolean isNodeVisible(RPGridPortfolio parentPortfolio, RPGridModel rsrcRow)
	{
	  // A null portfolio applies no filter, so every row counts as visible.
	  return (parentPortfolio == null || parentPortfolio.isFilteredOut(rsrcRow) == false);
	}
	
	/**
	 * Non-portfolio nodes get null. An id equal to the top-level portfolio's id returns that
	 * instance, and any other id is looked up as a sub-portfolio.
	 */
	public RPGridPortfolio getCurrentPortfolioRow()
	{
		// portfolio node
		if (getNodeType() == NODE_TYPE_PORTFOLIO)
		{
		  RPGridPortfolio gridPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance();
		  if(gridPortfolio.getId().equals(m_id))
		  {
			 return gridPortfolio;
		  }
		  else
		  {
			 return gridPortfolio.getPortfolioWithId(m_id);
		  }
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Returns null for portfolio nodes, when the associated row has no parent portfolio id, or
	 * when that portfolio is not found.
	 */
	public RPGridProject getCurrentProjectRow()
	{
		if (getNodeType() == NODE_TYPE_PORTFOLIO)
			return null;
		
		RPGridProject currentProject = null;
		String sParentPortId = m_assocGridRow.getParentPortfolioId();
		if (sParentPortId != null)
		{
			RPGridPortfolio portfolioRow = RsrcPlanContext.getInstance().getGridPortfolioInstance().findPortfolioById(sParentPortId);
			if (portfolioRow != null)
			{
				String sProjectId = m_id;
				// Project and what-if project nodes use their own id; deeper nodes look up their owning
				// project id.
				if ((m_nodeType != NODE_TYPE_PROJECT) && (m_nodeType != NODE_TYPE_PROJECT_WHATIF))
				{
					sProjectId = getProjectId();
				}
				currentProject = portfolioRow.getProjectWithId(sProjectId);
			}
		}
		if (currentProject != null)
		{
			// The found project is stamped with this item's parent portfolio id before it is
			// returned.
			currentProject.setParentPortfolioId(m_parentPortfolioId);
		}
		return currentProject;
	}
	
	/**
	 * WBS nodes return their own row after stamping it with the parent portfolio id. Other node
	 * types look the id up across the whole grid portfolio.
	 */
	public RPGridWbsRow getCurrentWbsRow()
	{
		if(m_nodeType == NODE_TYPE_WBS)
		{
	       m_assocGridRow.setParentPortfolioId(m_parentPortfolioId);
	       return (RPGridWbsRow)m_assocGridRow;
		}
		else
		{
			return RsrcPlanContext.getInstance().getGridPortfolioInstance().getWbsRowWithId(m_id);
		}
	}
	
	public RPGridRsrcRow getCurrentRsrcRow()
	{
		// Only items wrapping a resource row return it, and every other item gets null.
		if (m_assocGridRow instanceof RPGridRsrcRow)
		{
			m_assocGridRow.setParentPortfolioId(m_parentPortfolioId);
			return (RPGridRsrcRow)m_assocGridRow;
		}
		else
		{
			return (null);
		}
	}
	
	/**
	 * Builds a fresh project request carrying only the id, the WBS id and timescale from the
	 * shared model, and the given action. getGridProjectWithResource then adds the resource row to
	 * it.
	 */
	public RPGridProject getUpdatedTable(RPGridRsrcRow rsrcRow, ActionType actionType) 
	{
		RPGridProject tableToUpdate = new RPGridProject();

		tableToUpdate.setId(getProjectId());
		tableToUpdate.setWbsId(RsrcPlanContext.getInstance().getGridPortfolioInstance().getProjectWithId(getProjectId()).getWbsId());
		tableToUpdate.setActionType(actionType);
		tableToUpdate.setTimescaleType(RsrcPlanContext.getInstance().getGridPortfolioInstance().getTimescaleType());

		return getGridProjectWithResource(rsrcRow, tableToUpdate  );
	}

	/**
	 * Replaces the associated row and refreshes the cells from the row's rolled-up quantity and
	 * its dates, then writes the row into its project. The project is looked up under the parent
	 * portfolio when that portfolio is found, and otherwise across the top-level portfolio.
	 */
	public void setCurrentRsrcRow(RPGridRsrcRow rsrcRow)
	{
		setAssocGridRow(rsrcRow);
		populateCells(String.valueOf(rsrcRow.rollupQty()));
		populateDates(rsrcRow);
		
		RPGridProject gridProject = null;
		RPGridPortfolio parentPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance().findPortfolioById(getParentPortfolioId());
		if (parentPortfolio  == null)
		{
			gridProject = RsrcPlanContext.getInstance().getGridPortfolioInstance().getProjectWithId(getProjectId());
		}
		else
		{
			gridProject = parentPortfolio.getProjectWithId(getProjectId());
		}
		updateGridProject(rsrcRow, gridProject );		
	}

	public RPGridRsrcRow getRsrcRowWithId(String strRsrcId)
	{
		return RsrcPlanContext.getInstance().getGridPortfolioInstance().getRsrcRowWithId(strRsrcId, RPGridRsrcRow.RESOURCEID);
	}

	public void copyAvailabilityForResources(String sResourceId, List<RPGridCell> gridCells)
	{
		RsrcPlanContext.getInstance().getGridPortfolioInstance().copyAvailabilityForResources(sResourceId, gridCells);
	}

	/**
	 * Precondition: this item must wrap a resource row, since getCurrentRsrcRow returns null for
	 * any other row.
	 */
	public void copyAllocationForResources()
	{
		RsrcPlanContext.getInstance().getGridPortfolioInstance().copyAllocationForResources(getCurrentRsrcRow().getId(), getCurrentRsrcRow().getCells());
	}

	/**
	 * Both rollup overloads act through the shared top-level portfolio, whichever item calls them.
	 */
	public void rollup()
	{
		RsrcPlanContext.getInstance().getGridPortfolioInstance().rollup();
	}

	public void rollup(double delta, RPGridRsrcRow rsrc, String projectId, int index)
	{
		RsrcPlanContext.getInstance().getGridPortfolioInstance().rollup(delta, rsrc, projectId, index);
	}

	/**
	 * Appends to tableToPass a clone of each project for which addDirtyRows reports added rows. It
	 * returns whether tableToPass then holds any rows at all.
	 */
	public boolean getDirtyTable(RPGridModel tableToPass)
	{
		List<RPGridModel> projRows = RsrcPlanContext.getInstance().getGridPortfolioInstance().getAllProjects();

		Set<RPGridModel> childrenSet = new HashSet<>();
		for (RPGridModel gridProject : projRows)
		{
			RPGridProject projToPass = null;						
			// The test reduces to skipping a project when hideOtherAssignments is false and that
			// project was already added. With hideOtherAssignments true, every project is
			// considered, repeats included.
			if (! (RsrcPlanContext.getInstance().getGridPortfolioInstance().getHideOtherAssignments() 
					|| !childrenSet.contains(gridProject)) )  //for hideOtherAssignments = false, we do not send the duplicate projects
				continue;
			try
			{
				projToPass = (RPGridProject) gridProject.clone();
			}
			catch ( CloneNotSupportedException  cne)
			{
				
			}
			List<RPGridModel> wbsRows = gridProject.getRows();
			boolean addedRows = addDirtyRows(projToPass,wbsRows);
			if (addedRows)
			{
				tableToPass.addRow(projToPass);
			    // The project is recorded only after rows were added, so a project whose first
			    // occurrence had nothing dirty is still considered at its next occurrence.
			    childrenSet.add(gridProject); 
			}
		}
	    return tableToPass.getRows().size() > 0;
      
	}
	/**
	 * Synchronized so that only one save per item runs at a time. It returns an empty string
	 * without a server call when the clone is unsupported or nothing is dirty. Otherwise it sends
	 * a SAVE_PORTFOLIO request and returns the reply's error text only if that text is non-blank.
	 */
	public synchronized String save() throws IOException, ClassNotFoundException
	{
		boolean bUpdate = true;
		RPGridPortfolio tableToPass = null;
		try
		{
		  tableToPass = (RPGridPortfolio) RsrcPlanContext.getInstance().getGridPortfolioInstance().clone();
		  bUpdate = getDirtyTable(tableToPass);
		}catch (CloneNotSupportedException e)
		{
			return "";
		}
		if (!bUpdate)
			return "";
		tableToPass.setActionType(ActionType.SAVE_PORTFOLIO);
		RsrcPlanSerializer<RPGridPortfolio>tableSerializer = new RsrcPlanSerializer<>(RsrcPlanContext.getInstance().getServletUrl());
		RPGridPortfolio resultTable =  tableSerializer.serializeAndUpdate(tableToPass);
		String errorMsg = resultTable.getErrorMessage();
		// Runs before the error check, so the data the server returned is synced back even for a
		// failed save.
		syncSavedData(resultTable);
		if ((errorMsg != null) && (errorMsg.trim().length() > 0))
		{
			return errorMsg;
		}
		else
			return "";
	}

	
	/**
	 * Portfolio mode supports neither forecast synchronization nor LOP saving, so both methods
	 * always throw IOException.
	 */
	public synchronized String synchronizeForecastDates() throws IOException, ClassNotFoundException
	{
	  throw new IOException("saveLOP not applicable for portfolio");
	}
	
	public synchronized String saveLOP() throws IOException
	{
      throw new IOException("saveLOP not applicable for portfolio");
	}
	
	/**
	 * Each returned project is matched to the local one through its parent portfolio id, with a
	 * top-level lookup when that portfolio is not found. The pair is then merged by
	 * syncSavedProjectData.
	 */
	public void syncSavedData(RPGridPortfolio resultTable)
	{
		List <RPGridModel> projRows = resultTable.getRows();
		for (RPGridModel gridProject : projRows)
		{
			RPGridProject currProject = null;
			RPGridPortfolio parentPortfolio = RsrcPlanContext.getInstance().getGridPortfolioInstance().findPortfolioById(gridProject.getParentPortfolioId());
			if (parentPortfolio == null)
			{
				currProject = RsrcPlanContext.getInstance().getGridPortfolioInstance().getProjectWithId(gridProject.getId());
			}
			else
			{
				currProject = parentPortfolio.getProjectWithId(gridProject.getId());
			}
			syncSavedProjectData(currProject, (RPGridProject)gridProject);					
		}
	}


	/**
	 * Only projects marked cached are updated, and the others are skipped.
	 */
	public void updateAvailabilityForResources(double availableDouble, String resourceId, int iColIndex)
	{
		List<RPGridModel>projList =  RsrcPlanContext.getInstance().getGridPortfolioInstance().getAllProjects();
		for (RPGridModel gridProject : projList)
		{
			if (gridProject.isCached())
			{
				((RPGridProject)(gridProject)).updateAvailabilityForResources(availableDouble, resourceId, iColIndex);
			}
		}
	}	
	
	/**
	 * Applies the same cached-only rule as updateAvailabilityForResources, for allocation values.
	 */
	public void updateAllocationForResources(double allocationDouble, String primaryId, int iColIndex)
	{
		List<RPGridModel>projList =  RsrcPlanContext.getInstance().getGridPortfolioInstance().getAllProjects();
		for (RPGridModel gridProject : projList)
		{
			if (gridProject.isCached())
			{
				((RPGridProject)(gridProject)).updateAllocationForResources(allocationDouble, primaryId, iColIndex);
			}
		}
	}
	
	/**
	 * Every item returns the same top-level portfolio, not its own portfolio row.
	 */
	public RPGridModel getRootModel()
	{
		return RsrcPlanContext.getInstance().getGridPortfolioInstance();
	}

    /**
     * Null-tolerant minimum: two nulls give null, one null gives the other date, and equal dates
     * return secondDate. For example, (null, d) returns d.
     */
    static Date earlierOf(Date firstDate, Date secondDate)
    {
      if (firstDate == null && secondDate == null)
      {
        // no date
        return null;
      }
      firstDate = (firstDate == null) ? secondDate : firstDate;
      secondDate = (secondDate == null) ? firstDate : secondDate;
      return (firstDate.before(secondDate)) ? firstDate : secondDate;
    }

    /**
     * Mirror of earlierOf that picks the later date, with the same null handling.
     */
    static Date laterOf(Date firstDate, Date secondDate)
    {
      if (firstDate == null && secondDate == null)
      {
        // no date
        return null;
      }
      firstDate = (firstDate == null) ? secondDate : firstDate;
      secondDate = (secondDate == null) ? firstDate : secondDate;
      return (firstDate.after(secondDate)) ? firstDate : secondDate;
    }

    /**
     * Only stores the field and does not touch the associated grid row.
     */
    @Override
    public void setForecastFinishDate(Date sDate)
    {
        m_forecastFinishDate = sDate;
    }
    
    /**
     * The grid row rolls up its dates first, then each sub-portfolio child that has a tree node
     * refreshes from its row. Finally this item refreshes from its own row. Children of other
     * types are not refreshed here.
     */
    public void rollupDates()
    {
    	getAssocGridRow().rollupDates();
    	List<RPGridModel> childRows = getAssocGridRow().getRows();
    	for (RPGridModel child : childRows)
    	{
    		if (child instanceof RPGridPortfolio )
    		{
    			PortfolioTreeItem childItem = (PortfolioTreeItem) child.getAssocTreeNode();
    			if (childItem != null)
    			{
    			  childItem.populateDates(child);
    			}
    		}
    	}
		populateDates(getAssocGridRow());
    }
    
}
