/*
 * Loads business objects from the server once per filter key, turns each into a Node, and caches
 * three lists per key: all nodes, unmatched nodes (at first a copy of all) and matched nodes (at
 * first empty). load must run for a key before its iterators or addMatch do anything useful; until
 * then they return null or false. When a UDF type is configured, load also fetches that type's UDF
 * values and hangs at most one "UDF" child node on each matching object node. Both server queries
 * share the same request options, session and transaction id.
 */
package com.pelsavia.integration.client.xml.xmlimporter.store;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.UDFValueHelper;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.LoadFields;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StoreImpl implements Store
{      
    /**
     * Shared by the object load and the UDF value load; it turns on the importer match-making
     * request option.
     */
    private static final PRequestOptions s_requestOptions =
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,Boolean.TRUE);
    
    /**
     * Fields requested for each UDF value; loadUDFValues reads only ForeignObjectId,
     * UDFTypeObjectId and the one value field picked by the configured data type.
     */
    private static final String[] s_udfValueLoadFields ={
        "CodeValue", "ConditionalIndicator", "Cost", "CreateDate", "CreateUser",
        "Description", "Double", "FinishDate", "ForeignObjectId", "Indicator",
        "Integer", "IsBaseline", "IsUDFTypeCalculated", "IsUDFTypeConditional",
        "LastUpdateDate", "LastUpdateUser", "ProjectObjectId", 
        "StartDate", "Text", "UDFCodeObjectId", "UDFTypeDataType", 
        "UDFTypeObjectId", "UDFTypeSubjectArea", "UDFTypeTitle" 
    };
    
    private Session session;
    
    private LoadFields loadFields;
    
    private RemoteTXId txId;
    
    private InternalBOHelper<? extends BusinessObject> boHelper;
    
    //Map --filter key, all loaded objects
    private Map<String, List<Node>> allBOMap = new HashMap<String, List<Node>>();
    
    //Map --filter key, matched objects; an empty list is put in for each loaded filter key
    private Map<String, List<Node>> matchedBOMap = new HashMap<String, List<Node>>();
    
    /**
     * Per filter key, its own copy of the loaded list, so changes here never reach allBOMap;
     * addMatch does not remove from it, and getAllUnmatchedBOs hands out this live map.
     */
    private Map<String, List<Node>> unmatchedBOMap = new HashMap<String, List<Node>>();
    
    public StoreImpl(Session session, 
                     LoadFields loadFields,
                     RemoteTXId txId,
                     InternalBOHelper<? extends BusinessObject> boHelper)
    {
        this.session = session;
        this.loadFields = loadFields;
        this.txId = txId;
        this.boHelper = boHelper;
    }
    
    public boolean load(String filterKey)
        throws XMLImporterException
    {
        try
        {            
            // Keys are compared as exact strings, so a key already loaded returns false without
            // querying again, while "a=1" and "a = 1" would each load.
            List<Node> allBO = allBOMap.get(filterKey);
            if(allBO != null)
                return false;
            
            BOIterator<? extends BusinessObject> boIter = boHelper.load(
                                                                    session, 
                                                                    loadFields.getLoadFields(),
                                                                    filterKey, 
                                                                    null, 
                                                                    s_requestOptions, 
                                                                    txId);   
                     
            List<Node> bos = new ArrayList<Node>();
            while (boIter.hasNext())
            {
                BusinessObject bo = boIter.next();

                // Each node is named after the helper's class name and gets one value per
                // configured load field.
                NodeImpl node = new NodeImpl(boHelper.getClassName());
                
                for (String sFieldName : loadFields.getLoadFieldSet())
                {
                    int fieldType = boHelper.getFieldType(sFieldName);
                
                    // Fields whose type code is at or above ENUM_START_INDEX are stored as the
                    // enum's description, and a null enum stays null; all other fields are stored
                    // as the helper's string value.
                    if (fieldType >= FieldTypes.ENUM_START_INDEX)
                    {
                        EnumType enumType =
                            (EnumType) boHelper.getValueAsObject(bo, sFieldName);

                        node.setValue(sFieldName,
                            enumType == null ? null : enumType.getDescription());
                    }
                    else
                    {
                        String sValue = boHelper.getValue(bo, sFieldName);
    
                        node.setValue(sFieldName, sValue);
                    }
                }
                bos.add(node);
            }     
            
            // UDF children are added before the lists are published, so the all, unmatched and
            // matched lists share the same enriched node objects.
            if (loadFields.getUDFTypeObjectId() != null)
            {
                loadUDFValues(filterKey, bos);
            }

            // The maps are filled only after every step succeeds; if anything throws, the key
            // stays unrecorded and a later load of it queries again.
            allBOMap.put(filterKey, bos);

            unmatchedBOMap.put(filterKey, new ArrayList<Node>(bos));
            matchedBOMap.put(filterKey, new ArrayList<Node>());
            
            return true;
        }
        catch (BusinessObjectException e)
        {
            // All four checked failures are wrapped the same way, keeping the original message and
            // cause.
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (MultipartObjectIdException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }
    
    private void loadUDFValues(String filterKey, List<Node> bos)
        throws MultipartObjectIdException, BusinessObjectException,
               ServerException, NetworkException
    {
        UDFValueHelper udfValueHelper = (UDFValueHelper)BOHelperMap.getBOHelper(UDFValue.class);
        
        // Combines the caller's filter with the configured UDF type, e.g. filterKey "Id = 'A'" and
        // type id 12 give "(Id = 'A') and (UDFTypeObjectId = 12)".
        String whereClause = "(" + filterKey + ") and (UDFTypeObjectId = " + loadFields.getUDFTypeObjectId().toString() + ")";
                                
        BOIterator<UDFValue> boIter = 
            udfValueHelper.load(session, s_udfValueLoadFields, whereClause, null,
                                s_requestOptions, txId); 
        
        // Working copy: each node is removed once it gets a UDF child, so a node is given at most
        // one child and bos itself is left unchanged.
        List<Node> tmpList = new ArrayList<Node>(bos);
        
        while(boIter.hasNext())
        {
            UDFValue udfValue = boIter.next();
            
            // Matching compares the node's "ObjectId" value as a string with the UDF value's
            // foreign object id; nodes that carry no ObjectId value never match.
            Node node = findAndRemoveNodeByField(tmpList, "ObjectId", udfValue.getForeignObjectId().toString());
            if (node != null)
            {
                // The child always carries TypeObjectId plus one value attribute chosen by the
                // configured data type; if the type matches no branch below, only TypeObjectId is
                // set.
                NodeImpl udfNode = new NodeImpl("UDF");
                udfNode.setValue("TypeObjectId", udfValue.getUDFTypeObjectId().toString());
                if (loadFields.getUDFDataType() == UDFDataType.TEXT)
                {
                    udfNode.setValue("TextValue", udfValue.getText());
                }
                else if (loadFields.getUDFDataType() == UDFDataType.START_DATE)
                {
                    // Date, cost and number values go through the helper's getValue, so they are
                    // stored in its string format rather than via the typed getters used for text
                    // and code.
                    udfNode.setValue("StartDateValue", udfValueHelper.getValue(udfValue, "StartDate"));
                }                    
                else if (loadFields.getUDFDataType() == UDFDataType.FINISH_DATE)
                {
                    udfNode.setValue("FinishDateValue", udfValueHelper.getValue(udfValue, "FinishDate"));
                }
                else if (loadFields.getUDFDataType() == UDFDataType.COST)
                {
                    udfNode.setValue("CostValue", udfValueHelper.getValue(udfValue, "Cost"));
                }
                else if (loadFields.getUDFDataType() == UDFDataType.DOUBLE)
                {
                    udfNode.setValue("DoubleValue", udfValueHelper.getValue(udfValue, "Double"));
                }                    
                else if (loadFields.getUDFDataType() == UDFDataType.INTEGER)
                {
                    udfNode.setValue("IntegerValue", udfValueHelper.getValue(udfValue, "Integer"));
                }                    
                else if (loadFields.getUDFDataType() == UDFDataType.CODE)
                {
                    udfNode.setValue("CodeObjectId", udfValue.getUDFCodeObjectId().toString());
                }
                
                node.addChildNode(udfNode);
            }
        }
    }
    
    /**
     * Linear scan that removes and returns the first node whose field equals value, or returns
     * null; value must be non-null, while a node without the field simply fails to match.
     */
    private Node findAndRemoveNodeByField(List<Node> bos, String field, String value)
    {
        Iterator<Node> iter = bos.iterator();
        
        while(iter.hasNext())
        {
            Node node = iter.next();

            if (value.equals(node.getValue(field)))
            {
                iter.remove();
                return node;
            }
        }
        return null;
    }    
    
    public Iterator<Node> getAllBOIterator(String filterKey)
    {
        // Returns null rather than an empty iterator for a key that was never loaded; for a loaded
        // key the iterator runs over the live cached list.
        List<Node> allBO = allBOMap.get(filterKey);
        
        if(allBO == null)
            return null;
        
        return allBO.iterator();
    }
    
    public Iterator<Node> getMatchedBOIterator(String filterKey)
    {
        List<Node> matchedBO = matchedBOMap.get(filterKey);
        
        if(matchedBO == null)
            return null;
        
        return matchedBO.iterator();
    }
    
    public Iterator<Node> getUnmatchedBOIterator(String filterKey)
    {
        List<Node> unmatchedBO = unmatchedBOMap.get(filterKey);
        
        if(unmatchedBO == null)
            return null;
        
        return unmatchedBO.iterator();
    }
    
    public boolean addMatch(Node node, String filterKey)
    {
        // Appends without checking for duplicates and without removing the node from the unmatched
        // list; it returns false only for a key that was never loaded.
        List<Node> matchedBO = matchedBOMap.get(filterKey);
        
        if(matchedBO == null)
            return false;
    
        return matchedBO.add(node);
    }

    public Map<String, List<Node>> getAllUnmatchedBOs()
    {
        return this.unmatchedBOMap;
    }
}
