/*
 * Represents an IN test of a left expression against a list of values, rendered either through
 * SQLStatementUtil or as an inline IN list.
 */
package com.pelsavia.bo.base.util.sql;

import com.pelsavia.bo.base.SQLStatementUtil;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class SqlInExpr extends SqlExpr
{
    SqlExpr left;
    List values;

    public SqlInExpr(SqlExpr left, List values)
    {
	this.values = values;
	this.left = left;
    }
    
    public SqlInExpr(SqlExpr left, Collection values)
    {
		// Copies the collection into a new Vector, whereas the List constructor keeps the caller's
		// list itself.
		this.values= new Vector(values);
		this.left = left;
    }

    public int getExprType()
    {
	return Expression.TYPE_IN;
    }

    public SqlExpr getLeft()
    {
	return this.left;
    }

    public List getValues()
    {
		return this.values;
    }



    public String toString()
    {

		// Two or more values go to SQLStatementUtil.getKeyORClause; one value v gives "left IN
		// (v)", and an empty list gives "left IN ()".
		if( values.size() > 1)
		{
				 return SQLStatementUtil.getKeyORClause(this.left.toString(),values);
		}
		else
		{
			StringBuilder buff = new StringBuilder(left.toString());
			buff.append(" IN (");

			int s = values.size();
			for(int i=0;i<s;i++)
			{
				if( i>0 )
					buff.append(',');
				buff.append(values.get(i));
			}
			buff.append(')');

			return buff.toString();
		}
	}


}
