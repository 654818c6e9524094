package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.users.UsersContext;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 *  
 * This class provides implementation to perform 'Cancel'
 * functionality in Users screen.
 *
 */
public class UsersCancelAction extends BaseAction {

    private static final long serialVersionUID = 7039996287332536744L;

    public UsersCancelAction(StringLocalizer localizer, String name) {
        super(localizer, name);
        setIcon("cancel.gif");
    }

    /**
     * Discards unsaved changes after the user confirms, reinitializing
     * the Users screen. Does nothing when there are no unsaved changes.
     *
     * @param      evt  the action event
     */
    @Override
    public void actionPerformed(ActionEvent evt) {

        try {
            // The screen is rebuilt only after an explicit Yes, so edits are never discarded
            // without confirmation.
            if (confirmCancel()) {
                UsersContext.getInstance().getContainer().reinitGUI();
            }
        } catch (PhoenixException e) {
            UsersContext.getInstance().getContainer().displayExceptionDialog(e);
        }
    }

    private boolean confirmCancel() {
        boolean dirty = UsersContext.getInstance().isDirty();
        // Starting from NO_OPTION makes a clean screen count as not confirmed, so cancel does
        // nothing when there is nothing to discard.
        int result = JOptionPane.NO_OPTION;
        if (dirty) {
            StringLocalizer localizer = UsersContext.getInstance()
                    .getLocalizer();
            result = JOptionPane.showConfirmDialog(null,
                    localizer.getLocalString("msg.user.cancelchanges"),
                    localizer.getLocalString("title.primavera"),
                    JOptionPane.YES_NO_OPTION);
        }
        // Closing the dialog returns CLOSED_OPTION, which is treated the same as No.
        if (result == JOptionPane.YES_OPTION) {
            return true;
        }
        return false;
    }

}
