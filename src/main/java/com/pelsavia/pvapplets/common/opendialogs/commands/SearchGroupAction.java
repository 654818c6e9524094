/*
 * Action labelled with the localized name of the current group kind, which asks an
 * OpenProjectPanel to search with mode "1" when fired. It maps groupType to the same keys as
 * SearchAllAction, but uses the bare name instead of a formatted pattern.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenProjectPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class SearchGroupAction extends BaseAction
{

    private static final long serialVersionUID = -8986711146498020233L;

    private OpenProjectPanel m_panel;

    public SearchGroupAction( StringLocalizer localizer, OpenProjectPanel panel,
            String groupType )
    {
        super( localizer, "" );

        m_panel = panel;

        String displayName;
        // "0" and "1" pick their own keys, and any other value falls back to project codes. A null
        // groupType throws from equals.
        if ( groupType.equals( "0" ) )
        {
            displayName = "txt.eps";
        }
        else if ( groupType.equals( "1" ) )
        {
            displayName = "opendialog.portfolio.name";
        }
        else
        {

            displayName = "lbl.project_codes";
        }

        // The key is localized only here, so displayName holds a key up to this point, not display
        // text.
        putValue( Action.NAME, localizer.getLocalString( displayName ) );
    }

    public void actionPerformed( ActionEvent e )
    {
        // Mode "1" sits between projects ("0") and search all ("2") in the calls the panel
        // receives.
        m_panel.updateSearchFor( "1" );
    }
}
