/*
 * Action, labelled from the "opendialog.search" key with the search_open_dialog.png icon, that
 * calls toggleSearch on the bound OpenDialogPanel when fired.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenDialogPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

public class ShowSearchPanelAction extends BaseAction {

    private static final long serialVersionUID = 2950796557757328299L;

    private OpenDialogPanel m_panel;

    public ShowSearchPanelAction( StringLocalizer localizer,
            OpenDialogPanel panel )
    {
        super( localizer, "opendialog.search" );
        setIcon( "search_open_dialog.png" );
        m_panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        // It toggles rather than sets, so two firings in a row return the panel to its earlier
        // search state.
        m_panel.toggleSearch();
    }

}
