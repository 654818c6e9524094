/*
 * Pastes the resource row the application has remembered as copied under the lead-selected tree
 * row. showPasteConfirm deep-clones the copied row, and paste builds a new resource row from the
 * clone with dates, units, cells and status. The parent's pasteResource result can blank the
 * resource or role fields. For a named resource, committed availability is then pushed to other
 * rows of the same resource. Every cell is rolled up into the project or portfolio totals, which
 * mirrors the negated rollup of a delete. The table, current project row and root model must be
 * set through setters first. Any exception shows the localized paste error.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItemFactory;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.CellActionType;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.swing.ListSelectionModel;

/**
 * Manages the paste operation.
 */
public class PasteAction
{
  public PasteAction()
  {
    super();
  }

  public void setTable(TreeTable p_table)
  {
    m_table = p_table;
  }

  public void setCurrentProjectRow(RPGridModel p_currentProjectRow)
  {
    m_currentProjectRow = p_currentProjectRow;
  }

  /**
   * Returns without any change when nothing has been copied.
   */
  public void showPasteConfirm()
  {
    RsrcPlanApplication application =
      RsrcPlanApplicationFactory.getInstance();

    try
    {
      // Original to remember
      RPGridRsrcRow model = (RPGridRsrcRow)
        RsrcPlanApplicationFactory.getInstance().getCopiedRow();
      if (model == null)
      {
        return;
      }
      
      // Copy to paste
      RPGridRsrcRow resource = (RPGridRsrcRow)model.deepClone();
      
      // Paste and associate the original to remember
      // for deletes, updates, roll-ups...
      RPGridRsrcRow rsrc = paste(resource);
      
      // Rows whose resource name is empty, for example after paste blanked it for an existing
      // resource, skip the availability step. The remembered original then takes availability from
      // the clone's cells.
      if((rsrc.getResourceName() != null) &&
        !rsrc.getResourceName().equals(""))
      {
        adjustAllocAndAvail(rsrc);
        model.copyAvailability(resource.getCells());
      }
      
      // Every cell is flagged UPDATE before the values are rolled up.
      rsrc.changeCellsActionType(CellActionType.UPDATE);
      
      // Each of the first 55 cells is added with its positive value, so a cell holding 8 adds 8.
      // In the project branch, the full project rollup runs after each cell.
      for(int i = 0; i < 55; i++)
      {
        double delta = rsrc.getCells().get(i).getDataValueDouble();
        if (m_rootModel instanceof RPGridPortfolio)
        {
          ((RPGridPortfolio)m_rootModel).rollup(delta, rsrc,
            m_currentProjectRow.getId(), i);
        }
        else
        {
          ((RPGridProject)m_currentProjectRow).rollup(delta, i);
          ((RPGridProject)m_currentProjectRow).rollup();
        }
      }
      application.setGridUpdated(true);
    }
    catch (Exception e)
    {
      // Failures show only the localized message; no stack trace is printed.
      application.showMessage(
        application.getLocalizer().getLocalString(PasteAction.PASTE_ERROR_KEY));
    }
  }
  
  /**
   * The local variable shadows the field and casts it to RPGridProject, so the current project row
   * must be a project.
   */
  private void adjustAllocAndAvail(RPGridRsrcRow p_rsrcRow)
  {
    RPGridProject m_currentProjectRow = (RPGridProject)this.m_currentProjectRow;
    RsrcPlanAvailabilityManager manager =
      new RsrcPlanAvailabilityManager();
  
    p_rsrcRow.changeCellsActionType(CellActionType.UPDATE);
    if(p_rsrcRow.getCommitted())
    {
      // Called with 0 here, while DeleteAction passes 1 for the same cells.
      manager.changeAvailValues(p_rsrcRow.getCells(), 0);
      
      for (RPGridRsrcRow candidate : (List<RPGridRsrcRow>)(List)
        RPGridModel.getRowsOfTypeRecursive(m_rootModel,
          RPGridRsrcRow.class))
      {
        // Rows that are the pasted row itself, that carry the DELETE action, or that have a
        // different resource id keep their own availability.
        if((candidate != p_rsrcRow) &&
           (candidate.getActionType() != ActionType.DELETE) &&
           (candidate.getResourceId().equals(p_rsrcRow.getResourceId())))
        {
          candidate.copyAvailability(p_rsrcRow.getCells());
          candidate.rollupAvailable(
            m_rootModel.getTimescaleType());
        }
      }
    }
    
    
    AssignResourceManager assignRsrcMgr =
      new AssignResourceManager();
    // Dates are reset from the project start with no end date, and then the project recomputes its
    // totals.
    assignRsrcMgr.initRsrcDates(
      m_currentProjectRow.getStartDate(), null, p_rsrcRow);
    
    m_currentProjectRow.rollup();
  }
    
  public void setRootModel(RPGridModel p_rootModel)
  {
    m_rootModel = p_rootModel;
  }
  
  /**
   * Builds and inserts the new row; the start date falls back to the project start when the copy
   * has none.
   */
  protected RPGridRsrcRow paste(GridRow selected,
    RPGridRsrcRow copiedRow, double requestedUnits, boolean p_isExpanded)
  {
    AbstractTreeItem pItem =
      selected.getTreeItem();
    AssignResourceManager assignRsrcMgr =
      new AssignResourceManager();
    String isExistingRsrc = "";
   
    RPGridProject curProjectRow =
      pItem.getCurrentProjectRow();
    
    Date startDate = copiedRow.getStartDate();
    if(startDate == null)
    {
      startDate = curProjectRow.getStartDate();
    }
      
    RPGridRsrcRow rsrcRow =
      assignRsrcMgr.createNewResourceRow(
        pItem,
        copiedRow.getResourceId(),
        copiedRow.getResourceName(),
        copiedRow.getResourceType(),
        copiedRow.getRoleId(),
        copiedRow.getRoleName(),
        startDate,
        copiedRow.getEndDate(),
        RsrcPlanContext.getInstance().getGridStartDate(),
        Boolean.toString(copiedRow.hasSearchCriteria()));

    // Units of zero or below keep whatever createNewResourceRow set.
    if(requestedUnits > 0.0)
    {
      rsrcRow.setQty(requestedUnits);
    }
    rsrcRow.setPercentAllocation(copiedRow.getPercentAllocation());
    rsrcRow.setCommitted(copiedRow.getCommitted());
    // The new row takes the copied row's cells as they are, so the pasted values are what gets
    // rolled up later.
    rsrcRow.setCells(copiedRow.getCells());
    rsrcRow.setStatusId(copiedRow.getStatusId());
    rsrcRow.setStatus(copiedRow.getStatus());
    
    // Compared case-insensitively: "Resource" blanks name, id, type and allocation, "role" blanks
    // the role fields, and any other result keeps both.
    isExistingRsrc = updatePasteData(pItem, rsrcRow);
    if(isExistingRsrc.equalsIgnoreCase("resource"))
    {
      rsrcRow.setResourceName("");
      rsrcRow.setResourceId("");
      rsrcRow.setResourceType("");
      rsrcRow.setPercentAllocation("");
    }
    else if(isExistingRsrc.equalsIgnoreCase("role"))
    {
      rsrcRow.setRoleName("");
      rsrcRow.setRoleId("");
    }
    
    AbstractTreeItem child = 
      AbstractTreeItemFactory.getInstance().createTreeItem(rsrcRow);
    // The row is marked PASTE only after the tree item has been created from it.
    rsrcRow.setRowActionType(RowActionType.PASTE);
    
    // Index 0 puts the pasted row first among the selected row's children.
    selected.addChild(0, new GridRow(child));

    RsrcPlanApplicationFactory.getInstance().setGridUpdated(true);

    return rsrcRow;
  }
  
  /**
   * Reads the lead-selected row, parses the copy's dates, and decides the units before delegating
   * to the four-argument paste.
   */
  public RPGridRsrcRow paste(RPGridRsrcRow rsrcRow)
  {
    ListSelectionModel sm = m_table.getSelectionModel();
    
    int lead = sm.getLeadSelectionIndex();
    
    GridRow leadNode = (GridRow)m_table.getRowAt(lead);
    
    Date startDate = rsrcRow.getStartDate();
    Date endDate = rsrcRow.getEndDate();
    
    Date sDate = null;
    Date eDate = null;
    // Stays 0.0 unless the units below are parsed, and 0.0 means no quantity is set.
    Number doubleUnits = 0.0;
    
    if (startDate != null)
    {
      String startString = startDate.toString();
      if (startString.length() > 0)
      {
        sDate = RPGridUtil.getInstance().internalFormattedStringToDate(startString);
      }
    }
    
    if (endDate != null)
    {
      String endString = endDate.toString();
      if (endString.length() > 0)
      {
        eDate = RPGridUtil.getInstance().internalFormattedStringToDate(endString);
      }
    }
    
    // Requested units are only kept when the dates lie within the grid range
    if ((sDate == null) || (eDate == null) ||
        (!sDate.before(RsrcPlanContext.getInstance().getGridStartDate().getTime()) &&
         !eDate.after(RsrcPlanContext.getInstance().getGridEndDate().getTime())))
    {
      // Units are kept only when a date is missing or both dates lie within the grid range.
      // Example: a start date before the grid start leaves units at 0. The quantity is then
      // formatted and parsed again through the application's number format.
      String requestedUnits = Double.toString(rsrcRow.getQty());
      
      if (requestedUnits != null
        && requestedUnits.length() > 0)
      {
        try
        {
          doubleUnits =
            RsrcPlanApplicationFactory.getInstance().getNumberFormat().parse(requestedUnits);
        
        }
        catch (ParseException ex)
        {
          // Units stay zero when they cannot be parsed.
        }
      }
    }

    return paste(leadNode, rsrcRow, doubleUnits.doubleValue(),
      leadNode.isExpanded());
  }
  
  /**
   * Returns the parent's pasteResource result, or an empty string for node types other than
   * project, what-if project and WBS.
   */
  public String updatePasteData(AbstractTreeItem pItem, RPGridRsrcRow rsrcRow)
  {
    String bSuccess = "";
    
    // Project and what-if project nodes are project level; a WBS node is a WBS row
    if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT ||
        pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF)
    {
      // With a portfolio loaded, the project is looked up by the tree item's id; otherwise the
      // single grid table takes the paste.
      if(RsrcPlanContext.getInstance().getGridPortfolioInstance() != null)
      {
        bSuccess = RsrcPlanContext.getInstance().getGridPortfolioInstance().getProjectWithId(
            pItem.getId()).pasteResource(rsrcRow);
      }
      else
      {
        bSuccess = RsrcPlanContext.getInstance().getGridTableInstance().pasteResource(rsrcRow);
      }
    }
    else if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
    {
      RPGridWbsRow parentRow = pItem.getCurrentWbsRow();
      
      bSuccess = parentRow.pasteResource(rsrcRow);
      
      // The WBS parent rolls up its dates once the resource has been pasted into it.
      parentRow.rollupDates();
    }
    return bSuccess;
  }
  
  /**
   * Resource-bundle key shown when the paste fails.
   */
  private static final String PASTE_ERROR_KEY =
    "resourcePlanning.error.paste";
  
  private TreeTable m_table;
  
  private RPGridModel m_currentProjectRow;
  /**
   * Root of the tree that is searched for rows of the same resource, and where the portfolio
   * rollup is routed.
   */
  private RPGridModel m_rootModel;
}
