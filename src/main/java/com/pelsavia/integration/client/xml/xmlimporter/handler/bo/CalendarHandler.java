/*
 * Imports calendars, matching a file calendar to an existing one only when ProjectObjectId, Type
 * and Name all agree. Outside a project-specific import, importObject splits the batch by Type and
 * passes the non-resource calendars to the superclass before the resource ones. Before matching,
 * preMatchRefineImportOption drops two kinds of calendar: those whose Type is missing or
 * unrecognised, and project calendars whose project has no new id in the database lookup. After
 * matching, postMatchRefineNode strips IsDefault from the node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class CalendarHandler extends DefaultProcessor
{
    public CalendarHandler(ImportContext context)
            throws XMLImporterException
    {
        super(context);
        
        // All three fields must be equal, so two calendars with the same Name but a different Type
        // or project stay apart.
        String matchRule = "<MatchRule>" +
                "<And><Field>ProjectObjectId</Field><Field>Type</Field>" +
                "<Field>Name</Field></And></MatchRule>";
        
        createMatcher(matchRule);
    }

    public String getFilterKey(Node node) 
            throws XMLImporterException
    {
        //Null filter so that find a match for a resource calendar from a project
        return "";
    }

    public void importObject(List<Node> nodeList)
            throws XMLImporterException, XMLProcessingException
    {
        // A project-specific import goes through in a single pass, with no split by Type.
        if (m_context.isProjectSpecific())
        {
            super.importObject(nodeList);
        }
        else
        {
            List<Node> globalNodeList = new ArrayList<Node>();
            List<Node> rsrcNodeList = new ArrayList<Node>();
            
            // Separate out global and resource calendars
            separateGlobalResourceCalendar(nodeList, globalNodeList, rsrcNodeList);
            
            // Non-resource calendars go to the superclass first, then resource calendars. An empty
            // list is skipped rather than passed on.
            if (globalNodeList.isEmpty() == false)
                super.importObject(globalNodeList);
            
            if (rsrcNodeList.isEmpty() == false)
                super.importObject(rsrcNodeList);
        }
    }
    
    private void separateGlobalResourceCalendar(List<Node> srcNodeList, List<Node> globalNodeList, List<Node> rsrcNodeList)
    throws XMLImporterException
    {
        // A null or empty source leaves both output lists untouched.
        if(srcNodeList == null || srcNodeList.isEmpty())
            return;
        
        // Any Type other than RESOURCE lands in the global list, including PROJECT and an
        // unrecognised value. Invalid types are rejected later by preMatchRefineImportOption.
        for(Node node : srcNodeList)
        {
            CalendarType tmp = CalendarType.getCalendarType(node.getValue("Type"));
            if(tmp == CalendarType.RESOURCE)
                rsrcNodeList.add(node);
            else
                globalNodeList.add(node);
        }
    }
    
    public ImportOption preMatchRefineImportOption(
            ImportOption importOption,
            Node node)
            throws XMLImporterException, XMLProcessingException
    {
        //First see if already set to do-not-import
        importOption = super.preMatchRefineImportOption(importOption, node);
        // A DO_NOT_IMPORT chosen by the superclass stands, and the Type checks are skipped.
        if(ImportOption.DO_NOT_IMPORT == importOption)
            return importOption;
        
        //Verify Type
        CalendarType type = CalendarType.getCalendarType(node.getValue("Type"));
        if(type == null || type == CalendarType.NULL)
        {
            //Value is null or invalid
            String msg = 
                    MessageFormat.format(
                            "{0} is not being imported " +
                            "as Type is not specified or invalid.",
                            LogHelper.getDescriptor(node, m_context.getBOHelper()));
            m_logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
        }
        else if(type == CalendarType.PROJECT)
        {
            //Check if Project calendar with matching project
            ObjectId projOid = m_context.getDbLookup().getNewId("Project", ObjectId.fromString(node.getValue("ProjectObjectId")));
            if(projOid == null)
            {
                //This is a project calendar not belonging to this project
                String msg = 
                        MessageFormat.format(
                                "{0} is not being imported as it is a Project " +
                                "calendar which does not belong to this Project.",
                                LogHelper.getDescriptor(node, m_context.getBOHelper()));
                m_logger.log(Level.CONFIG, msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        // Any other Type keeps the option that came back from the superclass.
        return importOption;
    }
    
    public void postMatchRefineNode(
            Match match, ImportOption importOption,
            Node node,
            boolean create)
            throws XMLImporterException, XMLProcessingException
    {
        // The superclass refinement runs before IsDefault is removed, so it still sees the field.
        super.postMatchRefineNode(match, importOption, node, create);
        
        // IsDefault is not sent to the database
        node.removeField("IsDefault");
    }
}
