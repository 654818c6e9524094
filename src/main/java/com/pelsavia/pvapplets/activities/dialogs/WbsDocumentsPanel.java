/*
 * Documents tab for a WBS node. It gives the shared document panel the WBS object, a WBS document
 * loader, WBS edit rights and WBS navigation actions. Loaded documents are overlaid with unsaved
 * new or edited documents from the gantt data store, as in the other WBS panels.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.activities.WbsDocumentDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.AbstractNavigateGanttNodeHelper;
import com.pelsavia.pvapplets.activities.NavigateWbsHelper;
import com.pelsavia.pvapplets.activities.gantt.NextWbsAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousWbsAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;

public class WbsDocumentsPanel
  extends AbstractDocumentsPanel
{
  private static final long serialVersionUID = -8247446286879256633L;
  
  public WbsDocumentsPanel(ActivityGanttTreeNode node, GanttContext ganttContext)
  {
    super(node, ganttContext);
  }
  
  /**
   * A document the loaded store already holds is replaced by the gantt store's copy. An unknown
   * one is added only if its primary key is negative and it belongs to this WBS.
   */
  protected void addNewOrModifiedDocsFromDS()
    throws Exception
  {
    Set<ActivityDocument> modifiedDocuments = (Set<ActivityDocument>) (Set)
      getGanttDataStore().getBusinessObjects(ActivityDocument.class
      );
    Iterator<ActivityDocument> iter = modifiedDocuments.iterator();
    while (iter.hasNext())
    {
      ActivityDocument document = iter.next();
      ActivityDocument businessObject = m_dataStore
        .getBusinessObject(ActivityDocument.class, 
        document.getObjectId());
      if (businessObject != null)
      {
        m_dataStore.removeBusinessObject(businessObject);
        m_dataStore.addBusinessObject(document);
      }
      else if ((document.getObjectId().getPrimaryKeyValue() < 0L) && 
        (document.getWbsId().equals(getBO().getRawString(ProjwbsDef.FLD_WbsId))))
      {
        m_dataStore.addBusinessObject(document);
      }
    }
  }
  
  /**
   * Needs a valid node, an unlocked project not managed by MS Project, and the WBS change
   * privilege; any exception gives false.
   */
  protected boolean canEdit()
  {
    try
    {
      if (!isValidNode()) {
        return false;
      }
      UserAccessControl uac = (UserAccessControl)
        getGanttDataStore().getProperty("user_privileges");
      String projectId = getProjectId();
      String wbsId = getWbsId();
      boolean isProjectLocked = (uac.isMSProjectManaged(projectId)) || 
        (uac.isProjectLocked(projectId));
      
      return (!isProjectLocked) && (uac.canChangeWbs(wbsId));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  protected BusinessObject getBO()
  {
    return m_node.getProjwbs();
  }
  
  /**
   * Links a new document to this WBS by its id.
   */
  protected void setParentObjectId(ActivityDocument document)
    throws PhoenixException
  {
    document.setWbsId(getBO().getRawString(ProjwbsDef.FLD_WbsId));
  }
  
  /**
   * Returns null when the WBS id cannot be read.
   */
  public AbstractRemoteDataLoader getDataLoader()
  {
    try
    {
      String wbsId = getBO().getValue(ProjwbsDef.FLD_WbsId);
      return new WbsDocumentDataLoader(m_context
        .getGanttContainer().getGanttProperties(), wbsId);
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
    return null;
  }
  
  /**
   * Valid only for a WBS node whose project flag is false; a read failure counts as invalid.
   */
  public boolean isValidNode()
  {
    try
    {
      return (m_node.isProjwbsNode()) && 
        (!getBO().getRawBoolean(ProjwbsDef.FLD_ProjectFlag));
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Navigation moves between WBS nodes, not activities.
   */
  protected AbstractNavigateGanttNodeHelper getNavigationHelper()
  {
    return new NavigateWbsHelper(m_context);
  }
  
  protected Action getNextNodeAction()
  {
    return new NextWbsAction(this, m_context);
  }
  
  protected Action getPreviousNodeAction()
  {
    return new PreviousWbsAction(this, m_context);
  }
}
