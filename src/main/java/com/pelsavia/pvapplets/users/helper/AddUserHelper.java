package com.pelsavia.pvapplets.users.helper;

import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableModel;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.dialogs.UserDialogData;
import com.pelsavia.pvapplets.users.grids.DataGrid;
import com.pelsavia.pvapplets.users.tree.UserGroupableTableModel;
import com.pelsavia.pvapplets.users.tree.UserGroupableTreeNode;

/**
 * Helper class for update user details.
 *
 */
public class AddUserHelper
{

    public AddUserHelper()
    {
    }


    /**
     * Method to update the user information such as Default user name, temp password, personal name, profile etc...
     *
     * @param user
     * @param dataGrid
     * @return the updated user
     * @throws PhoenixException
     */
    public User updateUserInfo(final User user, final DataGrid dataGrid) throws PhoenixException
    {
        // Populate the element with default attributes
        if (UsersContext.getInstance().isPasswordPolicyEnabled())
        {
            UserDialogData userDialogData = UsersContext.getInstance().getUserDialogData();
            user.setUserName(userDialogData.getLoginName());
            user.setActualName(userDialogData.getPersonalName());
            user.setUserPassword(userDialogData.getPassword());
        }
        else
        {
            user.setUserName(UserGridUtil.getUniqueName());
            user.setActualName(UsersContext.getInstance().getLocalizer().getLocalString("admin.users.default.username"));
        }
        initDefaultProfile(user, dataGrid);
        return user;
    }


    /**
     * @param user
     * @param dataGrid
     * @throws PhoenixException
     */
    private void initDefaultProfile(final User user, final DataGrid dataGrid) throws PhoenixException
    {
        // For a user grid the profile is taken from its parent, which must exist; otherwise the
        // grid itself must wrap a Profile.
        if (dataGrid.isUserGrid())
        {
            BusinessObject profile = dataGrid.getParent().getBusinessObject();
            // Set the default profileId and Name
            user.setProfileId(profile.getValue(ProfileDef.FLD_ProfileId));
            user.setProfileName(profile.getValue(ProfileDef.FLD_ProfileName));
        }
        else
        {
            BusinessObject profile = dataGrid.getBusinessObject();
            // Set the default profileId and Name
            user.setProfileId(profile.getValue(ProfileDef.FLD_ProfileId));
            user.setProfileName(profile.getValue(ProfileDef.FLD_ProfileName));
        }
    }


    public static void addUserGridToTableModel() throws PhoenixException
    {
        final TreeTable treeTable = UsersContext.getInstance().getTreeTable();
        // With no row selected this returns -1, and the node lookup then fails.
        int selRowCount = treeTable.getSelectedRow();
        UserGroupableTreeNode node = (UserGroupableTreeNode) treeTable.getRowAt(selRowCount);
        TreeTableModel<UserGroupableTreeNode> model = (TreeTableModel<UserGroupableTreeNode>) TableModelWrapperUtils.getActualTableModel(treeTable
            .getModel());
        // if selected node is a collapsed profile node, expand it before adding the user
        if (!node.isUserNode() && !node.isExpanded())
        {
            model.expandRow(node, true);
            node.setExpanded(true);
        }
        ((UserGroupableTableModel) model).addUserNode(node.addUserGrid());
        // Marks the dialog as having unsaved changes.
        UsersContext.getInstance().setDirty(true);
    }
}
