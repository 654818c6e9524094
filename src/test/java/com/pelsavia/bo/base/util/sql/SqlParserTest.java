/*
 * Checks that a leading NOT applies only to the first condition, so OR joins the negated
 * comparison with the second.
 */
package com.pelsavia.bo.base.util.sql;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class SqlParserTest {
    @Test
    public void leadingNotNegatesTheFirstCondition() {
        SqlExpression expr = new SqlParser(new SqlLexer(new StringReader("NOT a = 1 OR b = 2"))).parseOrderBy().getExpression();
        assertEquals("((NOT a = 1) OR b = 2)", expr.toString());
    }
}
