/*
 * Handles a tablespaces element as a database-creation action whose two overridden methods report
 * a fixed connection class and a fixed action type.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationActionNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationNode;
import com.pelsavia.database.tools.dbmti.ActionType;

import org.xml.sax.Attributes;

/**
 * Handler for 'tablespaces' elements.
 *
 */
public class TablespacesNode
    extends BaseDatabaseCreationActionNode
{
    public TablespacesNode(
        final BaseDatabaseCreationNode parent,
        final Attributes               attributes)
    {
        super(parent, "tablespaces", attributes);
    }

    public ConnectionClass getConnectionClass()
    {
        // This is always SYSADMIN, whatever the attributes, while the users element reports
        // SYSUSER.
        return ConnectionClass.SYSADMIN;
    }

    public ActionType getActionType()
    {
        // Every tablespaces element reports DBCREATE, while users elements report DBUSERS instead.
        return ActionType.DBCREATE;
    }
}
