/*
 * A Swing editor panel that shows, edits, adds and deletes the resource, role and resource-request
 * assignments of the activity selected in the Gantt tree. loadData fetches the activity's
 * assignments from the server into m_dataStore and adds any unsaved local assignments (negative
 * ids) held in the Gantt data store. The rows go into an AssignmentTableModel that is sorted by
 * AssignmentComparator. Edits to resource or role cells may prompt the user about rates and units
 * per time; the answers are kept in m_useRoleRate and m_preserveUptOT. recalculateAssignments then
 * sends those answers with the modified assignments to the server and merges the reply into both
 * stores. New assignments are saved at once through addAssignmentToTable, while deletions and
 * other edits wait for apply.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientBOCreator;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserColumn;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.AssignmentStaffingPreference;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateSourcePreference;
import com.pelsavia.guisupport.activities.data.ActivityResourcesDataLoader;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.assignment.AssignmentTableModel;
import com.pelsavia.pvapplets.activities.assignment.AssignmentTableRowImpl;
import com.pelsavia.pvapplets.activities.assignment.edit.BOAssignmentDataLoader;
import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;
import com.pelsavia.pvapplets.activities.dialogs.ResourceSearchCriteriaDialog;
import com.pelsavia.pvapplets.activities.gantt.commands.AssignResourceFromEditorAction;
import com.pelsavia.pvapplets.activities.gantt.commands.AssignResourceRequestFromEditorAction;
import com.pelsavia.pvapplets.activities.gantt.commands.AssignRoleFromEditorAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.gantt.commands.EasyEditSaveAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.rules.AssignmentRules;
import com.pelsavia.pvapplets.activities.widgets.table.columns.AssignmentFieldList;
import com.pelsavia.pvapplets.activities.widgets.table.columns.RateSourceColumn;
import com.pelsavia.pvapplets.activities.widgets.table.columns.RateTypeColumn;
import com.pelsavia.pvapplets.activities.widgets.treetable.columns.NotebookColumn;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.DateColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.EnumColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.PicklistColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.ResourceCurveColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.SearchCriteriaLinkHandler;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.StringColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import com.pelsavia.pvapplets.gantt.ExceptionParser;
import com.pelsavia.pvapplets.gantt.GanttContext;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class EditResourcePanel extends AbstractEasyEditPanel
{
    /**
     * Field names whose cells are edited through pick lists. createColumns uses this set to choose
     * PicklistColumn or ResourceCurveColumn, the table listener uses it to decide when to prompt
     * about rates, and recalculateAssignments uses it to leave such an editor running.
     */
    protected static final Set<String> PICKLIST_COLUMNS;
    /**
     * Maps a display-name field to the id field it stands for. Only resource and role have
     * entries, so edits to curve or account names find no id field and skip the rate and units
     * prompts.
     */
    protected static final Map<String,String> NAME_TO_ID_FIELDS;
    /**
     * Filled by deleteRow for rows whose id is negative. recalculateAssignments removes these from
     * the Gantt data store so that loadData does not add them back as unsaved local assignments.
     */
    private final Set<Assignment> m_deletedUnsavedAssignments = new HashSet<Assignment>();    // the set of assignments that were created then deleted without having been saved first.

    /**
     * Saves through EasyEditSaveAction. Its enabled state is the visible dirty flag: edits turn it
     * on, and reloadData and createToolbar turn it off.
     */
    private JButton m_applyBtn;
    /**
     * These four buttons are created in createToolbar. rowSelectionChanged treats a null
     * m_addResource as "toolbar not built yet" and does nothing until then.
     */
    private AbstractButton m_addResource;
    private AbstractButton m_addRole;
    private AbstractButton m_addRsrcRequest;
    private AbstractButton m_deleteAssignment;
    private AbstractButton m_filterButton;
    protected JPopupMenu m_custColumnMenu;
    /**
     * A new factory is built on every getDisplayColumns call. createColumns then changes its
     * STRING, ENUM and SEARCHTEMPLATE creators column by column, so its state is only meaningful
     * during that pass.
     */
    private TreeTableColumnFactory m_factory;

    private Icon filterIcon;

    /**
     * Read from the project's multi-assign flag in the constructor and in reloadData. When false,
     * addAssignmentToTable refuses a resource already present in the table. It keeps its previous
     * value (initially false) if reading the flag throws.
     */
    private boolean m_isMultiAssign;

    /**
     * Privilege checks read from the Gantt data store property "user_privileges". canEdit uses it,
     * so it must be set before canEdit runs.
     */
    private final UserAccessControl m_uac;
    // whether the existing rate source and costs are kept when the resource or role changes
    protected boolean m_useRoleRate = true;

    // whether the existing units/time and overtime factor are kept when the resource changes
    protected boolean m_preserveUptOT = true;

    /**
     * True only when the user may assign resource requests on the activity's WBS. It gates the
     * resource-request button and the search-criteria link handler, and stays false if the check
     * throws.
     */
    private boolean m_canAssignSearchCriteria = false;
    /**
     * When false, recalculateAssignments strips the proficiency field from every assignment it
     * sends. The value is also passed on to the resource search dialog.
     */
    private boolean m_canViewProficiency = false;
    /**
     * Created on first use by getEmailToResourceHelper; read it through that method rather than
     * directly, since it may still be null.
     */
    protected EmailToResourceHelper m_emailHelper;

    static
    {
        // Curve and account names are in this set but not in NAME_TO_ID_FIELDS, so they get
        // pick-list columns without the rate or units prompts.
        PICKLIST_COLUMNS = new HashSet<String>();
        PICKLIST_COLUMNS.add(AssignmentDef.FLD_ResourceName);
        PICKLIST_COLUMNS.add(AssignmentDef.FLD_RoleName);
        PICKLIST_COLUMNS.add(AssignmentDef.FLD_CurveName);
        PICKLIST_COLUMNS.add(AssignmentDef.FLD_AccountName);

        NAME_TO_ID_FIELDS = new HashMap<String, String>();
        NAME_TO_ID_FIELDS.put(AssignmentDef.FLD_ResourceName, AssignmentDef.FLD_ResourceId);
        NAME_TO_ID_FIELDS.put(AssignmentDef.FLD_RoleName, AssignmentDef.FLD_RoleId);
    }

    public EditResourcePanel(ActivityGanttTreeNode node, GanttContext context)
    {
        // Runs in this order because canEdit reads both m_node, set by the superclass, and m_uac,
        // which is set on the next line.
        super(node, context);
        m_uac = (UserAccessControl) getGanttDataStore().getProperty("user_privileges");
        // Flag to determine whether the table should be editable or not.
        m_canEdit = canEdit();
        m_title = m_context.getGanttContainer().
            getLocalizer().getLocalString("lbl.activityassignments");

        m_fieldList = new AssignmentFieldList(m_context.getGanttContainer().
            getLocalizer());
        // The button wraps the save action directly, so pressing it follows whatever
        // EasyEditSaveAction does with this panel.
        m_applyBtn = new JButton(new EasyEditSaveAction(this, m_context));

        // this determines if multiple resources are allowed to be assigned to an activity.
        try
        {
            // Boolean.parseBoolean gives false for null or any text other than "true" in any
            // letter case, so a missing flag means single assignment per resource.
            m_isMultiAssign = Boolean.parseBoolean(((ActivitiesContainer) m_context.getGanttContainer()).
                    getProjMultiAssignFlag());
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        try
        {
            // Both privileges are looked up once here. reloadData does not refresh them when a
            // different node is loaded.
            Activity selectedObject = (Activity)m_node.getBO();
            String wbsID = selectedObject.getWbsId();
            m_canAssignSearchCriteria = m_uac.canAssignResourceRequest(wbsID);
            m_canViewProficiency = m_uac.canViewResRoleProficiency();
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        // Clicks on search-criteria links in the table are passed to a resource-request action.
        // The handler receives the privilege flag, so users without it get no working link.
        SearchCriteriaLinkHandler linkHandler = new SearchCriteriaLinkHandler(m_canAssignSearchCriteria);
        m_table.addMouseListener(linkHandler);
        m_table.addMouseMotionListener(linkHandler);
        AssignResourceRequestFromEditorAction assignRsrcRequestionAction = new AssignResourceRequestFromEditorAction(
               this, m_context);
        linkHandler.addLinkListener(assignRsrcRequestionAction);
    }
    /**
     * Builds the table model from the columns in m_currentColumns, with assignment rules tied to
     * the current node and the edit flag, then loads and sorts the rows before installing the
     * model so the table never shows an unsorted list.
     */
    protected void initializeModel(List<BOTableRow> rows)
    {
       AssignmentRules rules = new AssignmentRules(m_uac, m_node);
       m_model = new AssignmentTableModel(getDisplayColumns(m_currentColumns, m_fieldList),
                                          rules, m_canEdit, new AssignmentComparator());
       populateModel(rows);
       m_table.setModel(m_model);
    }

    protected void initializeColumns()
    {
        // Default fields are set up first, because loadSavedColumns may fall back to them. Saved
        // columns are loaded only when no column list exists yet.
        m_fieldList.initDefaultFields();
        if (m_currentColumns == null || m_currentColumns.isEmpty())
        {
            loadSavedColumns(this.getColumnsType());
        }
    }
    /**
     * Support method for initializeColumns.
     * @param columnFieldName id to use as a key for retrieving the list of columns
     */
    protected void loadSavedColumns(String columnFieldName)
    {
       // Reads the comma-separated column list stored under columnFieldName in the current view.
       // The result is appended to m_currentColumns. If the read throws, cols stays null and the
       // default fields are used.
       ActivityView view = 
          m_context.getGanttContainer().getCurrentView();
        String cols =null;
        try
        {
            cols = view.getRawString(columnFieldName);
        }
        catch(PhoenixException pe)
        {
            pe.printStackTrace();
        }
        if(cols != null && cols.length() > 0)
        {
            m_currentColumns.addAll(convertAssignmentColumns(cols));
        }
        else
            m_currentColumns.addAll(m_fieldList.getDefaultFields());

    }

    protected void initData()
    {
        // The column drop-down is built only after the superclass has loaded its data.
        super.initData();
        createColumnDropDown();
    }
  /**
    *  Converts a saved column list. Lists in the old numeric format are
    *  replaced by the default fields.
    */

    private List<String> convertAssignmentColumns(String cols)
    {
            // Only the first entry decides the format. For example, "12,7,3" parses 12 as an
            // integer and falls through to the defaults, while "ResourceName,RoleName" throws on
            // the first entry and becomes a list of those names. An entry with a leading space,
            // such as " 12", also fails to parse and counts as the new format.
            String[] columns = cols.split(",");
            try
            {
                // if the first string can be converted to an integer
                // then we are dealing with the old formating
                Integer.parseInt(columns[0]);
            }
            catch(NumberFormatException nfe)
            {
                return StrUtil.csvToList(cols);
            }
        // if we get here then the formatting is the old style and we
        // return the default version.
        return m_fieldList.getDefaultFields();
   }



    protected void populateModel(List<BOTableRow> list)
    {
        // Rate-type labels come from m_dataStore, so they are only refreshed when a store is
        // present. For a group node in reloadData the store stays null and the labels are left
        // unchanged.
        m_model.setRows(list);
        if (m_dataStore != null)
        {
            // rate type labels come from the user columns
            ((AssignmentTableModel)m_model).setRateTypeLabels(m_dataStore.getBusinessObjects(UserColumn.class));

        }
        // Sorting uses the AssignmentComparator given in initializeModel, so resources come before
        // role-only rows.
        m_model.sortList();
    }

    protected TableModelListener createTableModelListener()
    {
        TableModelListener tml = new TableModelListener()
        {
            public void tableChanged(TableModelEvent event)
            {
                if(event.getType() == TableModelEvent.UPDATE)
                {
                    // Only single-row updates are handled. fireTableDataChanged sends an UPDATE
                    // from row 0 to Integer.MAX_VALUE, so the refreshes done after a save never
                    // trigger the prompts below.
                    if (event.getFirstRow() == event.getLastRow())
                    {

                        try
                        {
                            // This bounds check filters out TableModelEvent.ALL_COLUMNS (-1) and
                            // stale column indexes. Such updates also skip the dirty check below.
                            if(m_model.getColumnCount() > event.getColumn() && event.getColumn() >= 0)
                            {
                                String columnFieldName = m_model.getColumnFieldName(event.getColumn());

                                if (PICKLIST_COLUMNS.contains(columnFieldName))
                                {
                                    // The event row is used directly as the model index, so the
                                    // table model must report rows in model order.
                                    Assignment a =
                                        (Assignment) ( (AssignmentTableRowImpl) m_model.getTableRow(
                                            event.getFirstRow())).getBusinessObject();

                                    String idFieldName = NAME_TO_ID_FIELDS.get(columnFieldName);
                                    if (idFieldName != null)
                                    {
                                        // The prompts and the save run only when the matching id
                                        // field reports a change, not when only the display name
                                        // was touched.
                                        boolean isIdFieldModified = a.isModified(idFieldName);
                                        if (isIdFieldModified)
                                        {
                                            // grab the first user object
                                            User user = getGanttDataStore().getBusinessObjects(User.class).iterator().next();

                                            // if it's  resource name thats changed ask to retain the ratesource
                                            // and the units per time and OT fields on the assigment
                                            if(columnFieldName.equals(AssignmentDef.FLD_ResourceName))
                                            {
                                                // For a resource change the units and overtime
                                                // question comes first, then the rate question, and
                                                // only if a role is present. Without a role,
                                                // m_useRoleRate keeps whatever an earlier edit left
                                                // in it.
                                                m_preserveUptOT = validateUptOT(user);
                                                // only when the assignment has a role
                                                if(a.getRoleId() != null &&
                                                   a.getRoleId().length() > 0)
                                                {
                                                    m_useRoleRate= validateRateSource(a, user, true);
                                                }

                                            }
                                            else if(columnFieldName.equals(AssignmentDef.FLD_RoleName))
                                            {
                                                // For a role change only the rate question is asked.
                                                // m_preserveUptOT keeps its last value, which is
                                                // still sent with the save.
                                                m_useRoleRate= validateRateSource(a, user, false);
                                            }
                                          // this is to make it only send out emails if the resource is changed
                                          // on the assignment
                                          if (recalculateAssignments() && idFieldName.equals(AssignmentDef.FLD_ResourceId))
                                          {
                                              // The helper is given just the edited assignment,
                                              // the full list of assignments in the model, and the
                                              // activity.
                                              List emailList = new ArrayList();
                                              emailList.add(a);
                                              getEmailToResourceHelper().sendEmailToResources(emailList,
                                                (List<Assignment>) m_model.getAllBusinessObjects(),
                                                (Activity) EditResourcePanel.this.getBO(), false, m_table);

                                          }
                                        }
                                    }
                                }
                                // Any accepted single-row edit can enable the apply button. The
                                // button is never disabled here, even when the panel is clean.
                                if(isPanelDirty())
                                    m_applyBtn.setEnabled(true);
                            }
                        }
                        catch(PhoenixException pe)
                        {
                            // Preference lookups and email errors are only printed. The edit stays
                            // in the model.
                            pe.printStackTrace();
                        }
                    }
                }
                else if (event.getType() == TableModelEvent.DELETE)
                {
                    // After a row deletion, the apply button becomes available only on an editable
                    // panel, since the deletion is sent later by apply.
                    if (m_canEdit)
                    {
                        if(isPanelDirty())
                            m_applyBtn.setEnabled(true);
                    }
                }
            }
        };
        return tml;
    }

    /**
     * Determines whether or not the user wants to use the Rate Source from the assigned Resource or the Role.
     * If the user configured his preferences to be prompted, will prompt them with a dialog
     * asking if they would like to use the price per unit of the new assignment.
     *
     * @param a the Assignment to check the values on.
     * @return Returns true if the existing rate source should be kept, false if the resource rate should be used.
     */
    protected boolean validateRateSource(Assignment a, User user,
                                       boolean assignResouce) throws
        PhoenixException
    {
        // Returns true unless the resource rate is chosen. With an override rate source it always
        // returns true and asks nothing. Otherwise it uses the user's preference: RESOURCE gives
        // false, ROLE or any other value gives true, and ASKME asks first. For example, a resource
        // change with ASKME where the user clicks OK becomes RESOURCE, which gives false; the same
        // answer on a role change becomes ROLE, which gives true.
        boolean preserveRate = true;

        if (!a.getRawString(AssignmentDef.FLD_RateSource).equals(RateSource.
            OVERRIDE.
            toString()))
        {
            String rateSourcePref = user.getRawString(UserDef.FLD_RateSourcePreference);
            if (rateSourcePref.equals(RateSourcePreference.ASKME.toString()))
            {
                int option = getRateSourceOption();
                // OK in the OK/Cancel dialog means using the rate of the item that
                // was just assigned. For a resource change that is the resource rate (preserveRate
                // false); for a role change it is the role rate (preserveRate true). Cancel or
                // closing the dialog gives the opposite.
                if(option == JOptionPane.OK_OPTION)
                {
                    rateSourcePref = (assignResouce) 
                                        ? RateSourcePreference.RESOURCE.toString() 
                                        : RateSourcePreference.ROLE.toString();
                }
                else
                {
                     rateSourcePref = (assignResouce) 
                                        ? RateSourcePreference.ROLE.toString() 
                                        : RateSourcePreference.RESOURCE.toString();
                }
            }
            // Only the RESOURCE outcome turns preservation off. Any unrecognised preference text
            // therefore keeps the existing rate source and costs.
            if (rateSourcePref.equals(RateSourcePreference.RESOURCE.toString()))
            {
                preserveRate = false;
            }
        }
        return preserveRate;
    }

    /**
     * Determines whether or not the user wants to keep the existing Units/Time and overtime factor.
     * If the user configured his preferences to be prompted, will prompt them with a dialog.
     *
     * @param user the user whose preferences are checked.
     * @return Returns true if the existing values should be kept, false if the new ones should be used.
     */
    protected boolean validateUptOT(User user
                                   ) throws PhoenixException
    {
        // Only the NEW outcome returns false. EXISTING, an unrecognised value, or Cancel and
        // closing the dialog under ASKME all keep the current units per time and overtime factor.
        boolean preserveUptOT = true;
        String uptPref = user.getRawString(UserDef.FLD_AssignmentStaffingPreference);
        if (uptPref.equals(AssignmentStaffingPreference.ASKME.toString()))
        {
            int option = getPreserveUPTOption();
            // OK picks the new units/time and overtime factor. Cancel or closing the dialog
            // keeps the existing ones.
            if(option == JOptionPane.OK_OPTION)
            {
                uptPref = AssignmentStaffingPreference.NEW.toString();
            }
            else
            {
                uptPref = AssignmentStaffingPreference.EXISTING.toString();
            }
        }
        if (uptPref.equals(AssignmentStaffingPreference.NEW.toString()))
        {
            preserveUptOT = false;
        }
        return preserveUptOT;
    }

    /***************************************************************************
     * Asks whether the price per unit of the new assignment should be used.
     */
    protected int getRateSourceOption()
    {
        // The question is always worded as "use the new assignment's price". validateRateSource
        // maps the answer to resource or role depending on what changed.
        String msg = m_context.getGanttContainer().getLocalizer().
            getLocalString("lbl.confirm_use_price_per_unit_of_the_new_assignment");
        return showConfirmDialog(msg, JOptionPane.OK_CANCEL_OPTION);
    }



   protected int getPreserveUPTOption()
   {
            // OK here means take the new values, which validateUptOT turns into false.
            String msg = m_context.getGanttContainer().getLocalizer().
              getLocalString("lbl.confirm_units_per_time_and_overtime_factor");
            return showConfirmDialog(msg, JOptionPane.OK_CANCEL_OPTION);
   }


    private int showConfirmDialog(String msg, int dialogType)
    {
        // Returns OK_OPTION, CANCEL_OPTION, or CLOSED_OPTION (-1) when the dialog is closed.
        // Callers treat every answer other than OK as the opposite choice. The dialog is centred
        // over the table.
        return JOptionPane.showConfirmDialog(m_table,msg,
            m_context.getGanttContainer().getLocalizer().getLocalString("title.primavera"),
            dialogType);
    }

    protected Class<? extends BusinessObject> getBOType()
    {
        // Tells the shared panel code that its rows hold Assignment objects.
        return Assignment.class;
    }

    public void reloadData(ActivityGanttTreeNode selectedNode)
    {
        // The node is replaced first, because canEdit, the model update and the data loader all
        // read m_node.
        m_node = selectedNode;
        // remove the old business objects because the data is about to change.
        m_dataStore = null;
        m_model.removeAllRows();

        m_canEdit = canEdit();

        ((AssignmentTableModel)m_model).setCanEdit(m_canEdit);
        ((AssignmentTableModel)m_model).updateNode(m_node);
        try
        {
            m_isMultiAssign = Boolean.parseBoolean(((ActivitiesContainer) m_context.getGanttContainer()).
                    getProjMultiAssignFlag());
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        // Refreshes the button states for the new node while the model is still empty.
        rowSelectionChanged(0);
        // Group nodes get an empty table and no server request.
        if(!m_node.isGroup())
            populateModel(loadData());
        // Freshly loaded data starts clean, so the apply button is turned off after loading.
        m_applyBtn.setEnabled(false);
    }

    private boolean isMilestone(String activityType)
    {
        // picks up activity objects that are either type of milestone
        return (activityType.equals(ActivityType.MILESTONE.toString()) ||
                activityType.equals(ActivityType.FINISH_MILESTONE.toString()));
    }

    protected List<BOTableRow> loadData()
    {
        // Rows come from two sources: the server query for this activity, and unsaved assignments
        // (negative primary key) that are held locally in the Gantt data store for the same
        // activity id.
        BOAssignmentDataLoader dataLoader = (BOAssignmentDataLoader) this.
            getDataLoader();
        // Taken before the server call, so these are the local assignments as they were when the
        // reload started.
        Set existingLocallyAssignments = this.getGanttDataStore().
            getBusinessObjects(Assignment.class);

        List<BOTableRow> rows = new ArrayList<BOTableRow>();
        try
        {
            // Run query to get rows from server
            m_dataStore = RemoteRequest.loadData(dataLoader);
            this.initBOFormatting();

            if (m_dataStore != null)
            {
                Set<Assignment> assignments = (Set<Assignment>) (Set) m_dataStore.getBusinessObjects(
                    Assignment.class);

                for (Assignment assignment : assignments)
                {
                    AssignmentTableRowImpl row = new AssignmentTableRowImpl(m_context, m_uac);
                    row.setBusinessObject(assignment);
                    rows.add(row);
                }
            }
            // UDF definitions from the server are applied to the local assignments below, so their
            // UDF columns can show values.
            m_udfFieldDefs = m_dataStore.getUDFFieldDefs(Assignment.class);
            // add the unsaved local assignments of this activity
            for (Assignment assignment : 
                (Set<Assignment>)existingLocallyAssignments)
            {
                // A negative primary key means the assignment was created locally and not yet
                // saved. For example, id -3 with a matching activity id is added; id 57 or a
                // different activity is skipped.
                int id = assignment.getObjectId().getPrimaryKeyValue();
                String actId = assignment.getActivityId();
                String activityBOID = ((Activity) m_node.getBO()).getActivityId();

                if (id < 0 && actId.equals(activityBOID))
                {
                    // Adding it to m_dataStore lets later deletes and saves through this store see
                    // the local assignment like a loaded one.
                    m_dataStore.addBusinessObject(assignment);
                    assignment.getBODef().importUDFFieldDefs(m_udfFieldDefs);
                    assignment.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);
                    AssignmentTableRowImpl row = new AssignmentTableRowImpl(m_context, m_uac);
                    row.setBusinessObject(assignment);

                    rows.add(row);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is only printed, and the rows collected up to that point are returned.
            e.printStackTrace();
        }

        return rows;
    }

    // create a toolbar with appropriate icon strips.
    protected void createToolbar()
    {
        // The button starts disabled and shows only its icon; edits enable it later.
        m_applyBtn.setEnabled(false);
        m_applyBtn.setText(""); // so that the text does not appear on the toolbar.

        AssignResourceFromEditorAction assignResourceAction = new AssignResourceFromEditorAction(this, m_context);
        m_addResource = ButtonFactory.getToolbarButton(assignResourceAction);
        m_addResource.setEnabled(!m_node.isGroup() && m_canEdit);
        // INSERT adds a resource while focus is anywhere inside this panel. The resource-request
        // action below has an action-map entry but no key binding.
        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.
            getKeyStroke("INSERT"), "addResource");
        this.getActionMap().put("addResource", assignResourceAction);
        // ACTION_Add_Role. "Add Role"
        AssignRoleFromEditorAction assignRoleAction = new AssignRoleFromEditorAction(this, m_context);
        m_addRole = ButtonFactory.getToolbarButton(assignRoleAction);
        m_addRole.setEnabled(!m_node.isGroup() && m_canEdit);
        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.
            getKeyStroke("alt INSERT"), "addRole");
        this.getActionMap().put("addRole", assignRoleAction);

        // Assign Requirement Toolbar Button

        AssignResourceRequestFromEditorAction assignRsrcRequestionAction = new AssignResourceRequestFromEditorAction(
                this, m_context);
        m_addRsrcRequest = ButtonFactory.getToolbarButton(assignRsrcRequestionAction);
        // Resource requests also need the search-criteria privilege, unlike the other add buttons.
        m_addRsrcRequest.setEnabled(!m_node.isGroup() && m_canEdit && m_canAssignSearchCriteria);
        this.getActionMap().put("addResourceRequest", assignRsrcRequestionAction);

        // ACTION_RemoveAssignment_Delete
        DeleteEasyEditRowAction deleteAssignmentAction = new DeleteEasyEditRowAction(this, m_context);
        m_deleteAssignment = ButtonFactory.getToolbarButton(deleteAssignmentAction);
        // Delete starts disabled because no row is selected yet; rowSelectionChanged turns it on.
        m_deleteAssignment.setEnabled(false);
        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.
            getKeyStroke("DELETE"), "delete");
        this.getActionMap().put("delete", deleteAssignmentAction);

        // The columns drop-down uses m_menu as its popup, with the same icon for both states.
        filterIcon = ImageIconFactory.getInstance().getImageIcon("columns_menu.gif");
        m_filterButton = new DropDownButton(m_menu, filterIcon, filterIcon);
        m_filterButton.setToolTipText(m_context.getGanttContainer().getLocalizer().getLocalString("gantt.action.editassignment.columns.longdesc"));
        m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        m_toolbar.add(m_applyBtn);
        m_toolbar.add(m_addResource);
        m_toolbar.add(m_addRole);
        m_toolbar.add(m_addRsrcRequest);
        m_toolbar.add(m_deleteAssignment);
        m_toolbar.add(m_filterButton);
        // Previous and next node buttons come from the superclass and end the toolbar.
        m_toolbar.add(m_prevNode);
        m_toolbar.add(m_nextNode);

        UIConstants.adjustToolbarMargin(m_toolbar, true);
    }

    /**
     * Only toggles the apply button. isPanelDirty is not changed.
     */
    public void setPanelDirty(boolean dirty)
    {
        m_applyBtn.setEnabled(dirty);
    }

    protected void rowSelectionChanged(int row)
    {
        if (m_addResource != null)
        {
            super.rowSelectionChanged(row);
            int selRows = m_table.getSelectedRowCount();
            // The add buttons stay off while a pick dialog is open (m_picklistVisible). They are
            // switched through the association manager so linked components follow.
            m_ComponentAssociationManager.setEnabled(m_addResource.getAction(), !m_node.isGroup() && m_canEdit && !m_picklistVisible);
            m_ComponentAssociationManager.setEnabled(m_addRole.getAction(), !m_node.isGroup() && m_canEdit && !m_picklistVisible);
            m_ComponentAssociationManager.setEnabled(m_addRsrcRequest.getAction(), !m_node.isGroup() && m_canEdit && !m_picklistVisible && m_canAssignSearchCriteria);
            // Delete requires a selection plus the per-row privilege test, but not m_canEdit
            // directly; that test is inside canDeleteSelectedAssignments except for super users.
            m_ComponentAssociationManager.setEnabled(m_deleteAssignment.getAction(), !m_node.isGroup() && selRows > 0 && canDeleteSelectedAssignments());
        }
    }

    // can only delete assignment if user is super user, or
    // has sufficient privileges to delete activity with actuals.
    private boolean canDeleteSelectedAssignments()
    {
        // A super user may delete even when the panel is not editable.
        if (m_uac.isSuperUser())
            return true;

        try
        {
            if (!m_canEdit)
                return false;

            int[] rows = m_table.getSelectedRows();
            for (int r : rows)
            {
                BOTableRow tr = m_model.getTableRow(r);
                Assignment a = (Assignment) tr.getBusinessObject();
                // Unsaved (new) assignments can always be deleted. For a saved assignment,
                // timesheets require the right to delete activities with actuals on this
                // activity's WBS. For example, one new row plus one saved row with timesheets, for
                // a user without that right, returns false.
                if (!a.isNew())
                {
                    boolean hasTimesheets = a.getRawBoolean(
                        AssignmentDef.FLD_AssignmentHasTimesheets);
                    if (hasTimesheets &&
                        !m_uac.canDeleteActivityWithActuals(
                            getBO().getRawString(ActivityDef.FLD_WbsId)))
                        return false;
                }
            }
            return true;
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            // Any lookup failure blocks the delete.
            return false;
        }

    }

    // clears the picklist filter and fires a row selection change,
    // which should enable the assignment buttons.
    public void closeResourceRequestDialog(boolean createNewAssignment)
    {
        Properties picklistProperties = m_context.getGanttContainer().getGanttProperties();
        // Removes the "auxFilter" entry from the shared Gantt properties, which other pick lists
        // read.
        picklistProperties.remove("auxFilter");
        int rowNum = 0;
        // When the dialog was opened to create an assignment, the selected row is passed on;
        // otherwise row 0 is. getSelectedRow gives -1 if nothing is selected.
        if (createNewAssignment == true)
        {
            rowNum = m_table.getSelectedRow();
        }
        rowSelectionChanged(rowNum);
    }

    final protected boolean canEdit()
    {
        try
        {
            // Group nodes are never editable. The remaining tests need a single activity.
            if (m_node.isGroup())
                return false;

            // A "ResourceAndRoles" entry in the data store's non-editable field set locks the
            // whole panel.
            Set notEditableFields = (Set) this.getGanttDataStore().getProperty(
                "NotEditableFields");

            if (notEditableFields.contains("ResourceAndRoles"))
            {
                return false;
            }
            else
            {
                Activity activity = (Activity) this.m_node.getBO();
                boolean isActMilestone = isMilestone(activity.getRawString(
                    ActivityDef.FLD_ActivityType));
                // Check to see if the Microsoft Project manages the activity or the project is locked.
                boolean isProjectLocked = (m_uac.isMSProjectManaged(activity.getProjectId()) ||
                                           m_uac.isProjectLocked(activity.getProjectId()));
                // Editable only when the project is neither locked nor externally managed, the
                // activity is not a milestone, and the user may edit or add activities on its WBS.
                return (!isProjectLocked && !isActMilestone &&
                        m_uac.canEditAddActivity(activity.
                                                 getWbsId()));
            }
        }
        catch(PhoenixException pe)
        {
            pe.printStackTrace();
            // Any privilege lookup failure makes the panel read-only.
            return false;
        }
    }

    protected String getPanelKey()
    {
        // The same key is used by dispose to remove this panel's docked frame.
        return ActivityDef.FLD_ResourceList;
    }

    public String getIcon()
    {
        return "rsrc_assign_resource.gif";
    }

    /**
     * Creates a set of columns generated from a list of configured column names.
     *
     */

    protected List<FieldColumn> getDisplayColumns(List<String> columnNames, FieldList fieldList)
    {
        // Each call starts a new factory. ENUM, STRING and LONGSTRING get localized creators (long
        // strings use pick-list NotebookColumns), both date types get DateColumns, and unknown
        // types fall back to StringColumn. createColumns then adjusts some creators per column.
        ArrayList<FieldColumn> columns = new ArrayList<FieldColumn>();
        m_factory = new TreeTableColumnFactory();

        m_factory.setColumnForType(FieldType.ENUM,new TreeTableColumnFactory.
                                   ReflectiveColumnCreator(EnumColumn.class, new Class[]{StringLocalizer.class}, new Object[]{m_context.getGanttContainer().getLocalizer()}));

        m_factory.setColumnForType(FieldType.STRING,
                                   new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
        m_factory.setColumnForType(FieldType.LONGSTRING,
            new TreeTableColumnFactory.PicklistColumnCreator(m_context.getGanttContainer().getLocalizer(),
            m_context.getGanttContainer().getGanttProperties(), NotebookColumn.class));
        m_factory.setDefaultColumnCreator(
            new TreeTableColumnFactory.StringColumnCreator(
                m_context.getGanttContainer().getLocalizer()));

        m_factory.setColumnForType(FieldType.ENDDATE,
           new TreeTableColumnFactory.ColumnCreator()
           {
              // Each date column is set up with the first User's settings and the context locale
              // and localizer.
              public FieldTableColumn getColumnForType(String columnName,
                                                       String headerName)

              {
                  DateColumn column = new DateColumn(columnName, headerName);
                  column.setUser(getGanttDataStore().getBusinessObjects(
                      User.class).iterator().next());
                  column.setLocale(m_context.getLocale());
                  column.setLocalizer(m_context.getLocalizer());
                  return column;
              }
           });

        m_factory.setColumnForType(FieldType.BEGINDATE,
           new TreeTableColumnFactory.ColumnCreator()
           {
              public FieldTableColumn getColumnForType(String columnName,
                                                       String headerName)
              {
                  DateColumn column = new DateColumn(columnName, headerName);
                  column.setUser(getGanttDataStore().getBusinessObjects(
                      User.class).iterator().next());
                  column.setLocale(m_context.getLocale());
                  column.setLocalizer(m_context.getLocalizer());
                  return column;
              }
           });

        // Columns are built from m_currentColumns in list order.
        createColumns(columns, m_currentColumns);
        return columns;
    }

    /**
     * The factory's creators for types STRING, ENUM and SEARCHTEMPLATE are swapped before each column, so each
     * field picks its column class according to its own name. Later columns keep whatever a
     * previous pass set, unless they replace it.
     */
    private void createColumns(List<FieldColumn> columns, List<String> names)
    {
        for (String name : names)
        {
            // Names are trimmed, so saved lists like "ResourceName, RoleName" still match the
            // field constants.
            String columnName = name.trim();
            // STRING fields get a ResourceCurveColumn for the curve name, a PicklistColumn for the
            // other pick-list names, and a plain StringColumn otherwise. For example, ResourceName
            // becomes a PicklistColumn.
            if (PICKLIST_COLUMNS.contains(columnName))
            {
                if (columnName.equals(AssignmentDef.FLD_CurveName))
                {
                    m_factory.setColumnForType(FieldType.STRING,
                        new TreeTableColumnFactory.ColumnCreator()
                    {
                        public FieldTableColumn getColumnForType(
                            String columnName, String headerName)
                        {
                            return new ResourceCurveColumn(columnName,
                                headerName,
                                m_context.getGanttContainer().getLocalizer(),
                                m_context.getGanttContainer().getGanttProperties());
                        }
                    });
                }
                else
                {
                    m_factory.setColumnForType(FieldType.STRING,
                        new TreeTableColumnFactory.ColumnCreator()
                    {
                        public FieldTableColumn getColumnForType(
                            String columnName, String headerName)
                        {
                            return new PicklistColumn(columnName,
                                headerName,
                                m_context.getGanttContainer().getLocalizer(),
                                m_context.getGanttContainer().getGanttProperties());
                        }
                    });
                }
            }
            else
            {
                m_factory.setColumnForType(FieldType.STRING,
                    new TreeTableColumnFactory.ColumnCreator()
                {
                    public FieldTableColumn getColumnForType(
                        String columnName, String headerName)
                    {
                        return new StringColumn(
                            columnName, headerName,
                            m_context.getGanttContainer().getLocalizer());
                    }
                });
            }

            // ENUM fields get RateTypeColumn or RateSourceColumn for those two names and
            // EnumColumn for other names, except in the search-criteria branch, which changes only
            // the SEARCHTEMPLATE creator.
            if (columnName.equals(AssignmentDef.FLD_RateType))
            {
                m_factory.setColumnForType(FieldType.ENUM,
                                           new TreeTableColumnFactory.
                                           BaseColumnCreator(RateTypeColumn.
                    class));
            }
            else if (columnName.equals(AssignmentDef.FLD_RateSource))
            {
                m_factory.setColumnForType(FieldType.ENUM,
                                           new TreeTableColumnFactory.
                                           LocalizerColumnCreator(RateSourceColumn.class, m_context.getLocalizer()));
            }
            else if (AssignmentDef.FLD_SearchCriteria.equals(columnName))
            {
                m_factory.setColumnForType(FieldType.SEARCHTEMPLATE, 
                    new TreeTableColumnFactory.SearchCriteriaColumnCreator(m_context.getLocalizer()));
            }
            else
            {
                m_factory.setColumnForType(FieldType.ENUM,
                                           new TreeTableColumnFactory.
                                           BaseColumnCreator(EnumColumn.class));
            }

            // A name with no label in the field list is left out completely and registers no
            // renderer.
            String label = getColumnLabel(columnName, m_fieldList);
            if (label != null && label.length() > 0)
            {
                FieldTableColumn column =
                    m_factory.getColumnForType(columnName,
                                               m_fieldList.getFieldType(
                    columnName),
                                               label);
                ((List) columns).add(column);
                // JTable keeps one default renderer and editor per column class. When several
                // columns share a class, the last one created decides how all of them are drawn
                // and edited.
                m_table.setDefaultRenderer(column.getColumnClass(),
                                           column.getRenderer());
                m_table.setDefaultEditor(column.getColumnClass(),
                                         column.getEditor());
            }
        }
    }

    public void deleteRow()
    {
        // JTable returns the selection in ascending order, which the index shift below relies on.
        int[] selectedRows = m_table.getSelectedRows();
        List<Assignment> deletedAssignments = new ArrayList<Assignment>();
        // By default the person wants to delete it.
        if(selectedRows.length > 0)
        {
            // When error windows are hidden, the delete goes ahead without asking.
            int opt = JOptionPane.YES_OPTION;
            if(!m_context.getGanttContainer().getHideErrorMessageWindow())
            {
               opt = JOptionPane.showConfirmDialog(this,
                                                   m_context.
                                                   getGanttContainer().
                                                   getLocalizer().
                                                   getFormattedLocalString(
                   "gantt.message.confirm.deleteassignment",
                   new Object[]
                   {m_node.getNodeValue()}),
                                                   m_context.
                                                   getGanttContainer().
                                                   getLocalizer().
                                                   getLocalString("global.primavera"),
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
            }

            if (opt == JOptionPane.YES_OPTION)
            {
                int deletedRows = 0;
                boolean sendEmail = false;

                for (int i : selectedRows)
                {
                    // Each earlier removal moves the later rows up by one. For example, selected
                    // rows [1,3,4] remove model rows 1, then 3-1=2, then 4-2=2.
                    int row = i - deletedRows;
                    Assignment a = (Assignment) m_model.getTableRow(row).
                        getBusinessObject();
                    // only send out the email when a resource is assigned
                    try
                    {
                        // Any deleted row with a resource id enables the email, including unsaved
                        // rows. A read failure leaves the flag unchanged.
                        if (a.getRawString(AssignmentDef.FLD_ResourceId) != null)
                            sendEmail = true;
                    }
                    catch (PhoenixException pe)
                    {
                    }

                    Integer id = m_model.getIdForRow(row);
                    // A row without an id is removed from the table only. Rows with an id are also
                    // deleted from m_dataStore, and the server learns of this when apply sends the
                    // store's deleted objects.
                    if (id != null)
                    {
                        m_dataStore.deleteBusinessObject(a);

                        if (id < 0)
                        {
                            // Assignment has been created locally but not saved to server
                            m_deletedUnsavedAssignments.add(a);
                        }
                        else
                        {
                            // Delete on server
                            deletedAssignments.add(a);
                        }
                    }
                    // Also delete from local data
                    m_model.removeTableRow(row);
                    ++deletedRows;
                }
                if (sendEmail)
                {
                    // Only saved assignments are in deletedAssignments. Unsaved ones never reach
                    // the helper's list, even though they can enable the email.
                    getEmailToResourceHelper().sendEmailToResources(
                        deletedAssignments, (List<Assignment>) m_model.getAllBusinessObjects(),
                        (Activity) getBO(), true, m_table);
                }
            }
        }

    }

    protected boolean hasDeletedObjects()
    {
       // Counts deletions recorded in m_dataStore, which includes rows removed by deleteRow that
       // had an id.
       return m_dataStore.getDeletedBusinessObjects(Assignment.class).size() > 0? true : false;
    }

    /**
     * The duplicate check applies only to resources, and only when multiple assignments are
     * switched off. Roles can always be repeated.
     */
    public void addAssignmentToTable(ObjectIdType roleOrRes, String assignType,
                                     BOTableModel model, String column,
                                     SearchTemplate template) throws PhoenixException
    {
        // check if multi resource assignment feature is set to true in admin category, if true then
        // allow multiple assignments of same resource and role on activity.
        if ((assignType.equals(ResourceDef.FLD_ResourceId)) && (!m_isMultiAssign) && isDuplicateResource(roleOrRes))
        {
            // put up an error dialog and return.
            JOptionPane.showMessageDialog(this,
                m_context.getGanttContainer().getLocalizer().
                                          getLocalString(
                                              "err.cantassignsameresource"),
                                              m_context.getGanttContainer().getLocalizer().
                                          getLocalString(
                                              "title.primavera"),
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }
        // New assignments get a fresh object id from m_dataStore. addAssignment adds them to the
        // store only when that id is negative.
        Assignment a = new Assignment(m_session);
        ObjectId id = m_dataStore.getNewObjectId();
        String value = roleOrRes.getValue();
        // Only the text after the first "-" is stored, trimmed, in the given column. For example,
        // "X100 - Name" stores "Name"; "X-Y-Z" stores "Y"; a value with no "-" sets nothing.
        String[] values = value.split("-");
        if (values.length > 1)
            a.setRawValue(column, values[1].trim());
        a.setAssignmentId(id.toString());

        // Resource and role are set as exclusive alternatives: setting one clears the other.
        if (assignType.equals(ResourceDef.FLD_ResourceId))
        {
            a.setRoleId(null);
            a.setResourceId(roleOrRes.getId());
        }
        else if (assignType.equals(RolesDef.FLD_RoleId))
        {
            a.setRoleId(roleOrRes.getId());
            a.setResourceId(null);
        }

        if (template != null)
        {
            a.setSearchCriteria(template);
        }

        // Import UDF definitions into assignment BO and it's prm row set so
        // that it can fetch UDF values locally.
        a.getBODef().importUDFFieldDefs(m_udfFieldDefs);
        a.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);

        AssignmentTableRowImpl row = new AssignmentTableRowImpl(m_context, m_uac);
        row.setBusinessObject(a);
        // The assignment enters the store before the save, so recalculateAssignments sends it with
        // the other modified objects.
        addAssignment(m_dataStore, a, m_node);

        // The row is shown only after a successful save. An email goes out only for resource
        // assignments.
        if(recalculateAssignments()) // refresh the data.
        {
            model.addTableRow(row);
            model.fireTableDataChanged();
            // only send out an email for a resource assignment
            if (assignType.equals(ResourceDef.FLD_ResourceId))
            {
                List list = new ArrayList();
                list.add(a);
                getEmailToResourceHelper().sendEmailToResources(list,
                    (List<Assignment>) m_model.getAllBusinessObjects(), (Activity)getBO(),
                    false, m_table);
            }
        }
        else
        {
            // It was rejected for some reason on the server, need to remove it
            // from the Data Store, so we don't keep trying to add it.  Also it
            // wasn't added to the model so it can't be removed. 
           m_dataStore.removeBusinessObject(a);
        }
    }

   /**
    * checks the passed in object id to see if a row for that resource already
    * exists in the table.
    * @param idType The id of the resource that needs to be added to the table.
    * @return true if the row already exists, or false otherwise.
    */
    private boolean isDuplicateResource(ObjectIdType idType) throws PhoenixException
    {
       // Rows without a resource, such as role-only rows, never count as duplicates.
       boolean exists = false;
       List<BOTableRow> rows = m_model.getAllRows();
       for(BOTableRow row : rows)
       {
          BusinessObject bo = row.getBusinessObject();
          String resourceID = bo.getRawString(ResourceDef.FLD_ResourceId);
          String resourceToAdd = idType.getId();
          if(resourceID != null && resourceID.equals(resourceToAdd))
          {
             exists = true;
             break;
          }
       }
       return exists;
    }

    public void addAssignment(RemoteDataStore dataStore, Assignment a,
                              ActivityGanttTreeNode node)
    {
        try
        {
            // Only locally created assignments (negative ids) are added and linked to the node's
            // activity and WBS. For saved assignments this does nothing.
            int i = a.getObjectId().toInteger().intValue();
            if (i < 0)
            {
                dataStore.addBusinessObject(a);
                a.setActivityId(node.getID());
                a.setWbsId(node.getBO().getValue(ActivityDef.
                    FLD_WbsId));
            }
     }
        catch (PhoenixException e)
        {
            // A failed id or WBS lookup is only printed and leaves the assignment unlinked.
            e.printStackTrace();
        }
    }
   /**
    * Helper method to lazy load the Email to Resource helper.
    * @return EmailToResourceHelper
    */
    protected EmailToResourceHelper getEmailToResourceHelper()
    {
       // Built once with the first User of the context's remote data store and the Gantt
       // properties as they are at that moment.
       if (m_emailHelper == null)
       {
           m_emailHelper = new EmailToResourceHelper(getLocalizer(),
               m_context.getRemoteDataStore().getBusinessObjects(User.class).iterator().next(),
               m_context.getGanttContainer().getGanttProperties());
               }
       return m_emailHelper;
    }
    /**
     * Adds an assignment for a resource request to the table or updates the selected row.
     * @param searchTemplate
     * @param chosenRole
     * @param chosenRoleName
     * @param firedByAssignReqmtsMenu true to add a new assignment, false to update the selected row.
     */
    public void createAssignmentResourceRequest(SearchTemplate searchTemplate, String chosenRole, String chosenRoleName, boolean firedByAssignReqmtsMenu)
   {
      // true creates a new role assignment carrying the search template, which is saved right
      // away. false changes the selected row's criteria, role id and role name, and those changes
      // wait for apply.
      if (firedByAssignReqmtsMenu)
      {
         ObjectIdType role = new ObjectIdType(chosenRole, chosenRoleName);
         String column = AssignmentDef.FLD_RoleId;
         String type = AssignmentDef.FLD_RoleId;

         try
         {
            addAssignmentToTable(role, type, m_model, column, searchTemplate);
           }
         catch (PhoenixException pe)
         {
            pe.printStackTrace();
         }

      }
      else
      {
         int selectedRow = m_table.getSelectedRow();
         // set the searchTemplate along with role id
         m_model.getTableRow(selectedRow).setValue(searchTemplate,
             AssignmentDef.FLD_SearchCriteria);
         // Role id and name are set together so the row's display name and id stay consistent.
         m_model.getTableRow(selectedRow).setValue(chosenRole, AssignmentDef.FLD_RoleId);
         m_model.getTableRow(selectedRow).setValue(chosenRoleName, AssignmentDef.FLD_RoleName);

         // Marks the panel dirty by enabling apply, since this path does not save to the server.
         setPanelDirty(true);
      }
   }
    public void getAllAssignments(final String assignType, final String column)
    {
       try
       {
          // Loads the candidate resources or roles from the server, then opens the pick dialog for
          // assignType with that data.
          ActivityResourcesDataLoader loader = new ActivityResourcesDataLoader(
              m_context.getGanttContainer().getGanttProperties());
          RemoteDataStore ds = RemoteRequest.loadData(loader);
          PickDialog dlg = PickDialogFactory.getDialogForType(this,
              assignType, "",
              m_context.getGanttContainer().getGanttProperties(), ds, m_context.getGanttContainer().getLocalizer(),m_toolbar);
          dlg.setVisible(true);
          // The add buttons stay off while the dialog is open. The window listeners restore them
          // through rowSelectionChanged.
          disableAssignButtons();
          m_picklistVisible = true;

         dlg.addWindowListener(new WindowAdapter()
         {
            // we must do this because when the pick window is closing,
            // a row may still be selected from the assignment window.
            public void windowClosing(WindowEvent e)
            {
               // Closing can arrive as windowClosing or as windowClosed (after a dispose). Both
               // reset the flag and refresh the buttons, so either path re-enables them.
               m_picklistVisible = false;
               rowSelectionChanged(0);
            }

            public void windowClosed(WindowEvent e)
            {
               m_picklistVisible = false;
               rowSelectionChanged(0);
            }
         });

         dlg.addSingleAssignmentListener(new SingleAssignmentListener()
         {
            public void assignObject(ObjectIdType roleOrRes,
                                     Map<String, Serializable> customValues)
            {
               try
               {
                  // Every pick is saved right away through addAssignmentToTable. The wait cursor
                  // stays until the server answers, and the finally block restores it even on
                  // failure.
                  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                  addAssignmentToTable(roleOrRes, assignType, m_model,
                                       column, null);
               }
               catch (PhoenixException pe)
               {
                  pe.printStackTrace();
               }
               finally
               {
                  setCursor(Cursor.getDefaultCursor());
               }
            }
         });
       }
      catch (Exception e)
       {
          e.printStackTrace();
       }
    }

    public void disableAssignButtons()
    {
       // Sets the buttons directly, bypassing the association manager. Buttons stay off until
       // rowSelectionChanged runs again.
       m_addResource.setEnabled(false);
       m_addRole.setEnabled(false);
       m_addRsrcRequest.setEnabled(false);
    }

   public void dispose()
   {
      // Uses the same key as getPanelKey.
      m_context.getDockingManager().removeFrame(ActivityDef.
          FLD_ResourceList);
   }

    /**
     * Returns the assignment table
     */
    public JTable getTable()
    {
        return m_table;
    }

    public void apply()
    {
        // Saves only when there are deletions recorded in m_dataStore or the panel is dirty.
        // Failures are shown by recalculateAssignments, and the result is ignored here.
        if(m_dataStore != null &&
           (m_dataStore.getDeletedBusinessObjects(Assignment.class).size() > 0 || isPanelDirty()))
        {
            recalculateAssignments();
        }
    }

    /**
     * The recalculate method needs to be called after an assignment for a resource or role has been
     * made by the user. It sends the modified assignments of the activity to the server and merges
     * the updated data back into the local data stores.
     *
     * @return true if there was no error with recalculating the assignments, false o/w.
     */
    public boolean recalculateAssignments()
    {
        // Commits a running edit so the typed value is in the store before it is copied. Editors
        // in pick-list columns are left running.
        if(m_table.isEditing() && m_table.getRowCount() > 0)
        {
            int editingColumn = m_table.getEditingColumn();
            // The editing column is a view index, so it is converted to a model index before its
            // field name is looked up.
            String columnFieldName = m_model.getColumnFieldName(m_table.convertColumnIndexToModel(editingColumn));
            if (!PICKLIST_COLUMNS.contains(columnFieldName))
            {
                m_table.getCellEditor().stopCellEditing();
            }            
        }

        try
        {
            // Only the modified objects of m_dataStore are sent. The activity and the request
            // options are added to that smaller store.
            RemoteDataStore localStore =  m_dataStore.getModifiedDataStore();
            RemoteDataStore ds = m_context.getGanttContainer().getDataStore();
            localStore.setProperty("gs_def",ds.getProperty("gs_def"));
            localStore.setLoadedFields(Activity.class, ds.getLoadedFields(Activity.class));
            // The current answers from the rate and units prompts travel with every save as
            // strings, such as "true" or "false".
            localStore.setProperty(
                PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS.toString(),
                String.valueOf(m_useRoleRate));
            localStore.setProperty(
                PRequestOptionItem.KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME.
                toString(), String.valueOf(m_preserveUptOT));
            localStore.setProperty("ReloadExistingAssignments", "true");
            // make sure we have all the fields of the current activity.

            PrmRowSet rs = m_node.getBO().getPrmRowSet().subset(m_node.getBO().
                getPrmRowSetIndex(), m_node.getBO().getPrmRowSetIndex() + 1);
            BusinessObject currentActivity = ClientBOCreator.create(m_context.getSession(),
                Activity.class,  rs, 1);

            currentActivity.setModifiedFieldIds(m_node.getBO()
                .getModifiedFieldsIds());
            boolean canChangeFinancialFields = m_uac.canChangeFinancial(m_node.getBO().getRawString(
                ActivityDef.FLD_WbsId));
            Set existingAssignments = localStore.getBusinessObjects(Assignment.class);
            Set deletedAssignments = localStore.getDeletedBusinessObjects(Assignment.class);
            // The activity is sent only when assignments changed or were deleted. An unsaved
            // activity (negative key) sends all of its physical fields. A saved one replaces any
            // copy already in the store.
            if (!existingAssignments.isEmpty() || !deletedAssignments.isEmpty())
            {
                int primaryKey = currentActivity.
                    getObjectId().getPrimaryKeyValue();
                if (primaryKey < 0)
                {
                   currentActivity.setModifiedFieldIds(getAllPhysicalFieldIdsSet(currentActivity));
                   localStore.addBusinessObject(currentActivity);
                }
                else
                {
                    localStore.removeBusinessObject(currentActivity);
                    localStore.addBusinessObject(currentActivity);
                }
            }
            for (Assignment assignment : (Set<Assignment>)
                 existingAssignments)
            {
                // Every sent assignment is tied to the current node's activity id.
                assignment.setActivityId(m_node.getID());
                if (!canChangeFinancialFields)
                {
                    // Without the financial privilege, fields the user did not change are removed
                    // before sending.
                    assignment.removeAllUnmodifiedFields(true);
                }

                if(!m_canViewProficiency)
                {
                    assignment.removeField(AssignmentDef.FLD_AssignmentProficiency);
                }
            }

            for (Assignment toDelete : m_deletedUnsavedAssignments)
            {
                // Looks up each unsaved deleted assignment by object id in the Gantt data store
                // and removes it only if found.
                Assignment a = getGanttDataStore().getBusinessObject(Assignment.class, toDelete.getObjectId());
                if (a != null)
                {
                    // Remove BO locally
                    getGanttDataStore().removeBusinessObject(a);
                }
            }

            // m_dataStore carries the view's loaded fields spec, so set it on our store here.
            localStore.setLoadedFields(Assignment.class, m_dataStore.getLoadedFields(Assignment.class));
            // The server reply is merged whole into m_dataStore. Assignments are then stripped
            // from the reply, so the Gantt data store receives only the other updated objects.
            RemoteDataStore updatedData = RemoteRequest.updateData(localStore, m_context.getGanttContainer().getDataSaver());
            //now fill in the existing data.
            m_dataStore.mergeUpdates(updatedData);
            updatedData.removeBusinessObjects(Assignment.class);
            getGanttDataStore().mergeUpdates(updatedData);
            m_model.fireTableDataChanged();
            ((ActivitiesContainer) m_context.getGanttContainer()).rollup();
            m_context.getGanttContainer().getChart().repaint();
            m_context.getGanttContainer().getlockedTable().repaint();
            // The node's modified state is cleared only after a successful save.
            m_node.clearModifiedState();
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any failure is reported in an error dialog and returns false. Callers such as
            // addAssignmentToTable then undo their local change.
            JOptionPane.showMessageDialog(this, ExceptionParser.parseException(e), m_context.getGanttContainer().getLocalizer().
                                          getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    public void showResourceSearchDialog(SearchTemplate searchTemplate, boolean createNewAssignment)
    {
       // The add buttons are turned off before the modal dialog opens. closeResourceRequestDialog
       // turns them back on.
       disableAssignButtons();
       StringLocalizer localizer = m_context.getLocalizer();
       JOptionPane pane = new JOptionPane(localizer.getLocalString("editor.resourcerequest.title"));

       Frame parentFrame = JOptionPane.getFrameForComponent(this);
       JDialog dlg = pane.createDialog(parentFrame, localizer.getLocalString("editor.resourcerequest.title"));
       // The search panel receives this editor, the dialog, the template, and the proficiency and
       // edit flags.
       dlg.setContentPane(new ResourceSearchCriteriaDialog(this, m_context, m_canViewProficiency,
                          dlg, searchTemplate, createNewAssignment, m_canEdit));
       dlg.setBackground(Color.WHITE);
       dlg.pack();
       dlg.setLocationRelativeTo(dlg.getParent());
       // Disposing on close is what makes the windowClosed listener below fire.
       dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
       dlg.setModal(true);
       dlg.setResizable(true);

       // registered before showing, since the modal dialog blocks until it is closed
       dlg.addWindowListener(new java.awt.event.WindowAdapter(){
            public void windowClosed(java.awt.event.WindowEvent e)
            {
               closeResourceRequestDialog(createNewAssignment);
            }
       });
       dlg.setVisible(true);
   }

    public AbstractRemoteDataLoader getDataLoader()
    {
        // The shared Gantt properties are cloned so that adding "ActivityId" does not change them
        // for other users of that object.
        Properties properties = (Properties) m_context.getGanttContainer().getGanttProperties().clone();
        properties.put("ActivityId", m_node.getID());

        // Loads the fields of the assignment column set named by getColumnsType.
        return new BOAssignmentDataLoader(properties, this.m_session,
                                          this.getLoadFields(getColumnsType()));
    }

    protected String getColumnsType()
    {
        // The view field holding the saved assignment column list, read by loadSavedColumns and by
        // getDataLoader.
        return ActivityViewDef.FLD_SelectedAssignmentColumns;
    }

    /**
     * Serializable so that an AssignmentTableModel holding it can be serialized with it.
     */
    private class AssignmentComparator implements 
        Serializable, Comparator<BOTableRow>
    {
        /** 
         * if two entries do not have a resource then compare on the role name
         * if only one has a resource that one sorts first. Otherwise
         * just compare the resource names
         * 
         * @param tr1 left side of table row equality
         * @param tr2 right side of table row equality
         * @return a positive value if tr1 > tr2, a negative value if tr1 < tr2 and 0 if tr1 == tr2
         */
        public int compare(BOTableRow tr1, BOTableRow tr2)
        {
            // Names compare with case-sensitive String.compareTo, and blank means null or
            // whitespace only. For example, "A100" sorts before "B200", and a lower-case name
            // sorts after any upper-case one. A blank resource against "A100" returns 1, so
            // role-only rows go last. Any error returns 0, so that pair keeps its order.
            try
            {
                BusinessObject bo1 = tr1.getBusinessObject();
                BusinessObject bo2 = tr2.getBusinessObject();
                String val1 = bo1.getRawString(AssignmentDef.FLD_ResourceName);
                String val2 = bo2.getRawString(AssignmentDef.FLD_ResourceName);
                if ((val1 == null || val1.trim().length() == 0))
                {
                    if (val2 == null || val2.trim().length() == 0)
                    {
                        return bo1.getRawString(AssignmentDef.FLD_RoleName).
                            compareTo(bo2.getRawString(AssignmentDef.
                                                       FLD_RoleName));
                    }
                    return 1;
                }
                if (val2 == null || val2.trim().length() == 0)
                {
                    return -1;
                }
                // here both resources are populated.
                return val1.compareTo(val2);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
