package com.pelsavia.common.sqlparser;

/** Writes one parse tree node, with its children, back as SQL text. */
public interface SQLStrategy
{
    /**
     * Returns the SQL text for the node the implementation was built around.
     */
    String toSQL();
}
