/*
 * Converts a global profile between its XML node form and its business object, adding privilege
 * handling on top of the generic field mapping done by the base mapper. When reading, the base
 * class builds the object first, then each Privilege child with a non-empty Name and Has grants or
 * revokes that privilege, and an unknown name aborts the whole read. When writing, the base node
 * is built first, then one Privilege child per privilege reported by the profile is appended, but
 * only if "Privilege" is among the requested composite fields.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Handler for Global Profile
 */
public class GlobalProfileHandler extends BusinessObjectXmlMapper
{
    protected GlobalProfileHandler(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields)
                    throws XMLProcessingException, BusinessObjectException
    {
        // The cast relies on the base mapper producing a GlobalProfile for this node; privileges
        // are applied only after the plain fields are set.
        GlobalProfile gp = (GlobalProfile)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
        Iterator<Node> iterPrivilege = node.getChildrenIterator("Privilege");
        if (iterPrivilege != null)
        {
            while (iterPrivilege.hasNext())
            {
                Node privNode = iterPrivilege.next();
                String name = privNode.getValue("Name");
                String has = privNode.getValue("Has");

                // An entry missing either Name or Has is skipped without error, so that privilege
                // keeps whatever value the profile already had.
                if (name == null || name.equals("") || has == null || has.equals(""))
                    continue;

                // Boolean.parseBoolean yields true only for "true" in any letter case, so a value
                // such as "yes" or "1" revokes the privilege instead of failing.
                boolean bHas = Boolean.parseBoolean(has);
                GlobalPrivilege priv = GlobalPrivilege.getGlobalPrivilege(name);
                // Both a null lookup and the NULL constant count as an unknown name. The exception
                // ends the loop, so entries after the bad one are never read and gp is not
                // returned.
                if (priv != null && !GlobalPrivilege.NULL.equals(priv))
                {
                    gp.setPrivilege(priv, bHas);
                }
                else
                {
                    throw new XMLProcessingException("Privilege name '" + name + "' is invalid.");
                }
            }
        }
        return gp;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields,
                    Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException
    {
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
        // Privileges are written only on request; a null compositeFields set means no composite
        // fields at all.
        if (compositeFields != null && compositeFields.contains("Privilege"))
        {
            GlobalProfile gp = (GlobalProfile)bo;
            GlobalPrivilege[] privs = gp.getPrivileges();
            if (privs != null)
            {
                for (GlobalPrivilege priv : privs)
                {
                    NodeImpl privNode = new NodeImpl("Privilege");
                    privNode.setValue("Name", priv.getDescription());
                    // Each array entry is written with Has "true". Privileges missing from the
                    // array produce no child, so the output never lists a revoked privilege.
                    privNode.setValue("Has", "true");
                    node.addChildNode(privNode);
                }
            }
        }
        return node;
    }
}
