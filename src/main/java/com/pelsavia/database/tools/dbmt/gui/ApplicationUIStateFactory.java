package com.pelsavia.database.tools.dbmt.gui;

/**
 * Creates the state of the application window.
 */
public class ApplicationUIStateFactory
{
    /**
     * Each call makes a new state with its own tree models.
     */
    public static ApplicationUIState createUIState()
    {
        return new ApplicationUIStateImpl();
    }
}
