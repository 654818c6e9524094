/*
 * Describes one table to load: source and target names, optional select and insert SQL, and a
 * clear-existing flag that defaults to true.
 */
package com.pelsavia.database.tools.Dataloader;

/**
 * Dataloader Table is just a name or optionally a select sql and insert sql
 */
public class DataloaderTable
{
    private String m_sFromTableName = null;
    private String m_sToTableName   = null;
    private String m_sInsertSQL     = null;
    private String m_sSelectSQL     = null;
    private boolean m_bClearExisting = true;

    public DataloaderTable()
    {
    }

    public void setFromTableName(String tablename)
    {
        m_sFromTableName = tablename;
    }

    public String getFromTableName()
    {
        return m_sFromTableName;
    }

    public void setToTableName(String tablename)
    {
        m_sToTableName = tablename;
    }

    public String getToTableName()
    {
        return m_sToTableName;
    }

    /**
     * Sets the source and target names to the same table.
     */
    public void setTableName(String tablename)
    {
        setFromTableName(tablename);
        setToTableName(tablename);
    }

    /**
     * Returns the source name, so after setFromTableName and setToTableName with different names
     * it reports the source one.
     */
    public String getTableName()
    {
        return m_sFromTableName;
    }

    public void setInsertSQL(String SQL)
    {
        m_sInsertSQL = SQL;
    }

    public String getInsertSQL()
    {
        return m_sInsertSQL;
    }

    public void setSelectSQL(String SQL)
    {
        m_sSelectSQL = SQL;
    }

    public String getSelectSQL()
    {
        return m_sSelectSQL;
    }

    public void setClearExisting(boolean bexisting)
    {
        m_bClearExisting = bexisting;
    }

    public boolean isClearExisting()
    {
        return m_bClearExisting;
    }

}
