/*
 * Action that switches the bound OpenDialogPanel to grouping code "2" when fired. Its label key is
 * "opendialog.projcode" and its icon is project_code.gif, both passed to BaseAction.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class GroupByProjCodeAction extends BaseAction {

    private static final long serialVersionUID = -8308865562504830412L;

    private OpenDialogPanel m_panel;

    public GroupByProjCodeAction( StringLocalizer localizer, OpenDialogPanel panel )
    {
        super(localizer, "opendialog.projcode");
        setIcon("project_code.gif");
        m_panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        // The search actions label any code other than "0" and "1" with the project-code key, so
        // "2" lands there.
        m_panel.setGrouping("2");
    }

}
