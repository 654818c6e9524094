package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.dialogs.AddUserDialog;
import com.pelsavia.pvapplets.users.helper.AddUserHelper;

import java.awt.event.ActionEvent;

/**
 *  
 * This class provides implementation to perform 'Add User' functionality
 * in Users screen.
 *
 */

public class UsersAddAction extends BaseAction {

    /**
     * Fixed so the serialized form stays stable across builds of this class.
     */
    private static final long serialVersionUID = 399749711056099140L;

    public UsersAddAction(StringLocalizer applocal, String propPrefix) {
        super(applocal, propPrefix);
        // The icon is set after super so it applies on top of whatever the base constructor
        // configures.
        setIcon("add_user.gif");
    }

    /**
     * If the password policy is enabled, opens a modal dialog to add a user;
     * otherwise adds a new empty row in the Users screen.
     *
     * @param      evt  the action event
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // With a password policy a user needs more than a grid row, so a dialog collects the
        // details instead.
        if(UsersContext.getInstance().isPasswordPolicyEnabled()) {
            AddUserDialog auDialog = new AddUserDialog();
            // The dialog is registered in the context before it is shown, because setVisible on a
            // modal dialog blocks until it closes.
            UsersContext.getInstance().setAddUserDialog(auDialog);
            auDialog.pack();
            auDialog.setModal(true);
            auDialog.setLocationRelativeTo(null);
            auDialog.setVisible(true);
        } else {
            try {
                // A failure here leaves the screen without a new row and is shown to the user.
                AddUserHelper.addUserGridToTableModel();
            } catch (PhoenixException e) {
                e.printStackTrace();
                UsersContext.getInstance().getContainer().displayExceptionDialog(e);
            }
        }

    }

}
