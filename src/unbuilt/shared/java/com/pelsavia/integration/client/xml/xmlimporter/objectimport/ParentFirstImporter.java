package com.pelsavia.integration.client.xml.xmlimporter.objectimport;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectDescriber;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends the ObjectImporter which adds a mechanism to ensure that parents are
 * imported before children are imported within the same set of objects.
 */
public abstract class ParentFirstImporter extends ObjectImporter
{
    public ParentFirstImporter( ComparisonContext baseContext )
    throws XMLImporterException
    {
        super( baseContext );
    }

    /**
     * Imports each node and any loaded matching node.
     */
    @Override
    public void importNodes( List<Node> items )
    throws XMLImporterException, XMLProcessingException
    {
        // Every node's id is collected first, so a child waits until its parent from the same
        // batch has been imported.
        Set objectIds = collectObjectIds( items, this.context );

        List<Node> ready = takeReadyNodes( items, objectIds );
        // Each pass imports the nodes whose parents are done; a parent cycle, or a node naming
        // itself as parent, leaves the rest in the list, and that is reported as an error.
        while ( ready != null && !ready.isEmpty() )
        {
            super.importNodes( ready );

            ready = takeReadyNodes( items, objectIds );
        }

        if ( !items.isEmpty() )
        {
            throw new XMLImporterException(
                ObjectDescriber.describeNode( (XmlNode) items.get( 0 ), this.context.getHelper() ) +
                ": " + PARENT_OBJECT_ID_FIELD + " forms a cycle within the batch." );
        }
    }

    /**
     * Collects the ObjectIds of the given nodes; every node must have one.
     */
    public static Set collectObjectIds( List nodes, ComparisonContext context )
    throws XMLImporterException
    {
        Set objectIds = new HashSet();
        for ( Iterator i = nodes.iterator(); i.hasNext(); )
        {
            XmlNode node = (XmlNode) i.next();

            String objectId = node.getValue( OBJECT_ID_FIELD );
            if ( objectId == null || objectId.length() == 0 )
            {
                throw new XMLImporterException(
                    ObjectDescriber.describeNode( node, context.getHelper() ) +
                    ": " + OBJECT_ID_FIELD + " must be set." );
            }

            objectIds.add( objectId );
        }

        return objectIds;
    }

    /**
     * Takes the nodes whose parent is not in the objectIds set.  The returned
     * nodes are removed from the given list and their ObjectIds from the set.
     */
    public static List<Node> takeReadyNodes(
        List<Node> nodes, Set<String> objectIds )
    {
        List<Node> ready = new ArrayList<Node>();

        Iterator<Node> i = nodes.iterator();
        while ( i.hasNext() )
        {
            XmlNode node = (XmlNode) i.next();

            String parentId = node.getValue( PARENT_OBJECT_ID_FIELD );
            // A parent id that is outside this batch, or already imported, does not block the
            // node.
            if ( ( parentId == null || parentId.length() == 0 ) ||
                 !objectIds.contains( parentId ) )
            {
                ready.add( node );
                i.remove();
            }
        }

        // Ids are released only after the full scan, so a child whose parent is ready in this pass
        // waits for the next pass.
        for ( Iterator<Node> j = ready.iterator(); j.hasNext(); )
            objectIds.remove( ((XmlNode)j.next()).getValue( OBJECT_ID_FIELD ) );

        return ready;
    }

    private static final String OBJECT_ID_FIELD = "ObjectId";
    private static final String PARENT_OBJECT_ID_FIELD = "ParentObjectId";
}
