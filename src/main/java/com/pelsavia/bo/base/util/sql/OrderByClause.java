/*
 * Pairs a condition with an optional ORDER BY list held in two parallel lists, where orders index
 * i belongs to column i. With a null column list, toString prints only the condition.
 */
package com.pelsavia.bo.base.util.sql;

import java.util.List;
import java.util.Vector;

public class OrderByClause
{
    SqlExpression expression;
    List<String> columns;
    List<String> orders;//containsOrderIndication i.e "DESC" etc

    /**
     * A null name leaves both lists null; otherwise each starts with one entry.
     */
    public OrderByClause(SqlExpression expr, String tableName, String order)
    {
        expression=expr;
        if(tableName!=null)
        {
             columns = new Vector<String>();
             columns.add(tableName);
             orders = new Vector<String>();
             orders.add(order);
        }
    }
    public OrderByClause(SqlExpression expr, List<String> tableNames,List<String> tableOrders)
    {
        expression=expr;
        columns = tableNames;
        orders = tableOrders;
    }

    public List<String> getColumns(){return columns;}
    public List<String> getOrders(){return orders;}

    public String toString()
    {
        if(columns==null)
            return expression.toString();
        // Each column is followed by its order text even when empty, so columns [name, id] with
        // orders [DESC, ""] print "... ORDER BY name DESC, id ".
        String result = expression.toString() +" ORDER BY "+columns.get(0) + " "+ orders.get(0);

        for(int i=1;i<columns.size();i++)
        {
            result+=", "+columns.get(i)+ " "+orders.get(i);
        }
        return result;
    }
    public void addOrder(String tableName,String order)
    {
        columns.add(tableName);
        orders.add(order);
    }

    public SqlExpression getExpression()
    {
        return expression;
    }
}
