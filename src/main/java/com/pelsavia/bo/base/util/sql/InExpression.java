/*
 * Node for an IN test of one operand against a list of values, as the parser builds it from an IN
 * list.
 */
package com.pelsavia.bo.base.util.sql;

import com.pelsavia.bo.base.SQLStatementUtil;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class InExpression extends SqlExpression
  {
      SqlExpression operand;
      List values;
      /**
       * Keeps the given list itself, while the Collection constructor copies the values into a new
       * Vector.
       */
      public InExpression(SqlExpression left, List values)
      {
          this.values=values;
          operand = left;
      }

    public InExpression(SqlExpression left, Collection values)
    {
        this.values=new Vector(values);
        operand = left;
    }

      public int kind()
      {
          return Expression.TYPE_IN;
      }

      public SqlExpression getOperand()
      {
          return operand;
      }

      public List getValues()
      {
          return values;
      }

      public String toString()
      {
          // Two or more values go to SQLStatementUtil.getKeyORClause; one value 5 on column id
          // prints "id IN (5)", and an empty list "id IN ()".
          if(values.size()>1)
              return SQLStatementUtil.getKeyORClause(operand.toString(), values);
          StringBuilder buff = new StringBuilder(operand.toString());
          
          int s = values.size();
          buff.append(" IN (");
          for(int i = 0;i<s;i++)
          {
              if(i>0)
                 buff.append(',');
              buff.append(values.get(i));
          }
          buff.append(')');
          return buff.toString();
      }
  }
