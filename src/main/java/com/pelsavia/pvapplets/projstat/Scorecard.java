package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.guisupport.pvapplets.projstat.AbstractStatisticsDataLoader;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttListener;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttSortChangeListener;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.portfolioviews.PortfolioViewScorecardGanttContainer;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

public class Scorecard extends Statistics implements LinkListener,
ScorecardGanttSortChangeListener, SelectionListener
{

   private static final String GROUP_IS_SELECTED = "group";
   private static final long serialVersionUID = 8863704908525065933L;

   // Runtime properties
   public static final String SCORECARD_CHECKBOX = "Scorecard_Checkbox";
   public static final String PROJECT_LINK = "Project_Link";
   public static final String SHOW_TITLE = "ShowTitleBand";
   public static final String SHOW_ROLLUP = "ShowRollupBand";
   public static final String SHOW_SCROLLBARS = "ShowScrollBars";
   public static final String OBJECT_TYPE = "ObjectType";
   public static final String OBJECT_NAME = "ObjectName";
   public static final String SCENARIO_NAME = "ScenarioName";
   public static final String VIEW_NAME = "ViewName";
   public static final String BACKGROUND = "BackgroundColor";

   //Properties
   public static final String SHOW_CHECKBOX = "ShowCheckbox";
   public static final String SHOW_SELECTED_PROJECTS = "ShowSelectedProjects";
   public static final String SELECTED_PROJECTS = "SelectedProjects";
   public static final String REQUESTED_PROJECTS_TOGGLED = "requestedProjectsToggled";

   //default parent EPS and OBS for new projects
   public static final String DEFAULT_PARENT_WBS_ID = "defaultParentWbsId";
   public static final String DEFAULT_PARENT_WBS_NAME = "defaultParentWbsName";
   public static final String DEFAULT_PARENT_OBS_ID = "defaultObsId";
   public static final String DEFAULT_PARENT_OBS_NAME = "defaultObsName";
   public static final String UDF_PREFIX = "UDF";

   //Commands
   private static final String ADD_PROJECT_COMMAND = "INSERT";
   private static final String DELETE_PROJECT_COMMAND = "DELETE";

   private AddProjectAction m_addProjectAction;
   private DeleteProjectAction m_deleteProjectAction;
   private boolean m_groupedByParentEPS;
   private boolean m_isFilteredByEPS;
   private boolean m_isEditable;

   //object type and object id the scorecard is filtered by
   private int m_objectType;
   private String m_objectId;
   private RemoteDataStore m_dataStore;
   
   //columns shown on the scorecard
   private List<String> m_DisplaybleColumns;
   
   public Scorecard()
   {
      
   }
   
   public Scorecard(Properties frameworkSettings, JSObject jsObject, 
         ProgressUpdatable assocApplet)
   {
      // IsEditable missing or anything but "true" (ignoring case) makes the scorecard read-only:
      // no add or delete actions and no selection or sort listeners.
      super(frameworkSettings, jsObject);
      
      m_isEditable = Boolean.parseBoolean(frameworkSettings.getProperty("IsEditable"));
   }

   /**
    * Create the Gantt container with selection scorecard properties
    * 
    * @param ganttContext
    *           Gantt context
    */
   protected StatisticsContainer createScorecardGanttContainer(GanttContext ganttContext)
   {
      return new PortfolioViewScorecardGanttContainer(m_settings, this,
            new GanttContext());
   }

   public JComponent renderTreeTable(GanttContext ganttContext)
         throws PhoenixException
   {
      super.renderTreeTable(ganttContext);

      //update other scorecard's selection project
      if (Boolean.parseBoolean((m_settings.getProperty(SHOW_CHECKBOX))))
      {
         if (null != m_jsObject)
         {
            m_jsObject.call("reloadOtherChart", null);
         }
      }
      // Everything below needs loaded data; without it only the delete-button state is refreshed.
      if (m_container.isDataAvailable())
      {
         m_container
               .addScorecardGanttListener(new ScorecardGanttListener()
               {
                  public void ganttDataChanged()
                  {
                  }

                  public void selectedProjectsChanged()
                  {
                     //update other scorecard's selection project
                     if (null != m_jsObject)
                        m_jsObject.call("changeSelectedProjectIds", null);
                  }
               });
         
         //get the datastore of scorecard
         m_dataStore = m_container.getDataStore();
         //get the object type of the current scorecard
         m_objectType = ((Integer) m_dataStore.getProperty("object_type")).intValue();
         //get the object id of the current scorecard
         m_objectId = ((String)m_dataStore.getProperty("object_id"));
         //check is current scorecard has been filtered by EPS
         m_isFilteredByEPS = (AbstractStatisticsDataLoader.TYPE_EPS == m_objectType);
         
         if (m_isEditable)
         {
            // Must run before the privilege check and key bindings, since it also reads the view
            // columns that later default logic relies on.
            createAddProjectAction();
            
            boolean canAddProject = true;
                  
            if (m_isFilteredByEPS)//No need to check priv if current scorecard is not filtered by EPS
            {
               // Privilege "64" is checked on the filtering EPS; for other filters adding is
               // always allowed here.
               canAddProject = PrivilegeHdlrFactory.getPrivilegeHdlr().
                  userHasPrivOnWbs(m_container.getSession().getRequest(), 
                        m_objectId, "64");
            }
             
            validateAddButton(canAddProject);
                        
            if (m_container != null)
            {
               // Without add privilege the Insert key is not bound at all, matching the disabled
               // Add button.
               if (canAddProject)//if user does not have priv, no insert shortcut
               {
                  m_container.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                     KeyStroke.getKeyStroke(ADD_PROJECT_COMMAND), ADD_PROJECT_COMMAND);
                  m_container.getActionMap().put(ADD_PROJECT_COMMAND, m_addProjectAction);
               }
               
               // Delete is always bound when editable; the per-project privilege is enforced later
               // through the cached privilege map.
               createDeleteProjectAction();
               m_container.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                  KeyStroke.getKeyStroke(DELETE_PROJECT_COMMAND), DELETE_PROJECT_COMMAND);
               m_container.getActionMap().put(DELETE_PROJECT_COMMAND, m_deleteProjectAction);
            }
         }
         
         initListeners();
      }
      rowSelectionChanged();
      return m_container;
   }

   /**
    * Save just the Scorecard Gantt updates
    * 
    * @return Whether save succeeded without problems
    */
   public boolean saveData()
   {
      try
      {
         // Save runs now; reload and relayout are posted to the event thread, so the return value
         // reflects dirtiness before the reload.
         m_container.saveDataOnly();
         
         SwingUtilities.invokeLater (new Runnable() 
         {
            public void run()
            {
               try
               {
                  m_container.reloadData(false);
                  collapseAll();
                  expandAll();
                  // Reloading drops the container's listeners, so selection and sort listeners
                  // must be added again each time.
                  initListeners();//need to re-add listeners everytime after reload data
                  rowSelectionChanged();
               }
               catch (RemoteDataException e)
               {
                  e.printStackTrace();
               }
            }
         });
      } 
      catch (RemoteDataException rde)
      {
         rde.printStackTrace();
      }

      // True means nothing is left unsaved; a save exception is only printed and shows up here as
      // a false result.
      return !m_container.isDataDirty();
   }

   public void saveUserGUI()
   {      
      m_container.saveGUISettings();
   }

   /**
    * Create the action fpr deleting projects
    * @throws PhoenixException
    */
   private void createDeleteProjectAction() throws PhoenixException {
      m_deleteProjectAction = new DeleteProjectAction(m_container);
//    Populate WBS_id and priv here;
      List<String> privilegeList = new ArrayList<String>();
//    DeleteProject
      privilegeList.add("65");
      
      // Delete privilege "65" is looked up once for all relevant WBS ids and cached, so row
      // selection never needs a server call.
      m_deleteProjectAction.setDeletePrivilegeCache(PrivilegeHdlrFactory.getPrivilegeHdlr().
            userHasPrivOnWbsList(m_container.getSession().getRequest(), 
                  getWbsIdList(), privilegeList));
   }
   
   /**
    * Collects each project's WBS id, its parent EPS when grouped by parent, the filtering EPS, and
    * the default parent EPS, without duplicates.
    */
   private List<String> getWbsIdList()
   {
      BusinessObject[] bos = (BusinessObject[])m_dataStore.getProperty("projects");
      if(null == bos || bos.length == 0)
         return new ArrayList<String>();
      List<String> wbsIds = new ArrayList<String>();
      for (BusinessObject project : bos)
      {
         try
         {
            String wbsId = project.getValue(ProjwbsDef.FLD_WbsId);
            addtoWbsIdList(wbsIds, wbsId);
            if(m_groupedByParentEPS)
            {
               String parentWbsId = project.getValue(ProjwbsDef.FLD_ParentWbsId);
               addtoWbsIdList(wbsIds, parentWbsId);
            }
         }
         catch (PhoenixException e)
         {
            e.printStackTrace();
         }
      }
      if (m_isFilteredByEPS)
      {
         addtoWbsIdList(wbsIds, m_objectId);
      }
      
      String defaultParentEPSId = m_settings.getProperty(DEFAULT_PARENT_WBS_ID);
      // A blank or missing default parent id is skipped rather than added as an empty key.
      if(defaultParentEPSId != null && !defaultParentEPSId.trim().equals(""))
         addtoWbsIdList(wbsIds, defaultParentEPSId);
      
      return wbsIds;
   }

   private void addtoWbsIdList(List<String> wbsIds, String wbsId)
   {
      if(!wbsIds.contains(wbsId))
      {
         wbsIds.add(wbsId);
      }
   }
   
   public void initListeners()
   {
      if(m_isEditable)
      {
         //add selection listener
         ((PortfolioViewScorecardGanttContainer) m_container)
            .addSelectionListener(this);
         //add the sort change listener
         ((PortfolioViewScorecardGanttContainer) m_container)
            .addSortChangeListener(this);  
      }
   }

   /**
    * Create the action for adding projects
    * @throws PhoenixException
    */
   private void createAddProjectAction() throws PhoenixException 
   {
      m_addProjectAction = new AddProjectAction(m_container);
      m_addProjectAction.setFilterType(m_objectType);
      m_addProjectAction.setFilterId(m_objectId);
      m_addProjectAction
            .setFilterName(m_settings.getProperty(Scorecard.OBJECT_NAME));
      m_addProjectAction
            .setFilterByProjectCodeId((String) m_dataStore.getProperty("FilterByProjectCodeId"));
      initParentEPSDefault();
      initObsDefault();
      m_addProjectAction.setRootPanel(m_container);
      // Assumes the view has at least one column; an empty view_columns list would throw here.
      m_addProjectAction.setFirstColumnFieldName(m_DisplaybleColumns.get(0));
   }
   
   private void validateAddButton(boolean canAddProject)
   {
      if (m_isFilteredByEPS && null != m_jsObject)
      {
         Boolean disableAddButton = !canAddProject;
         m_jsObject.call("disableAddButton", new Boolean[]{disableAddButton});
      }
   }
   
   private void initObsDefault()
   {
      String obsId = m_settings.getProperty(DEFAULT_PARENT_OBS_ID);
      String obsName = m_settings.getProperty(DEFAULT_PARENT_OBS_NAME);
      m_addProjectAction.setDefaultObsId(obsId);
      m_addProjectAction.setDefaultObsName(obsName);
      
      // When the OBS column is hidden the add dialog must ask for an OBS; otherwise it does so
      // only when no default id and name are both set.
      if (initOBSForAdd())//obs column is not displayed on the scorecard
      {
         m_addProjectAction.setInitObs(true);
      }
      else
      {
         // Both default id and name must be non-blank to skip the prompt; either blank or missing
         // means the dialog asks for an OBS.
         if (obsId != null && obsName != null
               && obsId.trim().length() != 0 && obsName.trim().length() != 0)//obs default exists
         {
            m_addProjectAction.setInitObs(false);
         }
         else//no obs default
         {
            m_addProjectAction.setInitObs(true);
         }
      }
   }

   private void initParentEPSDefault()
   {
      String wbsId = m_settings.getProperty(DEFAULT_PARENT_WBS_ID);
      String wbsName = m_settings.getProperty(DEFAULT_PARENT_WBS_NAME);
      m_addProjectAction.setDefaultWbsId(wbsId);
      m_addProjectAction.setDefaultWbsName(wbsName);
      
      // An EPS filter fixes the parent, so the dialog never asks for one in that case.
      if (initEPSForAdd())//parent wbs column is not displayed and the scorecard is not filtered by EPS
      {
         m_addProjectAction.setInitParentWBS(true);
      }  
      else if (m_objectType == AbstractStatisticsDataLoader.TYPE_EPS)//scorecard is filtered by EPS
      {
         m_addProjectAction.setInitParentWBS(false);
      }
      else
      {
         // Both default id and name must be non-blank to skip the prompt; either blank means the
         // dialog asks for a parent.
         if (wbsId != null && wbsName != null
               && wbsId.trim().length() != 0 && wbsName.trim().length() != 0)//parentEPS default exists
         {
            m_addProjectAction.setInitParentWBS(false);
         }
         else
         {
            m_addProjectAction.setInitParentWBS(true);
         }
      }
   }

   /**
    * Return true if the obs column is not displayed
    * @return 
    */
   private boolean initOBSForAdd()
   {
      // View columns are fetched once and cached; later calls reuse the same list.
      if(m_DisplaybleColumns == null){
         m_DisplaybleColumns = (List<String>)m_dataStore.getProperty("view_columns");
      }
      return !m_DisplaybleColumns.contains(ProjwbsDef.FLD_ObsId);
   }
   
   /**
    * Return true if the parent wbs column is not displayed and the scorecard
    * is not filtered by EPS
    * @return
    */
   private boolean initEPSForAdd()
   {
      if(m_DisplaybleColumns == null){
         m_DisplaybleColumns = (List<String>)m_dataStore.getProperty("view_columns");
      }
      return !m_DisplaybleColumns.contains(ProjwbsDef.FLD_ParentWbsId) && m_objectType != AbstractStatisticsDataLoader.TYPE_EPS;
   }
   /**
    * Create the scorecard print preview
    */
   public void createPrintPreview()
   {
      m_container.printPreviewAction();
   }

   public String exportToExcel()
   {
      return m_container.exportToExcel();
   }

   /**
    * Check for unsaved changes
    * 
    * @return Whether there are unsaved changes
    */
   public boolean isDirty()
   {
      return m_container.isDataDirty();
   }

   /**
    * Ask to save unsaved changes
    * 
    * @return Whether there were unsaved changes
    */
   public boolean askSaveAction()
   {
      return m_container.askSaveAction();
   }

   /**
    * Cancel all unsaved changes to the open scorecard page and reload the
    * container
    */
   public void cancelChanges()
   {
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            try
            {
               m_container.cancelAction();
               collapseAll();
               expandAll();
               initListeners();//need to re-add listeners everytime after reload data.
               rowSelectionChanged();
            }
            catch (RemoteDataException rde)
            {
               rde.printStackTrace();
            }
         }
      });
   }

   /**
    * Add a project.
    * 
    * @return Whether the project was added
    */
   public boolean addProject()
   {
      
      return m_addProjectAction.addProject();
   }

   /**
    * Delete the selected element
    * 
    * @return Whether an element was deleted
    */
   public boolean deleteProject()
   {
      boolean result = m_deleteProjectAction.deleteNodes();
      rowSelectionChanged();
      return result;
   }
   
   
   /*
    * Link the applets together using JavaScript. Opens the project workspace
    * or the activity picklist for the clicked node.
    */
   public void linkClicked(Object node, int column, JTable table)
   {
      // Group nodes are not linked
      if(((PmAppTreeNode)node).isGroup())
      {
         return;
      }
      BusinessObject bo = ((PmAppTreeNode)node).getBO();
      try
      {
         // Only column 0 of the locked table opens the project workspace; any other cell opens the
         // activity picklist for the WBS.
         String wbsId = bo.getValue("WbsId");
         
         if ((column == 0) && m_container.getlockedTable() == table)
         {
            //click on project name, open project wsp
            if(isProjectNode((PmAppTreeNode)node, false) && null != m_jsObject)
            {
               String projectId = bo.getValue("ProjectId");
               m_jsObject.call("loadProjectWorkspace", wbsId, projectId);
            }
         }
         else
         {
            //click on other column, open picklist
            if (null != m_jsObject)
               m_jsObject.call("openActivityPicklist", wbsId);
         }

      }catch(PhoenixException pe)
      {
      }
   }

   /**
    * Check whether a tree node is a project node.
    * 
    * @param node
    *           tree node to check
    * @param includeRequestedProjects
    *           whether requested projects should be included
    * @return Whether the node is a project node.
    */
   public boolean isProjectNode(PmAppTreeNode node, boolean includeRequestedProjects)
   {
      if(node instanceof ScorecardGanttTreeNode && ((ScorecardGanttTreeNode)node).isProject())
      {
         BusinessObject bo = node.getBO();
         try
         {
            // A node counts as a project only if its type is PROJECT; requested projects are
            // excluded unless asked for, and any read error means not a project.
            if (ProjwbsType.PROJECT != ProjwbsType
                  .getProjwbsType((String) bo
                        .getRawValue(ProjwbsDef.FLD_ProjwbsType)))
            {
               return false;
            }
            if ((!includeRequestedProjects)
                  && StatusCode.REQUESTED == StatusCode.getStatusCode((String) bo
                        .getRawValue(ProjwbsDef.FLD_StatusCode)))
            {
               return false;
            }
            return true;
         }
         catch(Exception ex)
         {
            return false;
         }
      }

      return false;
   }
   /**
    * Set the parent EPS wbs on the add project dialog.
    * 
    * @param id
    *           the object id of the parent EPS wbs
    * @param value
    *           the name of the parent EPS wbs
    */
   public void setObsIdForCreateDialog(String id, String value) {
      m_addProjectAction.setParentEPS(id, value);
   }
   
   public void setResponsibleManagerForCreateDialog(String id, String value)
   {
      m_addProjectAction.setResponsibleManager(id, value);
   }

   public String getAllWbsString()
   {
      return ((PortfolioViewScorecardGanttContainer) m_container)
            .getAllWbsString();
   }

   public String getAllProjectsString()
   {
      return ((PortfolioViewScorecardGanttContainer) m_container)
            .getAllProjectsString();
   }

   public String getSelectedProjectsString(boolean addRequestedProjects)
   {
      return ((PortfolioViewScorecardGanttContainer) m_container)
            .getSelectedProjectString(addRequestedProjects);
   }

   public void sortChanged(String columnName, SortOrder order)
   {
      if (null != m_jsObject)
         m_jsObject.call("scorecardChangeSort", columnName, order.toString());
   }

   //selection changed listener
   public void selectionChanged(SelectionEvent e) 
   {
      rowSelectionChanged();
   }
   
   /**
    * Delete is disabled for an empty selection, any group, any non-project row, or any project
    * whose cached delete privilege is false.
    */
   public void rowSelectionChanged()
   {
      try
      {
         ListSelectionModel model = m_container.getlockedTable()
               .getSelectionModel();
         if (model.isSelectionEmpty())
         {
            m_jsObject.call("disableDeleteButton", new Boolean[]
            {
               Boolean.TRUE
            });
            return;
         }
         int[] selectedRows = m_container.getlockedTable()
               .getSelectedRows();
   
         if (selectedRows.length == 0)
         {
            return;
         }
         // Starts enabled and can only be switched off, so one unfit row disables Delete for the
         // whole selection.
         Boolean enableDeleteButton = true;
         String wbs_id = null;
         for (int row : selectedRows)
         {
            GanttTreeNode node = (GanttTreeNode) m_container.getlockedTable()
                  .getNode(row);
            if (node != null)
            {
               String nodeWbsType = node.getBO().getFieldValue
               (ProjwbsDef.FLD_ProjwbsType);
               if(ProjwbsType.PROJECT.toString().equals(nodeWbsType))
               {
                  if (node.isGroup())
                  {
                     // A group marker replaces the WBS id so the privilege lookup below is skipped
                     // for group rows.
                     wbs_id = GROUP_IS_SELECTED;
                     enableDeleteButton = Boolean.FALSE;
                  }
                  else
                  {
                     wbs_id = node.getBO().getFieldValue(
                        ProjwbsDef.FLD_WbsId);
                  }
                  
                  //enable the delete button only with the delete project privilege
                  if (null != wbs_id && wbs_id.length() > 0 && !wbs_id.equals(GROUP_IS_SELECTED))
                  {
                     Boolean hasDeletePriv = m_deleteProjectAction.getDeletePrivilegeCache().get(wbs_id);
                     if (hasDeletePriv == null)
                     {
                        // Ids missing from the privilege cache are treated as deletable, for
                        // example projects added after the cache was built.
                        hasDeletePriv = true;//default to true unless explicity set to false.  
                     }
                     enableDeleteButton = enableDeleteButton && hasDeletePriv;
                  }
               }
               else
               {
                  enableDeleteButton = Boolean.FALSE;
               }
            }
         }          
         
         Boolean disableDeleteButton = !enableDeleteButton;
         m_jsObject.call("disableDeleteButton", new Boolean[] { disableDeleteButton });
      }
      catch (Exception except)
      {
         return;
      }
   }

   public void cleanupOnExit()
   {
      ((PortfolioViewScorecardGanttContainer) m_container).closePrintPreviews() ;
      m_container.removeAll();
      // After cleanup the container and actions are null, so any further call on this scorecard
      // will fail.
      m_container = null;
      m_addProjectAction = null;
      m_deleteProjectAction = null;
   }
   
}
