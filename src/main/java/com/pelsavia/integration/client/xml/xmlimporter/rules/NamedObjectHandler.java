package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/*
 * Import processing handler for 'name' objects
 *
 */
public class NamedObjectHandler extends BusinessObjectImporter
{
    //~ Constructors -------------------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param ic the current <code>ImportContext</code>
     * @throws XMLImporterException if there are problems configuring the <code>NamedObjectHandler</code>
     */
    public NamedObjectHandler(ImportContext ic) throws XMLImporterException
    {
        // Existing objects are matched on Name alone, so two file nodes with the same Name resolve
        // to the same database object.
        super(ic);
        // define rule to filter named objects by simple field: Name
        configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
    }

    //~ Methods ------------------------------------------------------------------------------------------------------------------

    /**
     * Generate the filter for the <tt>getDatabaseNodes</tt> query, built from the Name value.
     *
     * @param fileNode The <code>node</code> that is currently being processed
     * @return the filter clause for the <tt>getDatabaseNodes</tt> query
     * @throws XMLImporterException if there are problems getting the filterKey
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // The filter is built from the file node's Name value, which narrows the rows loaded for
        // matching to that name.
        return buildLikeClause(fileNode, "Name");
    }

    /**
     * Remove the ignored fields, then apply the additional field handling of the base class.
     *
     * @see NodeAccess
     */
    @Override
    public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isCreatingNode)
                             throws XMLImporterException, XMLProcessingException
    {
        // The base removal runs before the code length is restored, so restoreCodeLength sees the
        // node after ignored fields are gone.
        super.removeIgnoredFields(match, importOption, node, isCreatingNode);
        restoreCodeLength(match, importOption, node, isCreatingNode);
    }

    /**
     * Copy the &quot;IsSecureCode&quot; value from the database node into the file node.
     *
     * @param fileNode The <code>node</code> currently being processed
     * @param dbNode The database node
     * @param newBO the <code>BusinessObject</code> that has just been created.
     * @throws XMLImporterException if there are any problems during processing
     * @throws XMLProcessingException if there are problems processing the nodes
     */
    @Override
    public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO)
                            throws XMLImporterException, XMLProcessingException
    {
        super.afterMatchedCreate(fileNode, dbNode, newBO);
        // After a matched create the IsSecureCode value from the database node replaces the file
        // value.
        copyFieldFromDb("IsSecureCode", dbNode, fileNode);
    }
}
