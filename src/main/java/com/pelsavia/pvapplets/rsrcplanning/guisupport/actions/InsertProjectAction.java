/*
 * Adds projects picked from a comma-delimited filter into the portfolio tree. The grid is disabled
 * while the selected row's portfolio model is sent to the server with ASSIGN_PROJECT and the
 * filter. The returned model replaces the local one, either inside the root portfolio or as the
 * whole grid model. The project named by the first token is then added as a tree node under the
 * selected row. If more tokens follow, they form a path of WBS ids that insertProjectWbsRows walks
 * one level per recursive call, ending with an empty resource assignment. Otherwise the empty
 * assignment goes directly under the project. Dates are finally rolled up from the root row, and
 * the grid is enabled again on every path, including exceptions and server errors.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.PortfolioTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.ProjectTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;
import com.pelsavia.to.treetable.data.RPGridWbsRow;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.ListSelectionModel;

/**
 * This class contains the actions to add projects to our Tree Table.
 */
public class InsertProjectAction extends RsrcPlanBaseAction
{
  public InsertProjectAction()
  {
    super();
  }
  
  /**
   * Add project to the grid. The grid is reloaded from the server for this
   * operation.
   *
   * p_filterText will be a string with a list of items to add, comma delimited. 
   */
  public void insertProject(String p_filterText) 
  {
    // Disabled for the whole round trip; it is re-enabled either before the early return or after
    // the try block.
    RsrcPlanContext.getInstance().setGridEnabled(false);
    try
    {
      // The selected row anchors the operation, and its portfolio row decides which model is sent
      // to the server.
      GridRow leadRow = (GridRow)m_treeTable.getRowAt(m_treeTable.getSelectedRow());
      AbstractTreeItem pItem = leadRow.getTreeItem();
      RPGridModel model = pItem.getCurrentPortfolioRow();
      
      StringTokenizer tokenizer = new StringTokenizer(p_filterText, ",");  //$NON-NLS-1$
      // The first token is the project id, so "P1,W2" inserts project P1. An empty filter makes
      // nextToken throw, and the catch below handles it.
      String projectId = tokenizer.nextToken();
      // A null portfolio means the selection is at the top of the tree, so the root portfolio from
      // the context is used.
      if (model == null)
      {
        // Then top of tree...
        model = RsrcPlanContext.getInstance().getGridPortfolioInstance();
      }
      //We need to reload the grid now. Flag it by setting the actionType
      model.setActionType(ActionType.ASSIGN_PROJECT);
      
      RPGridUtil util = RPGridUtil.getInstance();

      ((RPGridPortfolio)model).setAssignProjectFilter(p_filterText);
      
      // The server returns a new model, and every later step works on that returned object rather
      // than the one that was sent.
      model = (RPGridModel)util.serializeToUrlAndUpdate(
        RsrcPlanContext.getInstance().getServletUrl(), model);
        
      String errorMsg = model.getErrorMessage();
      // A message that is blank or only whitespace counts as success.
      if (errorMsg != null && errorMsg.trim().length() > 0)
      {
        m_application.showMessage(errorMsg);
        // On a server error nothing else changes, but the grid is still enabled again.
        RsrcPlanContext.getInstance().setGridEnabled(true);
        return;
      }
      
      // The assign request is cleared from the returned model and the model is marked cached
      // before it is stored.
      model.setActionType(ActionType.NO_OP);
      model.setCached(true);
            
      // The selected tree item is rebound to the returned model.
      pItem.setAssocGridRow(model);
      
      ListSelectionModel sm = m_treeTable.getSelectionModel();
      // The lead index is captured once, and every later row index is taken relative to it.
      int lead = sm.getLeadSelectionIndex();
      
      // Searched among the returned model's direct children by project id; the result is null when
      // no child matches.
      RPGridModel insertedRow = getInsertedRow(model, projectId);
      // A nested portfolio replaces its copy inside the root portfolio; a top-level one becomes
      // the whole grid model.
      if (((RPGridPortfolio)model).getParentPortfolioId() != null)
      {
        RsrcPlanContext.getInstance().getGridPortfolioInstance()
          .replacePortfolioRow((RPGridPortfolio)model);
      }
      else
      {
        RsrcPlanContext.getInstance().setGridModel(model);
      }
      // The selected row is collapsed while the new child is added and then expanded again.
      m_treeTable.expandRow(lead, false);
      
      insertProject(lead, insertedRow);
      
      m_treeTable.expandRow(lead, true);
      
      insertedRow.setCached(true);
      
      // Both dates are formatted once and passed to whichever resource assignment gets created.
      String sDate = RPGridUtil.dateToInternalFormattedString(model.getStartDate());
      String eDate = RPGridUtil.dateToInternalFormattedString(model.getEndDate());
      
      m_treeTable.expandRow(lead + 1, true);
      // A comma means WBS ids follow the project id, so the path has to be walked.
      if (((RPGridPortfolio)model).getAssignProjectFilter().contains(","))  //$NON-NLS-1$
      {
        StringTokenizer list = new StringTokenizer(((RPGridPortfolio)model).getAssignProjectFilter(), ",");  //$NON-NLS-1$
        // countTokens is read twice before any token is taken, so both reads agree; "P1,W2,W3"
        // gives 3 entries.
        int length = list.countTokens();
        String[] expandNodesList = new String[list.countTokens()];
        for (int i = 0; i < length; i++)
        {
          expandNodesList[i] = list.nextToken();
        }
        // Starts at position 1 to skip the project id, with lead + 1 taken as the inserted
        // project's row.
        insertProjectWbsRows(lead + 1, insertedRow, expandNodesList, 1, (RPGridPortfolio)model, sDate, eDate);
        // The selection is put back on the originally selected row.
        m_treeTable.getSelectionModel().setSelectionInterval(lead, lead);
      }
      else
      {
        // Without a WBS path, the empty assignment is added under the row at lead + 1.
        AssignResourceAction assignResourceAction = new AssignResourceAction();
        assignResourceAction.setTreeTable(m_treeTable);
        GridRow parentRow = (GridRow)m_treeTable.getRowAt(lead + 1);
        // A view type containing "Resource" fills the resource name, id and type; any other view
        // fills the role fields instead.
        if(model.getViewType().indexOf("Resource") > -1) //$NON-NLS-1$
        {
          assignResourceAction.insertResourceRole(
            parentRow,
            model.getName(), model.getId(),
            ((RPGridPortfolio)model).getResourceType(),
            null, null, 
            sDate, eDate, "0", "false"); //$NON-NLS-1$
        }
        else
        {
          assignResourceAction.insertResourceRole(
            parentRow,
            null, null, null,
            model.getName(), model.getId(),
            sDate, eDate, "0", "false"); //$NON-NLS-1$
        }
            
        m_treeTable.getSelectionModel().setSelectionInterval(lead, lead);
      }      
      
      // Rollup Dates
      PortfolioTreeItem rootItem =
        (PortfolioTreeItem)(((GridRow)m_treeTable.getRowAt(0)).getTreeItem());
      // The row at index 0 must carry a PortfolioTreeItem, because the cast fails otherwise.
      rootItem.rollupDates();
      
    } 
    catch (Exception e)
    {
      // Exceptions are only printed, and the grid is still re-enabled on the next line.
      e.printStackTrace();
    }
    RsrcPlanContext.getInstance().setGridEnabled(true);
  }

  /**
   * Handles one level per call: it looks for list[position] among the children of model, moves
   * lead to that child's table row, and then recurses into the WBS row with that id.
   */
  private void insertProjectWbsRows(
    int lead,
    RPGridModel model, 
    String[] list, 
    int position,
    RPGridPortfolio portfolio,
    String sDate,
    String eDate)
  {
    // Recursion ends once position reaches the length of the list.
    if (position < list.length)
    {
      RPGridWbsRow wbsRow = null;

      if (model instanceof RPGridWbsRow)
      {
        // The child WBS row with the current id becomes the model for the next level.
        wbsRow = ((RPGridWbsRow)model).getWbsRowWithId(list[position]);
      }
      else
      {
        wbsRow = ((RPGridProject)model).getWbsRowWithId(list[position]);
      }
      if (model.getRows().size() > 0)
      {
        // modelLead keeps the parent's row index, while lead advances past visible children.
        int modelLead = lead;
        for (int i = 0; i < model.getRows().size(); i++)
        {
          RPGridModel row = model.getRows().get(i);
          // Each visible child takes one table row, so lead counts it. Example: parent at 4 and
          // target as the second visible child gives lead 5 and then 6, which is the target's row.
          if(!portfolio.isFilteredOut(row))
          {
            lead++;
          }
          else if ((row instanceof RPGridWbsRow) && (row.getId().equals(list[position])))
          {
            // A filtered-out WBS row with the target id is not in the table yet, so it is added
            // under the parent row and lead becomes modelLead + 1.
            m_treeTable.expandRow(modelLead, false);
            ((RPGridWbsRow)row).setHasChildren(true);  
            model.setCached(true);
            insertProject(modelLead, row);
            m_treeTable.expandRow(modelLead, true);
            lead = modelLead;
            lead++;
          }
          
          // The target is found: the last id gets the empty assignment, and any earlier id is
          // expanded so the next level can be found.
          if ((!(row instanceof RPGridRsrcRow)) && (row.getId().equals(list[position])))
          {            
            row.setCached(true);
            if (position == list.length - 1)
            {
              insertResourceAssignment(lead, portfolio, sDate, eDate);
              break;
            }
            else
            {
              m_treeTable.expandRow(lead, true);
              break;
            }
          }
        }
      }
      
      // The next call starts from the target's row index and searches inside the matching WBS row.
      position++;
      insertProjectWbsRows(lead, wbsRow, list, position, 
        portfolio, sDate, eDate);
    }
  }
  
  /**
   * Adds an empty assignment under the row at lead, filling resource or role fields by the
   * portfolio's view type.
   */
  private void insertResourceAssignment(
    int lead,
    RPGridPortfolio portfolio,
    String sDate,
    String eDate)
  {
    AssignResourceAction rsrcRoleAction = new AssignResourceAction();
    rsrcRoleAction.setTreeTable(m_treeTable);
    GridRow parentRow = (GridRow)m_treeTable.getRowAt(lead);
    parentRow.hasChildren();
    if(portfolio.getViewType().indexOf("Resource") > -1) //$NON-NLS-1$
    {
      rsrcRoleAction.insertResourceRole(
        parentRow,
        portfolio.getName(), portfolio.getId(),
        portfolio.getResourceType(),
        null, null, 
        sDate, eDate, "0", Boolean.FALSE.toString()); //$NON-NLS-1$
    }
    else
    {
      rsrcRoleAction.insertResourceRole(
        parentRow,
        null, null, null,
        portfolio.getName(), portfolio.getId(),
        sDate, eDate, "0", Boolean.FALSE.toString()); //$NON-NLS-1$
    }    
  }
  
  
  /**
   * Linear search of the direct children only; it returns the first row whose id matches, or null.
   */
  private RPGridModel getInsertedRow(RPGridModel model, String id)
  {
    List<RPGridModel> projects = model.getRows();
    Iterator<RPGridModel> it = projects.iterator();
    while (it.hasNext())
    {
      RPGridModel row = it.next();
      if (row.getId().equals(id))
      {
        return row;
      }
    }
    return null;
  }
  
  /*
   * Adds a tree item for the given project, WBS or resource row under the row at lead.
   */ 
  public boolean insertProject(int lead, RPGridModel project)
  {
    // The model is wrapped by type: project and WBS rows become PortfolioTreeItem, resource rows
    // become ProjectTreeItem. The new node is added under the row at lead, and the method always
    // returns false.
    GridRow row = (GridRow)m_treeTable.getRowAt(lead);
    AbstractTreeItem pItem = row.getTreeItem();
    AbstractTreeItem childObject = null;
    
    if (project instanceof RPGridProject)
    {
      childObject = new PortfolioTreeItem((RPGridProject)project);
    }
    else if (project instanceof RPGridRsrcRow)
    {
      childObject = new ProjectTreeItem((RPGridRsrcRow)project);
    }
    else if (project instanceof RPGridWbsRow)
    {
      childObject = new PortfolioTreeItem((RPGridWbsRow)project);
    }

    // The child records the id of the tree item it is placed under.
    childObject.setParentId(pItem.getId());
    // The adjusting flag is set only for the duration of addChildRow and cleared right after.
    row.setAdjusting(true);
    addChildRow(row, new GridRow(childObject));
    row.setAdjusting(false);

    return false;
  }
}
