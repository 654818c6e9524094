/*
 * Adds a project profile's privilege list to the superclass's node mapping. Reading turns each
 * Privilege child's Name and Has into a setPrivilege call and throws on unknown names. Writing
 * emits a Privilege node with Has "true" for each privilege that getPrivileges returns.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ProjectProfileXmlHandler
    extends BusinessObjectXmlMapper
{
    protected ProjectProfileXmlHandler(
        Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(
        Session session, 
        Node node, 
        boolean create, 
        boolean ignoreNullComplexFields)
        throws XMLProcessingException, BusinessObjectException
    {
        ProjectProfile pp =
            (ProjectProfile)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        Iterator<Node> iterPrivilege = node.getChildrenIterator("Privilege");
        if (iterPrivilege != null)
        {
            while (iterPrivilege.hasNext())
            {
                Node privNode = iterPrivilege.next();
                String name = privNode.getValue("Name");
                String has = privNode.getValue("Has");

                // Name and Has must be specified.
                if (name == null || name.equals("") || has == null || has.equals(""))
                {
                    continue;
                }

                // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1"
                // sets the privilege to false rather than failing.
                boolean bHas = Boolean.parseBoolean(has);
                ProjectPrivilege priv = ProjectPrivilege.getProjectPrivilege(name);
                // A name that resolves to null or to the NULL privilege throws, which ends the
                // whole mapping before the profile is returned.
                if (priv == null || ProjectPrivilege.NULL.equals(priv))
                {
                    throw new XMLProcessingException("Privilege name '" + name + "' is invalid.");
                }

                pp.setPrivilege(priv, bHas);
            }
        }

        return pp;
    }
    
    @Override
    public Node toNode(
        Session session, 
        String objectName, 
        BusinessObject bo, 
        Set<String> plainFields, 
        Set<String> compositeFields)
        throws BusinessObjectException, ServerException, NetworkException
    {
        Node node =
            super.toNode(session, objectName, bo, plainFields, compositeFields);

        if (compositeFields != null && compositeFields.contains("Privilege"))
        {
            ProjectProfile pp = (ProjectProfile)bo;
            // getPrivileges decides what is written: every node gets Has "true", and privileges
            // not in the array get no node at all.
            ProjectPrivilege[] privs = pp.getPrivileges();
            if (privs != null)
            {
                for (ProjectPrivilege priv : privs)
                {
                    NodeImpl privNode = new NodeImpl("Privilege");
                    // Name is written from getDescription, while reading looks privileges up
                    // through getProjectPrivilege, so a written node reads back only if that
                    // lookup accepts the description.
                    privNode.setValue("Name", priv.getDescription());
                    privNode.setValue("Has", "true");
                    node.addChildNode(privNode);
                }
            }
        }

        return node;
    }

}
