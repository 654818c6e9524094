package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.TranslatedDecoratedSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.BoolNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.EnumNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.IntNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.SelectNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.StringNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.TextNode;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataDef;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * represents a root node for field definitions:
 *   field nodes
 *   field definition refereneces
 *   tests
 *   and other stuff I'm not thinking of
 * 
 *  This is an abstract form of the Action or Action-Template Defintion.
 *
 * @param <T> - the context object that has a ContextNode as a parent or ancestor
 */
public abstract class AbstractFieldHolderNode<T extends ActionNodeContext> extends TranslatedDecoratedSubNode<T>
{
    public AbstractFieldHolderNode(T parent, String name, Attributes atrs)
    {
        super(parent, name, atrs);
    }
    
    public abstract void addTests(String fieldId, Collection<FieldTester> testSet);
    public abstract void addField(String name, ValueDef vd);
    
    /**
     * Collects the union of field ids that any of the given tests reads; a field used by several
     * tests appears once because a set is used. An empty test collection gives an empty set.
     */
    private static Collection<String> getTestDependencies(Collection<FieldTester> tests)
    {
        Set<String> depends = new HashSet<String>();
        for(FieldTester ft : tests)
        {
            depends.addAll(ft.getFields());
        }
        return depends;
    }
    
    /**
     * adds field test dependencies to the InteractorDataDef
     *   dependency: given entering a value for a field, this test can fail or pass
     * 
     * @param defCreator
     * @param fId - the field Id that the test is to be in 
     * @param tests
     */
    protected static void addFieldDepenencies(InteractorDataDef defCreator, String fId, Collection<FieldTester> tests)
    {
        // For each field a test reads, records that fId depends on it, so a change to depId can
        // change whether fId's tests pass. The dependency map is keyed by the read field and holds
        // the set of dependent field ids; duplicates collapse.
        for(String depId : getTestDependencies(tests))
        {
            Map<String, Collection<String>> map = defCreator.getDependencyMap();
            Collection<String> fields = map.get(depId);
            // The first dependent for a field creates its set, so later lookups on the same map
            // add to it.
            if(fields == null)
            {
                fields = new HashSet<String>();
                map.put(depId, fields);
            }
            
            fields.add(fId);
        }
    }

    @Override
    public NodeHandler nextNode(String name, Attributes atrs)
    {
        // Element names are matched exactly and case-sensitively; "password" and "string" share
        // StringNode and differ only by the boolean flag. Unknown names fall through to the
        // superclass.
        if(name.equals("password"))
            return new StringNode(this, atrs, false);
        if(name.equals("string"))
            return new StringNode(this, atrs, true);
        if(name.equals("int"))
            return new IntNode(this, atrs);
        if(name.equals("bool"))
            return new BoolNode(this, atrs);
        if(name.equals("file"))
            return new FileNode(this, atrs);
        if(name.equals("enum"))
            return new EnumNode(this, atrs);
        if(name.equals("select"))
            return new SelectNode(this, atrs);
        if(name.equals("text"))
            return new TextNode(this, atrs);
        if(name.equals("reference")) //reference a shared field definition
            return new ReferenceNode(this, atrs);
        return super.nextNode(name, atrs);
    }
    
    /**
     * the context class of the parent context
     */
    public String getContextClass()
    {
        // Assumes the parent is an ActionNodeContext; a parent of another type throws
        // ClassCastException here.
        return ((ActionNodeContext)getParent()).getContextClass();
    }
    
    public abstract void addText(String type, String msg, List<String> fieldIds);
}
