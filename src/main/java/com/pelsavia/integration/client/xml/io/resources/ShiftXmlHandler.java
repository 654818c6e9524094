/*
 * Adds a Shift's periods to the superclass's node mapping. Each ShiftPeriod child's StartHour is
 * parsed as an integer and added to the shift. On output, the shift's periods are loaded with only
 * StartHour requested, and each is written as a ShiftPeriod node with its ObjectId and StartHour.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ShiftXmlHandler
    extends BusinessObjectXmlMapper
{
    protected ShiftXmlHandler(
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
        Shift shift =
            (Shift)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        Iterator<Node> iterShiftPeriod = node.getChildrenIterator("ShiftPeriod");
        if (iterShiftPeriod != null)
        {
            while (iterShiftPeriod.hasNext())
            {
                Node spNode = iterShiftPeriod.next();
                // Only StartHour is read, so an ObjectId on the input node is not used, and a
                // missing or empty StartHour skips the entry.
                String startHour = spNode.getValue("StartHour");
                if (startHour != null && !startHour.equals(""))
                {
                    // Integer.parseInt throws an unchecked NumberFormatException on text such as
                    // "8.5" or " 8", and it is not wrapped in XMLProcessingException.
                    shift.addShiftPeriod(Integer.parseInt(startHour));
                }
            }
        }

        return shift;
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

        if (compositeFields != null && compositeFields.contains("ShiftPeriod"))
        {
            Shift shift = (Shift)bo;
            // Only the StartHour field is requested, and a null iterator writes no ShiftPeriod
            // nodes.
            Iterator<ShiftPeriod> spIter = shift.loadShiftPeriods(new String[]{"StartHour"}, null, null);
            if (spIter != null)
            {
                while (spIter.hasNext())
                {
                    ShiftPeriod sp = spIter.next();
                    NodeImpl spNode = new NodeImpl("ShiftPeriod");
                    spNode.setValue("ObjectId", sp.getObjectId().toString());
                    spNode.setValue("StartHour", Integer.toString(sp.getStartHour()));
                    node.addChildNode(spNode);
                }
            }
        }

        return node;
    }

}
