package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 *  
 * Action for the 'Normal Screen' command in the Users screen.
 * Currently only shows a placeholder message.
 *
 */
public class UsersNormalScreenAction extends BaseAction {

    private static final long serialVersionUID = -3324210779791872313L;

    /**
     * The name is passed to the base class as the property prefix for the localized label and
     * related values.
     */
    public UsersNormalScreenAction(StringLocalizer localizer, String name) {
        super(localizer, name);
        setIcon("full_screen_restore.gif");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The message is a fixed string and is not localized, and a null parent centres the dialog
        // on the screen.
        JOptionPane.showMessageDialog(null, "Feature is to be implemented");
    }

}
