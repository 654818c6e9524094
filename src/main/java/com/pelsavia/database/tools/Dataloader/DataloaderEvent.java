/*
 * Carries the progress figures for one Dataloader event. These are counts, the table name, elapsed
 * seconds and an optional exception, and the send methods set only the fields that apply to each
 * event kind.
 */
package com.pelsavia.database.tools.Dataloader;

/**
 * Event for SQL Dataloader
 */
public class DataloaderEvent
{

    private int    rowsProcessed   =  0;
    private int    totalTables     =  0;
    private int    tablesProcessed =  0;
    /**
     * tableName, insertStatement and exception stay null unless a setter fills them.
     */
    private String tableName;
    private String insertStatement;
    /**
     * In seconds; Dataloader converts from milliseconds by multiplying by 0.001.
     */
    private double elapsedSeconds  = 0.0;
    private Exception exception;

    public String getInsertStatement()
    {
        return insertStatement;
    }

    public void setInsertStatement(String insertStatement)
    {
         this.insertStatement = insertStatement;
    }

    public int getRowsProcessed()
    {
        return rowsProcessed;
    }

    public void setRowsProcessed(int rowsProcessed)
    {
        this.rowsProcessed = rowsProcessed;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public int getTablesProcessed()
    {
        return tablesProcessed;
    }

    public void setTablesProcessed(int tablesProcessed)
    {
        this.tablesProcessed = tablesProcessed;
    }

    public int getTotalTables()
    {
        return totalTables;
    }

    public void setTotalTables(int totalTables)
    {
        this.totalTables = totalTables;
    }

    public double getElapsedSeconds()
    {
        return elapsedSeconds;
    }

    public void setElapsedSeconds(double elapsedSeconds)
    {
        this.elapsedSeconds = elapsedSeconds;
    }

    public Exception getException()
    {
        return exception;
    }

    public void setException(Exception exception)
    {
        this.exception = exception;
    }

}
