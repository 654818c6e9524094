/*
 * Adds a project portfolio's member-project list to the superclass's node mapping. Reading
 * collects the ObjectId of each MemberProject child into the portfolio. Writing loads all of the
 * portfolio's projects in one call, asking only for Id and Name, and emits one MemberProject node
 * per loaded project carrying its ObjectId, Id and Name.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ProjectPortfolioXmlHandler
    extends BusinessObjectXmlMapper
{
    protected ProjectPortfolioXmlHandler(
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
        ProjectPortfolio pp =
            (ProjectPortfolio)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        // MemberProject children are read directly under the node. A missing or empty ObjectId is
        // skipped, and any Id or Name given in the input is not read.
        Iterator<Node> iterMPP = node.getChildrenIterator("MemberProject");
        if (iterMPP != null)
        {
            while (iterMPP.hasNext())
            {
                Node mppNode = iterMPP.next();
                String sObjId = mppNode.getValue("ObjectId");
                if (sObjId != null && !sObjId.equals(""))
                {
                    pp.addProject(ObjectId.fromString(sObjId));
                }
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
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);

        if (compositeFields != null && compositeFields.contains("MemberProject"))
        {
            ProjectPortfolio pp = (ProjectPortfolio)bo;
            ObjectId[] objIds = pp.getProjectObjectIds();
            // A null or empty id array means no load is made and no MemberProject node is written.
            if (objIds != null && objIds.length > 0)
            {
                Iterator<Project> projIter =
                    Project.load(session, new String[]{"Id", "Name"}, objIds);
                while(projIter.hasNext())
                {
                    Project proj = projIter.next();
                    NodeImpl mppNode = new NodeImpl("MemberProject");
                    mppNode.setValue("ObjectId", proj.getObjectId().toString());
                    mppNode.setValue("Id", proj.getId());
                    mppNode.setValue("Name", proj.getName());
                    node.addChildNode(mppNode);
                }
            }
        }

        return node;
    }

}
