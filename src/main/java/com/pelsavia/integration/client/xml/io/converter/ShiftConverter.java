/*
 * Converts shifts between XML nodes and business objects, and handles ShiftPeriod children
 * identified by their start hour. On import the superclass builds the Shift, then each ShiftPeriod
 * child's StartHour is parsed and added as a period. On export, and only when ShiftPeriod is a
 * requested composite field, the shift's periods are loaded and written as children carrying
 * ObjectId and StartHour.
 */
package com.pelsavia.integration.client.xml.io.converter;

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

public class ShiftConverter extends DefaultConverter
{
    protected ShiftConverter(Logger logger)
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
        Shift shift = (Shift)super.toBusinessObject(session, 
                                                    node, 
                                                    create, 
                                                    ignoreNullComplexFields);
        
        /*
         * Populate child objects
         */
        Iterator<Node> iterShiftPeriod = node.getChildrenIterator("ShiftPeriod");
        // A null iterator means there are no ShiftPeriod children, which leaves the periods as the
        // superclass set them.
        if (iterShiftPeriod != null)
        {                
            while(iterShiftPeriod.hasNext())
            {
                Node spNode = iterShiftPeriod.next();
                String startHour = spNode.getValue("StartHour");
                // Blank or missing hours are skipped. Any other text goes to Integer.parseInt, so
                // "08" becomes 8, but "8h" throws an unchecked NumberFormatException that is not
                // wrapped in XMLProcessingException.
                if (startHour != null && !startHour.equals(""))
                    shift.addShiftPeriod(Integer.parseInt(startHour));
            }
        }

        return shift;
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
            compositeFields.contains("ShiftPeriod"))
        {
            // Precondition: bo must be a Shift, or this cast throws ClassCastException.
            Shift shift = (Shift)bo;
            // Only StartHour is requested, and null is passed for both remaining arguments.
            Iterator<ShiftPeriod> spIter = shift.loadShiftPeriods(new String[]{"StartHour"}, null, null);
            // When no iterator comes back, no ShiftPeriod children are written.
            if (spIter != null)
            {
                while (spIter.hasNext())
                {
                    ShiftPeriod sp = spIter.next();
                    NodeImpl spNode = new NodeImpl("ShiftPeriod");
                    // ObjectId is exported but never read on import, which uses StartHour alone.
                    spNode.setValue("ObjectId", sp.getObjectId().toString());
                    // The hour is written in decimal, for example 8 becomes "8", which is the form
                    // parseInt reads back on import.
                    spNode.setValue("StartHour", Integer.toString(sp.getStartHour()));
                    node.addChildNode(spNode);
                }
            }
        }
        
        return node;
    }
}
