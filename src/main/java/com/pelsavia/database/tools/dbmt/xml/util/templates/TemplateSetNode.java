/*
 * Root handler for a templateset element: it creates a TemplateNode for each template child and
 * forwards each finished template's id and field map to the action logic manager given at
 * construction. It also serves as the action node context for its children, naming
 * ApplicationContextLogic as the context class and using an empty property root.
 */
package com.pelsavia.database.tools.dbmt.xml.util.templates;

import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Map;

import org.xml.sax.Attributes;

public class TemplateSetNode extends RootNodeAdapter implements ActionNodeContext {


    
    /**
     * Returns the same manager as getActionManager.
     */
    public ActionLogicManager getActionMgr() {
        return m_actionMgr;
    }
    
    public TemplateSetNode(ActionLogicManager actionMgr) {
        super("templateset");
        m_actionMgr = actionMgr;
    }

    @Override
    public NodeHandler nextNode(String type, Attributes attrs) {
        if (type.equals("template")) {
            return new TemplateNode(this, attrs);
        }
        else {
            return super.nextNode(type, attrs);
        }
    }

    @Override public String getContextClass() { return ApplicationContextLogic.class.getName(); }
    @Override public String getPropertyRoot() { return ""; }
    
    @Override
    public ActionLogicManager getActionManager() {
        return m_actionMgr;
    }

    private final ActionLogicManager m_actionMgr;

    /**
     * Delegates directly, so the manager decides what a repeated id does.
     */
    public void addTemplate(String id, Map<String, ValueDef> fieldMap) {
        getActionMgr().addTemplate(id, fieldMap);
    }
    
    
   
}
