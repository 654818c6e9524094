/*
 * Action that switches the bound OpenDialogPanel to grouping code "1" when fired. Its label key is
 * "opendialog.portfolio" and its icon is portfolio.gif, both passed to BaseAction.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class GroupByPortfolioAction extends BaseAction {

    private static final long serialVersionUID = -6133764662206315533L;

    private OpenDialogPanel m_panel;

    public GroupByPortfolioAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
        super(localizer, "opendialog.portfolio");
        setIcon("portfolio.gif");
        m_panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        // The search actions map code "1" to the "opendialog.portfolio.name" label, so changing
        // this value breaks that pairing.
        m_panel.setGrouping("1");
    }

}
