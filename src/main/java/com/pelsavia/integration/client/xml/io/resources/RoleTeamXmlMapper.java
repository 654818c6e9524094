/*
 * Adds member-role handling to the generic RoleTeam conversion. On input, each MemberRole child
 * contributes its ObjectId to the team. On output, when MemberRole is requested, the team's role
 * ids are loaded from the server and written back as MemberRole children carrying ObjectId, Id and
 * Name.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class RoleTeamXmlMapper extends BusinessObjectXmlMapper {
    protected RoleTeamXmlMapper(Logger log) {
        super(log);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean forInsertOperation, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException {
        // Process properties
        RoleTeam rt = (RoleTeam) super.toBusinessObject(session, node, forInsertOperation, ignoreNullComplexFields);

        // Process role objectIds
        Iterator<Node> iterMRT = node.getChildrenIterator("MemberRole");
        if (iterMRT != null) {
            while (iterMRT.hasNext()) {
                Node mrtNode = iterMRT.next();
                String sObjId = mrtNode.getValue("ObjectId");

                // A MemberRole child without an ObjectId is skipped instead of failing. Other
                // values in the child, such as Id or Name, are never read.
                if (sObjId == null || sObjId.equals("")) {
                    continue;
                }

                // Each id is added as given; duplicate ids in the node are passed on, not filtered
                // here.
                rt.addRole(ObjectId.fromString(sObjId));
            }
        }

        return rt;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields)
            throws BusinessObjectException, ServerException, NetworkException {
        // Process properties
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);

        if (compositeFields != null && compositeFields.contains("MemberRole")) {
            // Process roles
            RoleTeam rt = (RoleTeam) bo;
            ObjectId objIds[] = rt.getRoleObjectIds();
            if (objIds != null && objIds.length > 0) {
               // This needs a server round trip through the session, and only Id and Name are
               // fetched. One MemberRole child is written per role the load returns, so an id it
               // does not return produces no child.
               Iterator<Role> roleIter = Role.load (session, new String[] {"Id", "Name"}, objIds);
                while (roleIter.hasNext()) {
                    Role role = roleIter.next();
                    NodeImpl mrtNode = new NodeImpl("MemberRole");
                    mrtNode.setValue("ObjectId", role.getObjectId().toString());
                    mrtNode.setValue("Id", role.getId());
                    mrtNode.setValue("Name", role.getName());
                    node.addChildNode(mrtNode);
                }
            }
        }
        return node;
    }

}
