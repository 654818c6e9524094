/*
 * Action that switches the bound OpenDialogPanel to grouping code "0" when fired. Its label key is
 * "opendialog.eps" and its icon is eps.gif, both passed to BaseAction.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class GroupByEpsAction extends BaseAction {

    private static final long serialVersionUID = 8347622299419832431L;

    private OpenDialogPanel m_panel;

    public GroupByEpsAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
        super(localizer, "opendialog.eps");
        setIcon("eps.gif");
        m_panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        // SearchAllAction and SearchGroupAction map the same "0" code to the "txt.eps" label, so
        // the three stay in step.
        m_panel.setGrouping("0");
    }

}
