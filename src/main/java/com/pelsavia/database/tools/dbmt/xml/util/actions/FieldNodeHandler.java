/*
 * Base handler for one field element under an AbstractFieldHolderNode. It reads the "default"
 * attribute and gathers FieldTesters from nested elements through addTest. When the element ends,
 * it gives the parent a ValueDef and then the gathered tests. A nested "enable" element gets an
 * EnableNode; other names go to the superclass. Subclasses pick the TypeDef and may override the
 * field type id.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.TranslatedDecoratedSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.EnableNode;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;

/**
 * collects the tests, exposes the test interface, and binds a test to a node handler
 * 
 * 
 */
public abstract class FieldNodeHandler extends TranslatedDecoratedSubNode<AbstractFieldHolderNode<?>> implements TestContainerInterface
{
    /**
     * Null when the element has no "default" attribute; it goes into the ValueDef unchanged.
     */
    private final String m_default;
    private final Collection<FieldTester> m_tests = new ArrayList<FieldTester>(); 
    
    public FieldNodeHandler(AbstractFieldHolderNode<?> parent, String name, Attributes atrs)
    {
        super(parent, name, atrs);
        m_default = atrs.getValue("default");
    }
    
    @Override
    public NodeHandler nextNode(String name, Attributes atrs)
    {
        if(name.equals("enable"))
            return new EnableNode(this, atrs);
        return super.nextNode(name, atrs);
    }
    
    public String getPropertyRoot()
    {
        // The key joins the parent root, the type id and the field id; for example, parent root
        // "act" and id "host" give "act.fld.host".
        return getParent().getPropertyRoot() + "." + getFieldTypeId() + "." + getId();
    }
    
    public String getFieldTypeId()
    {
        return "fld";
    }
    
    /**
     * hands the field definition and its tests to the parent node
     */
    @Override
    public void onEnd()
    {
        getParent().addField(getId(), new ValueDef(getParent().getPropertyRoot(), getFieldTypeId(), getId(), getTypeDef(), m_default));
        getParent().addTests(getId(), m_tests);
    }
    
    public abstract TypeDef getTypeDef();
    
    public final Collection<FieldTester> getTests()
    {
        return m_tests;
    }

    @Override
    public final void addTest(FieldTester test)
    {
        m_tests.add(test);
    }
}
