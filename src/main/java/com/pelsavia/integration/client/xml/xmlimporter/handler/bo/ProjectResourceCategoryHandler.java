package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Performs import logic for 'ProjectResourceCategory' section in XML file.
 * 
 * 
 */
public class ProjectResourceCategoryHandler extends DefaultProcessor {
    /**
     * Constructs a new ProjectResourceCategoryHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectResourceCategoryHandler(ImportContext context) throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        createMatcher("<MatchRule><Field>Name</Field></MatchRule>");
    }

    /**
     * Categories are matched on Name alone, and an empty filter key applies no filter. Every
     * existing category in the database is therefore a candidate for the match.
     */
    @Override
    public String getFilterKey(Node node) throws XMLImporterException
    {
        // Empty filter key, so a full match is performed
        return "";
    }
}
