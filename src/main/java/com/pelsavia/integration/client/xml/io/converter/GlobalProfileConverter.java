/*
 * Converts GlobalProfile objects between XML and business objects. Plain fields are left to
 * DefaultConverter, and this class adds the Privilege child nodes. On read, each Privilege child
 * with a non-blank Name and Has sets that privilege on the profile, and an unrecognised name
 * aborts the conversion. On write, each privilege returned by getPrivileges becomes a Privilege
 * child with Has set to "true".
 */
package com.pelsavia.integration.client.xml.io.converter;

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

public class GlobalProfileConverter extends DefaultConverter
{

    protected GlobalProfileConverter(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException
    {
        // process plain fields
        GlobalProfile gp = (GlobalProfile)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
        // then specialized code for composite fields

        // privilege fields
        String name;
        String has;
        boolean bHas;
        GlobalPrivilege priv;

        // parse and process Privilege children data
        Iterator<Node> iterPrivilege = node.getChildrenIterator("Privilege");

        if (iterPrivilege != null)
        {
            while (iterPrivilege.hasNext())
            {
                Node privNode = iterPrivilege.next();

                name = privNode.getValue("Name");
                has = privNode.getValue("Has");

                // Entries missing either Name or Has are skipped rather than treated as errors.
                if (name == null || name.equals("") || has == null || has.equals(""))
                    continue;

                // Any Has text other than "true" in any case sets the privilege to false.
                bHas = Boolean.parseBoolean(has);
                priv = GlobalPrivilege.getGlobalPrivilege(name);

                // Both a null lookup and the NULL constant count as unknown and stop the whole
                // conversion with an XMLProcessingException.
                if (priv == null || GlobalPrivilege.NULL.equals(priv))
                    throw new XMLProcessingException("Privilege name '" + name + "' is invalid.");

                gp.setPrivilege(priv, bHas);
            } // while
        } // if

        return gp;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo,
                       Set<String> plainFields, Set<String> compositeFields)
            throws BusinessObjectException, ServerException, NetworkException
    {
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);

        // plain fields processed in super class

        // composite fields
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
                    // Has is always "true" here; no node is written for privileges absent from
                    // getPrivileges.
                    privNode.setValue("Has", "true");
                    node.addChildNode(privNode);
                } // for
            } // if
        } // if

        return node;
    }
}
