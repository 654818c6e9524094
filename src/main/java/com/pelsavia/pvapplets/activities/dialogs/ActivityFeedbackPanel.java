/*
 * Edits the feedback notes of the activity on one gantt tree node. The node's current values are
 * loaded into a private `RemoteDataStore`, restricted to the fields in `s_loadFields`. They are
 * shown in two panes: plain notes from resources and HTML notes to resources. Edits arrive through
 * `feedbackChanged`, which writes them into the loaded copy and marks the panel dirty. `apply`
 * then copies the modified fields back onto the node's own business object. `init` must run before
 * `reloadData` or the navigation methods, since they use the panes it creates. Group nodes are
 * never loaded, and their panes stay disabled.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.activities.AbstractNavigateGanttNodeHelper;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.NavigateActivityHelper;
import com.pelsavia.pvapplets.activities.gantt.NextActivityAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousActivityAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.GenericDataLoader;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class ActivityFeedbackPanel extends JPanel implements EasyEditPanel,FeedbackChangedListener
{

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 8065744992846497147L;
    /**
     * Serves as both the server field list for `getDataLoader` and the set `syncActivities` walks.
     * The activity id is included so the loaded row can be filtered and looked up, but it is never
     * copied.
     */
    final private static Set<String> s_loadFields = new HashSet<String>();
    static
    {
        s_loadFields.add(ActivityDef.FLD_ActivityId);
        s_loadFields.add(ActivityDef.FLD_Feedback);
        s_loadFields.add(ActivityDef.FLD_ReviewFeedback);
        s_loadFields.add(ActivityDef.FLD_NotesToResources);
    }
    /**
     * The node being edited; `reloadData` replaces it when the user moves to another row.
     */
    private ActivityGanttTreeNode m_node;
    private GanttContext m_context;
    private FeedbackPane m_noteFromRsrc;
    private FeedbackPane m_noteToRsrc;
    private JButton m_nextNode;
    private JButton m_prevNode;
    protected AbstractNavigateGanttNodeHelper m_navigationHelper;
    /**
     * Holds the copy from the last load. Null means nothing is loaded or the changes were already
     * applied and cleared; `populateGUI` disables both panes in that case.
     */
    private RemoteDataStore m_dataStore;
    /**
     * Set through `setPanelDirty` by `feedbackChanged`. Cleared by `apply` and by `reloadData`,
     * the latter without saving.
     */
    private boolean m_isDirty = false;
    private final UserAccessControl m_uac;
    
    public ActivityFeedbackPanel(ActivityGanttTreeNode node, GanttContext context)
    {
        m_node = node;
        m_context = context;
        // Privileges object read from the store's "user_privileges" property; `canEdit` uses it to
        // decide whether the panes are writable.
        m_uac = (UserAccessControl) m_context.getRemoteDataStore().getProperty("user_privileges");
        m_navigationHelper = new NavigateActivityHelper();
    }
    
    @Override
    public void init()
    {
        setLayout(new BorderLayout(0,0));
        JPanel mainPanel = new JPanel();
        mainPanel.setBackground(Color.WHITE);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
        setBackground(Color.WHITE);
        mainPanel.setBackground(Color.WHITE);
        
        m_noteFromRsrc = new FeedbackPane(getLocalizer().getLocalString("gantt.editfeedback.fromrsrc"), ActivityDef.FLD_Feedback, getLocalizer(), m_context); 
        m_noteFromRsrc.setFeedbackListener(this);
        
        m_noteToRsrc = new HtmlFeedbackPane(getLocalizer().getLocalString("gantt.editfeedback.torsrc"), ActivityDef.FLD_NotesToResources, getLocalizer(), m_context);    
        m_noteToRsrc.setFeedbackListener(this); 
        
        mainPanel.add(m_noteFromRsrc);
        mainPanel.add(m_noteToRsrc);
        
        JScrollPane sp = new JScrollPane(mainPanel);
        JToolBar tBar = createToolbar();
        
        // Group nodes skip the load entirely and only get disabled panes.
        if(isValidNode())
            populateGUI();
        else
        {
           m_noteFromRsrc.enableAllFields(false); 
           m_noteToRsrc.enableAllFields(false); 
        }
        this.add(tBar,BorderLayout.NORTH);
        this.add(sp,BorderLayout.CENTER);
        // Keeps the preferred width computed from the content but fixes the preferred height at
        // 300.
        this.setPreferredSize(new Dimension(this.getPreferredSize().width,300));
    }
    
    private JToolBar createToolbar()
    {
        JToolBar tBar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        
        m_nextNode = (JButton) ButtonFactory.getButton(new NextActivityAction(this, m_context));
        m_nextNode.setText("");
        
        m_prevNode = (JButton) ButtonFactory.getButton(new PreviousActivityAction(this, m_context));
        m_prevNode.setText("");
        tBar.add(m_prevNode);
        tBar.add(m_nextNode);
        
        UIConstants.adjustToolbarMargin(tBar, true);

        return tBar;
    }
    
    private void populateGUI()
    {
        // Shows values from the loaded copy, not from the node. `loadData` has already merged the
        // node's unsaved modified fields into that copy, so local edits stay visible.
        loadData();
        if (null == m_dataStore)
        {
            m_noteFromRsrc.enableAllFields(false);
            m_noteToRsrc.enableAllFields(false);
            return;
        }
        String id;
        try
        {
            id = m_node.getBO().getRawString(ActivityDef.FLD_ActivityId);
            Activity businessObject = m_dataStore.getBusinessObject(Activity.class, ObjectId.fromString(id));
            
            m_noteFromRsrc.getNoteHistory().setText(businessObject.getRawString(ActivityDef.FLD_Feedback));
            m_noteFromRsrc.enableAllFields(canEdit(ActivityDef.FLD_Feedback));
            // Tells the Swing HTML document to ignore charset meta directives, so setting HTML
            // text that contains one does not abort parsing.
            m_noteToRsrc.getNoteHistory().getDocument().putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            m_noteToRsrc.getNoteHistory().setText(businessObject.getRawString(ActivityDef.FLD_NotesToResources));
            m_noteToRsrc.enableAllFields(canEdit(ActivityDef.FLD_NotesToResources));
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Copies in the opposite direction to `loadData`: modified fields go from the store copy onto
     * the node's business object, then the gantt view is repainted. Only the local dirty flag is
     * cleared; the container's flag set in `setPanelDirty` is left as is.
     */
    public void apply()
    {
        if(m_isDirty)
        {
            try
            {
                syncActivities((Activity)m_node.getBO(), m_dataStore.getBusinessObject(Activity.class,
                        ObjectId.fromString(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId))));      
                ((ActivitiesContainer)m_context.getGanttContainer()).repaintMainSplitPane();
                m_isDirty = false;
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Applies pending edits and drops the store. A second call then does nothing until the next
     * load, because `m_dataStore` is null.
     */
    public void applyChangesAndClear()
    {
        if(isValidNode() && null != m_dataStore)
        {
            apply();
            m_dataStore = null;
        }
    }
    
    /**
     * Editing is refused in these cases: the node is a group, the field is listed in the store's
     * "NotEditableFields" set, or the project is MS-Project-managed or locked. Otherwise the
     * result depends on add/edit activity rights for the activity's WBS. Any `PhoenixException`
     * yields false.
     */
    private boolean canEdit(String feedBackField)
    {
        try
        {
            if(m_node.isGroup())
                return false;
            Set<String> notEditableFields = (Set<String>)m_context.getRemoteDataStore().getProperty("NotEditableFields");               
            if(notEditableFields.contains(feedBackField))
                return false;

            Activity bo = (Activity)m_node.getBO();
            boolean isProjectLocked = m_uac.isMSProjectManaged(bo.getProjectId()) || m_uac.isProjectLocked(bo.getProjectId());
            return  (!isProjectLocked && m_uac.canEditAddActivity(bo.getWbsId())); 
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            return false;
        }
    }
    
    public String getIcon()
    {
        return "feedback_icon.gif";
    }
    
    public StringLocalizer getLocalizer()
    {
        return m_context.getLocalizer();
    }

    public ActivityGanttTreeNode getNode()
    {
        return m_node;
    }

    /**
     * The loader fetches only the activity whose id matches the node, with just the `s_loadFields`
     * columns, passed as a CSV list.
     */
    protected RemoteDataLoader getDataLoader() throws PhoenixException
    {
        GenericDataLoader loader = new GenericDataLoader(m_context.getGanttContainer().getGanttProperties());
        loader.setFieldFilter(Activity.class, ActivityDef.FLD_ActivityId, m_node.getBO().getRawString(ActivityDef.FLD_ActivityId));
        loader.setFieldList(Activity.class, StrUtil.collectionToCSV(s_loadFields));
        return loader;
    }
    
    /**
     * Marks both this panel and the whole gantt container, so the container also knows there are
     * unsaved changes.
     */
    protected void setPanelDirty(boolean isDirty)
    {
        m_isDirty = isDirty;
        m_context.getGanttContainer().setDirty(isDirty);
    }

    public JPanel getPanel()
    {
        return this;
    }

    public String getTitle()
    {
        return getLocalizer().getLocalString("gantt.action.editfeedback.name");
    }

    public boolean isValidNode()
    {
        return !m_node.isGroup();
    }

    public void jumpToNextNode()
    {
        // An invalid current node is searched from itself, a valid one from its successor
        GanttTreeNode node = m_navigationHelper.getNextNode(!(m_navigationHelper.isNodeValid(m_node)) ? m_node : m_navigationHelper
                .getNext(m_node));

        // Past the last valid node, the search wraps round and starts again from the root.
        if (null == node)
            node = m_navigationHelper.getNextNode(m_context.getGanttContainer().getRootNode());

        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }

    public void jumpToPrevNode()
    {
        // An invalid current node is searched from itself, a valid one from its predecessor
        GanttTreeNode node = m_navigationHelper.getPreviousNode(!(m_navigationHelper.isNodeValid(m_node)) ? m_node : m_navigationHelper
                .getPrevious(m_node));

        // Before the first valid node, the search wraps round to start from the tree's last leaf.
        if (null == node)
            node = m_navigationHelper.getPreviousNode((GanttTreeNode) (Object) m_context.getGanttContainer().getRootNode().getLastLeaf());

        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }
    
    private void loadData()
    {
        try
        {
            // Any exception here is only printed. If the load itself fails, `m_dataStore` stays
            // null (both callers null it first), and `populateGUI` then disables the panes.
            m_dataStore = RemoteRequest.loadData(getDataLoader());
            Set businessObjects = m_dataStore.getBusinessObjects(Activity.class);
            // When the server returned the activity, the node's unsaved modified fields are copied
            // into it. When it did not, a clone of the node's business object is added, so the
            // lookups by id in `populateGUI`, `apply` and `feedbackChanged` still find a row.
            if (!(businessObjects.isEmpty()))
                syncActivities((Activity)businessObjects.iterator().next(), (Activity)m_node.getBO());
            else
                //add the bo on which modifications needs to be made.
                m_dataStore.addBusinessObject((BusinessObject)m_node.getBO().clone());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void setDefaultRowSelection()
    {
        // Nothing to do.
    }
    
    public void setIgnoreTableEvents(boolean ignoreEvents)
    {
        // Nothing to do.
    }
    
    /**
     * Switches to another node and discards any unapplied edits, because the dirty flag is cleared
     * without calling `apply`. Both panes are emptied before the new node is loaded, or disabled
     * if it is a group.
     */
    public void reloadData(ActivityGanttTreeNode node)
    {
        m_node = node;
        m_dataStore = null;
        m_isDirty = false;
        clearTextAreas();
        if(isValidNode())
            populateGUI();
        else
        {
            m_noteFromRsrc.enableAllFields(false); 
            m_noteToRsrc.enableAllFields(false); 
        }
    }
    
    private void clearTextAreas()
    {
        m_noteFromRsrc.getNoteHistory().setText("");
        m_noteFromRsrc.getNewNoteText().setText("");
        m_noteToRsrc.getNoteHistory().setText("");
        m_noteToRsrc.getNewNoteText().setText("");
    }
    
    /**
     * Copies a field only when all three hold: it is in `s_loadFields` but is not the id, it
     * exists on the source, and it is modified there. For example, if only Feedback was changed,
     * only Feedback is copied.
     */
    protected void syncActivities(Activity toActivity, Activity fromActivity) throws PhoenixException
    {
       for (String fieldName : s_loadFields)
       {
           if (!fieldName.equals(ActivityDef.FLD_ActivityId) && fromActivity.fieldExists(fieldName)
                    && fromActivity.isModified(fieldName))
               toActivity.setRawValue(fieldName, fromActivity.getRawValue(fieldName));
       }
    }

    /**
     * Writes into the store copy, not the node. An edit to the Feedback field also sets
     * ReviewFeedback to "true" on the same object before the panel is marked dirty.
     */
    public void feedbackChanged(String field, String value)
    {
        try{
        Activity businessObject = m_dataStore.getBusinessObject(Activity.class, ObjectId.fromString(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId)));
        businessObject.setRawValue(field,value);
        if(field.equals(ActivityDef.FLD_Feedback))
            businessObject.setValue(ActivityDef.FLD_ReviewFeedback, Boolean.TRUE.toString());
        setPanelDirty(true);
        }catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
    }
}
