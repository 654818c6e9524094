/*
 * Action, labelled from the "opendialog.showid" key, that sets the bound OpenDialogPanel's
 * item-label mode to "0" when fired.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class ShowIDAction extends BaseAction {

    private static final long serialVersionUID = 4789927023103814600L;
    
    private OpenDialogPanel m_panel;

    public ShowIDAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
        super( localizer, "opendialog.showid" );
        m_panel = panel;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The sibling actions use "1" for the name-only mode and "2" for both, so the three codes
        // must stay distinct.
        m_panel.setItemLabel("0");
    }

}
