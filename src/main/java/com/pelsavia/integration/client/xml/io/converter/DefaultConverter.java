/*
 * Provides the generic field-by-field converter that specialised converters extend, plus shared
 * helpers for dates and ResourceRequest values. Both directions resolve an InternalBOHelper from
 * BOHelperMap by object name, and that helper supplies field types and nullability and does the
 * reading and writing of values. Inbound, only scriptable, writable fields are copied, and date
 * fields are first normalised by processDate. Outbound, each requested plain field is read,
 * non-nullable blanks are skipped with a warning, and enums are written as their description.
 * Subclasses call super first and then add their composite sections.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DefaultConverter implements Convertible
{
    /**
     * Shared with subclasses; this class uses it only for the skipped-field warning in toNode.
     */
    protected Logger m_logger;

    protected DefaultConverter(Logger logger)
    {
        m_logger = logger;
    }

    /**
     * Chooses how a fresh business object is instantiated before fields are applied.
     */
    private BusinessObject newBusinessObject(Session session, Node node,
                                             boolean create,
                                             InternalBOHelper<? extends BusinessObject> boHelper)
            throws BusinessObjectException
    {
        if (!create)
        {
            String objectName = node.getName();

            // When not creating, these node types are instantiated with the ObjectId read from the
            // node; every other type uses the no-id factory method.
            if ("ScheduleOptions".equals(objectName)
                    || "ActivityCodeAssignment".equals(objectName)
                    || "ProjectCodeAssignment".equals(objectName)
                    || "ResourceCodeAssignment".equals(objectName)
                    || "UserFieldTitle".equals(objectName))
            {
                // for those objects, the instance is created with the object id
                // resolved from the node
                ObjectId objId;

                try
                {
                    objId = node.getObjectIdObject(boHelper);
                }
                catch (XMLProcessingException e)
                {
                    // Wrapped so the method keeps a BusinessObjectException-only signature; the
                    // message is carried over.
                    throw new BusinessObjectException(e.getMessage(), e);
                }

                return boHelper.newBusinessObject(session, objId);
            } // if
        } // if

        // default strategy
        return boHelper.newBusinessObject(session);
    }


    @Override
    public BusinessObject toBusinessObject(Session session, Node node,
                                           boolean create,
                                           boolean ignoreNullComplexFields)
            throws XMLProcessingException, BusinessObjectException
    {
        // The helper is looked up by the node's own name, so the node name must match a registered
        // business object type.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(node.getName());
        BusinessObject bo = newBusinessObject(session, node, create, boHelper);
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext())
        {
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();

            // the object id is not taken over on create
            if (sName.equals("ObjectId") && create)
                continue;

            // Read-only or non-scriptable fields in the XML are dropped silently rather than
            // rejected.
            if (!boHelper.isScriptableField(sName))
                continue;

            if (!boHelper.isWritableField(sName))
                continue;

            String sValue = nv.getValue();
            int fieldType = boHelper.getFieldType(sName);

            // date field types
            switch (fieldType)
            {
                // All three date kinds go through processDate, so any XML Schema date form reaches
                // setValue in the form XSDHelper produces.
                case FieldTypes.TYPE_BEGINDATE:
                case FieldTypes.TYPE_DATE:
                case FieldTypes.TYPE_ENDDATE:
                    sValue = processDate(sValue);
                    break;
            } // switch

            boHelper.setValue(bo, sName, sValue);
        }

        return bo;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo,
                       Set<String> plainFields,
                       Set<String> compositeFields)
            throws BusinessObjectException, ServerException, NetworkException
    {
        // plainFields is iterated directly below, so it must not be null; compositeFields is not
        // read here.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(objectName);
        Node node = new NodeImpl(objectName);

        // plain fields
        String field;
        String value;
        int fieldType;

        Iterator<String> iter = plainFields.iterator();

        while (iter.hasNext())
        {
            field = iter.next();
            value = boHelper.getValue(bo, field);
            fieldType = boHelper.getFieldType(field);

            // A null or empty value is still written for nullable fields; for non-nullable ones
            // the field is left out of the node with a warning.
            if (value == null || value.length() == 0)
            {
                if (!boHelper.isNullableField(field))
                {
                    m_logger.warning("Field " + field + " on " + objectName
                            + " skipped because it is not nullable yet it has a null value from database.");
                    continue;
                }
            }

            // enum field types are written with the enum description
            if (fieldType >= FieldTypes.ENUM_START_INDEX)
            {
                // Non-empty enum values are mapped to their description via getEnumObject;
                // nullable empty enums are written as "".
                if (value != null && value.length() != 0)
                {
                    value = boHelper.getEnumObject(field, value).getDescription();
                    node.setValue(field, value);
                }
                else
                    node.setValue(field, "");
            }
            else
                node.setValue(field, value);
        } // while

        return node;
    }

    /**
     * Parses any XML Schema lexical date or dateTime through DatatypeFactory and re-serialises it
     * with XSDHelper, so different input forms come out in one format. Null or empty is returned
     * as given. A malformed string makes newXMLGregorianCalendar throw IllegalArgumentException,
     * which is not caught here.
     */
    public static String processDate(String sDate) throws XMLProcessingException
    {
        // null or empty date string is passed through
        if (sDate == null || sDate.length() == 0)
            return sDate;

        try
        {
            DatatypeFactory df = DatatypeFactory.newInstance();
            XMLGregorianCalendar xmlCal = df.newXMLGregorianCalendar(sDate);
            GregorianCalendar cal = xmlCal.toGregorianCalendar();

            return XSDHelper.getStringFromDate(cal.getTime());
        }
        catch (DatatypeConfigurationException e)
        {
            // Only factory setup failure is wrapped as XMLProcessingException.
            throw new XMLProcessingException(e.getMessage(), e);
        }
    }

    //Convert an XML node to a ResourceRequest object.
    protected ResourceRequest resourceRequestToBusinessObject(Node node)
            throws XMLProcessingException, BusinessObjectException
    {
        // Both a null node and a node with no fields give null, not an empty ResourceRequest.
        if (node == null)
            return null;

        Date date = null;
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        if (!iter.hasNext())
            return null;

        ResourceRequest rr = new ResourceRequest();

        while (iter.hasNext())
        {
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();
            String sValue = nv.getValue();

            // Fields are matched by exact name, and unknown names are ignored. Boolean fields use
            // Boolean.parseBoolean, so anything other than "true" in any case, null included,
            // becomes false.
            if ("Name".equals(sName))
                rr.setName(sValue);
            else if ("SequenceNumber".equals(sName))
            {
                if (sValue != null && !sValue.equals(""))
                    {
                    // This parse sits outside the try below, so a non-numeric value raises
                    // NumberFormatException rather than XMLProcessingException.
                    rr.setSequenceNumber(Integer.parseInt(sValue));
                }
            }
            else if ("MatchAllCriteria".equals(sName))
                rr.setMatchAllCriteria(Boolean.parseBoolean(sValue));
            else if ("SortResultsByAvailability".equals(sName))
                rr.setSortResultsByAvailability(Boolean.parseBoolean(sValue));
            else if ("ShowOverallocatedResources".equals(sName))
                rr.setShowOverallocatedResources(Boolean.parseBoolean(sValue));
            else if ("UseActivityDates".equals(sName))
                rr.setUseActivityDates(Boolean.parseBoolean(sValue));
            else if ("ShowOnlyLaborResources".equals(sName))
                rr.setShowOnlyLaborResources(Boolean.parseBoolean(sValue));
            else if ("StartDate".equals(sName))
            {
                // Empty dates pass through processDate unchanged before XSDHelper converts them.
                date = XSDHelper.getDateFromString(processDate(sValue));
                rr.setStartDate(date);
            }
            else if ("FinishDate".equals(sName))
            {
                date = XSDHelper.getDateFromString(processDate(sValue));
                rr.setFinishDate(date);
            }
            else if ("RequestedUnits".equals(sName))
            {
                if (sValue != null && !sValue.equals(""))
                    rr.setRequestedUnits(new Unit(Double.parseDouble(sValue)));
            }
        } // while

        //Iterate over any child nodes. First: process any ResourceRequestCriterion node.
        Iterator<Node> iterCriterion = node.getChildrenIterator("ResourceRequestCriterion");
        // Criteria are read from child nodes after the scalar fields, and one with an empty or
        // missing CriterionType is skipped.
        if (iterCriterion != null)
        {
            while (iterCriterion.hasNext())
            {
                Node rrcNode = iterCriterion.next();

                String sType = rrcNode.getValue("CriterionType");

                if (sType != null && !sType.equals(""))
                {
                    String sValueObjId = rrcNode.getValue("ValueObjectId");
                    String sProficiency = rrcNode.getValue("Proficiency");

                    ResourceRequestCriterion rrc = new ResourceRequestCriterion();

                    //Resolve the criterionType. The actual type and its string equivalent will differ.
                    try
                    {
                        CriterionType ct;
                        // The pattern matches exactly one digit: "3" goes to the int lookup, while
                        // "12" or a name goes to the string lookup.
                        if (sType.matches("[0-9]")) //If sType is a String representing an int, call static getCriterionType(int)
                            ct = CriterionType.getCriterionType(Integer.parseInt(sType));
                        else //If sType is a String representing an enum value, call static getCriterionType(String)
                            ct = CriterionType.getCriterionType(sType);

                        rrc.setCriterionType(ct);

                        //Set the valueObjectId if a non-null value was provided.
                        if (sValueObjId != null && !sValueObjId.equals(""))
                        {
                            // A non-numeric ValueObjectId throws NumberFormatException, which the
                            // catch below turns into XMLProcessingException, so the criterion is
                            // not added.
                            ObjectId valueObjId = new ObjectId(Integer.parseInt(sValueObjId));
                            rrc.setValueObjectId(valueObjId);
                        }

                        //Set the proficiency if a non-null value was provided.
                        if (sProficiency != null && !sProficiency.equals(""))
                        {
                            Proficiency prof;
                            if (sProficiency.matches("[0-9]")) //If sProficiency is a String representing an int, call static getProficiency(int)
                                prof = Proficiency.getProficiency(Integer.parseInt(sProficiency));
                            else //If sProficiency is a String representing an enum value, call static getProficiency(String)
                                prof = Proficiency.getProficiency(sProficiency);

                            rrc.setProficiency(prof);
                        }

                        // A criterion is added only after type, id and proficiency have all
                        // resolved without a parse error.
                        rr.addCriterion(rrc);
                    }
                    catch (NumberFormatException e)
                    {
                        throw new XMLProcessingException("Parsing error.", e);
                    }
                }
            } // while
        }

        return rr;
    }

    //Convert a ResourceRequest object to an XML node.
    protected Node resourceRequestToNode(ResourceRequest rr)
            throws BusinessObjectException
    {
        // A null request still yields an empty ResourceRequest element, so the parent always gets
        // a node.
        if (rr == null)
            return new NodeImpl("ResourceRequest");

        NodeImpl node = new NodeImpl("ResourceRequest");

        java.util.Date finishDate = rr.getFinishDate();
        // Optional values such as the dates and units are written only when non-null; booleans and
        // the sequence number are always written.
        if (finishDate != null)
            node.setValue("FinishDate", XSDHelper.getStringFromDate(finishDate));

        node.setValue("MatchAllCriteria", Boolean.toString(rr.isMatchAllCriteria()));
        node.setValue("Name", rr.getName());

        Unit requestUnits = rr.getRequestedUnits();
        if (requestUnits != null)
            node.setValue("RequestedUnits", Double.toString(requestUnits.doubleValue()));

        node.setValue("SequenceNumber", Integer.toString(rr.getSequenceNumber()));
        node.setValue("ShowOnlyLaborResources", Boolean.toString(rr.isShowOnlyLaborResources()));
        node.setValue("ShowOverallocatedResources", Boolean.toString(rr.isShowOverallocatedResources()));
        node.setValue("SortResultsByAvailability", Boolean.toString(rr.isSortResultsByAvailability()));

        java.util.Date startDate = rr.getStartDate();
        if (startDate != null)
            node.setValue("StartDate", XSDHelper.getStringFromDate(startDate));

        node.setValue("UseActivityDates", Boolean.toString(rr.isUseActivityDates()));

        //Iterate over the sub-objects (ResourceRequestCriterion).
        Iterator<ResourceRequestCriterion> rrcIter = rr.getCriteria();
        if (rrcIter != null)
        {
            while (rrcIter.hasNext())
            {
                ResourceRequestCriterion rrc = rrcIter.next();

                NodeImpl rrcNode = new NodeImpl("ResourceRequestCriterion");

                CriterionType ct = rrc.getCriterionType();
                // Enums are written as their description and omitted when the description is
                // empty, matching the string lookups used on input.
                if (ct != null && ct.getDescription().length() > 0)
                    rrcNode.setValue("CriterionType", ct.getDescription());

                ObjectId valueObjectId = rrc.getValueObjectId();
                if (valueObjectId != null)
                    rrcNode.setValue("ValueObjectId", valueObjectId.toString());

                Proficiency prof = rrc.getProficiency();
                if (prof != null && prof.getDescription().length() > 0)
                    rrcNode.setValue("Proficiency", prof.getDescription());

                //add to node
                node.addChildNode(rrcNode);
            }
        }

        return node;
    }



}
