package com.pelsavia.bo.base.util.sql;

import java.io.IOException;

/**
 * Source of tokens for SqlParser.
 */
public interface Lexer
{
    /** Returns the next token, or null at the end of the input. */
    public Token2 nextToken() throws IOException;
}
