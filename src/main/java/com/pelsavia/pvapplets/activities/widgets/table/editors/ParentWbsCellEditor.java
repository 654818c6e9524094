/*
 * Supplies the parent WBS picklist with a fresh local data store holding only the WBS nodes of the
 * edited row's project, taken from the context's shared store. The store also carries the project
 * id and the edited node's WBS id as properties.
 */
package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.editors.PicklistCellEditor;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.util.Properties;
import java.util.Set;

import javax.swing.JTable;

/**
 * A picklist editor for choosing the parent WBS among the WBS nodes of the row's project.
 */
public class ParentWbsCellEditor extends PicklistCellEditor
{

  private static final long serialVersionUID = -2966979153012443471L;

  // ////////////////////////BEGIN PRIVATE DATA MEMBERS ///////////////////////////////
  private GanttContext m_context;

  // /////////////////////////BEGIN CONSTRUCTORS ////////////////////////////////////
  /**
   * Constructor (the ONLY constructor!).
   * 
   * @param localizer
   *          used to look up the String used in the error dialog.
   */
  public ParentWbsCellEditor(StringLocalizer localizer, Properties properties, GanttContext context)
  {
    super(localizer, properties);
    m_context = context;
  }

  /**
   * Built anew on every call, so the list reflects the shared store at the moment editing starts.
   */
  protected RemoteDataStore getRemoteDataStore(JTable table, int row, int column)
  {
    try
    {
      BOTableModel model = (BOTableModel) table.getModel();
      DefaultRemoteDataStore rds = new DefaultRemoteDataStore();
      Projwbs p = (Projwbs) model.getTableRow(row).getBusinessObject();
      String projectId = p.getProjectId();
      // Unchecked cast through a raw Set; every element is assumed to be a Projwbs.
      Set<Projwbs> wbsSet = (Set<Projwbs>) (Set) m_context.getRemoteDataStore().getBusinessObjects(Projwbs.class);
      for (Projwbs wbs : wbsSet)
      {
        // Nodes of other projects are dropped; the edited node itself is not excluded here.
        if (wbs.getProjectId().equals(projectId))
          rds.addBusinessObject(wbs);
      }
      // The row's project and WBS ids are recorded as properties of the returned store.
      rds.setProperty(ProjwbsDef.FLD_ProjectId, projectId);
      rds.setProperty(ProjwbsDef.FLD_WbsId, p.getWbsId());
      return rds;
    }
    catch (PhoenixException e)
    {
      // On failure the trace is printed and null is returned, so the caller gets no store.
      e.printStackTrace();
    }
    return null;
  }
}
