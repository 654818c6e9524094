/*
 * Handles an "and" element as a TestContainer nested inside another test container.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import org.xml.sax.Attributes;

public class AndNode extends TestContainer<TestContainer>
{
    public AndNode(TestContainer testNode, Attributes atrs)
    {
        super(testNode, "and", atrs);
    }
}
