package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.ApplicationListener;

import javax.swing.JComponent;

/**
 * An object that represents a UI workspace that can be joined or removed from the application
 */
public interface Workspace extends ApplicationListener, ApplicationUIListener {
    /**
     * This returns the component that is added to or removed from the application window.
     */
    JComponent getRoot();
    
    /**
     * connect and disconnect are given the UI state, so the workspace can attach itself to the
     * state and later detach from it.
     */
    void connect(ApplicationUIState state);
    void disconnect(ApplicationUIState currentUIState);
}
