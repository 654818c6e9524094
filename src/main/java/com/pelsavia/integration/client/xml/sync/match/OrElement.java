/*
 * Or node of a match rule tree: Matcher.matchOr treats it as true as soon as any one child
 * matches.
 */
package com.pelsavia.integration.client.xml.sync.match;

public class OrElement extends CompoundElement
{
    public OrElement()
    {
        super(ElementType.Or);
    }
    
    @Override
    public String toString()
    {
        return "<Or>" + super.toString() + "</Or>";
    }
}
