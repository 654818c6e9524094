/*
 * Action whose label reads as a search across a kind of group, and which asks an OpenProjectPanel
 * to search with mode "2" when fired. The constructor turns groupType into a label key, localizes
 * it and fills it into the "opendialog.searchby.name" pattern.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenProjectPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class SearchAllAction extends BaseAction
{
    
    private static final long serialVersionUID = 5285114253945857681L;
    
    private OpenProjectPanel m_panel;
    
    public SearchAllAction( StringLocalizer localizer, OpenProjectPanel panel,
            String groupType )
    {
        super( localizer, "" );
        
        m_panel = panel;

        String suffix;
        // "0" and "1" each pick their own key, and every other value, such as "2", falls through
        // to the project-code key. A null groupType throws from equals.
        if ( groupType.equals( "0" ) )
        {
            suffix = "txt.eps";
        }
        else if ( groupType.equals( "1" ) )
        {
            suffix = "opendialog.portfolio.name";
        }
        else
        {
            
            suffix = "lbl.project_codes";
        }
        // The localized group name is the pattern's only argument, so the label is the search-by
        // text built around that name.
        String displayName = localizer.getFormattedLocalString(
                "opendialog.searchby.name", new Object[] { localizer
                        .getLocalString( suffix ) } );
        
        // The name is set after the base constructor has run, so the localized label replaces any
        // name stored under Action.NAME earlier.
        putValue( Action.NAME, displayName );
    }
    
    public void actionPerformed( ActionEvent e )
    {
        // The three search actions all drive updateSearchFor and differ only in mode: "0" for
        // projects, "1" for a group, "2" for this one.
        m_panel.updateSearchFor( "2" );
    }
}
