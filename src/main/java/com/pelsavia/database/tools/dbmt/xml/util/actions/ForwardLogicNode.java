/*
 * Marks a node handler that is also a PageContext and carries one ForwardLogic object, read and
 * replaced through the getter and setter.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

/**
 * having an associated forward logic object
 * 
 */
public interface ForwardLogicNode extends NodeHandler, PageContext
{
    public ForwardLogic getForward();

    public void setForward(ForwardLogic forward);
}
