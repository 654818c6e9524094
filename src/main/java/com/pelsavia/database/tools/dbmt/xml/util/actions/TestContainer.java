/*
 * Gathers tests from nested elements: "test" gets a TestNode, while "and" and "or" get AndNode or
 * OrNode containers, which accept the same children themselves, so groupings can nest. Testers
 * added through addTest are kept in a set.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.TestNode;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Attributes;

public class TestContainer<T extends NodeHandler> extends SubNode<T> implements TestContainerInterface
{
    /**
     * A HashSet does not keep insertion order, and a tester equal to one already held is dropped.
     */
    private final Set<FieldTester> m_testSet = new HashSet<FieldTester>();
    
    public TestContainer(T parentNode, String name, Attributes atrs)
    {
        super(parentNode, name, atrs);
    }
    
    public Iterable<FieldTester> getTests()
    {
        return m_testSet;
    }
    
    @Override
    public void addTest(FieldTester test)
    {
        m_testSet.add(test);
    }
    
    @Override
    public NodeHandler nextNode(String name, Attributes atrs)
    {
        if(name.equals("test"))
            return new TestNode(this, atrs);
        if(name.equals("and"))
        {
            System.err.println("TODO: create node handler for and");
          return new AndNode(this, atrs);
        }
        if(name.equals("or"))
        {
            System.err.println("TODO: create node handler for or");
            return new OrNode(this, atrs);
        }
        return super.nextNode(name, atrs);
    }
}
