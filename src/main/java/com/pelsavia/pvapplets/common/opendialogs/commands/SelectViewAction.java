/*
 * Each instance binds one view id to an OpenProjectPanel and passes that id to updateLastViewId
 * when fired. The caller supplies a label that is already display text and an icon name, rather
 * than a key to localize.
 */
package com.pelsavia.pvapplets.common.opendialogs.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.opendialogs.OpenProjectPanel;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Selects a view in the open project panel.
 */
public class SelectViewAction extends BaseAction {

    private static final long serialVersionUID = 3520573182801494549L;
    
    private String m_viewId;

    private OpenProjectPanel m_panel;

    public SelectViewAction( StringLocalizer localizer, String viewId,
            String viewName, String icon, OpenProjectPanel panel )
    {
        super( localizer, "" );
        // viewName goes straight into Action.NAME and never passes through the localizer.
        putValue( Action.NAME, viewName );
        setIcon( icon );
        
        // The id is fixed at construction, so each instance always selects the same view.
        m_viewId = viewId;
        m_panel = panel;
    }

    public void actionPerformed( ActionEvent e )
    {
        m_panel.updateLastViewId( m_viewId );
    }
}
