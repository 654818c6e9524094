/*
 * Builds the baseline dialog's toolbar and the actions behind its buttons, which change the
 * baseline tree and the dialog's RemoteDataStore. Add, delete and copy act on the tree table's
 * selected node, first ending or cancelling any cell edit, and report changes through the
 * container's setDirty or saveData. initToolbar must run before the button getters or the enabling
 * methods, because createToolbarButtons is what fills the button fields. initToolbarButtons sets
 * the starting state; initToolBarOnSelection and toggleSaveButton then enable buttons by selection
 * and dirty state. The per-project baseline limit comes from the first GlobalPreferences object
 * and is checked before adding or copying.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class ProjectBaselineDialogToolbar
	extends GradientToolbar
{
    private static final long serialVersionUID = -5503940910538519953L;
    
    /**
     * All seven buttons stay null until initToolbar calls createToolbarButtons.
     */
    private JButton m_saveButton;
	private JButton m_cancelButton;
	private JButton m_addButton;
	private JButton m_deleteButton;
	private JButton m_expandAllButton;
	private JButton m_collapseAllButton;
	private JButton m_copyButton;
	
	private final StringLocalizer m_localizer;
	private final ProjectBaselineTreeTable m_treeTable;
    private final ProjectBaselineDialog m_container;
    private final UserAccessControl m_uac;

	public ProjectBaselineDialogToolbar(
	    ProjectBaselineDialog container,
		StringLocalizer stringLocalizer)
	{
        super(UIConstants.TOOLBAR_GRADIENT_START_COLOR,
            UIConstants.TOOLBAR_GRADIENT_END_COLOR);

		m_container = container;
		// Fixed at construction; the copy action instead asks the container for the tree table
		// each time.
		m_treeTable = container.getTreeTable();
		m_localizer = stringLocalizer;
		// The user_privileges property must hold a UserAccessControl or this cast fails; it is
		// read once, here.
		m_uac = (UserAccessControl)container.getDataStore().
            getProperty("user_privileges");
	}
	
	public JButton getCancelButton()
	{
		return m_cancelButton;
	}
	
	public JButton getSaveButton()
	{
		return m_saveButton;
	}

	/* Action handling for save*/
	private Action getSaveBaselineAction()
	{
		BaseAction ba = new BaseAction(m_localizer, "gantt.action.savegantt")
		{
            private static final long serialVersionUID = -3816864675841437329L;

            public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Ends any in-progress edit so the typed value reaches the model before
					// saving.
					m_treeTable.stopCellEditing();
                    m_container.saveData(true);
				}
                catch(Exception e1)
                {
                    // A message with text is shown to the user; a null or blank message only
                    // prints a stack trace.
                    String err = e1.getMessage();
                    if (err != null && err.trim().length() > 0)
                    {
                        JOptionPane.showMessageDialog(null, err);
                    }
                    else
                    {
                        e1.printStackTrace();
                    }
                    
                    // On a failed save the dirty flag is cleared, the tree is reloaded and the
                    // buttons go back to their initial state.
                    m_container.setDirty(false);
                    m_container.treeTableLoadData();
                    initToolbarButtons();
				}
				finally
				{
					// Runs whether or not the save succeeded.
					m_container.rowSelectionChanged();
				}
			}
		};

		ba.setIcon("save.gif");
		return ba;
	}
	
    private Action getCollapseAllBaselineAction()
    {
        BaseAction ba = new BaseAction(m_localizer, "gantt.action.collapseall")
        {
            private static final long serialVersionUID = 7561486219060157117L;

            public void actionPerformed(ActionEvent e)
            {
                // Collapse cancels the edit, discarding the typed value, while expand-all stops it
                // and keeps the value.
                m_treeTable.cancelCellEditing();
                m_treeTable.collapseAll();
            }
        };
        
        ba.setIcon("collapse-all.gif");
        return ba;
    }
    
    private Action getExpandAllBaselineCodeAction()
    {
        BaseAction ba = new BaseAction(m_localizer, "gantt.action.expandall")
        {
            public void actionPerformed(ActionEvent e)
            {
                m_treeTable.stopCellEditing();
                m_treeTable.expandAll();
            }
        };
        
        ba.setIcon("expand-all.gif");
        return ba;
    }
    
    private Action getDeleteBaselineAction()
    {
        BaseAction ba = new BaseAction(m_localizer, "gantt.action.deleterow")
        {
			private static final long serialVersionUID = -6151304400352290670L;

			public void actionPerformed(ActionEvent event)
            {
                // Any pending edit is discarded before the delete.
                m_treeTable.cancelCellEditing();

                final ProjectBaselineTreeNode selectedTreeNode =
                m_treeTable.getSelectedTreeNode();

                try
                {
                    // A missing selection or a node rejected by canDeleteSelectedNode ends the
                    // action; the check may already have shown a warning.
                    if (selectedTreeNode == null ||
                        !canDeleteSelectedNode(selectedTreeNode))
                    {
                        return;
                    }

                    if (JOptionPane.showConfirmDialog(null,
                        m_localizer.getLocalString("txt.areyousureyouwanttodeletethebaseline2"),
                        m_localizer.getLocalString("title.primavera"),
                        JOptionPane.YES_NO_OPTION) ==
                        JOptionPane.NO_OPTION)
                    {
                        return;
                    }

                    final ProjectBaselineTreeNode parentNode = 
                    (ProjectBaselineTreeNode)selectedTreeNode.getParent();

                    // The index is taken before removal, so the node that moves into that slot can
                    // be selected afterwards.
                    final int index = parentNode.getIndex(selectedTreeNode);

                    m_treeTable.removeLeafNode(selectedTreeNode);

                    // Selection is deferred to the event queue so that it runs after the tree
                    // table has handled the removal.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            ProjectBaselineTreeNode newTreeNode;
                            // When the deleted node was the last child, its parent is selected
                            // instead; for example, deleting index 2 of 3 leaves 2 children, so 2
                            // >= 2 picks the parent, while deleting index 0 picks the new first
                            // child.
                            if (index >= parentNode.getChildCount())
                            {
                                newTreeNode = parentNode;
                            }
                            else
                            {
                                newTreeNode = (ProjectBaselineTreeNode)parentNode.getChildAt(index);
                            }
                            int newRowSelection =
                            m_treeTable.getRowForPath(new TreePath(newTreeNode.getPath()));
                            m_treeTable.getTable().
                            setRowSelectionInterval(newRowSelection, newRowSelection);
                            m_treeTable.changeSelection(newRowSelection, 0, false, false); 
                        }
                    });

                    // A null id skips the data-store delete; the tree node has already been
                    // removed either way.
                    ObjectId id = selectedTreeNode.getId();
                    if (id != null)
                    {
                        BusinessObject bo =
                        getDataStore().getBusinessObject(Projwbs.class, id);
                        getDataStore().deleteBusinessObject(bo);
                    }
                    
                    m_container.setDirty(true);
                }
                catch (PhoenixException e)
                {
                    e.printStackTrace();
                }
            }
        };
        
        ba.setIcon("delete_applet.gif");
        return ba;
    }

    protected RemoteDataStore getDataStore()
    {
        return m_container.getDataStore();
    }

	private Action getCancelBaselineAction()
	{
		BaseAction ba = new BaseAction(m_localizer, "gantt.action.cancelgantt")
		{
			private static final long serialVersionUID = 123632723326525291L;

			public void actionPerformed(ActionEvent e)
			{
        		m_container.cancel();
			}
		};

		ba.setIcon("cancel.gif");
		return ba;
	}
	
    private Action getAddBaselineCodeAction()
    {
        BaseAction ba = new BaseAction(m_localizer, "gantt.action.addbaseline")
        {
			private static final long serialVersionUID = 2047366927048410811L;

			public void actionPerformed(ActionEvent e)
            {
                m_treeTable.cancelCellEditing();

                ProjectBaselineTreeNode parentTreeNode = m_treeTable.getSelectedTreeNode();

                if (parentTreeNode == null)
                {
                    return;
                }
                
                // Climbs to the enclosing project node, so adding while a baseline row is selected
                // creates a sibling under the same project; an ancestor that is a project node is
                // required.
                while (!((ProjectBaselineObject)parentTreeNode.getUserObject()).isProjectNode())
                {
                    parentTreeNode = (ProjectBaselineTreeNode)parentTreeNode.getParent();
                }

                ProjectBaselineObject newObject = new ProjectBaselineObject();
                
                try
                {
                    // The limit is compared with the project's current child count; when it is
                    // reached nothing is created.
                    if (!canProjectHaveAnotherBaseline(parentTreeNode))
                    {
                        String msg = m_localizer.getLocalString("err.baseline.baselineExceeded");
                        JOptionPane.showMessageDialog(null, msg);
                        return;
                    }
                    
                    // The fresh object id also becomes the project id; the new record is typed as
                    // a project and is linked to the parent through its parent WBS id and original
                    // project id.
                    Projwbs wbs = new Projwbs(getDataStore().getSession());
                    ObjectId newId = getDataStore().getNewObjectId();
                    wbs.setObjectId(newId);
                    wbs.setRawValue("ProjectDataDate", null);
                    wbs.setValue(ProjwbsDef.FLD_ProjectProjectId, newId.toString());
                    wbs.setBasetypeId("");
                    wbs.setParentWbsId(parentTreeNode.getId().toString());
                    wbs.setProjectOriginalId(parentTreeNode.getProjectId());
                    wbs.setProjwbsType(ProjwbsType.PROJECT.toString());
                    newObject.setBO(wbs);

                    // The record is registered with the data store and the dialog is marked dirty;
                    // it is stored only when the save action runs.
                    getDataStore().addBusinessObject(wbs);
                    
                    m_container.setDirty(true);

                    final ProjectBaselineTreeNode newTreeNode =
                    new ProjectBaselineTreeNode(newObject);

                    TreePath path = new TreePath(parentTreeNode.getPath());
                    // The parent is expanded first so that the node inserted at index 0 shows as
                    // its first child row.
                    m_treeTable.expandPath(path);
                    m_treeTable.insertLeafNodeAt(parentTreeNode, newTreeNode, 0);

                	// Named only once the node is in the tree, using the default the dialog
                	// computes from that node.
                	wbs.setName(m_container.getDefaultNewBLName(newTreeNode));
                    
                    // Deferred so the row lookup sees the inserted, expanded row.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            int newRowSelection = m_treeTable.getRowForPath(new TreePath(newTreeNode.getPath()));
                            m_treeTable.changeSelection(newRowSelection, 0, false, false);
                        }
                    });
                }
                catch (PhoenixException e1)
                {
                    e1.printStackTrace();
                }
			}
        };
        
        ba.setIcon("add_baseline.gif");
        return ba;
    }
    
    /*
     * Copies the selected baseline, saves and reloads the tree, then expands
     * the project the copied baseline belongs to.
     */
    public Action getCopyAction()
    {
        BaseAction ba = new BaseAction(m_localizer, "gantt.action.copybaseline")
        {
			private static final long serialVersionUID = 4267138787237380481L;

			public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // Checks the limit, showing the message when it is reached, before any state
                    // changes.
                    if (!canHaveMoreBaselines())
                    {
                        return;
                    }
                    
                    m_container.setDirty(true);
                    
                    ProjectBaselineTreeTable table = m_container.getTreeTable();
                    // A selection is required; canHaveMoreBaselines has already dereferenced it.
                    ProjectBaselineTreeNode row = table.getSelectedTreeNode();
                    // The selected baseline's original project id is the project the copy belongs
                    // to.
                    String id = ((Projwbs)((ProjectBaselineObject)row.getUserObject()).
                        getBO()).getRawString(ProjwbsDef.FLD_ProjectOriginalId);

                    RemoteDataStore ds = m_container.getDataStore();
                    // The copy is described through data-store properties set just before
                    // saveData: source and target both get the original project id, and the
                    // baseline gets the selected node's project id.
                    ds.setProperty("src_proj_id", id);
                    ds.setProperty("baseline_proj_id", row.getProjectId());
                    ds.setProperty("ptarget_proj_id", id);
                    
                    m_container.saveData(true);
                    m_container.treeTableLoadData();
                    
                    // The parent id is read from the node captured before the reload, then matched
                    // by id string against the rows after it.
                    String parentId =
                    ((ProjectBaselineTreeNode)row.getParent()).getId().
                        toString();
                    
                    // look for the parent node to expand
                    for (int i = 0; i < table.getRowCount(); ++i)
                    {
                        // Stops at the first match; if no row matches, nothing is expanded.
                        if (table.getNodeForRow(i).getId().toString().
                            equals(parentId))
                        {
                            table.expandRow(i);
                            break;
                        }
                    }
                }
                catch(Exception e1)
                {
                    // Unlike the save action, a failure here neither clears the dirty flag nor
                    // reloads the tree.
                    String err = e1.getMessage();
                    if (err != null && err.trim().length() > 0)
                    {
                        JOptionPane.showMessageDialog(null, err);
                    }
                    else
                    {
                        e1.printStackTrace();
                    }                	
                }
			}
        };
        
        ba.setIcon("copy.gif");
        return ba;
    }

    public boolean canHaveMoreBaselines()
    {
        // A selection is required, since the node is dereferenced without a null check, and the
        // climb needs a project node among its ancestors.
        ProjectBaselineTreeNode parentTreeNode = m_treeTable.getSelectedTreeNode();
        
        while (!((ProjectBaselineObject)parentTreeNode.getUserObject()).isProjectNode())
        {
            parentTreeNode = (ProjectBaselineTreeNode)parentTreeNode.getParent();
        }

        try
        {
            if (canProjectHaveAnotherBaseline(parentTreeNode))
            {
                return true;
            }
            else
            {
                String msg = m_localizer.getLocalString("err.baseline.baselineExceeded");
                JOptionPane.showMessageDialog(null, msg);
                return false;
            }
        }
        catch (PhoenixException e1)
        {
            // A PhoenixException counts as "no more baselines" and shows no message.
            return false;
        }
    }
    
    public void initToolbar()
    {
        /* Toolbar configuration */
        removeAll();
            
        setOpaque(false);
        setFloatable(false);
        setFocusable(false);
        setRollover(true);
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
            UIConstants.TOOLBAR_BORDER_COLOR));
        
        createToolbarButtons();
        
        add(Box.createRigidArea(new Dimension(5, 0)));
        add(m_saveButton);
        add(m_cancelButton);
        addSeparator();
        add(m_addButton);
        add(m_deleteButton);
        addSeparator();
        add(m_copyButton);
        addSeparator();
        add(m_expandAllButton);
        add(m_collapseAllButton);
    }
    
    private void createToolbarButtons()
    {
        m_saveButton = (JButton)ButtonFactory.getToolbarButton(
			getSaveBaselineAction());
		m_cancelButton = (JButton)ButtonFactory.getToolbarButton(
			getCancelBaselineAction());
		m_addButton = (JButton)ButtonFactory.getToolbarButton(
			getAddBaselineCodeAction());
		m_deleteButton = (JButton)ButtonFactory.getToolbarButton(
			getDeleteBaselineAction());
		m_expandAllButton = (JButton)ButtonFactory.getToolbarButton(
			getExpandAllBaselineCodeAction());
		m_collapseAllButton = (JButton)ButtonFactory.getToolbarButton(
			getCollapseAllBaselineAction());
        m_copyButton = (JButton)ButtonFactory.getToolbarButton(
            getCopyAction());
        
        initToolbarButtons();
    }
    
    public void initToolbarButtons()
    {
		// Save waits for toggleSaveButton, while delete, copy and add wait for
		// initToolBarOnSelection; expand and collapse are not changed here.
		m_saveButton.getAction().setEnabled(false);
		m_cancelButton.getAction().setEnabled(true);
		m_deleteButton.getAction().setEnabled(false);
		m_copyButton.getAction().setEnabled(false);
		m_addButton.getAction().setEnabled(false);
    }
    
    public void initToolBarOnSelection(ProjectBaselineTreeNode selectedNode)
    {
        try
        {
            boolean canEdit = m_container.canMaintainBaseline(selectedNode);
            
            boolean isLocked = false;
            String projectId = "";
            // A baseline row uses its parent project's id, so the lock check is made against a
            // project id.
            if (!((ProjectBaselineObject)selectedNode.getUserObject()).isProjectNode())
            {
                projectId = ((ProjectBaselineTreeNode)selectedNode.getParent()).getProjectId();
            }
            else
            {
                projectId = selectedNode.getProjectId();
            }
            // A locked project and one for which isMSProjectManaged returns true are treated
            // alike.
            isLocked = m_uac.isProjectLocked(projectId) || m_uac.isMSProjectManaged(projectId); 
            
            // Delete needs an unlocked, editable baseline row, add also accepts a project row, and
            // copy further needs a baseline that is not new.
            m_deleteButton.getAction().setEnabled(!isLocked && canEdit &&
                !((ProjectBaselineObject)selectedNode.getUserObject()).isProjectNode());
            
            m_addButton.getAction().setEnabled(!isLocked && canEdit);

            m_copyButton.getAction().
                setEnabled(!selectedNode.isNew() &&
                    !isLocked && canEdit && 
                    !((ProjectBaselineObject)selectedNode.getUserObject()).isProjectNode());
        }
        catch (PhoenixException e)
        {
            // On failure the buttons keep whatever states they had.
            e.printStackTrace();
        }
    }
    
    public void toggleSaveButton(boolean isDirty)
    {
        m_saveButton.getAction().setEnabled(isDirty);
    }

    public boolean canDeleteSelectedNode(ProjectBaselineTreeNode selNode)
        throws PhoenixException
    {
        // Project rows can never be deleted.
        if(((ProjectBaselineObject)selNode.getUserObject()).isProjectNode())
        {
            return false;
        }

        ProjectBaselineTreeNode parentNode = (ProjectBaselineTreeNode)selNode.getParent();
        ProjectBaselineObject parentUO = (ProjectBaselineObject)parentNode.getUserObject();

        Projwbs origProj = (Projwbs)parentUO.getBO();

        ProjectBaselineObject currentUO = (ProjectBaselineObject)selNode.getUserObject();
        Projwbs wbs = (Projwbs)currentUO.getBO();

        //If it was a new (currently) uncommitted node
        if(wbs.getObjectId().toInteger().intValue() < 0)
        {
            return true;
        }

        String msg = m_localizer.getLocalString("msg.baselineisassigned");
        // A baseline is kept if it is the parent project's summary baseline or its primary
        // baseline in the dialog's map; both cases compare ignoring case and show the same
        // warning.
        if (wbs.getProjectId().equalsIgnoreCase(origProj.getSummaryBaselineProjectId()))
        {
            JOptionPane.showMessageDialog(
                null,
                msg,
                m_localizer.getLocalString("title.primavera"),
                JOptionPane.WARNING_MESSAGE);
            return false;
        }

        Map<String,String> primaryBaselineIdMap = m_container.getPrimaryBaselineIDMap();

        // If the map has no entry for the project, get returns null and equalsIgnoreCase(null) is
        // false, so the delete is allowed.
        if (wbs.getProjectId().equalsIgnoreCase(primaryBaselineIdMap.get(origProj.getProjectId())) )
        {
            JOptionPane.showMessageDialog(
                null,
                msg,
                m_localizer.getLocalString("title.primavera"),
                JOptionPane.WARNING_MESSAGE);

            return false;
        }

        return true;
    }

    /*
     * For a given baseline node, check that the new name is valid; show a message
     * and return false if it is empty or equal to the project name, otherwise return true.
     *
     * @param nodeToBeChecked the baseline node to be validated
     * @param newName the new name of the baseline
     * @return true if the baseline name is valid, false otherwise.
     */
    public boolean validateBaselineName(ProjectBaselineTreeNode nodeToBeChecked, String newName)
    {
        String oldValue = nodeToBeChecked.getName();
            
        // An existing node whose name is unchanged passes without checks, while a new node is
        // always checked.
        if(nodeToBeChecked.isNew() || !oldValue.equals(newName))
        {
            ProjectBaselineObject newBLUO = (ProjectBaselineObject)nodeToBeChecked.getUserObject();

            // A null or whitespace-only name is rejected with a prompt to enter a name.
            if(newName != null && newName.trim().length() != 0)
            {
                ProjectBaselineObject parentUO = newBLUO.getParent();
                String origProjName = parentUO.getName();
                // Upper-casing both sides makes the match case-insensitive; for example, "Plan"
                // under a project named "PLAN" is rejected.
                if(origProjName.toUpperCase().equals(newName.toUpperCase()))
                {
                    String dupNameMessage = m_localizer.getFormattedLocalString(
                        "txt.baseline_name_cannot_beprojectName",
                        new Object[] {newName});
                    JOptionPane.showMessageDialog(null, dupNameMessage);
                    return false;
                }
            }
            else
            {
                String emptyNameMsg = m_localizer.getLocalString("err.PlsEnterBaselineName");
                JOptionPane.showMessageDialog(null, emptyNameMsg);
                return false;
            }
        }        
        return true;
    }

    public boolean canProjectHaveAnotherBaseline(ProjectBaselineTreeNode node)
        throws PhoenixException
    {
        // Uses the first GlobalPreferences business object; if the collection is empty, next()
        // throws NoSuchElementException.
        GlobalPreferences globalPrefs =
        getDataStore().
            getBusinessObjects(GlobalPreferences.class).iterator().
                next();
        
        int rawInt =
        globalPrefs.getRawInt(GlobalPreferencesDef.FLD_MaxBaselinesPerProject);

        // Strict less-than: with a maximum of 3, a project with 2 children may take one more, and
        // one with 3 may not.
        return (node.getChildCount() < rawInt);
    }
}
