/*
 * Handles the creation block for one server type under a create element. It holds that server type
 * for its children and creates TablespacesNode and UsersNode handlers for tablespaces and users
 * children, while other elements fall through to the default handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes.CreateNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes.TablespacesNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes.UsersNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class BaseDatabaseCreationNode
        extends WorkflowSchemaSubNode<CreateNode> {

    public BaseDatabaseCreationNode(CreateNode parent, String id,
            Attributes attrs, ServerType srvType) {
        super(parent, id, attrs);
        m_serverType = srvType;
    }

    @Override
    public NodeHandler nextNode(String type, Attributes attrs) {
        if (type.equals("tablespaces")) {
            return new TablespacesNode(this, attrs);
        }
        else if (type.equals("users")) {
            return new UsersNode(this, attrs);
        }
        else {
            return super.nextNode(type, attrs);
        }
    }

    /**
     * BaseDatabaseCreationActionNode reads this to build its action class.
     */
    public final ServerType getServerType() { return m_serverType; }

    private final ServerType m_serverType;
}
