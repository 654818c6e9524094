package com.pelsavia.bo.base.update;

import java.util.Arrays;

/**
 * DMLClause
 * 
 * Base class which holds a string of SQL to do something
 * 
 * NOTE: The "SqlListClause" simply holds a list of SQL strings. The
 * "RowSetClause" holds a row of a PrmRowSet to update. The
 * "BindParamsClause" holds a SQL string with binding variables, the type of
 * each binding and the values that will be bound to each binding variable.
 */
public class DMLClause
{
    // The kind of update clause: 1 row set, 2 keyed CLOB, 3 SQL list,
    // 4 bind parameters.
    protected int updateType = 0;

    // The Sql statement.
    private String sql = null;

    // The "type" of ALL binding variables in this SQL statement.
    private int[] bindParamTypes = null;

    // This member has the "value/s" of the binding variable/s in "sql".
    private Object[] bindParams = null;

    /**
     * Constructor
     * 
     * @param sSQL
     *            the SQL string
     */
    public DMLClause(String sSQL)
    {
        this.sql = sSQL;
    }

    /**
     * Constructor for a specialized DMLSQL clause.
     * 
     * @param sSQL
     *            the SQL string
     * @param bindParamTypes
     *            binding types for each binding variable
     * @param bindParams
     *            list of values for each binding, respectively
     */
    public DMLClause(String sSQL, int[] bindParamTypes, Object[] bindParams)
    {
        this.sql = sSQL;
        this.bindParamTypes = bindParamTypes;
        this.bindParams = bindParams;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(200);

        sb.append("DMLSQLClause[Sql=");
        sb.append(this.sql);
        sb.append(" Binds=");
        // Arrays.toString prints "null" when there are no bind values, so this works for every
        // subclass.
        sb.append(Arrays.toString(this.bindParams));
        sb.append("]");

        return sb.toString();
    }

    /**
     * Set the type of SQL string
     * 
     * @param updateType
     *            the type of SQL string.
     */
    protected void setUpdateType(int updateType)
    {
        this.updateType = updateType;
    }

    /**
     * @return the type of SQL string
     */
    public int getUpdateType()
    {
        return this.updateType;
    }

    /**
     * @return the SQL string
     */
    public String getSql()
    {
        return this.sql;
    }

    /**
     * @return the Binding Types
     */
    public int[] getBindParamTypes()
    {
        return this.bindParamTypes;
    }

    /**
     * @return the Binding Values
     */
    public Object[] getBindParams()
    {
        return this.bindParams;
    }
}
