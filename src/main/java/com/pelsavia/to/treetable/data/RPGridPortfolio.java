/*
 * A portfolio row of the tree-table grid: its child rows are projects or sub-portfolios, and its
 * cell list holds one value per time period. Lookups search the children through getAllProjects,
 * which flattens one level, or by recursing through nested portfolios. The rollup methods add
 * child cell values into this row's cells by index and into qty. The delta rollup also pushes a
 * change to the owning project, to this root and to matching sub-portfolios. View-type strings
 * decide which rows qualify for rollups and for filtering.
 */
package com.pelsavia.to.treetable.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RPGridPortfolio extends RPGridModel
{
	/******************************* Attributes *********************************/
	private static final long serialVersionUID = -2849118674571878926L;

	protected String resourceType = "";
    /**
     * When true, delta rollups skip projects whose parent portfolio differs from the resource's,
     * and isFilteredOut may hide resource rows that don't match the filter value.
     */
    protected boolean hideOtherAssignments = false;
    private String m_assignProjectFilter = "";
    /**
     * In role views with hidden assignments, this also hides role rows that already have a
     * resource, leaving only open roles.
     */
    protected boolean showOpenRoles = false;

    /******************************* Constructors *******************************/
    public RPGridPortfolio()
    {
        cells = new ArrayList<RPGridCell>();
        // The portfolio starts with NUM_TIME_PERIODS blank cells. The rollup loops index this list by the child
        // cell position, so a child with more cells would overflow it.
        for (int i = 0; i < NUM_TIME_PERIODS; i++)
        {
            RPGridCell cell = new RPGridCell();
            cells.add(cell);
        }
    }

    /***************************** Public Methods ******************************/

    public void replaceProjectRow(RPGridProject newProjRow) throws ProjectNotInPortfolioException
    {
        // Only direct rows are searched, and each one is cast to RPGridProject, so this expects a
        // portfolio whose rows are projects.
        List<RPGridModel> projRows = getRows();
        int index = 0;
        RPGridProject curProjRow;
        for (index = 0; index < projRows.size(); index++)
        {
            curProjRow = (RPGridProject)projRows.get(index);
            if (curProjRow.getId().equals(newProjRow.getId()) == true)
            {
                // The replacement takes over the old row's tree-node link.
                newProjRow.setAssocTreeNode(curProjRow.getAssocTreeNode());
                projRows.set(index, newProjRow);
                break;
            }
        }

        // The loop runs all the way to size only when no id matched, which includes the case of no
        // rows at all.
        if (index == projRows.size())
        {
          throw new ProjectNotInPortfolioException("The project you are trying to replace does not exist in this Portfolio");
        }
    }

    public void replacePortfolioRow(RPGridPortfolio newPortfolioRow) throws ProjectNotInPortfolioException
    {
        List<RPGridModel> portfolioRows = getRows();
        int index = 0;
        RPGridPortfolio currentPortfolioRow;
        for (index = 0; index < portfolioRows.size(); index++)
        {
            currentPortfolioRow = (RPGridPortfolio)portfolioRows.get(index);
            if (currentPortfolioRow.getId().equals(newPortfolioRow.getId()) == true)
            {
                // Unlike replaceProjectRow, the old row's tree node is not carried over.
                portfolioRows.set(index, newPortfolioRow);
                break;
            }
        }

        if (index == portfolioRows.size())
        {
          throw new ProjectNotInPortfolioException("The portfolio you are trying to replace does not exist in this Portfolio");
        }
    }

    public RPGridRsrcRow getRsrcRowWithIds(String sParentId, String sRsrcId)
    {
        List<RPGridModel> projects = getAllProjects();
        RPGridRsrcRow rsrcRow;
        // Searches the projects, flattening sub-portfolios one level, and casts each one to
        // RPGridProject.
        for (RPGridModel project : projects)
        {
            rsrcRow = ((RPGridProject)project).getRsrcRowWithIds(sParentId, sRsrcId);
            if (rsrcRow != null)
            {
                return rsrcRow;
            }
        }
        return null;
    }

    public RPGridWbsRow getWbsRowWithId(String sWbsId)
    {
        List<RPGridModel> projects = getAllProjects();
        RPGridWbsRow wbsRow;
        for (RPGridModel project : projects)
        {
            wbsRow = ((RPGridProject)project).getWbsRowWithId(sWbsId);
            if (wbsRow != null)
            {
                return wbsRow;
            }
        }
        return null;
    }

    public RPGridProject getProjectWithId(String sProjId)
    {
        List<RPGridModel> projRows = getAllProjects();
        for (RPGridModel projRow : projRows)
        {
            // Null entries are skipped, and the first project whose id equals sProjId is returned.
            if(projRow != null) {
            	if (projRow.getId().equals(sProjId) == true)
            	{
                	return (RPGridProject)projRow;
            	}
            }
        }
        return null;
    }

    public RPGridProject findCachedProject(String sProjId)
    {
        List<RPGridModel> portRows = getRows();
        RPGridProject cachedProject = null;
        for (RPGridModel projRow : portRows)
        {
            // Recurses through nested portfolios to any depth, unlike getAllProjects, which
            // flattens only one level.
            if (projRow instanceof RPGridPortfolio)
            {
                cachedProject =  ((RPGridPortfolio)projRow).findCachedProject(sProjId);
                if (cachedProject != null)
                {
                    return cachedProject;
                }
            }

            // A matching project that is not cached is passed over and the search continues.
            if (projRow instanceof RPGridProject &&
            projRow.getId().equals(sProjId) == true && projRow.isCached() == true)
            {
                return (RPGridProject)projRow;
            }
        }
        return null;
    }

    public RPGridWbsRow findCachedWbs(String sWbsId)
    {
        List<RPGridModel> portRows = getRows();
        RPGridWbsRow cachedWbs = null;
        for (RPGridModel projRow : portRows)
        {
            if (projRow instanceof RPGridPortfolio)
            {
                cachedWbs =  ((RPGridPortfolio)projRow).findCachedWbs(sWbsId);
                if (cachedWbs != null)
                {
                    return cachedWbs;
                }
            }
            else if(projRow instanceof RPGridProject)
            {
                // Finding a WBS row that is not cached does not end the search; later projects are
                // still tried.
                cachedWbs = ((RPGridProject)projRow).getWbsRowWithId(sWbsId);
                if(cachedWbs != null && cachedWbs.isCached())
                {
                    return cachedWbs;
                }
            }
        }
        return null;
    }



    public RPGridPortfolio getPortfolioWithId(String sPortfolioId)
    {
        List<RPGridModel> portfolioRows = getRows();
        for (RPGridModel portfolioRow : portfolioRows)
        {
            // Looks only at direct children, without recursion.
            if (portfolioRow instanceof RPGridPortfolio && portfolioRow.getId().equals(sPortfolioId) == true)
            {
                return (RPGridPortfolio)portfolioRow;
            }
        }
        return null;
    }


	public RPGridPortfolio findPortfolioById(String sPortfolioId)
	{
		if (sPortfolioId == null || sPortfolioId.trim().isEmpty())
		{
			return null;
		}

		RPGridPortfolio portfolioGrid = this.getPortfolioWithId(sPortfolioId);
		// When no direct child matches but the id equals filterValue, this portfolio itself is
		// returned. For example, with filterValue "P1" and no child P1, findPortfolioById("P1")
		// returns this.
		if (portfolioGrid == null && sPortfolioId.equals(this.filterValue))
		{
			portfolioGrid = this;
		}
		return portfolioGrid;
	}

    @Override
    public RPGridRsrcRow getRsrcRowWithId(String strRsrcId, int iFieldId)
    {
        List<RPGridModel> projRows = getRows();
        RPGridRsrcRow rsrcRow;
        for (RPGridModel curProjRow : projRows)
        {
            // Walks the direct rows and lets each row's own override do the search, whereas the
            // one-argument form below walks the projects from getAllProjects.
            rsrcRow = curProjRow.getRsrcRowWithId(strRsrcId, iFieldId);
            if (rsrcRow != null)
            {
                return rsrcRow;
            }
        }
        return null;
    }

    @Override
    public RPGridRsrcRow getRsrcRowWithId(String strRsrcId)
    {
        List<RPGridModel> projRows = getAllProjects();
        RPGridRsrcRow rsrcRow;
        for (RPGridModel curProjRow : projRows)
        {
            rsrcRow = curProjRow.getRsrcRowWithId(strRsrcId);
            if (rsrcRow != null)
            {
                return rsrcRow;
            }
        }
        return null;
    }

    public void copyAvailabilityForResources(String sResourceId, List<RPGridCell> gridCells)
    {
        // Every row from getAllProjects is cast to RPGridProject, so sub-portfolio rows must
        // themselves hold only projects.
        List<RPGridModel> projRows = getAllProjects();
        for (RPGridModel curProjRow : projRows)
        {
            ((RPGridProject)curProjRow).copyAvailabilityForResources(sResourceId, gridCells);
        }
    }
    
    public void copyAllocationForResources(String resourceId, List<RPGridCell> gridCells)
    {
        List<RPGridModel> projRows = getAllProjects();
        for (RPGridModel curProjRow : projRows)
        {
            ((RPGridProject)curProjRow).copyAllocationForResources(resourceId, gridCells);
        }
    }
    

    public void rollupSubPortfolioRows()
    {
      double dwQty = 0.0d;
      List<RPGridModel> projRows = getRows();
      RPGridPortfolio currPortfolio;
      double val;

      // Each direct row is cast to RPGridPortfolio, so this expects only sub-portfolios as
      // children. A child's cell i is added to this row's cell i; for example, children [1,2] and
      // [3,4] add [4,6] and set qty to 10.
      for (RPGridModel curProjRow : projRows)
      {
        currPortfolio = (RPGridPortfolio)curProjRow;
        List<RPGridCell> cellList = currPortfolio.getCells();
        for(int i = 0; i < cellList.size();i++)
        {
          val = cellList.get(i).getDataValueDouble();
          getCells().get(i).addDataValueDouble(val);
          dwQty += val;
        }
      }
      // qty is replaced by the total of all child cells, while the cells themselves were added to
      // rather than reset.
      qty = dwQty;
    }

    /**
     * Specific version of the rollup that rolls up a changed value of a role or resource
     * under a specific project.
     *
     * @param delta The difference between now and then
     * @param rsrc The resource that is being changed
     * @param projectId The id of the project that is being changed
     * @param index The index of the cell in the array
     */
    public void rollup(
        double delta,
        RPGridRsrcRow rsrc,
        String projectId,
        int index)
    {
        List<RPGridModel> projRows = getAllProjects();
        RPGridProject currProject;

        for (RPGridModel curProjRow : projRows)
        {
            // With hideOtherAssignments, projects whose parent portfolio differs from the
            // resource's are skipped before the id test.
            if (hideOtherAssignments)
            {
                if (!curProjRow.getParentPortfolioId().equals(rsrc.getParentPortfolioId()))
                {
                    continue;
                }
            }

            currProject = (RPGridProject)curProjRow;

            if (currProject.getId().equals(projectId))
            {
                // Only the first project with this id receives the delta.
                currProject.rollup(delta, index);
                break;
            }
        }

        // The root's cell and qty change only when the view type allows it for this resource, as
        // decided by canUpdateRootRollup.
        if (canUpdateRootRollup(rsrc))
        {
          List<RPGridCell> cellList = getCells();
          cellList.get(index).addDataValueDouble(delta);

          qty += delta;
        }

        // Direct sub-portfolios that directly hold the project get the delta when their id matches
        // the resource id (or the role id in role views). Example: a delta of 8 at index 3 for
        // resource R in project P under sub-portfolio R adds 8 to that sub-portfolio's cell 3 and
        // to its qty.
        List<RPGridModel> portRows = getAllPortfoliosContainingProject(projectId);
        RPGridPortfolio portRow;

        for (int portIndex = 0; portIndex < portRows.size(); portIndex++)
        {
            if (portRows.get(portIndex) instanceof RPGridPortfolio)
            {
              portRow = (RPGridPortfolio)portRows.get(portIndex);
              if (canUpdatePortfolioRollup(portRow.getId(),rsrc))
              {
                List<RPGridCell> cellList = portRow.getCells();
                cellList.get(index).addDataValueDouble(delta);
                portRow.setQty(portRow.getQty()+delta);
              }
            }
        }
    }

    public void rollup()
    {
        List<RPGridModel> projRows = getAllProjects();

        RPGridProject currProject;

        // Outside LOAD_PORTFOLIO, each project rolls up its own rows and this portfolio's cells
        // and qty are left alone. On load, project cells are summed into this row by index.
        if (getActionType() != ActionType.LOAD_PORTFOLIO)
        {
            for (RPGridModel curProjRow : projRows)
            {
                currProject = (RPGridProject)curProjRow;
                currProject.rollup();
            }
        }
        else
        {
        	
            double dwQty = 0.0d;
            double val;

            for (RPGridModel curProjRow : projRows)
            {
                currProject = (RPGridProject)curProjRow;
                List<RPGridCell> cellList = currProject.getCells();
                for(int i = 0; i < cellList.size();i++)
                {
                  val = cellList.get(i).getDataValueDouble();
                  getCells().get(i).addDataValueDouble(val);
                  dwQty += val;
                }
            }

          // As in rollupSubPortfolioRows, the cells are added to while qty is replaced by the
          // total.
          qty = dwQty;
        }
    }

    public List<RPGridModel> getAllProjects()
    {
        List<RPGridModel> portRows = getRows();
        List<RPGridModel> projRows = new ArrayList<RPGridModel>();
        if (portRows.size() > 0)
        {
            // Only the first row decides: if it is a portfolio, every row is treated as one and
            // their rows are concatenated.
            if (portRows.get(0) instanceof RPGridPortfolio)
            {
                for (RPGridModel portRow : portRows)
                {
                    projRows.addAll(portRow.getRows());
                }
            }
            else
            {
                // Returns the live rows list itself, not a copy, so changes to the result change
                // this portfolio.
                projRows = portRows;
            }
        }

        return projRows;
    }

    public String getResourceType()
    {
        return resourceType;
    }

    public void setResourceType(String resourceType)
    {
        this.resourceType = resourceType;
    }

    @Override
    public boolean isFilteredOut(RPGridModel rpRow)
    {
        // Without a filter value, nothing is filtered out.
        if (filterValue != null)
        {
            if (rpRow instanceof RPGridRsrcRow)
            {
              if (("Resource".equals(m_viewType)) ||
            	    ("ResourceTeam".equals(m_viewType)) ||
            	    ("ResourceCode".equals(m_viewType)) ||
            	    ("RoleTeam".equals(m_viewType)) ||
            	    ("Roles".equals(m_viewType)))
              {
                if (hideOtherAssignments)
                {
                    RPGridRsrcRow rsrcRow = (RPGridRsrcRow)rpRow;
                    String id = rsrcRow.getId();
                    if (("Resource".equals(m_viewType)) ||
                        ("ResourceTeam".equals(m_viewType)) ||
                        ("ResourceCode".equals(m_viewType)))
                    {
                      // Resource views hide a row with a non-empty id whose resource id differs
                      // from the filter; for example, filter "R1" hides a row for R2 and keeps R1.
                      // Rows with a null or empty id are never hidden.
                      return (id != null) && (id.length() > 0) && (!filterValue.equals(((RPGridRsrcRow)rpRow).getResourceId()));
                    }
                    else
                    {
                      boolean flag = ((id != null) && (id.length() > 0) && (!filterValue.equals(((RPGridRsrcRow)rpRow).getRoleId())));

                      // In role views, a row that matches the filter role is still hidden when
                      // showOpenRoles is on and the row has a non-empty resource id, so only
                      // unassigned role rows remain.
                      if ((flag == false) && (showOpenRoles == true))
                      {
                          String rsrcId = ((RPGridRsrcRow)rpRow).getResourceId();

                          flag = ((rsrcId != null) && (rsrcId.equals("") == false));
                      }

                      return flag;
                    }
                }
                else
                {
                  return false;
                }
              }
              else
              {
                return false;
              }
            }
            else if (rpRow instanceof RPGridWbsRow)
            {
                // With filterEmptyWbs set, WBS rows that have no children are hidden.
                if (filterEmptyWbs)
                {
                    RPGridWbsRow wbsRow = (RPGridWbsRow)rpRow;
                    return !wbsRow.hasChildren();
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Set whether or not to display assignments for other resources when displaying assignments for
     * this resource.
     *
     * @param hideOthers True to hide assignments for other resources, false otherwise
     */
    public void setHideOtherAssignments(boolean hideOthers)
    {
        hideOtherAssignments = hideOthers;
    }

    public boolean getHideOtherAssignments()
    {
        return hideOtherAssignments;
    }


    public void setShowOpenRoles(boolean showOpenRoles)
    {
        this.showOpenRoles = showOpenRoles;
    }

    public boolean canShowOpenRoles()
    {
        return this.showOpenRoles;
    }

    public String getAssignProjectFilter()
    {
      return m_assignProjectFilter;
    }

    public void setAssignProjectFilter(String assignProjectFilter)
    {
      m_assignProjectFilter = assignProjectFilter;
    }

    private boolean canUpdatePortfolioRollup(String portRsrcId, RPGridRsrcRow rsrc)
    {
      String id = rsrc.getResourceId();
      // Role views compare the role id and all other views the resource id. indexOf matches
      // substrings, so any view type containing "Roles" or "RoleTeam" counts as a role view.
      if (getViewType().indexOf("Roles") > -1 ||
          getViewType().indexOf("RoleTeam") > -1)
        id = rsrc.getRoleId();
      if (portRsrcId.equals(id))
          return true;
      return false;
    }

    private boolean canUpdateRootRollup(RPGridRsrcRow rsrc)
    {
      String id = rsrc.getResourceId();
      // The checks run in this order because indexOf matches substrings: "ResourceCode" and
      // "ResourceTeam" also contain "Resource", so they must be caught before the plain Resource
      // case. ProjectCode views always roll up to the root.
      if (getViewType().indexOf("ProjectCode") > -1)
      {
        return true;
      }
      else if (getViewType().indexOf("ResourceCode") > -1)
      {
        id = rsrc.getResourceId();
      }
      else if (getViewType().indexOf("ResourceTeam") > -1)
      {
        id = rsrc.getResourceId();
      }
      else if (getViewType().indexOf("RoleTeam") > -1)
      {
        id = rsrc.getRoleId();
      }
      else
      {
        // Portfolio views always roll up. Resource and Roles views roll up only when this root's
        // id equals the resource id or the role id.
        if (getViewType().indexOf("Portfolio") > -1)
        {
          return true;
        }
        else if (getViewType().indexOf("Resource") > -1)
        {
           if (getId().equals(id))
              return true;
           else
              return false;
        }
        else if (getViewType().indexOf("Roles") > -1)
        {
           id = rsrc.getRoleId();
           if (getId().equals(id))
           {
              return true;
           }
           else
              return false;
        }
      }

      // Code and team views, and any view not matched above, roll up when some direct
      // sub-portfolio has the chosen id.
      List<RPGridModel> portRows = getAllPortfolioRows();
      for (RPGridModel portRow : portRows)
      {
        if (portRow.getId().equals(id))
          return true;
      }

      return false;
    }

    private  boolean isPortfolioHasProject(RPGridPortfolio portfolio, String projectId){
      // Only the direct project rows of the given portfolio are checked.
      List<RPGridModel> projectRows = portfolio.getRows();
      for (RPGridModel projectRow : projectRows)
      {
         if (projectRow instanceof RPGridProject)
         {
           if (projectRow.getId().equals(projectId))
             return true;
         }
      }
      return false;
    }

    private List<RPGridModel> getAllPortfoliosContainingProject(String projectId)
    {
      List<RPGridModel> portRows = getRows();
      List<RPGridModel> rows = new ArrayList<RPGridModel>();
      for (RPGridModel portRow : portRows)
      {
        if (portRow instanceof RPGridPortfolio &&
            isPortfolioHasProject((RPGridPortfolio)portRow, projectId))
          rows.add(portRow);
      }
      return rows;
    }

    private List<RPGridModel> getAllPortfolioRows()
    {
         List<RPGridModel> portRows = getRows();
         List<RPGridModel> rows = new ArrayList<RPGridModel>();
         for (RPGridModel portRow : portRows)
         {
           if (portRow instanceof RPGridPortfolio)
           {
            rows.add(portRow);
           }
         }
         return rows;
    }
    
    @Override
	public void rollupDates()
	{
		// All four dates are cleared first so that the result reflects only the current children.
		startDate = null;
		endDate   = null;
		forecastStartDate  = null;
		forecastFinishDate = null;
	
		for (Object row : rows)
		{
			if (row instanceof RPGridPortfolio)
			{
				RPGridPortfolio portRow = (RPGridPortfolio) row;
				// Sub-portfolios roll up their own dates first, so their values are current before
				// they are merged.
				portRow.rollupDates();
				getRollupOfDates(portRow);
			}
			else if (row instanceof RPGridProject)
			{
				RPGridProject projRow = (RPGridProject) row;   
				getRollupOfDates(projRow); 
		    }	
		}
	}

	private void getRollupOfDates(RPGridModel projRow)
	{
	   
		Date startRsrcDate = projRow.getStartDate();
		Date endRsrcDate   = projRow.getEndDate();
		// A null own date takes the child's value. After that, a non-null child date replaces it
		// only if earlier (for the start) or later (for the end), and null child dates are
		// skipped. Example: children starting on day 5 and day 3 leave startDate at day 3.
		if(startDate == null)
		{
			startDate = startRsrcDate;
		}
		if(endDate == null)
		{
			endDate = endRsrcDate;
		}
		if( startRsrcDate != null && startRsrcDate.before(startDate))
		{
			startDate = startRsrcDate;
		}
		if( endRsrcDate != null && endRsrcDate.after(endDate))
		{
			endDate = endRsrcDate;
		}
		startRsrcDate = projRow.getForecastStartDate();
		endRsrcDate   = projRow.getForecastFinishDate();
		// Forecast dates follow the same rule of earliest start and latest finish.
		if(forecastStartDate == null)
		{
			forecastStartDate = startRsrcDate;
        }
		if(forecastFinishDate == null)
		{
			forecastFinishDate = endRsrcDate;
		}
		if( startRsrcDate != null && startRsrcDate.before(forecastStartDate))
		{
			forecastStartDate = startRsrcDate;
		}
		if( endRsrcDate != null && endRsrcDate.after(forecastFinishDate))
		{
			forecastFinishDate = endRsrcDate;
		}
	}


}
