package com.pelsavia.bo.base.update;

import java.util.List;

/**
 * SqlListClause
 * 
 * Class which collects a list of SQL statements into a single SqlListClause
 */
public class SqlListClause extends DMLClause
{
    // The list of SQL statements held by this clause.
    private List<String> sqlList = null;

    /**
     * constructor
     * 
     * @param sqlList
     */
    public SqlListClause(List<String> sqlList)
    {
        super(null);

        this.sqlList = sqlList;
        // Type 3 marks this clause as a list of SQL statements; it carries no SQL string of its
        // own.
        this.setUpdateType(3);
    }

    /**
     * @return a list of SQL statements
     */
    public List<String> getSqlList()
    {
        return this.sqlList;
    }
}
