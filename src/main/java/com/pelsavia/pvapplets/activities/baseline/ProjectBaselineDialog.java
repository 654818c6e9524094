package com.pelsavia.pvapplets.activities.baseline;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BaselineType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.baseline.ProjectBaselineDataLoader;
import com.pelsavia.guisupport.activities.baseline.ProjectBaselineDataSaver;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.ui.table.TableHeaderUI;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.DateColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 *  This class is for Updating Project Baselines called from Activities Applets.
 *  All the GUI Code for managing the baselines are present here.
 *
 */

public class ProjectBaselineDialog extends JDialog implements SortableTableHeaderCellRenderer.TableSortChangedListener {
  private static final long serialVersionUID = -6992108994497935577L;

  /** If some of the data is modified, it adds the Information Label to each Dialog for indicating "Current Project" */
  private static String CURRENTP_ROJECT ;

  /**The Confirmation message to be displayed*/
  private static String CONFIRM_MESSAGE;
  /**The Confirmation title to be displayed*/
  private static String CONFIRM_TITLE;

  /**
   * This key names the primary baseline column. It is not a Projwbs field constant.
   */
  public static final String PRIMARY_BASELINE_NAME = "PrimaryBaselineProjectName";

  /** OK button */
  private AbstractButton m_okButton;

  /** Cancel button */
  private final JButton m_cancelButton = new JButton();

  /**Tool Bar for the Dialog */
  private ProjectBaselineDialogToolbar m_toolbar;
  
  /** Getting the columns for Tree Table */
  List<FieldColumn> m_columns;

  /**Tree Table for Project Baseline*/
  private ProjectBaselineTreeTable m_treeTable; 
  
  /**Gantt Context*/
  private GanttContext m_context;

  /**String Localised*/
  private StringLocalizer m_localizer;

  /**Remote Data Stora Object*/
  private RemoteDataStore m_dataStore;

  /**DataLoader Remote to fetch the Data*/
  private RemoteDataLoader m_dataLoader;

  /**To check if any of the data is modified*/
  private boolean m_isDirty;

  /**DataSager REmote to Save the Data*/
  private RemoteDataSaver m_dataSaver;

  /**Sortable header column Render for the Table Header*/
  private SortableTableHeaderCellRenderer m_tableheader;

  /**Int value of the Column Sorted by finer details*/
  private int m_sortByCol;

  /**Root Node of the Objects*/
  private ProjectBaselineTreeNode m_rootNode;
  
  /**Boolean flag if the Changes are saved*/
  private boolean m_changeSaved = false;
  
  /**
   * Construct a project baseline dialog.
   * @param owner    the parent frame of the dialog
   * @param context  the gantt context
   */
  public ProjectBaselineDialog(Frame owner,
                               GanttContext context)
  {
    super(owner);

    m_context = context;
    
    m_localizer = context.getLocalizer();
  }
  
  
  /**
   * This constructor leaves m_context unset. Anything that uses the gantt context, such as
   * getDataLoader or the date renderer, needs the other constructor.
   */
  public ProjectBaselineDialog()
  {
    m_localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
   
  }
  
  /** 
   * isDirty returns true if the component value has changed and needs to be saved.
   *
   * @return True if the component's value has changed and needs to be saved.
   */
  public boolean isDirty()
  {
    return m_isDirty;
  }

  
  /**
   * @return Returns the confirmMessage.
   */
  public static String getConfirmMessage() {
    return ProjectBaselineDialog.CONFIRM_MESSAGE;
  }

  
  /**
   * @param confirmMessage The confirmMessage to set.
   */
  public static void setConfirmMessage(String confirmMessage) {
    CONFIRM_MESSAGE = confirmMessage;
  }
  
  /**
   * @return Returns the confirmTitile.
   */
  public static String getConfirmTitle() {
    return ProjectBaselineDialog.CONFIRM_TITLE;
  }

  
  /**
   * @param confirmTitle The confirmTitle to set.
   */
  public static void setConfirmTitle(String confirmTitle) {
    CONFIRM_TITLE = confirmTitle;
  }
  
  /** 
   * Get the RemoteDataStore 
   * @return the remote data store
   */
  public RemoteDataStore getDataStore()
  {
    return m_dataStore;
  }
  
  public void setStringLocalizer(StringLocalizer stringLocalizer)
  {
    m_localizer = stringLocalizer;
  }
  

  /** 
   * initializes this dialog 
   */
  public void init()
  {
    // Initialize UI
    UIConstants.getInstance().initUI();
  
    setLayout(new BorderLayout());
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      
    // The tree table must exist before loading, because loading rebuilds its model.
    m_treeTable=createProjectbaselineTreeTable();
    treeTableLoadData();

    m_treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        rowSelectionChanged();
      }
     });
    
    m_treeTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    /*
     *Initialize default SortableTableHeaderCellRenderer.  
     *This has to be done before assigning this renderer to the TableHeader.
     */
    m_tableheader = new SortableTableHeaderCellRenderer();
    m_tableheader.setAssocTable(m_treeTable.getTable());
    
    /*
     * Set the Header to use sorting icons.
     * Override the default Header Cell Renderer with SortableTableHeaderCellRenderer.
     */
    m_treeTable.getTableHeader().setDefaultRenderer(m_tableheader);
    m_treeTable.getTableHeader().setReorderingAllowed(false);

    // Default sort is ascending on the first column.
    resetTableHeaderSortIcon(0, true);
    
    // Add Listener to get Table Sorting Changes.
    m_tableheader.addTableSortChangedListener(this);
    
    JScrollPane scrollPane = prepareTreeTablePanel();
    
    add(scrollPane,BorderLayout.CENTER);
    
    JPanel buttonsPanel = createButtonPanel();
    add(buttonsPanel, BorderLayout.SOUTH);
    m_toolbar = new ProjectBaselineDialogToolbar(this,m_localizer);
    m_toolbar.initToolbar();
    add(m_toolbar,BorderLayout.NORTH);
    
    setTitle(m_localizer.getLocalString("navigationview.tab.ProjectBaselines"));
    setSize(900, 400);
    // The dialog is modal, so setVisible blocks the caller until the dialog closes.
    setModal(true);
    // Passing null centres the dialog on the screen, not on its owner.
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /**
   * Reselects the given row and column after the tree table model has been rebuilt.
   * @param selectedRow selected Node.
   * @param selectedColumn selected Column.
   */
  public void reselectActivity(IlvHierarchyNode selectedRow, int selectedColumn)
  {
    
    m_treeTable.selectVisibleRow(selectedRow);
    if (m_treeTable.getTable().getColumnCount() > 0)
    {
        m_treeTable.getTable().setColumnSelectionInterval(selectedColumn, selectedColumn);
    }
  }
  
  /** Initializing the Model with newly updated Data*/
  /**
   * @param  colIdx     Index of column to sort by. Negative values are ignored.
   * @param  ascending  ascending order.
   */
  public void initTreeModelAndSortColumn(int colIdx, boolean ascending)
  {
    try
    {
      // A negative index means no sort column, and nothing is rebuilt.
      if( colIdx < 0 ) return;
      // The comparator in treeSorting reads this field, so it must be set before sorting.
      m_sortByCol = colIdx;
      // The selected node and column are captured before the model is rebuilt. The tree table is
      // then given new wrapper nodes, and the old selection is found again through getWrapperNode.
      ProjectBaselineTreeNode selectedNode = m_treeTable.getSelectedTreeNode();
      int selectedColumn = m_treeTable.getSelectedColumn();
      treeSorting(m_rootNode, ascending);
      // Sorting reorders the children lists in place, so the model is rebuilt afterwards to show
      // the new order.
      m_treeTable.initModel(m_rootNode, m_columns);
      // Rebuilding collapses the tree, so it is expanded again to keep every row visible for
      // reselection.
      m_treeTable.expandAll();
      setTableColumnWidth();
        
      if (selectedNode != null)
      {
        reselectActivity(m_treeTable.getWrapperNode(selectedNode), selectedColumn);
      }
      
    }
    catch(Exception e)
    {}
  }
   
  
  /**
   * Sorts each level's children in place, recursing down, so projects are ordered among themselves
   * and baselines within each project.
   */
  private void treeSorting(ProjectBaselineTreeNode parent, final boolean ascending)
  {
    if (parent == null || parent.getChildCount() == 0)
        return;
    List<ProjectBaselineTreeNode> children = parent.getChildren();
    Collections.sort(children, new Comparator<ProjectBaselineTreeNode>() {
      public int compare(ProjectBaselineTreeNode firstTreeNode, ProjectBaselineTreeNode secondTreeNode) {
        
          int result = 0;
          ProjectBaselineObject first = (ProjectBaselineObject) firstTreeNode.getUserObject();
          ProjectBaselineObject second = (ProjectBaselineObject) secondTreeNode.getUserObject();
          switch(m_sortByCol)
          {
          case 0 :
              // Column 0 compares names directly, so every node's name must be non-null here.
              result = first.getName().compareTo(second.getName());
              break;
          case 1 :
              String firstBaselineType = first.getBaselineType();
              String secondBaselineType = second.getBaselineType();
              // A null or blank baseline type is treated as an empty string, so such rows come
              // first when sorting ascending.
              if(firstBaselineType == null || firstBaselineType.trim().length() == 0)
                  firstBaselineType = "";
              if(secondBaselineType == null || secondBaselineType.trim().length() == 0)
                  secondBaselineType = "";
              result = firstBaselineType.compareTo(secondBaselineType);
              break;
          case 2 : 
              Date firstDate = first.getDataDate();
              Date secondDate = second.getDataDate();
              // A missing data date counts as the epoch, so undated rows sort before dated ones
              // when ascending.
              if(firstDate == null)
                  firstDate = new Date(0);
              if(secondDate == null)
                  secondDate = new Date(0);
              result = firstDate.compareTo(secondDate);
              break;
          }
          // Descending order is the ascending result negated, so equal rows keep a zero result in
          // both directions.
          if(!ascending)
              result = -result;
          return result;
        }
      });

    for (ProjectBaselineTreeNode childNode : children)
    {
       treeSorting(childNode, ascending);
    }
  }
  

  /**
   * Manually reset the sort icon.
   *
   * @param  colIndex   Column to set the icon for.
   * @param  ascending  Whether the sorted order is ascending.
   */
  protected void resetTableHeaderSortIcon(int colIndex, boolean ascending)
  {
    if (colIndex >= 0)
    {
        IlvJTable table = (IlvJTable) m_treeTable.getTable();
        m_tableheader.setSortColumn(
          table, colIndex, ascending);
    }
  }

  /**
   * Creates the button panel.
   *
   * @return The button panel.
   */
  private JPanel createButtonPanel()
  {
    m_okButton = ButtonFactory.getButton();
    m_okButton.setText(m_localizer.getLocalString("cmd.close"));
    m_okButton.setUI(new PrimaveraButtonUI());

    m_cancelButton.setText(m_localizer.getLocalString("cmd.cancel"));    
    m_cancelButton.setUI(new PrimaveraButtonUI());
    
    // Only the close button goes through uniform sizing. The cancel button is configured but never
    // added to the panel.
    PrmSwingUtils.sizeUniformly(new JComponent[] { m_okButton });
    
    FormLayout layout = new FormLayout(
        "left:pref,fill:pref:grow," +
        "right:pref,5dlu," +
        "right:pref,3dlu",
        "3dlu, pref, 3dlu");

    JPanel buttonPanel = new JPanel(layout);
    CellConstraints cc = new CellConstraints();
    buttonPanel.add(m_okButton, cc.xy(5,2));

    m_okButton.setEnabled(true);

    // add action listener
    m_cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        cancel();
        dispose();
      }
    });

    // add action listener
    m_okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        // Any cell still being edited is committed first, so the dirty check below sees the edit.
        // If the editor refuses to stop, the dialog stays open.
        if(!m_treeTable.stopCellEditing())
        {
          return;
        }
        try
        {         
          m_treeTable.stopCellEditing();
          // Changes are saved only after the user confirms. Answering No closes the dialog and the
          // changes are not sent.
          if (isDirty()) {
                          
                  int option = JOptionPane.showConfirmDialog(null,
                                  ProjectBaselineDialog.getConfirmMessage(),
                                  ProjectBaselineDialog.getConfirmTitle(),
                                  JOptionPane.YES_NO_OPTION);
     
                  if (option == JOptionPane.YES_OPTION) 
                  {
                      saveData(false);
                  } 
          }
          
          setVisible(false);
          // Reload the activities data only if changes were saved
          if(m_changeSaved)
          {
            // The reload is queued on the event thread to run after this handler finishes, once
            // the modal dialog has been hidden and disposed.
            SwingUtilities.invokeLater(new Runnable(){
                /**
                 * @see java.lang.Runnable#run()
                 */
              public void run()
              {
                try
                {
                  ((ActivitiesContainer)m_context.getGanttContainer()).reloadData(false);
                }
                catch (RemoteDataException rde)
                {
                  rde.printStackTrace();
                }
              
              }
             });
          } 
          dispose();
        }
        catch(RemoteDataException e1)
        {
          e1.printStackTrace();
          // If the save throws, the dialog stays open so the edits are kept and the user is told.
          JOptionPane.showMessageDialog(ProjectBaselineDialog.this, e1.getMessage(),
              m_localizer.getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
        }
      }
    });

    return buttonPanel;
  }
  
  /**
   * prepares panel to place the Tree Table 
   * @return the scroll pane holding the tree table
   */
  private JScrollPane prepareTreeTablePanel()
  {
    
    JScrollPane scrollPane = new JScrollPane(m_treeTable.getTable());
    // Show scroll bars only when needed.
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    return scrollPane;
  }
  
  private void setTableColumnWidth()
  {
    // Column 0 is the tree column and keeps its own width. Column 2, the data date, gets 200 and
    // every other column gets 150.
    for (int i = 1; i < m_treeTable.getTable().getColumnCount(); i++)
    {
      TableColumn col = m_treeTable.getTable().getColumnModel().getColumn(i);
      int width = 150;
      if(i == 2)
          width = 200;
      col.setPreferredWidth(width);
    }
  }
  
  private ProjectBaselineTreeTable createProjectbaselineTreeTable()
  {
      ProjectBaselineTreeTable treeTable =new ProjectBaselineTreeTable(this);
    //### Change Header Default UI ### 
      treeTable.getTableHeader().setUI(new TableHeaderUI());
    
    return treeTable;
  }
  
  
  public void treeTableLoadData()
  {
    ProjectBaselineObject rootUO = prepareProjectBaselineUserObjectTreeStructure();
    m_rootNode = createProjectBaselineTreeStructure(rootUO);
    m_columns = createColumns();
    initTreeModelAndSortColumn(0, true);
    // The initial sort expands every row for reselection, so the tree is collapsed again for first
    // display.
    m_treeTable.collapseAll();
    
  }
  
  /** Call recursive method to Generate tree Structure for the UserObject
   * @param userObject object
   * @return Root Node
   */
   public ProjectBaselineTreeNode createProjectBaselineTreeStructure(ProjectBaselineObject userObject)
   {
            
          // This copies the object hierarchy into tree nodes and keeps each child at the same
          // index as in the object tree.
          ProjectBaselineTreeNode node = new ProjectBaselineTreeNode(userObject);
          final int childCount = userObject.getChildCount();
        
          for (int i = 0; i < childCount; i++)
          {
            node.insert(createProjectBaselineTreeStructure(userObject.getChildAt(i)),i);
            
        
          }
          return node;
      }
   
   /**
    * Creates the object structure bottom-up
    *
    */
    public ProjectBaselineObject prepareProjectBaselineUserObjectTreeStructure()
    {
        ProjectBaselineObject root =  new ProjectBaselineObject();
        root.setProjectband(true);
        try
        {
          loadDataStore(); 
          Set businessObjects = m_dataStore.getBusinessObjects(Projwbs.class);
          
          Map projectMap = new HashMap();
          Iterator iterator = businessObjects.iterator();
          while (iterator.hasNext())
          {
            Projwbs projwbs = (Projwbs) iterator.next();
            String projectId = projwbs.getFieldValue(ProjwbsDef.FLD_ProjectId);
     
            String originalId = projwbs.getFieldValue(ProjwbsDef.FLD_ProjectOriginalId);
            ProjectBaselineObject projwbsObject = new ProjectBaselineObject();
            projwbsObject.setBO(projwbs);
            
           // Rows with a blank or missing original id are projects. The rest are baselines of the
           // project whose id they hold.
           if(originalId == null || originalId.trim().length() == 0)
           {
              // Project node
              ProjectBaselineObject summaryObject = new ProjectBaselineObject();
              summaryObject.setProjectband(true);
              summaryObject.setBO(projwbs);
              projectMap.put(projectId, summaryObject);
            }
        
          }
          
          // This second pass runs only after every project node is in projectMap, so each baseline
          // can find its project whatever order the set returns. A baseline's original id is
          // looked up as a project id.
          iterator = businessObjects.iterator();
          while (iterator.hasNext())
          {
        	  
            Projwbs projwbs = (Projwbs) iterator.next();
            String originalId = projwbs.getFieldValue(ProjwbsDef.FLD_ProjectOriginalId);
            
            if(originalId != null && originalId.trim().length() != 0)
            {
                // Baseline project node
                ProjectBaselineObject baselineObject = new ProjectBaselineObject();
                baselineObject.setBO(projwbs);
                ((ProjectBaselineObject) projectMap.get(originalId)).add(baselineObject);
            }
          }
          //Checking the Primary Baselines
          Set userObjects = m_dataStore.getBusinessObjects(User.class);
          
          // The primary baseline map comes from the first User in the store only, and is keyed by
          // project id.
          Map baselineIdMap = null;
          iterator = userObjects.iterator();
          if(iterator.hasNext())
          {
            User user = (User)iterator.next();
            baselineIdMap = (Map) user.getRawValue(UserDef.FLD_BaselineProjectIdMap);
          }
          
          iterator = projectMap.values().iterator();
          while (iterator.hasNext())
          {
            ProjectBaselineObject projectObject = (ProjectBaselineObject) iterator.next();
            // Projects with no entry in the map keep their primary baseline id unset.
            String primaryBaselineId = (String)baselineIdMap.get(projectObject.getBO().getValue("ProjectId"));
            
            if (primaryBaselineId != null) 
            {
              projectObject.setPrimaraybaselineId(primaryBaselineId);
            }  
            root.add(projectObject);
            
          }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        // If loading or building fails, the root is still returned, holding whatever projects were
        // added before the failure.
        return root;
    }

    
    /**
     * Just a repaint call where needed
     */
    public void repaintTreeTable()
    {
        m_treeTable.repaint();
        m_toolbar.initToolbarButtons();
    }
    
    private List<FieldColumn> createColumns()
    {
        final List<FieldColumn> columns = new ArrayList<FieldColumn>();
        
        columns.add(new TreeColumn(
         ProjwbsDef.FLD_Name,
         m_localizer.getLocalString("fld.Projwbs.BaselineName")));
        
        columns.add(new FieldTableColumn(
         ProjwbsDef.FLD_BaselineType,
         m_localizer.getLocalString("fld.Projwbs.BaselineType"))
         {
             public Class<?> getColumnClass()
             {
                 return String.class;
             }

             public TableCellRenderer getRenderer()
             {

                 return new StringCellRenderer();
             }

             public TableCellEditor getEditor()
             {

                 return getBaselineTypeEditor();
             }
         });
        

         columns.add(
          new DateColumn(
           ProjwbsDef.FLD_ProjectDataDate,
           m_localizer.getLocalString("fld.Projwbs.DataDate"))
          {
            public TableCellRenderer getRenderer() 
            {
                return new DefaultTableCellRenderer()
                {
                    /** Java Object Serial Version UID */
                    private static final long serialVersionUID = 3857824964594503423L;

                    public Component getTableCellRendererComponent(
                        JTable table, Object value, boolean isSelected, boolean hasFocus,
                        int row, int column)
                    {
                        super.getTableCellRendererComponent(
                            table, value, isSelected, hasFocus, row, column);

                        // Dates are formatted with the session's formatter. If there is no
                        // formatter, or formatting throws, the default text from the superclass is
                        // shown instead.
                        Formatter fmt = m_context.getSession().getFormatter();

                        try
                        {
                            if (fmt != null)
                            {
                                setText(value == null ? "" : fmt.dateToString((Date) value));
                            }
                        } catch (PhoenixException ignore)
                        {
                        }

                        return this;
                    }
                    
                };
            }
          });
         
         
        
        columns.add(new FieldTableColumn(
         ProjwbsDef.FLD_SummaryBaselineProjectName,
         m_localizer.getLocalString("fld.Projwbs.ProjectBaseline"))
        {
          public Class<?> getColumnClass()
          {
            return String.class;
          }

          public TableCellRenderer getRenderer()
          {
            
            return new StringCellRenderer();
          }

          public TableCellEditor getEditor()
          {
           
            return new ProjectBandBaselineCellEditor(ProjectBaselineDialog.this);
          }
        });
        
        
        columns.add(new FieldTableColumn(
          ProjectBaselineDialog.PRIMARY_BASELINE_NAME,
                   m_localizer.getLocalString("fld.Projwbs.PrimaryBaseline"))
        {
          public Class<?> getColumnClass()
          {
            return String.class;
          }

          public TableCellRenderer getRenderer()
          {
            return new StringCellRenderer();
          }

          public TableCellEditor getEditor()
          {
            return new ProjectBandBaselineCellEditor(ProjectBaselineDialog.this);           
             
          }
        });

        return columns;
    }
    
    protected TableCellEditor getBaselineTypeEditor()
    {

        Set businessObjects = m_dataStore
            .getBusinessObjects(BaselineType.class);
        

        // One extra slot is reserved for the wrapper around null, so the combo box also offers a
        // choice with no baseline type.
        ProjectBaselineTypeWrapper[] values = new ProjectBaselineTypeWrapper[businessObjects.size() + 1];
        
        int i = 0;
        Iterator iter = businessObjects.iterator();

        while (iter.hasNext()) {
            BaselineType bo = (BaselineType) iter.next();
            values[i++] = new ProjectBaselineTypeWrapper(bo,m_localizer);

        }

        values[i] = new ProjectBaselineTypeWrapper(null, m_localizer);
        // The combo box lists the wrappers in their natural order, which includes the null entry.
        Arrays.sort(values);
        JComboBox box = new JComboBox(values);
        
        return new DefaultCellEditor(box);
    }   
    
      /** Returns the row Tree Table Object used in the Dialog
     * @return m_tableTable object for Project Baseline Dialog
     */
    public ProjectBaselineTreeTable getTreeTable()
    {
        return m_treeTable;
    }
    
    public RemoteDataLoader getDataLoader()
    {
     if (m_dataLoader == null)
     {
      // The loader is built once, on first use, and asks only for the projects open in the
      // activities container at that time. Projects opened later are not included.
      m_dataLoader = new ProjectBaselineDataLoader(m_context.getGanttContainer().getGanttProperties());
      Map<String, Projwbs> openedProjs = ((ActivitiesContainer) m_context.getGanttContainer()).getProjectMap();
      String[] projIds = new String[openedProjs.size()];
      projIds = openedProjs.keySet().toArray(projIds);
      ((ProjectBaselineDataLoader) m_dataLoader).setProjIds(projIds);
     }
  
      return m_dataLoader;
    }
    
    /**
     * This replaces the whole store, so any unsaved edits held in the previous store are dropped.
     */
    protected void loadDataStore() throws RemoteDataException
    {
  
      m_dataStore = RemoteRequest.loadData(getDataLoader());
    }
    
    public void saveDataOnly() throws RemoteDataException 
    {
      // This stores the changes without merging a reply and without setting m_changeSaved, so the
      // activities are not reloaded on close.
      RemoteDataStore dataStore = m_dataStore.getModifiedDataStore();
      RemoteRequest.storeData(dataStore, getDataSaver());
      setDirty(false);
    }
    
    public boolean saveData(boolean changeCursor) throws RemoteDataException
    {

     try 
     {
      // Nothing is sent when there are no changes, and false tells the caller no save happened.
      // The finally block still resets the cursor.
      if(!isDirty()) 
        return false;
   
      if (changeCursor)
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                
      // Only the modified objects are sent. The server's reply is merged back so the local store
      // picks up what the server assigned.
      RemoteDataStore modifiedDataStore = m_dataStore.getModifiedDataStore();       
      
      RemoteDataStore newDataStore = RemoteRequest.updateData(modifiedDataStore, getDataSaver());
                
      m_dataStore.mergeUpdates(newDataStore);
      m_changeSaved = true;
      repaintTreeTable();
      
      setDirty(false);
     } 
     finally 
     {
         // The cursor is reset on every exit, including when the update throws.
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }
           
     return true;
    }
    
    /**
     * Marks whether there are unsaved changes and toggles the save button accordingly.
     * @param b true if there are unsaved changes
     */
    public void setDirty(boolean b)
    {
        m_isDirty = b;

        // The toolbar must already exist. In init it is created after the data is first loaded, so
        // setDirty cannot be used before then.
        m_toolbar.toggleSaveButton(b);
    }
    
    /** Method Used to get the Information message to be displayed
     * for other Selected Project
     * @return String
     */
    public static String getCurrentProjectLabel()
    {
        return CURRENTP_ROJECT;
    }
    
    
    /** Method Used to change the message to inform user for
     * Some other project where we are changing the data
     * @param cpLabel
     */
    public static void setCurrentProjectLabel(String cpLabel)
    {
        CURRENTP_ROJECT = cpLabel;
    }
    
     /**
      * Adds listener for row selection , which is used to determine which buttons to enable, 
      * based on the object clicked upon.
      *
     */
    public void rowSelectionChanged()	
    {
  
      int noOfRowsSelected = m_treeTable.getSelectedRowCount();
      // An empty selection leaves the toolbar in its current state.
      if(noOfRowsSelected == 0)
      {
        return;
      }

      ProjectBaselineTreeNode selectedNode = m_treeTable.getSelectedTreeNode();
      m_toolbar.initToolBarOnSelection(selectedNode);
  
    }
     
    public RemoteDataSaver getDataSaver()
    {
      if (m_dataSaver == null)
      {
        m_dataSaver = new ProjectBaselineDataSaver();
      }
      return m_dataSaver;
    }
    
    public User getUser() 
    {
    User user = null;

    if (m_dataStore != null) 
    {
            String property = m_context.getGanttContainer().getGanttProperties()
                 .getProperty("UserId");
            // The user is found by the UserId gantt property. This returns null before the store
            // is loaded.
            user = m_dataStore.getBusinessObject(User.class,
                    ObjectId.fromString(property));
      }
     return user; 
    }
    
    //-----------------------------------Here methods for hooking up to the ProjectBaselineDialog----------------
    /**
     * @return Gets the PrimaryBaselineIDMap from the currentdatastore
     */
    public Map<String, String> getPrimaryBaselineIDMap(){
          User user=getUser();
          // Returns null when no user is available or the raw value cannot be read, so callers
          // must handle null.
          if(user==null) return null;
    try{
          return (Map<String, String>)  user.getRawValue(UserDef.FLD_BaselineProjectIdMap);
        }catch (PhoenixException e)
        {
            e.printStackTrace();
            return null;
        }
    }
      
    
    //------------------- Ends
    public ProjectBaselineDialogToolbar getToolBar()
    {
      return m_toolbar;
    }
    
    public String getDefaultNewBLName(ProjectBaselineTreeNode newTreeNode)
    {
      ProjectBaselineTreeNode parent = m_treeTable.getSelectedTreeNode();
       // The selected row may be a baseline rather than a project, so the name is always built
       // from the owning project node and numbered against that project's children.
       if (!((ProjectBaselineObject) parent.getUserObject()).isProjectNode())
       {
           parent = (ProjectBaselineTreeNode) parent.getParent();
       }
       // The starting number is one past the current child count. If the first child has no name
       // it is not counted, so it does not push the number up.
       int count =  parent.getChildCount() + 1;
       if(parent.getChildren().get(0).getName() == null)
       {
         --count;
       }
           
       String BLName = parent.getName() + " - B" ; 
       List<ProjectBaselineTreeNode> children = parent.getChildren();
       
       // The number is raised until no child name ends with "B" plus that number. For example,
       // project "Alpha" with children "Alpha - B1" and "Alpha - B2" starts at 3, finds no match
       // and returns "Alpha - B3". If those children were "Alpha - B1" and "Alpha - B3", it would
       // start at 3, find a match and return "Alpha - B4".
       while(isDuplicateNumber(children, count))
       {
         count ++;
       }
        return BLName + count;
       
    }

    // Checks whether any child name already ends with the given baseline number
    public boolean isDuplicateNumber(List<ProjectBaselineTreeNode> children, int count)
    {
       
       // The match is a plain suffix test on the whole name, so "B1" also matches a name ending in
       // "B11".
       String standard = "B" + count;
       
           
           for(int i = 0; i<children.size(); i++)
           {
               ProjectBaselineTreeNode node = children.get(i);
               if(node.getName() != null)
               {
                  String target = node.getName();
                  if(target.endsWith(standard)){
                  return true;
                  }
               }
           }
       
       return false;
    
    }

    public void tableSortChanged(JTable table, int column, boolean ascending) {
        initTreeModelAndSortColumn(column, ascending);
    }
    
    public StringLocalizer getLocalizer() { return m_localizer; }
    
    /**
     *  Clears the Non Saved Data,Just Loads the Data Again
     */
    public void cancel()
    {
      if(isDirty())
      {
        String msg = m_localizer.getLocalString("activitycodes.msg.cancelchanges");
        int option = JOptionPane.showConfirmDialog(
                                   null, msg, 
                                   m_localizer.getLocalString("title.primavera"),
                                   JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) 
        {
          // Confirming discards edits by loading everything again from the server. Declining keeps
          // the edits and the dirty state.
          treeTableLoadData();
          //This is to Recreate the Tool Bar
          getToolBar().initToolbarButtons();
          setDirty(false);
        }
      }
    }
    
    /** This function Checks if we can edit the baselines under a project.
     * The Baseline is associated with user ESPS which are given rights to.
     * returns Boolean Value true, if we have EPS rights to edit baseline 
     * @param node
     * @return boolean
     * @throws PhoenixException
     */
    public boolean canMaintainBaseline(ProjectBaselineTreeNode node) throws PhoenixException
    {
        /* get the project node first*/
        while(!((ProjectBaselineObject) node.getUserObject()).isProjectNode()){
            // Walks up to the project node, because baseline rights are granted per project. Stops
            // at once if the node is itself a project.
            node = (ProjectBaselineTreeNode) node.getParent();
        }
        String projectId = node.getId().toString();
        UserAccessControl userAccessControl = (UserAccessControl) getDataStore().getProperty("user_privileges");
        // A super user may always maintain baselines. Otherwise the project's own edit right
        // decides.
        return userAccessControl.isSuperUser() || userAccessControl.canMaintainEditBaseline(projectId);
    }
    
    /** Returns true, if for particular project id it is able to assign baseline
     * @return boolean
     * @param node
     */
    public boolean canAssignBaseline(ProjectBaselineTreeNode node)
    {
        /* get the project node first*/
        while (!((ProjectBaselineObject) node.getUserObject()).isProjectNode()) 
        {
            node = (ProjectBaselineTreeNode) node.getParent();
        }
        try 
        {
            String projectId = node.getId().toString();
            UserAccessControl userAccessControl = (UserAccessControl) getDataStore()
                    .getProperty("user_privileges");
            // A super user may always assign baselines. Otherwise the project's assign right
            // decides.
            return userAccessControl.isSuperUser() || userAccessControl.canAssignBaseline(projectId);
        } 
        catch (PhoenixException ignore) 
        {
            ignore.printStackTrace();
        }

        // Reached only when reading the privileges threw, so failure denies the right.
        return false;

    }
         
}
