/*
 * Action, labelled from the "opendialog.showname" key, that sets the bound OpenDialogPanel's
 * item-label mode to "1" when fired.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class ShowNameAction extends BaseAction {

    private static final long serialVersionUID = 1929543886657020131L;
    
    private OpenDialogPanel m_panel;

    public ShowNameAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
        super( localizer, "opendialog.showname" );
        m_panel = panel;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The ID-only action uses "0" and the combined action uses "2", so this mode must keep its
        // own value.
        m_panel.setItemLabel("1");
    }

}
