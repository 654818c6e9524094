package com.pelsavia.bo.base.util.sql;

/**
 * Node of a parsed filter, as returned by SqlParser.parseConditionWithOrderByClause(). The type
 * codes are those of SqlExpression.kind(): 1 AND, 2 OR, 3 comparison, 4 identifier, 5 string,
 * 6 number, 7 NOT, 8 IN, 9/10 IS [NOT] NULL, 11/12 [NOT] LIKE.
 */
public abstract class SqlExpr
{
    /**
     * Subclasses return one of the Expression type codes listed above.
     */
    public abstract int getExprType();
}
