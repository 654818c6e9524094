/*
 * Action labelled with the localized "lbl.projects" text, which asks an OpenProjectPanel to search
 * with mode "0" when fired.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenProjectPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class SearchProjectsAction extends BaseAction {

    private static final long serialVersionUID = -4342789074135066679L;
    
    private OpenProjectPanel m_panel;

    public SearchProjectsAction( StringLocalizer localizer, OpenProjectPanel panel )
    {
        super(localizer, "");
        m_panel = panel;
        // Set after the base constructor has run, so this localized text replaces any name stored
        // earlier under Action.NAME.
        putValue( Action.NAME, localizer.getLocalString("lbl.projects") );
    }

    public void actionPerformed( ActionEvent e )
    {
       // "0" is the projects mode, beside "1" (group) and "2" (all) used by the other search
       // actions.
       m_panel.updateSearchFor("0");        
    }

}
