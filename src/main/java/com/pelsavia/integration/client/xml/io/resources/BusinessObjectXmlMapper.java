/*
 * Converts between business objects and Node name-value trees in both directions. For field types,
 * writability, nullability and value access it uses the per-type helper looked up from BOHelperMap
 * by object name. toBusinessObject builds a new or id-bound object and copies each allowed field
 * from the node, normalizing date fields first. toNode reads the requested plain fields back out
 * and turns enum values into their descriptions. readResourceRequest and writeResourceRequest
 * handle the nested ResourceRequest structure and its criterion children; the subclasses here run
 * the base conversion first and then handle their composite children.
 */
package com.pelsavia.integration.client.xml.io.resources;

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

/**
 * BusinessObjectXmlMapper maps between BusinessObjects and Nodes. A Node is an abstraction for 
 * name-value pair tree structure. NodeImpl is the implementation of Node used here.
 *
 * See Also: {@link Node}
 */
public class BusinessObjectXmlMapper implements BusinessObjectConverter {

    /**
     * Receives the warnings about fields dropped in toNode; it is set once by the constructor and
     * shared with subclasses.
     */
    protected Logger log;

    /**
     * Protected, so code outside this package gets instances only through subclasses or the
     * factory in this package.
     */
    protected BusinessObjectXmlMapper(Logger log) {
        this.log = log;
    }

    /**
     * For non-insert conversions of the five listed types, the new object is bound to the ObjectId
     * read from the node. Inserts and all other types get a plain new object. An
     * XMLProcessingException from reading the id is rewrapped as BusinessObjectException to fit
     * this method's throws clause.
     */
    private BusinessObject createBusinessObject(Session session, Node node, boolean forInsertOperation, InternalBOHelper<? extends BusinessObject> boHelper) throws BusinessObjectException {
        if (!forInsertOperation) {
            String objectName = node.getName();
            if ("ScheduleOptions".equals(objectName)
                    || "ActivityCodeAssignment".equals(objectName)
                    || "ProjectCodeAssignment".equals(objectName)
                    || "ResourceCodeAssignment".equals(objectName)
                    || "UserFieldTitle".equals(objectName)
                    ) {
                // These objects are created from an instance with the node's objectId
                ObjectId objId;
                try {
                    objId = node.getObjectIdObject(boHelper);
                } catch (XMLProcessingException e) {
                    throw new BusinessObjectException(e.getMessage(), e);
                }
                return boHelper.newBusinessObject(session, objId);
            }
        }

        return boHelper.newBusinessObject(session);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean forInsertOperation, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException {
        // The node's element name selects the helper, so the same name decides both the object
        // type created and the field rules applied below.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(node.getName());
        BusinessObject bo = createBusinessObject(session, node, forInsertOperation, boHelper);
        
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext()) {
            String sValue;
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();

            // On insert, any ObjectId supplied in the node is ignored. On update it goes through
            // the same scriptable and writable checks as every other field.
            if (sName.equals("ObjectId") && forInsertOperation) {
                continue;
            }

            // Skip non-scriptable fields
            boolean skipField = !boHelper.isScriptableField(sName);
            
            // Only fields that are both scriptable and writable are copied. All others in the node
            // are dropped silently, with no log entry.
            if (skipField || !boHelper.isWritableField(sName)) {
                continue;
            }   

            sValue = nv.getValue();
            
            int fieldType = boHelper.getFieldType(sName);
            // Date-time field types are normalized before being set
            switch (fieldType) {
                case FieldTypes.TYPE_BEGINDATE:
                case FieldTypes.TYPE_DATE:
                case FieldTypes.TYPE_ENDDATE:
                    sValue = normalizeDate(sValue);
                    break;
            }
                
            // Values always reach the helper as strings; a null or empty date string comes through
            // normalizeDate unchanged.
            boHelper.setValue(bo, sName, sValue);
        }

        return bo;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) 
                            throws BusinessObjectException, ServerException, NetworkException {
        // Fields are written in the iteration order of plainFields.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(objectName);
        Node node = new NodeImpl(objectName);

        for (String field : plainFields) {

            String value = boHelper.getValue(bo, field);
            
            int fieldType = boHelper.getFieldType(field);
            // A null or empty value on a non-nullable field is dropped with a warning. On a
            // nullable non-enum field it is still written, as null or empty.
            if (value == null || value.length() == 0) {
                // Empty values of non-nullable fields are skipped
                if (!boHelper.isNullableField(field)) {
                    log.warning("Field " + field + " on " + objectName + " skipped because it is not nullable yet it has a null value from database.");
                    continue;
                }
            }
            
            // Get the string value for enumeration fields                        
            if (fieldType >= FieldTypes.ENUM_START_INDEX) {
                // Special case for fields with unset enum value
                if (value == null || value.length() == 0) {
                    node.setValue(field, "");
                    continue;
                }
                // Enum field types are numbered from ENUM_START_INDEX upward. The stored value is
                // resolved to its enum through the helper, and the node gets that enum's
                // description instead of the raw stored value.
                value = boHelper.getEnumObject(field, value).getDescription();
                node.setValue(field, value);
                continue;
            }

            node.setValue(field, value);
        }

        return node;
    }

    /**
     * Null and empty strings are returned as they are. Otherwise the string is parsed as an XML
     * Schema lexical date or date-time, turned into a java.util.Date through GregorianCalendar,
     * and formatted by XSDHelper. A string without an offset is read in the JVM default time zone.
     * A string not in lexical form makes newXMLGregorianCalendar throw IllegalArgumentException,
     * which is not caught here; only a factory configuration failure becomes
     * XMLProcessingException.
     */
    public static String normalizeDate(String sDate) throws XMLProcessingException{
        if (sDate == null || sDate.length() == 0) {
            return sDate;
        }

        try {
            // A new DatatypeFactory is created on every call.
            DatatypeFactory df = DatatypeFactory.newInstance();
            XMLGregorianCalendar xmlCal = df.newXMLGregorianCalendar(sDate);
            GregorianCalendar cal = xmlCal.toGregorianCalendar();
            return XSDHelper.getStringFromDate(cal.getTime());
        } catch (DatatypeConfigurationException e) {
            throw new XMLProcessingException(e.getMessage(), e);
        }

    }

    /**
     * Returns null both for a null node and for a node with no plain fields, even if that node has
     * criterion children. Field names not listed below are ignored.
     */
    protected ResourceRequest readResourceRequest(Node node) throws XMLProcessingException, BusinessObjectException {
        
        if (node == null) {
            return null;
        }
        
        Date date;
        
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();
        if (!iter.hasNext())
            return null;
        
        ResourceRequest rr = new ResourceRequest();
        
        while (iter.hasNext()) {
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();
            String sValue = nv.getValue();

            if ("Name".equals(sName)) {
                rr.setName(sValue);
            } else if ("SequenceNumber".equals(sName)) {
                // An empty sequence number leaves the request's default. A non-numeric one throws
                // NumberFormatException, which is not wrapped.
                if (sValue != null && !sValue.equals("")) {
                    rr.setSequenceNumber(Integer.parseInt(sValue));
                }
            } else if ("MatchAllCriteria".equals(sName)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; null, empty
                // or "yes" all give false.
                rr.setMatchAllCriteria(Boolean.parseBoolean(sValue));
            } else if ("SortResultsByAvailability".equals(sName)) {
                rr.setSortResultsByAvailability(Boolean.parseBoolean(sValue));
            } else if ("ShowOverallocatedResources".equals(sName)) {
                rr.setShowOverallocatedResources(Boolean.parseBoolean(sValue));
            } else if ("UseActivityDates".equals(sName)) {
                rr.setUseActivityDates(Boolean.parseBoolean(sValue));
            } else if ("ShowOnlyLaborResources".equals(sName)) {
                rr.setShowOnlyLaborResources(Boolean.parseBoolean(sValue));
            } else if ("StartDate".equals(sName)) {
                // A null or empty date passes through normalizeDate untouched before XSDHelper
                // parses it.
                date = XSDHelper.getDateFromString(normalizeDate(sValue));
                rr.setStartDate(date);
            } else if ("FinishDate".equals(sName)) {
                date = XSDHelper.getDateFromString(normalizeDate(sValue));
                rr.setFinishDate(date);
            } else if ("RequestedUnits".equals(sName)) {
                if (sValue != null && !sValue.equals("")) {
                    // RequestedUnits is parsed as a double, e.g. "2.5" becomes a Unit of 2.5; an
                    // empty value leaves units unset.
                    Unit units = new Unit(Double.parseDouble(sValue));
                    rr.setRequestedUnits(units);
                }
            }            
        }
        
        // Get the 'ResourceRequestCriterion' objects
        Iterator<Node> iterCriterion = node.getChildrenIterator("ResourceRequestCriterion");
        // The null check covers getChildrenIterator returning no iterator at all.
        if (iterCriterion != null) {
            while (iterCriterion.hasNext()) {
                Node rrcNode = iterCriterion.next();
                String sType = rrcNode.getValue("CriterionType");

                // If we don't have the type, don't create the criterion
                if ((sType != null) && !sType.equals("")) {
                    String sValueObjId = rrcNode.getValue("ValueObjectId");
                    String sProficiency = rrcNode.getValue("Proficiency");
                    ResourceRequestCriterion rrc = new ResourceRequestCriterion();
                    //set the criterion type
                    try {
                        CriterionType ct;
                        // Only a single-character digit string is read as a numeric code: "3" goes
                        // to the int lookup, while "12" or a name goes to the string lookup.
                        if (sType.matches("[0-9]")) {
                           ct = CriterionType.getCriterionType(Integer.parseInt(sType));
                        } else {
                           ct = CriterionType.getCriterionType(sType);
                        }
                        rrc.setCriterionType(ct);

                        //set the value object id
                        if ((sValueObjId != null) && !sValueObjId.equals("")) {
                            // ValueObjectId must be a decimal integer, e.g. "1024" becomes
                            // ObjectId 1024.
                            ObjectId valueObjId = new ObjectId(Integer.parseInt(sValueObjId));
                            rrc.setValueObjectId(valueObjId);
                        }

                        //set the proficiency
                        if ((sProficiency != null) && !sProficiency.equals("")) {
                            Proficiency prof;
                            if (sProficiency.matches("[0-9]")) {
                                prof = Proficiency.getProficiency(Integer.parseInt(sProficiency));
                            } else {
                                prof = Proficiency.getProficiency(sProficiency);
                            }
                            rrc.setProficiency(prof);
                        }
                        // A criterion is added only after all its parts parse. A
                        // NumberFormatException from the type, id or proficiency aborts the whole
                        // read as XMLProcessingException.
                        rr.addCriterion(rrc);
                    } catch (NumberFormatException ex) {
                        throw new XMLProcessingException("Parsing error.",ex);
                    }
                }
            } // end criteria loop
        }// end criteria exists
        
        return rr;                    
    }
    
    /**
     * A null request yields an empty ResourceRequest node rather than null, so callers always get
     * a node to attach.
     */
    protected Node writeResourceRequest(ResourceRequest rr) throws BusinessObjectException {
        
        if (rr == null) {
            // If no ResourceRequest is set, we return 
            // the default empty struct
            return new NodeImpl("ResourceRequest");
        }
        
        NodeImpl node = new NodeImpl("ResourceRequest");
        
        //Provide the Fields
        java.util.Date finishDate = rr.getFinishDate();
        // Dates and units are written only when set; the booleans, name and sequence number are
        // always written.
        if(finishDate!=null)
            node.setValue("FinishDate", XSDHelper.getStringFromDate(finishDate));

        node.setValue("MatchAllCriteria", Boolean.toString(rr.isMatchAllCriteria()));
        node.setValue("Name", rr.getName());
        Unit requestUnits = rr.getRequestedUnits();
        if(requestUnits!=null)
            node.setValue("RequestedUnits", Double.toString(requestUnits.doubleValue()));
        node.setValue("SequenceNumber", Integer.toString(rr.getSequenceNumber()));
        node.setValue("ShowOnlyLaborResources", Boolean.toString(rr.isShowOnlyLaborResources()));
        node.setValue("ShowOverallocatedResources", Boolean.toString(rr.isShowOverallocatedResources()));
        node.setValue("SortResultsByAvailability", Boolean.toString(rr.isSortResultsByAvailability()));
        
        java.util.Date startDate = rr.getStartDate();
        if(startDate!=null)
            node.setValue("StartDate", XSDHelper.getStringFromDate(startDate));
            
        node.setValue("UseActivityDates", Boolean.toString(rr.isUseActivityDates()));
        
        //Provide the ResourceRequestCriterion Objects
        Iterator<ResourceRequestCriterion> rrcIter = rr.getCriteria();
        // Each criterion becomes one ResourceRequestCriterion child, even when all three of its
        // fields are left out for being null or blank.
        if(rrcIter != null) {
            while (rrcIter.hasNext()) {
                ResourceRequestCriterion rrc = rrcIter.next();
                NodeImpl rrcNode = new NodeImpl("ResourceRequestCriterion");
                
                // Set the criterionType field
                CriterionType ct = rrc.getCriterionType();
                // Enums are written by description, not by numeric code, and a blank description
                // is left out the same as a null.
                if (ct != null && ct.getDescription().length() > 0) {
                    rrcNode.setValue("CriterionType", ct.getDescription());
                }

                // Set the valueObjectId field
                ObjectId valueObjectId = rrc.getValueObjectId();
                if (valueObjectId != null) {
                    rrcNode.setValue("ValueObjectId", valueObjectId.toString());
                }

                // Set the proficiency field
                Proficiency prof = rrc.getProficiency();
                if(prof!=null && prof.getDescription().length()>0){
                    rrcNode.setValue("Proficiency", prof.getDescription());
                }
                node.addChildNode(rrcNode);
            }
        }
        
        return node;
    }
}
