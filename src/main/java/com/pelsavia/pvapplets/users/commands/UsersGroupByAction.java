package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 *  
 * Action for the 'Group By' command in the Users screen.
 * Currently only shows a placeholder message.
 *
 */
public class UsersGroupByAction extends BaseAction {
    
    private static final long serialVersionUID = -4243352590021055345L;

    /**
     * The name is passed to the base class as the property prefix for the localized label and
     * related values.
     */
    public UsersGroupByAction(StringLocalizer localizer, String name) {
        super(localizer, name);
        setIcon("group_by_menu.gif");
    }
    
    @Override
    public void actionPerformed(ActionEvent evt) {
        // The message is a fixed string and is not localized, and a null parent centres the dialog
        // on the screen.
        JOptionPane.showMessageDialog(null, "Feature is to be implemented");
    }

}
