/*
 * Handles a template element within a template set: field definitions from the inherited
 * field-holder parsing arrive through addField and are kept by key, and when the element ends the
 * whole map is passed to the parent set under this node's id. Text entries are ignored, and tests
 * are only reported on standard output, not stored.
 */
package com.pelsavia.database.tools.dbmt.xml.util.templates;

import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TemplateNode extends AbstractFieldHolderNode<TemplateSetNode> {

    public TemplateNode(TemplateSetNode parent, Attributes attr) {
        super(parent, "template", attr);
    }

    @Override
    public NodeHandler nextNode(String type, Attributes attrs) {
        return super.nextNode(type, attrs);
    }

    @Override
    public String getPropertyRoot() { return ""; }

    @Override
    public void addText(String key, String prop, List<String> params) { }

    @Override
    public void addTests(String key, Collection<FieldTester> tests) {
        if (!tests.isEmpty()) {
            System.out.println("Adding Tests for " + key);
        }
    }
    
    @Override
    public void addField(String key, ValueDef def) {
        // A repeated key replaces the earlier definition, so the last field with that key wins.
        m_fieldMap.put(key, def);
    }
    
    @Override
    public void onEnd() throws SAXException {
        // The template is handed to the parent before the superclass end handling runs.
        getParent().addTemplate(getId(), m_fieldMap);

        super.onEnd();
    }
    
    private final Map<String, ValueDef> m_fieldMap = new HashMap<String, ValueDef>();
    
   

}
