package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.util.Iterator;

/**
 * ShiftCalendarHandler provides shift calendar specific import processing.
 */
public class ShiftCalendarHandler extends BusinessObjectImporter
{
    /**
    * Default constructor
    *
    * @param ic The importContext for this import utility
    * @throws com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException if there is a problem constructing the handler
    */
    public ShiftCalendarHandler(ImportContext ic) throws XMLImporterException
    {
        // Shift calendars are matched on Name alone, so a calendar with the same Name in the
        // database is reused.
        super(ic);
        // define rule to filter shift calendars by simple Name field
        configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
    }

    /**
    * Generate the filter key for shift calendar names. All rows are loaded.
    * @param fileNode the <code>node</code> currently being processed
    * @return an empty String
    * @throws XMLImporterException if there are problems generating the filterKey
    */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // an empty string is returned in order to avoid using any filter
        // this way all the rows are loaded and matched based on the name
        return "";
    }

    /**
     * After the shift calendar has been matched and created, register its shift periods with the context.
     */
    @Override
    public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject bo) throws XMLImporterException, XMLProcessingException
    {
        super.afterMatchedCreate(fileNode, dbNode, bo);
        // Shift periods are registered after a matched create as well as after a plain create, so
        // both paths record them.
        resolveUdfDataType(fileNode);
    }

    
    /**
     * Registers every ShiftPeriod child under the calendar's file ObjectId; if there are no
     * children or the iterator is null, nothing is registered.
     */
    private void resolveUdfDataType(Node fileNode) throws XMLImporterException
    {
        String objectId = fileNode.getValue("ObjectId");

        // register each ShiftPeriod child with the context under this shift's ObjectId
        Iterator<Node>  iterShiftPeriod = fileNode.getChildrenIterator("ShiftPeriod");
        if(iterShiftPeriod != null){
        	while(iterShiftPeriod.hasNext()){
        		Node shiftPeriodNode = iterShiftPeriod.next(); 
        		// The key is the file ObjectId read above, which may be null if the node has none.
        		context.addShiftPeriodNode(objectId,shiftPeriodNode);
        	}
        }
    }

    /**
     * After the shift calendar has been created, register its shift periods with the context.
     *
     * @param fileNode the <code>node</code> currently being processed
     * @param bo the <code>BusinessObject</code> that has just been created
     * @throws XMLImporterException if there are problems during processing
     */
    @Override
    public void afterCreate(Node fileNode, BusinessObject bo)
                     throws XMLImporterException, XMLProcessingException
    {
    	super.afterCreate(fileNode, bo);
    	// Runs after the base afterCreate, so registration happens only once the base create
    	// handling has completed.
    	resolveUdfDataType(fileNode);
    }
}
