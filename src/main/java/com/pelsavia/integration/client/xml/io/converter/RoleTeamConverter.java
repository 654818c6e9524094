/*
 * Converts role teams between XML nodes and business objects, and adds member roles on top of the
 * field handling that DefaultConverter does. On import the superclass first builds the RoleTeam,
 * then each MemberRole child's ObjectId is added to it. On export the superclass builds the node,
 * then, only when MemberRole is a requested composite field, the member roles are loaded in one
 * call and appended as MemberRole children.
 */
package com.pelsavia.integration.client.xml.io.converter;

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

public class RoleTeamConverter extends DefaultConverter
{
    protected RoleTeamConverter(Logger logger)
    {
        super(logger);
    }
    
    @Override
    public BusinessObject toBusinessObject(Session session, 
                                           Node node,
                                           boolean create,
                                           boolean ignoreNullComplexFields)
        throws XMLProcessingException, BusinessObjectException
    {
        /*
         * Populate fields
         */
        RoleTeam rt = 
            (RoleTeam)super.toBusinessObject(session, 
                                             node, 
                                             create, 
                                             ignoreNullComplexFields);
        
        /*
         * Populate child objects
         */
        Iterator<Node> iterMRT = node.getChildrenIterator("MemberRole");
        // A null iterator means there are no MemberRole children, so the team keeps whatever roles
        // the superclass populated.
        if (iterMRT != null)
        {                
            while(iterMRT.hasNext())
            {
                Node mrtNode = iterMRT.next();
                String sObjId = mrtNode.getValue("ObjectId");
                // Missing or blank ObjectId values are skipped rather than rejected, so a child
                // like <MemberRole><ObjectId/></MemberRole> adds nothing.
                if (sObjId != null && !sObjId.equals(""))
                    rt.addRole(ObjectId.fromString(sObjId));
            }
        }
    
        return rt;
    }
    
    @Override
    public Node toNode(Session session,
                       String objectName,
                       BusinessObject bo,
                       Set<String> plainFields,
                       Set<String> compositeFields)
        throws BusinessObjectException, ServerException, NetworkException
    {
        /*
         * Populate field content
         */
        Node node = super.toNode(session,
                                 objectName,
                                 bo,
                                 plainFields,
                                 compositeFields);
        
        /*
         * Populate child objects
         */
        if (compositeFields != null &&
            compositeFields.contains("MemberRole"))
        {
            // Precondition: bo must be a RoleTeam, or this cast throws ClassCastException.
            RoleTeam rt = (RoleTeam)bo;
            ObjectId[] objIds = rt.getRoleObjectIds();
            // A null or empty id array skips the load entirely, so no server call is made and no
            // MemberRole children are written.
            if (objIds != null && objIds.length > 0)
            {
                // One batched load fetches only Id and Name for all member roles. Children are
                // appended in the order this iterator yields them.
                Iterator<Role> roleIter =
                    Role.load(session,
                              new String[]{"Id", "Name"},
                              objIds);
                while(roleIter.hasNext())
                {
                    Role role = roleIter.next();
                    NodeImpl mrtNode = new NodeImpl("MemberRole");
                    // The ObjectId child carries the same field name that toBusinessObject reads
                    // back. Id and Name are output only and are ignored on import.
                    mrtNode.setValue("ObjectId", role.getObjectId().toString());
                    mrtNode.setValue("Id", role.getId());
                    mrtNode.setValue("Name", role.getName());
                    node.addChildNode(mrtNode);
                }
            }
        }
        
        return(node);
    }
}
