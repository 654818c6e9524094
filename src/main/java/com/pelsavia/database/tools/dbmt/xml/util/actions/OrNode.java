/*
 * Handles an "or" element as a TestContainer nested inside another test container.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import org.xml.sax.Attributes;

public class OrNode extends TestContainer<TestContainer>
{
    public OrNode(TestContainer testNode, Attributes atrs)
    {
        super(testNode, "or", atrs);
    }
}
