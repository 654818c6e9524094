/*
 * Starts the parsing of action XML: the root hands each top-level "context" element to a new
 * ContextNode, which shares the ActionLogicManager given here, and it returns null for any other
 * element so that element gets no handler.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.ContextNode;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import org.xml.sax.Attributes;

public class ActionHandlerRootNode implements NodeLink
{
    /**
     * Every ContextNode made by this root gets this same manager; it is final, so it cannot change
     * during a parse.
     */
    private final ActionLogicManager m_actionMgr;
    
    public ActionHandlerRootNode(ActionLogicManager actionMgr)
    {
       m_actionMgr = actionMgr;
    }

    public NodeHandler nextNode(String name, Attributes atrs)
    {
        if(name.equals("context"))
            return new ContextNode(atrs, getActionMgr());
        return null;
    }
    
    public String path()
    {
        return "";
    }
    
    public final ActionLogicManager getActionMgr()
    {
        return m_actionMgr;
    }
}
