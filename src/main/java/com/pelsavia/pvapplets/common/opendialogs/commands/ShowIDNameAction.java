/*
 * Action, labelled from the "opendialog.showboth" key, that sets the bound OpenDialogPanel's
 * item-label mode to "2" when fired.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class ShowIDNameAction extends BaseAction {

    private static final long serialVersionUID = -222813414700352633L;
    
    private OpenDialogPanel m_panel;

    public ShowIDNameAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
       super( localizer, "opendialog.showboth" );
       m_panel = panel;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The ID-only action uses "0" and the name-only action uses "1", so this mode must keep
        // its own value.
        m_panel.setItemLabel("2");
    }

}
