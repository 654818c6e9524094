/*
 * Represents a comparison node made of left and right subexpressions and an operator code from
 * SqlToken, and renders it as infix text.
 */
package com.pelsavia.bo.base.util.sql;

public class SqlCompExp extends SqlExpr
{
    SqlExpr left;
    SqlExpr right;
    int operator;

    public SqlCompExp(SqlExpr left, SqlExpr right, int op)
    {
	this.left = left;
	this.right = right;
	this.operator = op;
    }

    public int getExprType()
    {
	return Expression.TYPE_COMPARE;
    }

    public SqlExpr getLeft()
    {
	return left;
    }

    public SqlExpr getRight()
    {
	return right;
    }

    public int getOp()
    {
	return operator;
    }

    public String toString()
    {
	String op = " **** ";
	// Only LESS, GREATER, NOTEQ and EQUAL have symbols; any other code, such as SqlToken.RJOIN,
	// renders as " **** " between the operands.
	switch(operator)
	{
	    case SqlToken.LESS:
		op = " < ";
		break;
	    case SqlToken.GREATER:
		op = " > ";
		break;
	    case SqlToken.NOTEQ:
		op = " <> ";
		break;
	    case SqlToken.EQUAL:
		op = " = ";
		break;
	}

	return left.toString()+op+right.toString();
    }
}
