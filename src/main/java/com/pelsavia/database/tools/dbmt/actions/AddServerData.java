package com.pelsavia.database.tools.dbmt.actions;

/**
 * Values of the add server dialog.
 */
public class AddServerData
{
    /**
     * Plain public fields that the dialog code reads and writes directly.
     */
    public String m_name;
    public String m_hostname;
    public int m_port;
}
