/*
 * Converts a resource assignment between XML and its business object. Reading adds three things to
 * the base mapping: the ResourceRequest child, a second pass over the three curve fields through
 * the ResourceAssignment helper, and, when present, a Spread child turned into a
 * ResourceAssignmentSpread. Each Spread child supplies dates and units, and a period is imported
 * only when its dates match the period the spread itself produces for that start. Problems within
 * one period are logged and only that period is dropped. Client, network and server failures while
 * building the spread are rethrown as BusinessObjectException. Writing adds only the
 * ResourceRequest child.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpreadPeriod;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.ResourceAssignmentSpreadFactory;
import com.pelsavia.integration.util.XSDHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Resource assignment handler that also imports the resource assignment spread
 * if the input xml contains a Spread node.
 */
public class ResourceAssignmentHandler2 extends BusinessObjectXmlMapper
{

    /**
     * Used only to format dates as year-month-day in the date-mismatch log message.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * @param logger the logger
     */
    protected ResourceAssignmentHandler2(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields)
                    throws XMLProcessingException, BusinessObjectException
    {
        ResourceAssignment ra = (ResourceAssignment)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
        Node rrNode = node.getChildNode("ResourceRequest");
        if (rrNode != null)
        {
            ResourceRequest rr = readResourceRequest(rrNode);
            if (rr != null)
            {
                ra.setResourceRequest(rr);
            }
            else
            {
                // A ResourceRequest child that parses to null clears the request only when
                // ignoreNullComplexFields is false.
                if (!ignoreNullComplexFields)
                {
                    ra.setResourceRequest(rr);  // pass null rr to ra
                }
            }
        }

        // The helper is looked up by the object name "ResourceAssignment" and cast. setCurve uses
        // it to write raw string values.
        ResourceAssignmentHelper boHelper = (ResourceAssignmentHelper)BOHelperMap.getBOHelper("ResourceAssignment");

        // the curve values are stored manually, overriding the
        // curve values set by the base handler.
        setCurve(node, ra, "ActualCurve", boHelper);
        setCurve(node, ra, "RemainingCurve", boHelper);
        setCurve(node, ra, "PlannedCurve", boHelper);

        // import spread if the input xml contains it
        Node spreadNode = node.getChildNode("Spread");
        // The Spread child is optional; without it the spread is left as the base mapping produced
        // it.
        if (spreadNode != null)
        {
            try
            {
                // parseSpread returns null for a Spread node with no children, and that null is
                // still passed to setResourceAssignmentSpread.
                ResourceAssignmentSpread spread = parseSpread(session, node, spreadNode);
                ra.setResourceAssignmentSpread(spread);
            }
            catch (ClientException e)
            {
                // toBusinessObject declares only XMLProcessingException and
                // BusinessObjectException, so these checked exceptions are wrapped with the same
                // message and cause.
                throw new BusinessObjectException(e.getMessage(), e);
            }
            catch (NetworkException e)
            {
                throw new BusinessObjectException(e.getMessage(), e);
            }
            catch (ServerException e)
            {
                throw new BusinessObjectException(e.getMessage(), e);
            }
        }

        return ra;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields,
                    Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException 
    {
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
        // Only the request is added here; spread and curve values are not written back by this
        // method.
        if (compositeFields != null && compositeFields.contains("ResourceRequest"))
        {
            ResourceAssignment ra = (ResourceAssignment)bo;
            ResourceRequest rr = ra.getResourceRequest();
            Node rrNode = writeResourceRequest(rr);
            node.addChildNode(rrNode);
        }
        return node;
    }

    /**
     * Builds a spread from every child of spreadNode, whatever the child's name. raNode is used
     * only to put the assignment's ObjectId into log messages.
     */
    private ResourceAssignmentSpread parseSpread(Session session, Node raNode, Node spreadNode) 
                    throws ClientException, NetworkException, ServerException
    {
        Iterator<Node> iter = spreadNode.getChildrenIterator();
        // An empty Spread returns null before PeriodType is read, so no spread is created through
        // the factory.
        if (iter.hasNext() == false)
            return null;

        // create spread
        String periodTypeValue = spreadNode.getValue("PeriodType");
        // The looked-up period type, whatever it is for a missing or unknown value, is passed
        // directly to the factory that creates the empty spread.
        SpreadPeriodType bucketType = SpreadPeriodType.getSpreadPeriodType(periodTypeValue);
        ResourceAssignmentSpread spread = 
            ResourceAssignmentSpreadFactory.createInstance(session, bucketType);

        while (iter.hasNext())
        {
            Node spreadPeriodNode = iter.next();
            Iterator<Node.FieldNV> fieldIter = spreadPeriodNode.getFieldNVIterator();
            // A period node with no fields contributes nothing and is skipped.
            if (fieldIter.hasNext() == false)
                continue;

            ResourceAssignmentSpreadPeriod spreadPeriod = null;
            // NaN marks units that were absent or unparseable, so only supplied values are set
            // later. For example, PlannedUnits "8" with no RemainingUnits sets planned units to 8
            // and leaves remaining units untouched.
            double remainingUnits = Double.NaN;
            double plannedUnits = Double.NaN;
            // The dates stay null when absent or invalid. Either one being null makes the period
            // skip quietly; a warning appears only for an invalid value.
            Date periodStart = null;
            Date periodEnd = null;

            while (fieldIter.hasNext())
            {
                Node.FieldNV nv = fieldIter.next();
                String sName = nv.getName();
                String sValue = nv.getValue();

                // Fields are matched by exact name and other names are ignored. If a name repeats,
                // the last parseable value wins, because a failed parse leaves the earlier value
                // in place.
                if ("StartDate".equals(sName)) 
                {
                    try
                    {
                        periodStart = XSDHelper.getDateFromString(sValue);
                    }
                    catch (Exception e) 
                    {
                        log.warning("ResourceAssignemnt " + raNode.getValue("ObjectId") +
                                       " spread period start date [" +
                                       sValue + "] is invalid. " +
                                       "This period is ingored.");
                    }
                }
                else if ("EndDate".equals(sName))
                {
                    try
                    {
                        periodEnd = XSDHelper.getDateFromString(sValue);
                    }
                    catch (Exception e) 
                    {
                        log.warning("ResourceAssignemnt " + raNode.getValue("ObjectId") +
                                       " spread period end date [" +
                                       sValue + "] is invalid. " +
                                       "This period is ingored.");
                    }                    
                }
                else if ("RemainingUnits".equals(sName))
                {
                    try
                    {
                        // A null value throws and is caught here. The text "NaN" parses to NaN and
                        // is treated as if no units were given.
                        remainingUnits = Double.parseDouble(sValue);
                    }
                    catch (Throwable t)
                    {
                        log.warning("ResourceAssignemnt " + raNode.getValue("ObjectId") +
                                       " spread remaining units [" +
                                       sValue + "] is invalid.");
                    }
                }
                else if ("PlannedUnits".equals(sName))
                {
                    try
                    {
                        plannedUnits = Double.parseDouble(sValue);
                    }
                    catch (Throwable t)
                    {
                        log.warning("ResourceAssignemnt " + raNode.getValue("ObjectId") +
                                       " spread planned units [" +
                                       sValue + "] is invalid.");
                    }
                }
            }  // end of all fields of the spread period iteration
            
            // add spread period
            try 
            {
               // A period is considered only when both dates were read successfully.
               if ((periodStart != null) && (periodEnd != null))
               {
                   // Only the start date is passed in; the returned period's own start and end are
                   // then compared with the XML dates.
                   spreadPeriod = spread.addSpreadPeriod(periodStart);
    
                   Date expPrdStart = spreadPeriod.getSpreadPeriodStart();
                   Date expPrdEnd = spreadPeriod.getSpreadPeriodEnd(); 
    
                   // Date.equals compares exact instants, so a difference only in time of day is
                   // still a mismatch. A matching start with a different end also fails.
                   if (!periodStart.equals(expPrdStart) || !periodEnd.equals(expPrdEnd)) 
                   {
                       // The time period start/end dates in the xml file 
                       // do not match the expected time period start/end dates.
                       log.severe("ResourceAssignemnt " + raNode.getValue("ObjectId") +
                                       " spread period start/end dates [" + 
                                       dateFormat.format(periodStart) + ", " + dateFormat.format(periodEnd) + 
                                       "] do not match database spread period start/end dates [" +
                                       dateFormat.format(expPrdStart) + ", " + 
                                       dateFormat.format(expPrdEnd) + 
                                       "]. This period is not imported.");
                       // Moves on to the next period without setting any units for this one.
                       continue;
                   }
                   
                   // set spread period units
                   if (!Double.isNaN(remainingUnits)) 
                   {
                        spreadPeriod.setRemainingUnits(new Unit(remainingUnits));
                   }
                   if (!Double.isNaN(plannedUnits)) 
                   {
                       spreadPeriod.setPlannedUnits(new Unit(plannedUnits));
                   }
               }
            }
            catch (Exception e) {
                // Any exception from adding the period or setting its units is logged, only this
                // period is dropped, and the loop continues.
                log.severe("Exception catched when importing ResourceAssignemnt " + raNode.getValue("ObjectId") +
                              " spread period. Exception message: " + e.getMessage());
            }

        } // end of all spread periods iteration

        // The spread is returned even when no period was imported.
        return spread;

    }

    /**
     * Sets the curve field from the node value, if the node has one.
     * @param node
     * @param bo
     * @param fieldName
     * @param boHelper
     * @return whether the field was set
     */
    private boolean setCurve(Node node, BusinessObject bo, String fieldName, ResourceAssignmentHelper boHelper) throws BusinessObjectException
    {
        boolean changed = false;
        // A null value means the node lacks the field, and the value set by the base mapping is
        // kept. An empty string is not null and is still passed to the helper.
        String sValue = node.getValue(fieldName);
        changed = (sValue != null);
        if (changed)
        {
            // The raw string is handed to the helper, replacing the value the base mapping set for
            // this field.
            boHelper.internalSetValue(bo, fieldName, sValue);
        }
        return changed;
    }

}
