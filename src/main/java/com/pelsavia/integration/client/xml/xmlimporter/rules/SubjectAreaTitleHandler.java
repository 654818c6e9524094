package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/**
 * SubjectAreaTitleHandler provides SubjectAreaTitle specific import processing.
 * When an existing object is updated, the handler keeps the database Title and does not update the IsSecureCode element.
 */
public class SubjectAreaTitleHandler extends BusinessObjectImporter
{
    //~ Constructors -------------------------------------------------------------------------------------------------------------

    /**
     * Creates a SubjectAreaTitleHandler that will make use of the ImportContext to function
     * @param context The current ImportContext
     * @throws XMLImporterException if there are problems configuring the handler
     */
    public SubjectAreaTitleHandler(ImportContext context) throws XMLImporterException
    {
        // The matcher is configured only after the base constructor has run, so the rule below
        // replaces whatever the base set up; an existing row matches only when SubjectArea, Title
        // and DataType all agree.
        super(context);
        // define rule to filter Subject Areas by compound model: SubjectArea, Title & DataType
        configureMatcher("<MatchRule><And><Field>SubjectArea</Field><Field>Title</Field><Field>DataType</Field></And></MatchRule>");
    }

    //~ Methods ------------------------------------------------------------------------------------------------------------------

    /**
     * Generate the filter key for SubjectArea.Title. Since a compound customized matching rule is used, the filter key is always
     * empty.
     *
     * @param fileNode the Node that is currently being processed
     * @return an empty String
     * @throws XMLImporterException if there are problems getting the filterKey
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // an empty string is returned in order to avoid using any filter
        // this way all the rows are loaded and matched based on the compound model
        return "";
    }

    /**
     * When an existing object is updated, the Title is taken from the database and the IsSecureCode field is not updated.
     *
     * @see NodeAccess
     */
    @Override
    public void removeIgnoredFields(NodeAccess match, ImportOption option, Node node, boolean isCreatingNode)
                             throws XMLImporterException, XMLProcessingException
    {
        // Base ignored-field handling runs first so the Title and IsSecureCode handling below is
        // applied after it and is not undone by it.
        super.removeIgnoredFields(match, option, node, isCreatingNode);
        if (!isCreatingNode)
        {
            // On an update with no database node, the file Title is left as is; only IsSecureCode
            // is still dropped.
            if (match != null && match.getDbNode() != null)
            {
                // The stored Title wins over the file value, so an update never renames an
                // existing subject area title.
                node.setValue("Title", match.getDbNode().getValue("Title"));
            }
            // IsSecureCode is removed only on updates; on creates the file value is kept here and
            // later overwritten from the database node.
            node.removeField("IsSecureCode");
        }
    }

    /**
     * after the object has been matched & created, the IsSecureCode value is copied from the db node into the file node.
     */
    @Override
    public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject createdObject)
                            throws XMLImporterException, XMLProcessingException
    {
        super.afterMatchedCreate(fileNode, dbNode, createdObject);
        // Runs after the base hook, so the IsSecureCode value taken from the database node is the
        // last one written to the file node.
        copyFieldFromDb("IsSecureCode", dbNode, fileNode);
    }
}
