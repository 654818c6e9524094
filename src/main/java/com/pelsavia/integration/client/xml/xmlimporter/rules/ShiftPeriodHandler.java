package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.util.List;

/**
 * ShiftPeriodHandler reviews each shift period and registers it with the import context under its shift's ObjectId.
 */
public class ShiftPeriodHandler extends BusinessObjectImporter
{
	//~ Constructors -------------------------------------------------------------------------------------------------------------

	/**
	 * Constructor.
	 * @param ic the import context
	 * @throws XMLImporterException if problems with configuration
	 */
	public ShiftPeriodHandler(ImportContext ic) throws XMLImporterException
	{
		// No matcher is configured because shift periods are never matched against database rows.
		super(ic);
	}

	//~ Methods ------------------------------------------------------------------------------------------------------------------

	/**
	 * This handler doesn't get database records
	 * @param fileNode a complete node that came from the file being processed
	 * @return unsupported method, throws an exception
	 * @throws XMLImporterException unsupported method
	 */
	@Override
	public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
		// Database lookup is not used for shift periods; calling this always fails.
		throw new XMLImporterException("ShiftPeriodHandler.getFilterKey is not defined.");
    }

	/**
	 * Register each shift period with the import context under its shift's ObjectId
	 * @param fileNodes the complete set of <code>Nodes</code> that came from the file being processed
	 * @throws XMLImporterException if a shift period has no ObjectId, StartHour or ShiftObjectId
	 */
	@Override
	public void processNodeList(List<Node> fileNodes) throws XMLImporterException, XMLProcessingException
	{
	    // The import option is read once for the whole list; DO_NOT_IMPORT skips every shift
	    // period.
	    ImportOption option = context.getImportOptions().getImportOption(context.getBOHelper().getClassName(),
																		 context.isProjectSpecific());
	
		if (ImportOption.DO_NOT_IMPORT == option)
		    return;
	
		java.util.Iterator<Node> iterator = fileNodes.iterator();
	
	    while (iterator.hasNext())
	    {
		    Node fileNode = iterator.next();

		    // get the ObjectId of this shift period
		    String ssObjectId = fileNode.getValue("ObjectId");
		    // An empty or blank ObjectId stops the whole list with an exception rather than
		    // skipping the node.
		    if (ssObjectId != null && !ssObjectId.trim().equals(""))
		    {
                 String startHour = fileNode.getValue("StartHour");
                 if (startHour == null || startHour.trim().equals("")) {
        	        // A missing StartHour aborts the list; shift periods before this one are
        	        // already registered.
        	        throw new XMLImporterException("StartHour not available in ShiftPeriod "+ssObjectId+".");
                 }
                 String parentId = fileNode.getValue("ShiftObjectId");
                 if (parentId == null || parentId.trim().equals("")) {
            	     throw new XMLImporterException("ShiftObjectId not available in ShiftPeriod "+ssObjectId+".");
                 }
                // Registered under the ShiftObjectId value from the file, the same key
                // ShiftCalendarHandler uses.
                context.addShiftPeriodNode(parentId,fileNode);
                continue;
		    }
		    else
		    {
		    	throw new XMLImporterException("ObjectId not available in ShiftPeriod.");
		    }
	    }
	}
}// end class
