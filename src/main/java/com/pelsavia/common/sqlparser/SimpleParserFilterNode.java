/*
 * Adds nothing to PrimaSimpleNode; each constructor passes on the int type, optionally with a
 * Filter.
 */
package com.pelsavia.common.sqlparser;

public class SimpleParserFilterNode extends PrimaSimpleNode
{

    public SimpleParserFilterNode(int i)
    {
        super(i);
    }

    public SimpleParserFilterNode(Filter f, int i)
    {
        super(f, i);
    }
}
