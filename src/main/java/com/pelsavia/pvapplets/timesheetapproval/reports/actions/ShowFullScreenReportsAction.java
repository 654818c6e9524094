/*
 * Swing action that shows only a full-screen icon from the shared icon factory and, when fired,
 * opens a message dialog instead of changing any view.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class ShowFullScreenReportsAction extends AbstractAction
{

    private static final long serialVersionUID = -6830244438863196002L;

    public ShowFullScreenReportsAction()
    {
        // Only SMALL_ICON is set, with no name or tooltip, so a button built from this action
        // shows just the icon.
        putValue(Action.SMALL_ICON, ImageIconFactory.getInstance().getImageIcon("full_screen.gif"));
    }

    public void actionPerformed(ActionEvent e)
    {
        // A null parent makes JOptionPane use its default frame rather than the applet window.
        JOptionPane.showMessageDialog(null, "Not implemented"); //$NON-NLS-1$
    }
}
