/*
 * Holds the state of one schema builder notification: the event source, a table name, processed
 * and total table counts, and an exception. Each value is set through its own setter after
 * construction and stays null or zero until then. Nothing here keeps processed within total.
 */
package com.pelsavia.database.tools.SchemaValidation;

import java.util.EventObject;

/**
 * Progress or error of a {@link SchemaBuilder} run.
 */
public class SchemaBuilderEvent extends EventObject {
    private Exception exception;
    private String tableName;
    private int totalTables;
    private int processedTables;

    public SchemaBuilderEvent(Object source) {
        super(source);
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception e) {
        exception = e;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String name) {
        tableName = name;
    }

    public int getTotalTables() {
        return totalTables;
    }

    public void setTotalTables(int n) {
        totalTables = n;
    }

    public int getProcessedTables() {
        return processedTables;
    }

    public void setProcessedTables(int n) {
        processedTables = n;
    }
}
