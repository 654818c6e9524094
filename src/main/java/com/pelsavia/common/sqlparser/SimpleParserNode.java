/*
 * Adds no members; both constructors pass the int type and an optional Filter up to
 * PrimaSimpleNode.
 */
package com.pelsavia.common.sqlparser;

public class SimpleParserNode extends PrimaSimpleNode
{

    public SimpleParserNode(int i)
    {
        super(i);
    }

    public SimpleParserNode(Filter f, int i)
    {
        super(f, i);
    }
}
