package com.pelsavia.bo.base.util.sql;

import java.util.List;
import java.util.Vector;

/**
 * This class holds:
 * SqlExpr: an sql expression 
 * List:    the order by table names 
 * List:    for each table name, asc or desc
 *
 */
public class SqlExprWithOrderByClause
{
    /**
     * tableNames and tableOrders are parallel lists; entry i of tableOrders is the direction for
     * entry i of tableNames.
     */
    SqlExpr expr;
    List<String> tableNames;
    List<String> tableOrders;
    
    

    public SqlExprWithOrderByClause(SqlExpr expr, String tableName, String order)
    {
    	this.expr = expr;
    	// A null tableName leaves both lists null, which toString reads as "no ORDER BY".
    	if (tableName != null)
    	{
    		this.tableNames = new Vector<String>();
    		this.tableNames.add(tableName);
    		
    		tableOrders = new Vector<String>();
    		tableOrders.add(order);
        }
    }

    public SqlExprWithOrderByClause(SqlExpr expr, List<String> tableNames, List<String> tableOrders)
    {
    	this.expr = expr;
    	// The lists are kept, not copied; both must have the same size or toString fails.
    	this.tableNames = tableNames;
    	this.tableOrders = tableOrders;
    }
   

    public List<String> getTableNames()
    {
	return tableNames;
    }

    public List<String> getTableOrders()
    {
	return tableOrders;
    }

    
    public String toString()
    {
    	if (tableNames == null)
    		return expr.toString();
    	
    	// An order of "" yields a trailing space, as in "a = 1 ORDER BY t " for table t with no
    	// direction.
    	String ret = expr.toString() + " ORDER BY " + tableNames.get(0) +
	" " + tableOrders.get(0);
    	for (int i = 1; i < tableNames.size(); i++)
    		ret += ", " + tableNames.get(i) + " " + tableOrders.get(i);
 	return ret;
    }

    /**
     * This method adds a table name to the data members of this class
     *
     */

    public void addOrderByTableName(String tableName, String order)
    {
		// Throws if this was built with a null table name, since the lists were never created.
		tableNames.add(tableName);
		tableOrders.add(order);
    }


    public SqlExpr getExpr()
    {
    	return this.expr;
    }
}
