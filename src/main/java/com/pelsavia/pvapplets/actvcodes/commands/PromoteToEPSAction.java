/*
 * Moves the selected activity code type to EPS scope after the user confirms. actionPerformed
 * finds the selected node and reads its grid's parent as a project grid to get the project WBS id.
 * It then queues a modal EPS pick dialog loaded from that id. The picked value goes to
 * removeAndUpdateActivityCodeTypeNode. That method rejects a name that already exists at EPS
 * scope; otherwise it removes the node from the tree, sets the scope to EPS and the project id to
 * the picked id, moves the selection up one row and marks the context dirty. m_treeTable is
 * reassigned on each getSelectedNode call and reused afterwards.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.EPSHierarchyLoader;
import com.pelsavia.pvapplets.actvcodes.gantt.EPSPickDialog;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvProjectGrid;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesPromoteHelper;
import com.pelsavia.pvapplets.common.GenericDataLoader;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Action class to handle Promote To EPS menu Item click
 *
 */
public class PromoteToEPSAction extends BaseAction
{

    private static final long serialVersionUID = 9221275718542170648L;

    /**
     * Type name handed to PickDialogFactory together with the "showEPS" key when the EPS dialog is
     * built.
     */
    private static final String SELECT_EPS = "EPS"; //$NON-NLS-1$

    /**
     * Set by getSelectedNode, so removeAndUpdateActivityCodeTypeNode reads it only after calling
     * that method.
     */
    private MutableTreeTable<ActvCodesTreeNode> m_treeTable;

    /**
     * Constructor.
     */
    public PromoteToEPSAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.promotetoeps");
        setIcon("make_EPS.gif");
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // get the selected row from treetable
        if(confirmCancel())
        {
            // getSelectedNode gives null for row 0 or when no row is selected, and in that case
            // nothing happens after confirmation.
            if (null != getSelectedNode())
            {
                ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
                ActvCodesTreeNode selectedNode = (ActvCodesTreeNode)getSelectedNode();
                ActvCodesNode nodeUserObject = (ActvCodesNode)selectedNode.getUserObject();
    
                ActvCodesGrid actgrid = nodeUserObject.getGridObject();
                // The cast requires the selected type's grid to sit under a project grid, whose
                // WBS id seeds the EPS hierarchy shown in the dialog.
                ActvProjectGrid project = (ActvProjectGrid)actgrid.getParent();
    
                // show Select EPS Popup dialog
                showSelectEPSPopup(project.getProjectWbsId());
                // This runs right away, because the dialog itself is shown in a later event.
                container.cancelCellEditing();
            }
        }
    }

    /**
     * Function to remove old activity code type and update user object with new
     * scope EPS
     *
     * @param value
     */
    private void removeAndUpdateActivityCodeTypeNode(Object value)
    {
        // A null value means the dialog closed without a pick, and nothing is changed.
        if (value != null)
        {
            // The row is captured before removal so the selection can move to the row above
            // afterwards.
            int selectedRow = getTreeTable().getSelectedRow();
            // The picked value is an ObjectIdType, and its id becomes the type's new project id.
            ObjectIdType type = (ObjectIdType)value;
            // get selected activity code type id
            ActvCodesTreeNode selectedNode = (ActvCodesTreeNode)getSelectedNode();
            ActvCodesNode userObject = (ActvCodesNode)selectedNode.getUserObject();

            ActvCodesTreeNode parent = (ActvCodesTreeNode)selectedNode.getParent();
            // The child index is read before removal, because the node can no longer be found in
            // the parent after remove.
            int index = parent.getIndex(selectedNode);

            // First rejection: a type with the same name is already at EPS scope among the
            // business objects in the modified local store.
            if (ActvCodesPromoteHelper.isActivityCodeTypeExist(ActivityCodesContext.getInstance().getActivityCodeDataStore().getModifiedDataStore()
                            .getBusinessObjects(ActivityCodeType.class), userObject.getName(), ActivityCodeTypeScope.EPS.toString()))
            {
                JOptionPane.showMessageDialog(null, ActivityCodesContext.getInstance().getLocalizer().getLocalString(
                                "activitycodes.msg.promotetoeps")); //$NON-NLS-1$
                return;
            }
            // Second rejection: a check made through GenericDataLoader with the context
            // properties. Both rejections show the same message and change nothing.
            if(ActvCodesPromoteHelper.isActivityCodeTypeEPS(userObject.getName(), new GenericDataLoader(ActivityCodesContext.getInstance().getProperties())))
            {
                JOptionPane.showMessageDialog(null, ActivityCodesContext.getInstance().getLocalizer().getLocalString(
                                "activitycodes.msg.promotetoeps")); //$NON-NLS-1$
                return;
            }
            // The node is detached from the parent first, then the table is told which index and
            // node went away.
            parent.remove(selectedNode);
            m_treeTable.removeNodes(parent, new int[] { index }, new ActvCodesTreeNode[] { selectedNode });

            // Change the Project id and Activity Code Type Scope
            userObject.setActivityCodeTypeScope(ActivityCodeTypeScope.EPS.toString());
            // The node's project id is set to the id of the EPS the user picked.
            userObject.setProjectId(type.getId());
            // Selects the row above the removed one; for example, removing row 5 selects row 4.
            getTreeTable().changeSelection(selectedRow - 1, 0, false, false);
            // Marks unsaved changes for the save action.
            ActivityCodesContext.getInstance().setDirty(true);
        }
    }

    /**
     * Function for opening pick eps dialog
     *
     * @param wbsid
     */
    private void showSelectEPSPopup(String wbsid)
    {
        final String epsid = wbsid;
        // The dialog is built and shown in a later event, after the confirmation and cell-edit
        // cancelling have finished.
        SwingUtilities.invokeLater(new Runnable()
        {

            public void run()
            {
                String typeName = SELECT_EPS;
                // An empty Properties object is passed to the dialog factory.
                Properties properties = new Properties();
                PSessionCommands session = ActivityCodesContext.getInstance().getSession();
                RemoteDataStore remoteDataStore = new EPSHierarchyLoader(session).getRemoteDataStore(epsid, ActivityCodesContext.getInstance().getProperties());

                PickDialog dialogForType = PickDialogFactory.getDialogForType(ActivityCodesContext.getInstance().getContainer(), "showEPS", typeName,
                                properties, remoteDataStore, m_localizer, null, EPSPickDialog.class);
                dialogForType.setModal(true);

                // On a modal dialog, setVisible blocks until it closes, so getValue below reads
                // the user's final pick.
                dialogForType.setVisible(true);
                dialogForType.pack();

                Object value = dialogForType.getValue();
                removeAndUpdateActivityCodeTypeNode(value);
            }

        });
    }

    /**
     * Function to return the ActvCodesTreeNode Object
     *
     */
    private Object getSelectedNode()
    {
        Object object = null;
        m_treeTable = getTreeTable();
        // A selected row greater than 0 is required, which excludes row 0 as well as the -1 that
        // means no selection.
        if (m_treeTable.getSelectedRow() > 0)
        {
            object = m_treeTable.getPathForRow(m_treeTable.getSelectedRow()).getLastPathComponent();
        }
        return object;
    }

    /**
     * Function to return the Mutable treetable
     *
     * @return Mutable treetable
     *
     */
    private MutableTreeTable<ActvCodesTreeNode> getTreeTable()
    {
        ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
        return container.getTreeTable();
    }
    
    /**
     * Returns true only for YES; NO or closing the dialog returns false.
     */
    private boolean confirmCancel()
    {
        // ask the user to confirm promoting the activity code type to EPS
        int option = JOptionPane.showConfirmDialog(null, m_localizer.getLocalString("activitycodes.msg.confirm.eps.activitycodetype"), //$NON-NLS-1$
                m_localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);  //$NON-NLS-1$

        if(option == JOptionPane.YES_OPTION)
        {
                return true;
        }
        return false;
    }

}
