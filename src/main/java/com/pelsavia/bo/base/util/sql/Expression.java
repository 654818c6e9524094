/*
 * Base type whose subclasses report, through getKind(), which of the TYPE_ constants describes
 * them. NullCheckExpression, for example, returns TYPE_IS_NULL or TYPE_IS_NOT_NULL depending on
 * its negation flag.
 */
package com.pelsavia.bo.base.util.sql;

public abstract class Expression {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_AND = 1;

    public static final int TYPE_OR = 2;

    public static final int TYPE_COMPARE = 3;

    public static final int TYPE_IDENTIFIER = 4;

    public static final int TYPE_STRING = 5;

    public static final int TYPE_NUMBER = 6;

    public static final int TYPE_NOT = 7;

    public static final int TYPE_IN = 8;
    
    public static final int TYPE_IS_NULL = 9;

    public static final int TYPE_IS_NOT_NULL = 10;
    
    public static final int TYPE_LIKE = 11;
    
    public static final int TYPE_NOT_LIKE = 12;

    public abstract int getKind();
}
