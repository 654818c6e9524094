package com.pelsavia.integration.client.xml.xmlimporter.nodecache;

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
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ObjectMetadata;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Caches the database nodes for each filter string. A filter is queried at most once, and every
 * node it loads starts out in the unmatched list for that filter.
 */
public class DbNodeLoader implements DbNodeStore
{
    /**
     * Fields requested for UDF values in addUdfValues. ForeignObjectId, UDFTypeObjectId, Text,
     * StartDate, FinishDate, Cost, Double, Integer and UDFCodeObjectId are all read back there.
     */
    private static final String[] udfValueFields = new String[] { "CodeValue",
                                                                  "ConditionalIndicator", "Cost", "CreateDate",
                                                                  "CreateUser", "Description", "Double", "FinishDate",
                                                                  "ForeignObjectId", "Indicator", "Integer",
                                                                  "IsBaseline", "IsUDFTypeCalculated",
                                                                  "IsUDFTypeConditional", "LastUpdateDate",
                                                                  "LastUpdateUser", "ProjectObjectId", "StartDate",
                                                                  "Text", "UDFCodeObjectId", "UDFTypeDataType",
                                                                  "UDFTypeObjectId", "UDFTypeSubjectArea",
                                                                  "UDFTypeTitle" };

    // key is filter, value is list of loaded nodes
    private Map<String, List<Node>> loadedNodes = new HashMap<>();

    // key is filter, value is list of matched nodes
    private Map<String, List<Node>>  matchedNodes = new HashMap<>();
    /**
     * Key is filter, value is the nodes of that filter not yet matched. It starts as a separate
     * list copy of the loaded nodes, so removing from it leaves loadedNodes unchanged.
     */
    private Map<String, List<Node>>  unmatchedNodes = new HashMap<>();

    private Session session;
    private ObjectMetadata loadFields;
    private RemoteTXId txId;
    private InternalBOHelper<? extends BusinessObject> boHelper;
    private PRequestOptions requestOptions;

    /**
     * Create DbNodeLoader object.
     * 
     * @param session -
     *            working session.
     * @param loadFields -
     *            map of fields which will be loaded.
     * @param txId -
     *            transaction id
     * @param boHelper -
     *            helper for loaded BO
     */
    public DbNodeLoader(Session session, ObjectMetadata loadFields, RemoteTXId txId, InternalBOHelper<? extends BusinessObject> boHelper)
    {
        this.session = session;
        this.loadFields = loadFields;
        this.txId = txId;
        this.boHelper = boHelper;
        try
        {
            // The IMPORTER_MATCH_MAKING option is set only when the session has access to all
            // resources or the loaded class is not Resource. Otherwise requestOptions stays null
            // and loads run without it. A null session with the Resource class also leaves it
            // null.
            if ( (this.session != null
                  && SecurityHelper.hasAllResourceAccess(session))
                 || !"Resource".equals(boHelper.getClassName()))
            {
                requestOptions = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
            }
        }
        catch (BusinessObjectException ex)
        {
            // A failed access check surfaces as an Error, not as a checked exception, so callers
            // constructing this object cannot catch it as one.
            throw new ExceptionInInitializerError(ex);
        }
        catch (NetworkException ex)
        {
            throw new ExceptionInInitializerError(ex);
        }
        catch (ServerException ex)
        {
            throw new ExceptionInInitializerError(ex);
        }
    }

    /**
     * Load data.
     * 
     * @param filterKey -
     *            from this filter we load data
     */
    @Override
    public boolean load(String filterKey) throws XMLImporterException
    {
        // Returns true only when this call queried the filter. False means the filter was already
        // cached and nothing was loaded.
        try
        {
            List<Node> allBO = loadedNodes.get(filterKey);
            if (allBO != null)
            {
                // this filterKey was loaded already
                return false;
            }

            // load data
            BOIterator < ? extends BusinessObject > boIter = boHelper.load(session, loadFields.getFieldNamesArray(), filterKey, null, requestOptions, txId);

            List<Node> bos = new ArrayList<Node>();
            while (boIter.hasNext())
            {
                BusinessObject bo = boIter.next();

                NodeImpl node = new NodeImpl(boHelper.getClassName());

                // save data to node
                for (String sFieldName : loadFields.getFieldNames())
                {
                    int fieldType = boHelper.getFieldType(sFieldName);
                    
                    // For enum types the node stores the enum's
                    // description rather than a raw value, and a null enum gives a null field.
                    if (fieldType >= FieldTypes.ENUM_START_INDEX)
                    {
                        // this is enum type
                        // get description for this value
                        EnumType enumType = (EnumType) boHelper.getValueAsObject(bo, sFieldName);
                        
                        node.setValue(sFieldName, (enumType == null ? null : enumType.getDescription()));
                    }
                    else
                    {
                        // this is simple type, we can get value as String
                        String sValue = boHelper.getValue(bo, sFieldName);
                        node.setValue(sFieldName, sValue);
                    }
                }
                bos.add(node);
            }

            // UDF children are attached only when the field list names a UDF type.
            if (loadFields.getUdfTypeObjectId() != null)
            {
                // when udf type is defined - load udf values for it
                // add udf values to already loaded data
                addUdfValues(filterKey, bos);
            }

            // All three maps are filled only after all nodes and UDF values were built. If any step
            // throws, the filter stays uncached and a later load retries the query.
            loadedNodes.put(filterKey, bos);
            unmatchedNodes.put(filterKey, new ArrayList<Node>(bos)); //По умолчанию все не найденыe
            matchedNodes.put(filterKey, new ArrayList<Node>());

            return true;
        }
        catch (BusinessObjectException e)
        {
            // Every checked failure during loading is rethrown as XMLImporterException with the
            // same message.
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

    /**
     * Attaches at most one UDF child per node. A matched node is removed from the working copy, so
     * a second value with the same foreign id finds no node and is skipped.
     */
    private void addUdfValues(String filterKey, List<Node> nodes) throws MultipartObjectIdException, BusinessObjectException, ServerException, NetworkException
    {
        // load
        UDFValueHelper boHelper = (UDFValueHelper) BOHelperMap.getBOHelper(UDFValue.class);
        // The caller's filter is wrapped in parentheses so an OR inside it cannot escape the AND.
        // For example, filter "A = 1 or B = 2" with UDF type 5 gives "(A = 1 or B = 2) and
        // (UDFTypeObjectId = 5)".
        String whereClause = new StringBuilder().append("(")
                .append(filterKey)
                .append(") and (UDFTypeObjectId = ")
                .append(loadFields
                        .getUdfTypeObjectId().toString())
                .append(")").toString();

        BOIterator iterator = boHelper.load(session, udfValueFields, whereClause, null, requestOptions, txId);

        // add udf values to existing nodes
        ArrayList<Node> nodesToMatch = new ArrayList<>(nodes);
        while (iterator.hasNext())
        {
            UDFValue value = (UDFValue) iterator.next();

            // find node that need to add udf value
            Node node = removeMatchingNode(nodesToMatch, "ObjectId", value.getForeignObjectId().toString());
            // Matching uses the node's ObjectId field as a string. If ObjectId is not among the
            // loaded fields, no node ever matches.
            if (node == null)
            {
                // node not found - udf value not needed
                continue;
            }

            // update UDF subnode
            NodeImpl impl = new NodeImpl("UDF");
            impl.setValue("TypeObjectId", value.getUDFTypeObjectId().toString());
            // Only the value field for the configured data type is written. Any other data type
            // gets a UDF child holding just TypeObjectId.
            if (loadFields.getUdfDataType() == UDFDataType.TEXT)
            {
                impl.setValue("TextValue", value.getText());
            } 
            else if (loadFields.getUdfDataType() == UDFDataType.START_DATE)
            {
                impl.setValue("StartDateValue", boHelper.getValue(value, "StartDate"));
            } 
            else if (loadFields.getUdfDataType() == UDFDataType.FINISH_DATE)
            {
                impl.setValue("FinishDateValue", boHelper.getValue(value, "FinishDate"));
            } 
            else if (loadFields.getUdfDataType() == UDFDataType.COST)
            {
                impl.setValue("CostValue", boHelper.getValue(value, "Cost"));
            }
            else if (loadFields.getUdfDataType() == UDFDataType.DOUBLE)
            {
                impl.setValue("DoubleValue", boHelper.getValue(value, "Double"));
            }
            else if (loadFields.getUdfDataType() == UDFDataType.INTEGER)
            {
                impl.setValue("IntegerValue", boHelper.getValue(value, "Integer"));
            }
            else if (loadFields.getUdfDataType() == UDFDataType.CODE)
            {
                impl.setValue("CodeObjectId", value.getUDFCodeObjectId().toString());
            } 
            // The working copy holds the same node objects as the loaded list, so the child
            // becomes visible through loadedNodes and unmatchedNodes.
            node.addChildNode(impl);
        }
    }

    /**
     * Remove matching node from list.
     * 
     * @param bos -
     *            list of nodes
     * @param field -
     *            field name
     * @param value -
     *            matching value
     * @return Returns first found node with same value of field. Null if no
     *         node is found
     */
    private Node removeMatchingNode(List<Node> bos, String field, String value)
    {
        // Linear scan that removes and returns only the first node with the value. Later
        // duplicates stay in the list.
        Iterator<Node> iter = bos.iterator();
        while (iter.hasNext())
        {
            Node node = iter.next();
            // A node without the field, or with a null value for it, never matches.
            if (value.equals(node.getValue(field)))
            {
                iter.remove();
                return node;
            }
        }

        return null;
    }

    /**
     * Get iteration over all loaded BOs.
     */
    @Override
    public Iterator<Node> getLoadedIterator(String filterKey)
    {
        List<Node> allBO = loadedNodes.get(filterKey);
        // Null means the filter was never loaded, which is distinct from a load that returned no
        // rows.
        if (allBO == null) return null; 
        return allBO.iterator();
    }

    /**
     * Get iteration over all unmatched BOs.
     */
    @Override
    public Iterator<Node> getUnmatchedIterator(String filterKey)
    {
        List<Node> unmatchedBO = unmatchedNodes.get(filterKey);
        if (unmatchedBO == null) return null; 
        // The iterator runs over the stored list, so its remove() also takes the node out of the
        // unmatched map.
        return unmatchedBO.iterator();
    }
    
    /**
     * Add matching node to the matched list of the filter.
     * 
     * @param node -
     *            matching node
     * @return false if no matched list exists for the filter
     */
    @Override
    public boolean addMatched(Node node, String filterKey)
    {
        List<Node> matchedBO = matchedNodes.get(filterKey);
        if (matchedBO == null)
        {
            return false;
        }
        else
        {
            return matchedBO.add(node);
        }
    }

    @Override
    public Map<String, List<Node>> getUnmatchedMap()
    {
        // Returns the internal map itself, so changes made by the caller change this store.
        return unmatchedNodes;
    }
}
