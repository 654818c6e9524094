/*
 * Handles a users element as a database-creation action whose overridden methods report a fixed
 * connection class and a fixed action type.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationActionNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationNode;
import com.pelsavia.database.tools.dbmti.ActionType;

import org.xml.sax.Attributes;

/**
 * Handler for 'users' elements.
 *
 */
public class UsersNode
    extends BaseDatabaseCreationActionNode
{
    public UsersNode(
        final BaseDatabaseCreationNode parent,
        final Attributes               attributes)
    {
        super(parent, "users", attributes);
    }

    public ConnectionClass getConnectionClass()
    {
        // This is SYSUSER, whereas the tablespaces element reports SYSADMIN.
        return ConnectionClass.SYSUSER;
    }

    public ActionType getActionType()
    {
        // Every users element reports DBUSERS, whatever its attributes.
        return ActionType.DBUSERS;
    }
}
