/*
 * Imports calendars, matching on ProjectObjectId, Type and Name together, with no filtering.
 * Outside a project-specific import, processNodeList runs the non-resource calendars through the
 * base processing before the resource calendars. validateReferences skips calendars with a missing
 * or invalid Type, and Project calendars whose project does not map to a database project.
 * IsDefault is always stripped before import.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * The Calendar importer
 */
public class CalendarImporter extends BusinessObjectImporter
{
    //----------------------------------------------------------
    //  Construction
    //----------------------------------------------------------

    public CalendarImporter(ImportContext context) 
        throws XMLImporterException
    {
        super(context);

        // All three fields must match, so identically named calendars of different types or
        // projects stay distinct.
        configureMatcher(
            "<MatchRule>" +
                "<And>" +
                   "<Field>ProjectObjectId</Field>" +
                   "<Field>Type</Field>" +
                   "<Field>Name</Field>" +
                "</And>" +
            "</MatchRule>");
    }


    /**
     * No filtering.
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The same key is returned for every node, so all calendars are compared against one
        // unfiltered set.
        return "";
    }


    /**
     * Outside of a project specific import, global calendars are
     * processed before resource calendars.
     */
    @Override
    public void processNodeList(List<Node> nodeList)
        throws XMLImporterException, XMLProcessingException
    {
        // In a project-specific import the list is handed to the base processing unchanged and in
        // file order.
        if (context.isProjectSpecific())
        {
            super.processNodeList(nodeList);
        }
        else
        {
            // Split Calendars list into Global and Resource types
            List<Node> globalNodeList = new ArrayList<Node>();
            List<Node> rsrcNodeList = new ArrayList<Node>();
            // For the list R1, G1, P1, R2 (resource, global, project, resource), the global list
            // receives G1 and P1 and the resource list receives R1 and R2, each keeping file
            // order.
            splitByResourceType(nodeList, globalNodeList, rsrcNodeList);

            // First Global ones, then Resource calendars
            if (globalNodeList.isEmpty() == false)
            {
                // Empty groups are skipped, so the base processing is never called with an empty
                // list.
                super.processNodeList(globalNodeList);
            }

            if (rsrcNodeList.isEmpty() == false)
            {
                // Resource calendars come second, after every non-resource calendar has been
                // processed.
                super.processNodeList(rsrcNodeList);
            }
        }
    }

    
    /**
     * Splits the src list into global i.e. Global and Project type 
     * and resource calendars
     * @param srcNodeList - Calendar nodes list
     * @param globalNodeList - list receiving the non resource calendars
     * @param rsrcNodeList - list receiving the Resource calendars 
     * @throws XMLImporterException
     */
    private void splitByResourceType(List<Node> srcNodeList, 
                                     List<Node> globalNodeList,
                                     List<Node> rsrcNodeList)
        throws XMLImporterException
    {
        // A null or empty source leaves both output lists untouched.
        if ((srcNodeList == null) || srcNodeList.isEmpty())
        {
            return;
        }

        for (Node node : srcNodeList)
        {
            CalendarType tmp = CalendarType.getCalendarType(node.getValue("Type"));
            // Every type other than RESOURCE goes to the global list, including Project calendars
            // and types that do not parse.
            if (tmp == CalendarType.RESOURCE)
            {
                rsrcNodeList.add(node);
            }
            else
            {
                globalNodeList.add(node);
            }
        }
    }


    @Override
    public ImportOption validateReferences(
        ImportOption importOption,
        Node node)
        throws XMLImporterException, XMLProcessingException
    {
        // The base validation runs first, and a node it already excluded is returned unchanged.
        importOption = super.validateReferences(importOption, node);
        if (ImportOption.DO_NOT_IMPORT == importOption)
        {
            return importOption;
        }

        CalendarType type = CalendarType.getCalendarType(node.getValue("Type"));
        // Both a null result and the NULL constant count as a missing or invalid Type; such a node
        // is skipped with a CONFIG log entry.
        if ( (type == null) || (type == CalendarType.NULL) )
        {
            StringBuilder msg = new StringBuilder();
            msg.append(MessageFormat.format(
                "{0} is not being imported as Type is not specified or invalid.",
                ObjectLogFormatter.describe(node, context.getBOHelper())));

            logger.log(Level.CONFIG, msg.toString());
            return ImportOption.DO_NOT_IMPORT;
        }
        else if (type == CalendarType.PROJECT) // validate target
        {
            // The file's ProjectObjectId is translated to a database id; null means the calendar's
            // project has no counterpart in this import.
            ObjectId projOid = context.getDbLookup().getNewId("Project",
                ObjectId.fromString(node.getValue("ProjectObjectId")));
            
            if (projOid == null)
            {
                StringBuilder msg = new StringBuilder();
                msg.append(MessageFormat.format(
                    "{0} is not being imported as it is a Project calendar " +
                        "which does not belong to this Project.",
                    ObjectLogFormatter.describe(node, context.getBOHelper())));
    
                logger.log(Level.CONFIG, msg.toString());
                return ImportOption.DO_NOT_IMPORT;
            }
        }

        // Global and Resource calendars, and Project calendars whose project resolves, keep the
        // option from the base validation.
        return importOption;
    }

   /**
     * Additionally removes the IsDefault field.
     */
    @Override
    public void removeIgnoredFields(
        NodeAccess match,
        ImportOption importOption,
        Node node,
        boolean create)
        throws XMLImporterException, XMLProcessingException
    {        
        super.removeIgnoredFields(match, importOption, node, create);
        // IsDefault is removed on both create and update, after the base removal.
        node.removeField("IsDefault");
    }
}
