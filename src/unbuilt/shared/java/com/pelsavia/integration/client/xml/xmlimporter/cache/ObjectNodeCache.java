/*
 * Loads business objects from the server on demand, once per load clause, turns each into a node
 * holding the import's copy fields, and keeps those nodes for later matching against imported XML
 * nodes. loadNodes must run for a clause before the iterate and addIndexed methods return anything
 * for it; until then they return null or false. One loadNodes call fills all three maps for the
 * clause together: the loaded list, a filtered copy of it and an empty index list. When the import
 * context has a project id, loadNodes also runs a second query for UDF values and attaches them as
 * "UDF" child nodes to the matching loaded nodes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.cache;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.UDFValueHelper;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.node.CurveType;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides nodes on demand from either an XML document or business objects.
 */
public class ObjectNodeCache
implements NodeCache
{
    /**
     * Maps each load clause to the nodes loaded from the server.
     */
    private Map<String, List<Node>> loadedNodes;

    /**
     * Maps each key to a set of XmlNodes.
     */
    private Map<String, List<Node>> indexedNodes;

    /**
     * The nodes loaded from the server, excluding those that are indexed.
     */
    private Map<String, List<Node>> filteredNodes;

    /**
     * Session and transaction passed to both the object query and the UDF value query.
     */
    private Session session;

    private ImportContext importContext;

    private RemoteTXId transaction;

    /**
     * Gives the class name, field types and field values used to build the loaded nodes.
     */
    private InternalBOHelper<? extends BusinessObject> boHelper;

    /**
     * Creates a new node cache.
     */
    public ObjectNodeCache(
        Session session,
        ImportContext context,
        RemoteTXId transaction,
        InternalBOHelper boHelper )
    {
        // All three maps use the load clause as key. A clause is either in all of them or in none.
        loadedNodes = new HashMap<String, List<Node>>();
        indexedNodes = new HashMap<String, List<Node>>();
        filteredNodes = new HashMap<String, List<Node>>();

        this.session = session;
        this.importContext = context;
        this.transaction = transaction;
        this.boHelper = boHelper;
    }

    /**
     * Ensures that all nodes with matching keys are available.
     */
    public boolean loadNodes( String udfClause )
    throws XMLImporterException
    {
        // The server and business-object exceptions below are each wrapped in an
        // XMLImporterException that keeps the original message and cause.
        try {
            // A clause already loaded returns false without querying again. This also holds for a
            // clause whose query found nothing, because an empty list is stored for it.
            if ( loadedNodes.get( udfClause ) != null )
                return false;

            BOIterator i =
                this.boHelper.load(
                    this.session, importContext.getFields(), udfClause,
                    null, MATCH_OPTIONS, this.transaction );
    
            // Every loaded object gets a "CurveType" node carrying the helper's class name and
            // only the context's copy fields.
            List<Node> loaded = new ArrayList<Node>();
    
            while ( i.hasNext() )
            {
                BusinessObject object = i.next();
    
                CurveType node = new CurveType( this.boHelper.getClassName() );
    
                for ( String fieldName : importContext.getCopyFields() )
                {
                    // Field types from 100 up are enumerations, copied by description
                    if ( this.boHelper.getFieldType( fieldName ) >= 100 )
                    {
                        Object enumValue =
                            this.boHelper.getValueAsObject( object, fieldName );
                        node.setValue(
                            fieldName, enumValue == null ? null : 
                                ( (EnumType) enumValue ).getDescription() );
                    }
                    else
                    {
                        node.setValue(
                            fieldName, this.boHelper.getValue( object, fieldName ) );
                    }
                }

                loaded.add( node );
            }
    
            // UDF values are added before the lists are stored, so the filtered copy holds the
            // same node objects with their UDF children.
            if ( importContext.getProjectId() != null )
                this.addUdfNodes( udfClause, loaded );
    
            loadedNodes.put( udfClause, loaded );
            // The filtered list is a separate copy, so removing entries from it leaves the loaded
            // list unchanged; the nodes themselves are shared.
            filteredNodes.put( udfClause, new ArrayList<Node>( loaded ) );
            indexedNodes.put( udfClause, new ArrayList<Node>() );
            return true;
        }
        catch ( BusinessObjectException e ) {
            throw new XMLImporterException( e.getMessage(), e );
        }
        catch ( ServerException e ) {
            throw new XMLImporterException( e.getMessage(), e );
        }
        catch ( NetworkException e ) {
            throw new XMLImporterException( e.getMessage(), e );
        }
        catch ( MultipartObjectIdException e ) {
            throw new XMLImporterException( e.getMessage(), e );
        }
    }

    /**
     * Queries UDF values for the loaded objects and adds one "UDF" child node to the object each
     * value belongs to.
     */
    private void addUdfNodes( String clause, List<Node> loaded )
        throws MultipartObjectIdException, BusinessObjectException,
        ServerException, NetworkException
    {
        UDFValueHelper helper =
            (UDFValueHelper) BOHelperMap.getBOHelper( UDFValue.class );

        // The caller's clause is put in parentheses before the type filter is added, so an "or" in
        // it cannot escape. For example, clause "A or B" with id 42 becomes "(A or B) and
        // (UDFTypeObjectId = 42)".
        clause = "(" + clause + ") and (UDFTypeObjectId = " +
        importContext.getProjectId().toString() + ")";

        BOIterator i = helper.load( session, UDF_VALUE_FIELDS, clause,
            null, MATCH_OPTIONS, transaction );

        // extractMatching takes matched nodes out of this working copy. Each loaded node can
        // therefore receive at most one UDF child; a later value for the same foreign object finds
        // no node and is dropped.
        ArrayList<Node> pending = new ArrayList<Node>( loaded );

        while ( i.hasNext() )
        {
            UDFValue udfValue = (UDFValue) i.next();

            XmlNode object =
                extractMatching( pending, "ObjectId",
                    udfValue.getForeignObjectId().toString() );
            if ( object != null )
            {
                CurveType udf = new CurveType( "UDF" );
                udf.setValue(
                    "TypeObjectId", udfValue.getUDFTypeObjectId().toString() );

                // The context's single UDF data type selects the one value field copied. A data
                // type not listed here gives a UDF node with only TypeObjectId.
                if ( importContext.getUdfDataType() == UDFDataType.TEXT )
                {
                    udf.setValue( "TextValue", udfValue.getText() );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.START_DATE )
                {
                    udf.setValue(
                        "StartDateValue",
                        helper.getValue( udfValue, "StartDate" ) );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.FINISH_DATE )
                {
                    udf.setValue(
                        "FinishDateValue",
                        helper.getValue( udfValue, "FinishDate" ) );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.COST )
                {
                    udf.setValue( "CostValue",
                        helper.getValue( udfValue, "Cost" ) );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.DOUBLE )
                {
                    udf.setValue( "DoubleValue", helper.getValue(
                        udfValue, "Double" ) );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.INTEGER )
                {
                    udf.setValue( "IntegerValue", helper.getValue(
                        udfValue, "Integer" ) );
                }
                else if ( importContext.getUdfDataType() ==
                          UDFDataType.CODE )
                {
                    udf.setValue(
                        "CodeObjectId",
                        udfValue.getUDFCodeObjectId().toString() );
                }

                object.addChild( udf );
            }
        }
    }

    /**
     * Returns the first node whose field equals the value and removes it from the list through the
     * iterator. A node lacking the field never matches, because equals(null) is false. Returns
     * null when nothing matches.
     */
    private XmlNode extractMatching(
        List nodes, String fieldName, String value )
    {
        Iterator i = nodes.iterator();

        while ( i.hasNext() )
        {
            XmlNode node = (XmlNode) i.next();

            if ( value.equals( node.getValue( fieldName ) ) )
            {
                i.remove();
                return node;
            }
        }

        return null;
    }

    /**
     * Iterates over loaded nodes.
     */
    public Iterator<Node> iterateLoaded( String sameKey )
    {
        // A null return means loadNodes has not been called for this key.
        List<Node> nodes = loadedNodes.get( sameKey );
        if ( nodes == null )
            return null;

        // The iterator runs directly over the cached list, so a remove through it changes the
        // cache.
        return nodes.iterator();
    }

    /**
     * Iterates over XML nodes.
     */
    public Iterator<Node> iterateIndexed( String sameKey )
    {
        List<Node> nodes = indexedNodes.get( sameKey );
        if ( nodes == null )
            return null;

        return nodes.iterator();
    }

    /**
     * Iterates over loaded nodes without those already found by indexing.
     */
    public Iterator<Node> iterateFiltered( String sameKey )
    {
        List<Node> nodes = filteredNodes.get( sameKey );
        if ( nodes == null )
            return null;

        return nodes.iterator();
    }

    /**
     * Records an XML node as indexed under a key that loadNodes already set up. The result is that
     * of List.add.
     */
    public boolean addIndexed( XmlNode node, String sameKey )
    {
        List<Node> nodes = indexedNodes.get( sameKey );
        if ( nodes == null )
            return false;

        // Nothing is added for keys that were never loaded; loadNodes creates the index list.
        return nodes.add( node );
    }

    /**
     * Passed to both load calls so the server handles them as importer match-making queries.
     */
    private static final PRequestOptions MATCH_OPTIONS =
        new PRequestOptions( PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE );

    /**
     * Fields requested for each UDF value. The StartDate, FinishDate, Cost, Double and Integer
     * values that addUdfNodes reads are among them.
     */
    private static final String[] UDF_VALUE_FIELDS =
    {
        "CodeValue",
        "ConditionalIndicator",
        "Cost",
        "CreateDate",
        "CreateUser",
        "Description",
        "Double",
        "FinishDate",
        "ForeignObjectId",
        "Indicator",
        "Integer",
        "IsBaseline",
        "IsUDFTypeCalculated",
        "IsUDFTypeConditional",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "StartDate",
        "Text",
        "UDFCodeObjectId",
        "UDFTypeDataType",
        "UDFTypeObjectId",
        "UDFTypeSubjectArea",
        "UDFTypeTitle",
    };
}
