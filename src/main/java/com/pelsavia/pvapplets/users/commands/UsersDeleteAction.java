package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 *  
 * Action for the 'Delete' command in the Users screen.
 * Currently only shows a placeholder message.
 *
 */
public class UsersDeleteAction extends BaseAction {

    private static final long serialVersionUID = 7144354289872262730L;

    /**
     * The name is passed to the base class as the property prefix for localized values.
     */
    public UsersDeleteAction(StringLocalizer localizer, String name) {
        super(localizer, name);
        setIcon("delete_applet.gif");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The message is a fixed string and is not localized, and a null parent centres it on the
        // screen.
        JOptionPane.showMessageDialog(null, "Feature is to be implemented");
    }
}
