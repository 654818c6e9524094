/*
 * Base Swing panel that shows the business objects tied to one gantt activity node in an editable
 * table and pushes edits back to the gantt data store. The constructor captures the node and
 * context, and init() lays out the table; init() calls initData(), which runs the subclass hooks
 * loadData, initializeColumns and initializeModel, with UDF field loading between the first two.
 * Edits stay on the row objects, and deleted rows are collected in m_deletedBOs. applyToGantt then
 * replays deletes, changes and additions into the gantt store. The chosen columns live in
 * m_currentColumns and are saved as CSV in the activity view. The panel can hold its own data
 * store, which is separate from the gantt's, and loadAdditionalColumnData replaces it with freshly
 * loaded data.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.remoting.UserStoreBOModifier;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.AbstractNavigateGanttNodeHelper;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.NavigateActivityHelper;
import com.pelsavia.pvapplets.activities.StepsHelper;
import com.pelsavia.pvapplets.activities.gantt.NextActivityAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousActivityAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ColumnUpdatedAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.widgets.treetable.columns.NotebookColumn;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.util.ComponentAssociationManager;
import com.pelsavia.pvapplets.common.util.TableUtils;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.ColumnCheckBoxItem;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.DateColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.PicklistColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TableColumnResizeListener;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class AbstractEasyEditPanel extends JPanel implements EasyEditPanel
{
    private static final long serialVersionUID = -1656123117790482162L;
    /**
     * Matches column ids for user-defined fields, such as "UDF_42" or "UdfTypeId_42": a fixed
     * prefix, one underscore, then only digits. getColumnLabel splits on the underscore and uses
     * the digits as the UDF type's object id.
     */
    protected static final String UDF_PATTERN = "((UDF)|(UdfTypeId))_[0-9]+";
    private static final int DEFAULT_COLUMN_WIDTH = 140;
    /**
     * Prefix joined to a UDF type id to form the field and column name, so type id 42 gives
     * "UDF_42", which UDF_PATTERN also matches.
     */
    private static final String s_udfPrefix = "UDF_";
    protected final GanttContext m_context;
    protected ActivityGanttTreeNode m_node;
    protected JTable m_table;
    protected BOTableModel m_model;
    protected RemoteDataStore m_dataStore; // note, this is not necessarily the gantt's datastore.
    protected PSessionCommands m_session;
    protected JToolBar m_toolbar;
    protected JPanel m_toolbarPanel;
    protected String m_title = null;
    /**
     * Read by the table model listener: dirty marking only happens while this is true.
     */
    protected boolean m_canEdit = false; // flag to determine if edit is possible
    protected boolean m_picklistVisible = false;
    protected JMenu m_JMenu;
    /**
     * Drives the enabled state of the next/previous node actions in rowSelectionChanged.
     */
    protected ComponentAssociationManager m_ComponentAssociationManager
                = new ComponentAssociationManager();
    /**
     * Objects the user deleted from the table, kept so dirty checks see them and applyToGantt can
     * delete them from the gantt store.
     */
    protected Set<BusinessObject> m_deletedBOs = new HashSet<BusinessObject>();
    /**
     * Column ids that getDisplayColumns builds with a picklist column instead of a plain string
     * column.
     */
    protected Set<String> m_picklistColumns = new HashSet<String>();
    protected FieldList m_fieldList;
    // dropdown for custom column selection
    protected JPopupMenu m_menu = new JPopupMenu();
    protected JMenu m_udfSubMenu;
    /**
     * Ordered column ids now shown, including UDF ids. It is saved to the view as CSV and rebuilt
     * on column moves.
     */
    protected List<String> m_currentColumns = new ArrayList<String>();
    protected UDFFieldDefs m_udfFieldDefs;
    /**
     * When false, UDF definitions are not loaded and the UDF submenu is not added to the column
     * menu.
     */
    protected boolean m_hasUdfFields = true;
    protected JButton m_nextNode;
    protected JButton m_prevNode;
    protected AbstractNavigateGanttNodeHelper m_navigationHelper;
    /**
     * While true, table model events do not mark the gantt dirty, so a subclass can do bulk model
     * updates without flagging user edits.
     */
    protected boolean m_ignoreTableEvents = false;

    /**
     * The overridable hooks getNavigationHelper, getNextNodeAction and getPreviousNodeAction run
     * from here, before any subclass field initializers, so overrides must not depend on subclass
     * state. The session comes from the gantt's data store, not from m_dataStore.
     */
    public AbstractEasyEditPanel(ActivityGanttTreeNode node, GanttContext ganttContext)
    {
        m_node = node;
        m_context = ganttContext;
        m_session = getGanttDataStore().getSession();
        m_navigationHelper = getNavigationHelper();
        m_nextNode = (JButton) ButtonFactory.getButton(getNextNodeAction());
        m_prevNode = (JButton) ButtonFactory.getButton(getPreviousNodeAction());
        m_table = new JTable();
    }

    @Override
    public void init()
    {
        setLayout(new BorderLayout(0, 0));

        // The listener is attached before data loads. The lead index can be -1 when the selection
        // is cleared, and the base rowSelectionChanged ignores the row anyway.
        m_table.getSelectionModel()
                .addListSelectionListener(new ListSelectionListener()
                {
                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {
                        DefaultListSelectionModel model = (DefaultListSelectionModel)e.getSource();
                        int row = model.getLeadSelectionIndex();
                        rowSelectionChanged(row);
                    }
                });

        SortableTableHeaderCellRenderer header = new SortableTableHeaderCellRenderer();
        header.setText(" ");


        // Runs the subclass loading hooks, which leave m_model and the column lists ready for the
        // setModel call below.
        initData();

        m_table.putClientProperty("terminateEditOnFocusLost",
                                  Boolean.TRUE);
        m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The header is made twice the renderer's normal height so longer column labels have room.
        int headerHeight = TableUtils.getDoubleHeight(header);

        m_table.getTableHeader()
            .setDefaultRenderer(header);
        m_table.getTableHeader()
                .setPreferredSize(new Dimension(0, headerHeight));

        // Keeps the header in step when columns are added or removed, and saves the column order
        // to the view when a column is moved.
        TableColumnListener tableListener = new TableColumnListener(m_table);
        tableListener.syncTableHeader();
        m_table.getColumnModel().addColumnModelListener(tableListener);

        // make row height taller
        int rowHeight = m_table.getRowHeight();
        m_table.setRowHeight(rowHeight + 2);
        m_table.setModel(m_model);

        Enumeration<TableColumn> enm = m_table.getColumnModel()
                .getColumns();
        // Every column created from the model starts at DEFAULT_COLUMN_WIDTH (140 pixels). Columns
        // added later get the same width in columnAdded.
        while (enm.hasMoreElements())
        {
            TableColumn tc = enm.nextElement();
            tc.setPreferredWidth(DEFAULT_COLUMN_WIDTH);
        }

        m_table.putClientProperty("terminateEditOnFocusLost",
                                  Boolean.TRUE);
        m_table.putClientProperty("JTable.autoStartsEdit",
                                  Boolean.TRUE);
        m_table.setSurrendersFocusOnKeystroke(true);

        // The navigation buttons show only their icons, and their text is cleared before the
        // toolbar is built.
        m_nextNode.setText("");
        m_prevNode.setText("");
        createTopBar();

        JScrollPane sp = new JScrollPane(m_table);

        // The first row is selected if any exist, which also fires rowSelectionChanged to set the
        // navigation button state.
        if (m_model.getRowCount() > 0)
        {
            m_table.setRowSelectionInterval(0, 0);
        }
        sp.setPreferredSize(m_table.getPreferredSize());
        add(sp, BorderLayout.CENTER);
        setPreferredSize(m_table.getPreferredSize());
    }

    /**
     * Default navigation steps between activity nodes. Subclasses can override this for other node
     * kinds, keeping in mind that it runs from the constructor.
     */
    protected AbstractNavigateGanttNodeHelper getNavigationHelper()
    {
        return new NavigateActivityHelper();
    }

    /**
     * createToolbar must set m_toolbar, because it is added to the north of the panel straight
     * after.
     */
    protected void createTopBar()
    {
        createToolbar();
        m_toolbarPanel = new JPanel(new BorderLayout());
        m_toolbarPanel.add(m_toolbar, BorderLayout.CENTER);
        add(m_toolbarPanel, BorderLayout.NORTH);
    }

    protected Action getNextNodeAction()
    {
        return new NextActivityAction(this, m_context);
    }

    protected Action getPreviousNodeAction()
    {
        return  new PreviousActivityAction(this, m_context);
    }

    /**
     * Only runs when a panel data store exists and UDFs are enabled. The UDF defs are imported
     * into the shared BO def for getBOType(). Then each UDF type becomes a field named
     * "UDF_<typeId>" in m_fieldList, if the def has that field. A PhoenixException for one type is
     * printed and the loop goes on to the next type.
     */
    protected void loadUDFFieldDefs()
    {
        if (m_dataStore != null && m_hasUdfFields)
        {
            m_udfFieldDefs = m_dataStore.getUDFFieldDefs(getBOType());
            Set businessObjects = m_dataStore.getBusinessObjects(UserDefinedFieldType.class);
            if (m_udfFieldDefs != null && businessObjects != null)
            {
                BusinessObjectDef boDef = BODefFactory.getBODef(getBOType());
                boDef.importUDFFieldDefs(m_udfFieldDefs);

                for (Iterator i = businessObjects.iterator(); i.hasNext();)
                {
                    UserDefinedFieldType type = (UserDefinedFieldType)i.next();
                    try
                    {
                        String udfFieldName = s_udfPrefix + type.getUDFTypeId();
                        FieldDef def = boDef.findField(udfFieldName);
                        if (def != null && m_fieldList != null)
                            m_fieldList.addFieldDef(def, udfFieldName);
                    }
                    catch (PhoenixException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Loading runs before column setup, so UDF definitions are known when initializeColumns builds
     * columns. The model listener is added last, so filling the model does not mark the panel
     * dirty.
     */
    protected void initData()
    {
        List<BOTableRow> rows = loadData();
        loadUDFFieldDefs();

        initializeColumns();
        initializeModel(rows);
        m_model.addTableModelListener(createTableModelListener());
    }

    /**
     * The gantt is marked dirty only when events are not suppressed, editing is allowed, and
     * isPanelDirty finds a real change. A table event with no change to any object leaves the
     * dirty flag alone.
     */
    protected TableModelListener createTableModelListener()
    {
        TableModelListener tml = new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                if ((!m_ignoreTableEvents) && m_canEdit && isPanelDirty())
                {
                    setPanelDirty(true);
                }
            }
        };
        return tml;
    }

    protected abstract String getPanelKey();
    protected abstract String getColumnsType();

    /**
     * Both navigation actions are enabled or disabled by whether the node is a non-group node. The
     * selected row index does not affect them.
     */
    protected void rowSelectionChanged(int row)
    {
        m_ComponentAssociationManager.setEnabled(m_nextNode.getAction(),
                                                 isValidNode());
        m_ComponentAssociationManager.setEnabled(m_prevNode.getAction(),
                                                 isValidNode());
    }

    protected abstract List<BOTableRow> loadData();

    protected abstract void createToolbar();

    protected abstract void initializeColumns();

    protected abstract void initializeModel(List<BOTableRow> rows);

    @Override
    public abstract void reloadData(ActivityGanttTreeNode node);

    @Override
    public abstract void apply();

    public abstract AbstractRemoteDataLoader getDataLoader();

    protected abstract Class<? extends BusinessObject> getBOType();

    @Override
    public ActivityGanttTreeNode getNode()
    {
        return m_node;
    }

    @Override
    public String getTitle()
    {
        return m_title;
    }

    @Override
    public abstract String getIcon();

    /**
     * m_JMenu must be set before this is called. Each top-level menu item with an accelerator is
     * bound under its text in both the panel's and the table's ancestor maps. Items without an
     * accelerator and non-item components, such as separators, are skipped. Two items with the
     * same text would share one action map entry, and the later one wins.
     */
    protected void initKeyStroke()
    {
        Component[] subMenus = m_JMenu.getMenuComponents();
        JTable table = m_table;
        for (Component submenu : subMenus)
        {
            if (submenu instanceof JMenuItem)
            {
                JMenuItem item = (JMenuItem)submenu;
                KeyStroke key = item.getAccelerator();

                if (key != null)
                {
                    String actionName = item.getText();
                    Action action = item.getAction();

                    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                        .put(key, actionName);
                    getActionMap().put(actionName, action);

                    // register on the table too
                    table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                        .put(key, actionName);
                    table.getActionMap().put(actionName, action);
                }
            }
        }
    }

    /**
     * Any pending delete counts as dirty before the rows are checked. After that, the first row
     * whose object is modified or new makes it true. If an exception is thrown, it is printed and
     * the panel is reported clean.
     */
    protected boolean isPanelDirty()
    {
        try
        {
            if (hasDeletedObjects())
                return true;

            List<BOTableRow> trs = m_model.getAllRows();
            for (BOTableRow tr : trs)
            {
                if (isBOModifiedOrNew(tr.getBusinessObject()))
                {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A negative primary key is taken as an object not yet saved, so it counts as a change even if
     * no field is marked modified.
     */
    protected boolean isBOModifiedOrNew(BusinessObject bo) throws MultipartObjectIdException, PhoenixException
    {
        return bo.isModified() || bo.getObjectId().getPrimaryKeyValue() < 0 ;
    }

    protected boolean hasDeletedObjects()
    {
        return m_deletedBOs.size() > 0;
    }


    @Override
    public void applyChangesAndClear()
    {
        if (isValidNode())
        {
            // apply and close dataStore if it has changed
            if (m_dataStore != null)
            {
                apply();
                m_dataStore = null;
            }
            m_model.removeAllRows();
        }
    }


    @Override
    public JPanel getPanel()
    {
        return this;
    }

    protected BusinessObject getBO()
    {
        return m_node.getBO();
    }

    /**
     * Editing is denied for group nodes and for panels listed in the NotEditableFields property.
     * It is also denied when the project is managed by MS Project or locked, or when the user
     * lacks add/edit rights on the activity's WBS. Any exception, such as a missing property or a
     * node whose BO is not an Activity, yields false.
     */
    protected boolean canEdit()
    {
        try
        {
            if (!isValidNode())
            {
                return false;
            }
            Set<String> notEditableFields = (Set<String>)getGanttDataStore()
                    .getProperty("NotEditableFields");
            if (notEditableFields.contains(getPanelKey()))
            {
                return false;
            }

            UserAccessControl uac = (UserAccessControl)getGanttDataStore()
                    .getProperty("user_privileges");

            Activity act = (Activity)getBO();
            boolean isProjectLocked = uac.isMSProjectManaged(act.getProjectId()) ||
                                      uac.isProjectLocked(act.getProjectId());

            return !isProjectLocked && uac.canEditAddActivity(act.getWbsId());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isValidNode()
    {
        return (!m_node.isGroup());
    }


    /**
     * Joins the chosen field of every table row with commas and writes the result into the node
     * BO's column. For example, rows with values "A" and "B" give "A,B". Nothing happens when the
     * BO has no such column.
     */
    protected void updateColumnInGantt(String columnName, String fieldName)
    {
        if(getBO().fieldExists(columnName))
        {
            List<BOTableRow> allRows = m_model.getAllRows();
            StringBuilder sb = new StringBuilder();
            for (BOTableRow tr : allRows)
            {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(tr.getValue(fieldName));
            }
            try
            {
                getBO().setRawValue(columnName, sb.toString());
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }

            // If that gantt table cell is being edited, the editor is repainted so it shows the
            // new joined value.
            if (m_context.getGanttContainer().getChart().getTable().isEditing())
                m_context.getGanttContainer().getChart().getTable().getEditorComponent().repaint();
        }
    }

    /**
     * Removes the docking panel registered under the given key from the gantt's docking helper.
     */
    protected void removeEasyEditPanel(String key)
    {
        m_context.getDockingHelper().removeDockingPanel(key);
    }

    @Override
    public StringLocalizer getLocalizer()
    {
        return m_context.getLocalizer();
    }

    /**
     * Ids are trimmed before lookup. An id whose label comes back null or empty gets no column, so
     * an unknown UDF type is left out. The table's default renderer and editor are keyed by column
     * class, so a later column of the same class replaces the ones set by an earlier column.
     */
    protected List<FieldColumn> getDisplayColumns(List<String> columnList,
                                                  FieldList fieldList)
    {

        List<FieldColumn> displayColumns = new ArrayList<FieldColumn>();
        TreeTableColumnFactory factory = getColumnFactory();
        for (String columnId : columnList)
        {
            columnId = columnId.trim();

            // The factory is shared across every column in the loop. Type STRING is reset on each
            // pass, so a picklist creator set for one column doesn't carry over to the next string
            // column.
            if (m_picklistColumns.contains(columnId))
            {
                setPicklistColumns(factory, columnId);
            }
            else
            {
                factory.setColumnForType(FieldType.STRING,
                                         new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
            }
            String columnDisplayLabel = getColumnLabel(columnId, fieldList);

            if (columnDisplayLabel != null && columnDisplayLabel.length() > 0)
            {
                // The field type read from the field list picks the creator that the factory was
                // set up with, which includes any per-column STRING override chosen above.
                FieldTableColumn column = factory.getColumnForType(columnId,
                                                                   fieldList.getFieldType(columnId),
                                                                   columnDisplayLabel);

                ((List)displayColumns).add(column);
                m_table.setDefaultRenderer(column.getColumnClass(),
                                         column.getRenderer());
                m_table.setDefaultEditor(column.getColumnClass(),
                                       column.getEditor());
            }
        }
        return displayColumns;
    }

    /**
     * Replaces the factory's STRING creator with one that builds PicklistColumn. It stays in place
     * until getDisplayColumns resets STRING for the next non-picklist column.
     */
    protected void setPicklistColumns(TreeTableColumnFactory factory,
                                      String columnId)
    {
        factory.setColumnForType(FieldType.STRING,
                                 new TreeTableColumnFactory.ColumnCreator()
        {
            @Override
            public FieldTableColumn getColumnForType(String fieldName,
                                                     String headerValue)
            {
                return new PicklistColumn(fieldName, headerValue,
                                          m_context.getGanttContainer().getLocalizer(),
                                          m_context.getGanttContainer().getGanttProperties());
            }
        });
    }

    /**
     * A fresh factory is built per call. LONGSTRING fields get a picklist-style NotebookColumn,
     * and any type without its own creator falls back to a string column.
     */
    protected TreeTableColumnFactory getColumnFactory()
    {
        TreeTableColumnFactory factory = new TreeTableColumnFactory();
        factory.setColumnForType(FieldType.STRING,
                                 new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
        factory.setColumnForType(FieldType.LONGSTRING,
            new TreeTableColumnFactory.PicklistColumnCreator(m_context.getGanttContainer().getLocalizer(),
                                                             m_context.getGanttContainer().getGanttProperties(),
                                                             NotebookColumn.class));
        factory.setDefaultColumnCreator(new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
        // The three date types share the same setup. Each date column uses the first User object
        // in the gantt store's set, plus the context's locale and localizer, for formatting.
        factory.setColumnForType(FieldType.ENDDATE, new TreeTableColumnFactory.ColumnCreator()
        {
            @Override
            public FieldTableColumn getColumnForType(String fieldName, String headerValue)
            {
                DateColumn column = new DateColumn(fieldName, headerValue);
                Set users = getGanttDataStore().getBusinessObjects(User.class);
                column.setUser((User)users.iterator().next());
                column.setLocale(m_context.getLocale());
                column.setLocalizer(m_context.getLocalizer());
                return column;
            }
        });
        factory.setColumnForType(FieldType.BEGINDATE, new TreeTableColumnFactory.ColumnCreator()
        {
            @Override
            public FieldTableColumn getColumnForType(String fieldName, String headerValue)
            {
                DateColumn column = new DateColumn(fieldName, headerValue);
                Set users = getGanttDataStore().getBusinessObjects(User.class);
                column.setUser((User)users.iterator().next());
                column.setLocale(m_context.getLocale());
                column.setLocalizer(m_context.getLocalizer());
                return column;
            }
        });

        factory.setColumnForType(FieldType.DATE, new TreeTableColumnFactory.ColumnCreator()
        {
            @Override
            public FieldTableColumn getColumnForType(String fieldName, String headerValue)
            {
                DateColumn column = new DateColumn(fieldName, headerValue);
                Set users = getGanttDataStore().getBusinessObjects(User.class);
                column.setUser((User)users.iterator().next());
                column.setLocale(m_context.getLocale());
                column.setLocalizer(m_context.getLocalizer());
                return column;
            }
        });
        
        return factory;
    }

    /**
     * UDF ids take their label from the matching UserDefinedFieldType in the panel data store, so
     * without a store or a matching type the label stays empty. For "UDF_42" the split gives
     * ["UDF","42"], and "42" is parsed as the object id. A read failure is printed and the empty
     * label is kept.
     */
    protected String getColumnLabel(String columnId, FieldList fieldList)
    {
        String columnLabel = "";
        if (columnId.matches(UDF_PATTERN))
        {
            // the second part of the name is the UDF type id
            String[] nameParts = columnId.split("_");
            if (m_dataStore != null)
            {
                UserDefinedFieldType businessObject = m_dataStore.getBusinessObject(UserDefinedFieldType.class,
                                                                                                          ObjectId.fromString(nameParts[1]));
                if (businessObject != null)
                {
                    try
                    {
                        columnLabel = businessObject.getRawString(UserDefinedFieldTypeDef.FLD_UDFTypeLabel);
                    }
                    catch (PhoenixException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            // if it's not a UDF get the name from the field list.
            columnLabel = fieldList.getLocalizedFieldName(columnId);
        }
        return columnLabel;
    }

    /**
     * A null list adds nothing, but the model is still sorted.
     */
    protected void populateModel(List<BOTableRow> rows)
    {
        if (rows != null)
        {
            for (BOTableRow tRow : rows)
            {
                m_model.addTableRow(tRow);
            }
        }
        m_model.sortList();
    }

    /**
     * Any open cell edit is stopped first, so the value being edited is committed before rows are
     * removed.
     */
    public void deleteRow()
    {
        if (m_table.isEditing())
        {
            m_table.getCellEditor().stopCellEditing();
        }
        int option = JOptionPane.YES_OPTION;

        // When error message windows are hidden, no confirmation is asked and the delete goes
        // ahead as if the user said yes.
        if (!shouldHideErrorMessage())
        {
            option = JOptionPane.showConfirmDialog(this,
                                                   getLocalizer().getLocalString(getDeleteMessage()),
                                                   getLocalizer().getLocalString("global.primavera"),
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
        }
        if (option == JOptionPane.YES_OPTION)
        {
            // getSelectedRows returns indices in ascending order, and each removal moves later
            // rows up by one. Subtracting the count removed so far keeps the index on the right
            // row. For example, selection [2,3,5] removes index 2, then 3-1=2, then 5-2=3.
            int[] rows = m_table.getSelectedRows();
            int counter = 0;
            for (int row : rows)
            {
                int currRow = row - counter;

                BusinessObject bo = m_model.getTableRow(currRow).getBusinessObject();
                // The object is recorded as deleted before it leaves the model and the panel data
                // store, so isPanelDirty and applyToGantt still know about it.
                m_deletedBOs.add(bo);

                // remove it from the table and the local data store
                m_model.removeTableRow(currRow);
                m_dataStore.removeBusinessObject(bo);

                counter++;
            }
            if (m_model.getRowCount() > 0)
            {
                m_table.setRowSelectionInterval(0, 0);

            }
        }
    }

    /**
     * Reads the gantt container's setting for hiding message windows. When it is true, deleteRow
     * skips its confirmation prompt.
     */
    protected boolean shouldHideErrorMessage()
    {
        return m_context.getGanttContainer().getHideErrorMessageWindow();
    }

    public JTable getTable()
    {
        return m_table;
    }

    /**
     * Localizer key for the delete confirmation text. Subclasses can override it.
     */
    protected String getDeleteMessage()
    {
        return "txt.confirm_delete_discuss";
    }

    protected Set<String> getPicklistColumns()
    {
        return m_picklistColumns;
    }

    /**
     * Names are compared case-insensitively after trimming. Each match found in one pass over the
     * rows adds "-1". For example, "Step" with rows "Step" then "Step-1" becomes "Step-1" and then
     * "Step-1-1".
     */
    protected String getUniqueName(String defaultName, String nameField)
    {
        StringBuilder sb = new StringBuilder(defaultName);
        try
        {
            List<BOTableRow> rows = m_model.getAllRows();
            for (BOTableRow row : rows)
            {
                String name = row.getBusinessObject().getRawString(nameField);
                if (sb.toString().trim().equalsIgnoreCase(name.trim()))
                {
                    sb.append("-1");// add "-1" if name already exists
                }
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Deletes are replayed before changes and additions. The return value tells whether anything
     * reached the gantt store. Any exception is printed, and the flag as it stood at that point is
     * returned.
     */
    protected boolean applyToGantt(Class<? extends BusinessObject> c)
    {
        boolean changed = false;
        try
        {
            List allRows = m_model.getAllRows();

            for (BusinessObject object : m_deletedBOs)
            {
                // A deleted object with a positive key is deleted directly. For any other key, the
                // gantt store's own copy is looked up by class and id and deleted only if it is
                // found.
                if (object.getObjectId().getPrimaryKeyValue() > 0)
                {
                    getGanttDataStore().deleteBusinessObject(object);
                }
                else
                {
                    BusinessObject businessObject = getGanttDataStore().getBusinessObject(c,
                                                                                          object.getObjectId());
                    if (businessObject != null)
                    {
                        getGanttDataStore().deleteBusinessObject(businessObject);
                    }
                }
                // Any entry in m_deletedBOs sets changed, even when no matching object was found
                // in the gantt store.
                changed = true;
            }

            for (BOTableRow row : (List<BOTableRow>)allRows)
            {
                BusinessObject businessObject = row.getBusinessObject();
                // Same test as isBOModifiedOrNew: modified objects, and those with a negative key,
                // replace any stored copy with the same id in the gantt store.
                if (businessObject.isModified() || businessObject.getObjectId().getPrimaryKeyValue() < 0)
                {
                    BusinessObject storedObject = getGanttDataStore().getBusinessObject(c,
                                                                                           businessObject.getObjectId());
                    if (storedObject != null)
                    {
                        // if the object exists, remove it then add the new one.
                        getGanttDataStore().removeBusinessObject(storedObject);
                    }
                    getGanttDataStore().addBusinessObject(businessObject);
                    changed = true;
                }
            }

            // changed is true when at least one object was deleted, changed or added. Only then is the
            // gantt node marked dirty and the owning activity flagged.
            if (changed && !m_node.isGroup())
            {
                // update node is dirty
                ((ActivitiesContainer)m_context.getGanttContainer()).setNodeDirty(m_node);

                Activity businessObject = getGanttDataStore().getBusinessObject(Activity.class,
                                                                                          getBO().getObjectId());
                if (businessObject != null && canUpdateActivity())
                {
                    // The activity name is marked modified, but only when the user may edit
                    // that activity's WBS.
                    businessObject.setModifiedField(ActivityDef.ID_ActivityName);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Checks add/edit rights on the node BO's WBS using the privileges on the gantt container's
     * data store. If the WBS value cannot be read, it returns false.
     */
    protected boolean canUpdateActivity()
    {
        UserAccessControl uac = (UserAccessControl)m_context.getGanttContainer().getDataStore().getProperty("user_privileges");

        try
        {
            return uac.canEditAddActivity(getBO().getValue(ActivityDef.FLD_WbsId));
        }
        catch (PhoenixException e)
        {
            return false;
        }
    }

    /**
     * Rebuilds the popup from scratch on each call. Ordinary columns go in the top level, and UDF
     * ids are filtered out there. UDF types from the panel data store go in the submenu, keyed
     * "UDF_<typeId>". The submenu gets a disabled placeholder when there are no types, stays empty
     * when there is no panel data store, and is attached only when UDFs are enabled.
     */
    protected void createColumnDropDown()
    {
        m_menu.removeAll();

        // add user defined fields option to menu
        m_udfSubMenu = new JMenu(m_context.getLocalizer().getLocalString("tab.activity.userdefined"));

        List<Item> normalColumns = (List<Item>)(List)m_fieldList.getAvailableColumns(0, new HashSet<>());
        for (Item item : normalColumns)
        {
            if (! item.getIdentifier().matches(UDF_PATTERN))
                m_menu.add(createJMenuItem(item.getDisplayValue(),
                                           item.getIdentifier(),
                                           m_currentColumns));
        }

        if (m_dataStore != null)
        {

            Set businessObjects = m_dataStore.getBusinessObjects(UserDefinedFieldType.class);
            if (businessObjects != null && businessObjects.size() > 0)
            {
                for (Iterator i = businessObjects.iterator(); i.hasNext();)
                {
                    UserDefinedFieldType type = (UserDefinedFieldType)i.next();

                    try
                    {
                        m_udfSubMenu.add(createJMenuItem(type.getRawString(UserDefinedFieldTypeDef.FLD_UDFTypeLabel),
                                                         s_udfPrefix + type.getUDFTypeId(),
                                                         m_currentColumns));
                    }
                    catch (PhoenixException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                // add dummy menu item to show no custom columns were found.
                JMenuItem item = new JMenuItem(m_context.getLocalizer().getLocalString("txt.no_results_found"));
                item.setEnabled(false);
                m_udfSubMenu.add(item);
            }
        }

        if (m_hasUdfFields)
        {
            m_menu.addSeparator();
            m_menu.add(m_udfSubMenu);
        }

    }

    /**
     * Each menu item's action is a ColumnUpdatedAction that carries the column key and this panel.
     * The check state shows whether the key is in selectedColumns.
     */
    private ColumnCheckBoxItem createJMenuItem(String title, String key,
                                               List<String> selectedColumns)
    {
        ColumnCheckBoxItem item = new ColumnCheckBoxItem(new ColumnUpdatedAction(title,
                                                                                 key,
                                                                                 this),
                                                         key);

        if (selectedColumns.contains(key))
        {
            item.setSelected(true);
        }
        else
        {
            item.setSelected(false);
        }
        return item;
    }

    public List<BOTableRow> getRows()
    {
        return m_model.getAllRows();
    }

    /**
     * Selecting a column that is missing adds it, and deselecting or re-toggling a shown column
     * removes it. The view is saved only if the container allows view edits. Adding a UDF column
     * also reloads data before the columns are rebuilt. The model's columns are rebuilt from
     * m_currentColumns on every call.
     */
    public void customizeColumns(String menuValue, boolean isSelected)
    {
        boolean needReload = false;
        boolean columnExists = m_currentColumns.contains(menuValue);

        if (isSelected && !columnExists)
        {
            m_currentColumns.add(menuValue);
            if (((ActivitiesContainer)m_context.getGanttContainer()).canEditActivityView())
            {
                updateView(getColumnsType());
            }

            if (menuValue.matches(UDF_PATTERN))
            {
                needReload = true;
            }
        }
        else if (columnExists)
        {
            m_currentColumns.remove(menuValue);
            if (((ActivitiesContainer)m_context.getGanttContainer()).canEditActivityView())
            {
                updateView(getColumnsType());
            }
        }
        if (needReload)
        {
            loadAdditionalColumnData();
        }
        m_model.updateColumnsInModel(getDisplayColumns(m_currentColumns,
                                                       m_fieldList));
    }

    @Override
    public void setDefaultRowSelection()
    {
        if (m_model.getRowCount() > 0)
            m_table.setRowSelectionInterval(0, 0);
    }

    /**
     * Does nothing for group nodes. When a panel store already exists, a fresh load from
     * getDataLoader() is merged with the unsaved state before it replaces the store. Changed
     * fields are copied onto the reloaded objects. Objects deleted in this panel or in the gantt
     * are dropped. Rows are re-pointed to the reloaded objects. Any failure is printed and leaves
     * the old store in place.
     */
    protected void loadAdditionalColumnData()
    {
        if (isValidNode())
        {
            RemoteDataStore ds;
            try
            {
                ds = RemoteRequest.loadData(getDataLoader());
                if (m_dataStore != null)
                {
                    RemoteDataStore modStore = m_dataStore.getModifiedDataStore();

                    Set<? extends BusinessObject> modBOs = modStore.getBusinessObjects(getBOType());
                    for (BusinessObject modBO : modBOs)
                    {
                        BusinessObject curBO = ds.getBusinessObject(getBOType(),
                                                                    modBO.getObjectId());
                        // A new, unsaved object has no reloaded counterpart, and its row keeps its
                        // own object below.
                        if (curBO == null)
                            continue;
                        // Copies every set modified-field bit from index 1 upward, and the loop
                        // ends when nextSetBit returns -1. For example, bits {0,3,7} copy fields 3
                        // and 7, and bit 0 is skipped.
                        BitSet bs = modBO.getModifiedFieldsIds();
                        for (int fieldId = bs.nextSetBit(1); fieldId > 0;
                             fieldId =
                             bs.nextSetBit(fieldId + 1))
                        {
                            // synch the new data object with the old modified values
                            curBO.setRawValue(fieldId, modBO.getRawValue(fieldId));
                        }

                    }
                    // deleted objects
                    for (BusinessObject bo : m_deletedBOs)
                    {
                        BusinessObject delBo = ds.getBusinessObject(getBOType(),
                                                                    bo.getObjectId());
                        if (delBo != null)
                        {
                            ds.removeBusinessObject(delBo);
                        }
                    }
                    // deleted objects
                    Set<? extends BusinessObject> ganttDelBos = getGanttDataStore().getDeletedBusinessObjects(getBOType());
                    for (BusinessObject bo : ganttDelBos)
                    {
                        BusinessObject delBo = ds.getBusinessObject(getBOType(),
                                                                    bo.getObjectId());
                        if (delBo != null)
                        {
                            ds.removeBusinessObject(delBo);
                                                    }
                    }

                    // The new store has to be assigned before initBOFormatting and
                    // loadUDFFieldDefs, because both read m_dataStore.
                    m_dataStore = ds;

                    initBOFormatting();
                    loadUDFFieldDefs();

                    for (BOTableRow tr : m_model.getAllRows())
                    {
                        BusinessObject bo = m_dataStore.getBusinessObject(getBOType(),
                                                                          tr.getBusinessObject()
                                                                            .getObjectId());
                        if (bo != null)
                            ((BOTableRowImpl)tr).setBusinessObject(bo); // use the reloaded BO

                        else
                        {
                            // initialize the UDF fields so they don't throw an NPE
                            tr.getBusinessObject().getBODef()
                                                  .importUDFFieldDefs(m_udfFieldDefs);
                            tr.getBusinessObject().getPrmRowSet()
                                                  .setUDFFieldDefs(m_udfFieldDefs);
                        }
                    }
                }
                else
                {
                    m_dataStore = ds;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Appends to m_currentColumns without clearing it, so it should only run while the list is
     * empty. It uses the view's saved CSV when it is non-empty, and the field list's defaults
     * otherwise.
     */
    protected void loadSavedColumns(String columnFieldName)
    {
        ActivityView view =
            ((ActivitiesContainer)m_context.getGanttContainer()).getActivityView();

        String cols = null;
        try
        {
            cols = view.getRawString(columnFieldName);
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        if (cols != null && cols.length() > 0)
        {
            m_currentColumns.addAll(StrUtil.csvToList(cols));
        }
        else
        {
            m_currentColumns.addAll(m_fieldList.getDefaultFields());
        }
    }

    /**
     * Fills m_currentColumns from the saved view or the defaults if it is empty, then returns only
     * the UDF ids. For example, ["Name","UDF_5"] gives ["UDF_5"].
     */
    protected String[] getLoadFields(String columnFieldName)
    {
        List<String> udfKeyValues = new ArrayList<String>();
        if (m_currentColumns == null || m_currentColumns.isEmpty())
        {
            loadSavedColumns(columnFieldName);
        }

        for (String col : m_currentColumns)
        {
            if (col.matches(UDF_PATTERN))
            {
                udfKeyValues.add(col);
            }
        }
        return udfKeyValues.toArray(new String[udfKeyValues.size()]);
    }

    /**
     * The view field is written, and the view marked dirty, only when the CSV of the current
     * columns differs from what is stored. A null field name, or a read or write failure, leaves
     * the view untouched.
     */
    protected void updateView(String fieldName)
    {
        if (fieldName != null)
        {
            try
            {
                // store the new columns in the view
                ActivityView view = ((ActivitiesContainer)m_context.getGanttContainer()).getActivityView();
                String currColumns = StrUtil.collectionToCSV(m_currentColumns);
                String viewColumns = view.getRawString(fieldName);
                if (viewColumns == null || !viewColumns.equals(currColumns))
                {
                    view.setRawValue(fieldName, currColumns);
                    m_context.getGanttContainer().setViewDirty(true);
                }
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();
            }
        }
    }

    /**
     * Dirty state is kept on the gantt container, not on the panel.
     */
    public void setPanelDirty(boolean isDirty)
    {
        m_context.getGanttContainer().setDirty(isDirty);
    }


    @Override
    public void jumpToNextNode()
    {
        // When the helper treats the current node as invalid, the search starts from the node
        // itself. Otherwise it starts from the node after it.
        GanttTreeNode node = m_navigationHelper.getNextNode(!m_navigationHelper.isNodeValid(m_node) ?
                                                      m_node :
                                                      m_navigationHelper.getNext(m_node));

        // go to the begining of the tree if there is no next
        if (node == null)
        {
            node = m_navigationHelper.getNextNode(m_context.getGanttContainer().getRootNode());
        }
        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }

    @Override
    public void jumpToPrevNode()
    {
        // Mirrors jumpToNextNode. When no earlier node qualifies, the search wraps to start from
        // the tree's last leaf.
        GanttTreeNode node = m_navigationHelper.getPreviousNode(!m_navigationHelper.isNodeValid(m_node) ?
                                                          m_node :
                                                          m_navigationHelper.getPrevious(m_node));

        // go to the end of the tree if there is no previous
        if (node == null)
        {
            node = m_navigationHelper.getPreviousNode((GanttTreeNode) m_context.getGanttContainer().getRootNode().getLastLeaf());
        }
        
        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }

    protected RemoteDataStore getGanttDataStore()
    {
        return m_context.getRemoteDataStore();
    }

    /**
     * Turns the BO def's comma-separated list of physical field names into a set of field ids. For
     * example, names "A,B" with ids 3 and 5 give bits {3,5}.
     */
    protected BitSet getAllPhysicalFieldIdsSet(BusinessObject bo)
    {
        BusinessObjectDef boDef = bo.getBODef();
        String[] fields = boDef.getAllPhysicalFields().split(",");
        BitSet modSet = new BitSet();
        for (String field : fields)
        {
            modSet.set(boDef.getFieldId(field));
        }
        return modSet;
    }

    /**
     * The panel store's session gets the gantt session's formatter, and then every object in the
     * panel store is passed through a UserStoreBOModifier built from the gantt session.
     */
    protected void initBOFormatting()
    {
        Formatter formatter = m_session.getFormatter();
        ((AppletSession)m_dataStore.getSession()).setFormatter(formatter);
        m_dataStore.modifyBOs(new UserStoreBOModifier(m_session));
    }

    /**
     * Read from the node BO using the WBS table's field constants for the WBS id and, in
     * getProjectId, the project id.
     */
    protected String getWbsId() throws PhoenixException
    {
        return getBO().getValue(ProjwbsDef.FLD_WbsId);
    }

    protected String getProjectId() throws PhoenixException
    {
        return getBO().getValue(ProjwbsDef.FLD_ProjectId);
    }

    /**
     * Acts only on a single selected row that is not the first. Stopping the edit commits the
     * pending value before the swap. The rows' sequence numbers are swapped and the model is
     * re-sorted, so the moved row ends up one place higher, and the selection follows it.
     */
    public void shiftUp()
    {
        int[] rows = m_table.getSelectedRows();

        if (rows.length == 1 && rows[0] > 0)
        {
            if (m_table.isEditing())
            {
                m_table.getCellEditor().stopCellEditing();
            }
            int row = rows[0];
            BusinessObject currStep = m_model.getTableRow(row).getBusinessObject();
            BusinessObject prevStep = m_model.getTableRow(row - 1).getBusinessObject();
            StepsHelper.swapSequenceNumbers(currStep, prevStep,
                                            ActivityStepDef.FLD_SequenceNum);
            m_model.sortList();
            m_table.clearSelection();
            m_table.addRowSelectionInterval(row - 1, row - 1);
        }
    }

    public void shiftDown()
    {
        int[] rows = m_table.getSelectedRows();

        // Acts only on a single selected row that is not the last. It uses the same swap-and-sort
        // steps as shiftUp, so the row and its selection move one place lower.
        if (rows.length == 1 && rows[0] < (m_table.getRowCount() - 1))
        {
            if (m_table.isEditing())
            {
                m_table.getCellEditor().stopCellEditing();
            }
            int row = rows[0];
            BusinessObject currStep = m_model.getTableRow(row).getBusinessObject();
            BusinessObject prevStep = m_model.getTableRow(row + 1).getBusinessObject();
            StepsHelper.swapSequenceNumbers(currStep, prevStep, ActivityStepDef.FLD_SequenceNum);
            m_model.sortList();
            m_table.clearSelection();
            m_table.addRowSelectionInterval(row + 1, row + 1);
        }
    }

    public boolean getIgnoreTableEvents()
    {
        return m_ignoreTableEvents;
    }

    @Override
    public void setIgnoreTableEvents(boolean tableEvents)
    {
        m_ignoreTableEvents = tableEvents;
    }

    /**
     * Extends the resize listener so column moves update the saved column order and added columns
     * get the default width.
     */
    private class TableColumnListener extends TableColumnResizeListener
    {

        public TableColumnListener(JTable table)
        {
            super(table);
        }

        @Override
        public void columnMoved(TableColumnModelEvent e)
        {
            // Events where a column stays at the same index are ignored. For a real move, the
            // visible order is mapped through each column's model index back to field names, and
            // that list replaces m_currentColumns.
            if (e.getFromIndex() != e.getToIndex())
            {
                int count = m_table.getColumnModel().getColumnCount();
                List<String> columns = new ArrayList<String>();
                for (int i = 0; i < count; i++)
                {
                    TableColumn column = m_table.getColumnModel().getColumn(i);
                    int modelIndex = column.getModelIndex();
                    columns.add(m_model.getColumnFieldName(modelIndex));
                }

                m_currentColumns.clear();
                m_currentColumns.addAll(columns);
                if (((ActivitiesContainer)m_context.getGanttContainer()).canEditActivityView())
                {
                    updateView(getColumnsType());
                }
            }
        }

        @Override
        public void columnAdded(TableColumnModelEvent e)
        {
            // The header is synced first, then the column at the new index gets the default width
            // of 140 pixels.
            syncTableHeader();
            int ndx = e.getToIndex();
            TableColumnModel tcm = (TableColumnModel)e.getSource();
            tcm.getColumn(ndx).setPreferredWidth(DEFAULT_COLUMN_WIDTH);
        }

        @Override
        public void columnRemoved(TableColumnModelEvent e)
        {
            syncTableHeader();
        }
    }
}
