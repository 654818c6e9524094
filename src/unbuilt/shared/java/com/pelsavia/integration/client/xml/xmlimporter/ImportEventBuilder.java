package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.BusinessEventBuilder;
import com.pelsavia.infr.events.EventException;
import com.pelsavia.infr.events.ProcessType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Creates an event specific to imports
 * <br>
 * Event type = {@code ProcessType.XML_IMPORT}
 */
abstract class ImportEventBuilder extends BusinessEventBuilder
{       
    private final String importFile;
    
    /**
     * Starts false, so a builder whose setSuccess is never called reports a failure with
     * errorMessage. Subclasses read it to decide whether the new project id is written.
     */
    protected boolean success = false;
    /**
     * Written only when success is false; this default text stands until setErrorMessage replaces
     * it.
     */
    private String errorMessage = "Unknown error.";
    
    /**
     * ctor:
     * 
     * @param sImportFile the name of the import file
     */
    ImportEventBuilder(String sImportFile)
    {
        importFile = sImportFile;
    }
  
    /**
     * @return 
     * The event to write, or null if no event message was built
     * <br>
     * @throws com.pelsavia.infr.events.EventException 
     * Cannot write event details
     */
    public BusinessEvent createEvent()
            throws EventException
    {   
        // Elements are closed in the reverse order they were opened, and the message is read only
        // after endDocument, so the XML is complete before it goes into the event.
        startDocument();
            startElement("XMLImportInvoked");
                addImportFields();
            endElement("XMLImportInvoked");
        endDocument();
               
        String msg = buildMessage();
        // A null message yields no event, so callers must handle a null return.
        if (msg != null)
            return new BusinessEvent(buildEventName(), msg, buildProperties());
        
        return null;
    }
    
    /**
     * @return the base properties for the event
     */
    private Map<String,String> buildProperties()
    {
        Map<String,String> properties = new HashMap<String,String>();
        properties.put("Type", "Special Operation");
        properties.put("Group", ProcessType.Category.API.getDescription());
        properties.put("Name", ProcessType.XML_IMPORT.getDescription());
        
        return properties;
    }
    
    /**
     * Records success or failure of invocation
     * 
     * @param bSuccess true if invocation was successful, false otherwise
     */
    public void setSuccess(boolean bSuccess)
    {
        success = bSuccess;
    }
    
    /**
     * Set the error message that should appear in the event
     * @param errMsg the error message written when the import failed
     */
    public void setErrorMessage(String errMsg)
    {
        errorMessage = errMsg;
    }
    
    // -- private methods
    
    private QName buildEventName()
    {
        // A new QName is built on each call; its local name matches the root element written in
        // createEvent.
        return new QName("http://xmlns.oracle.com/Primavera/P6/V15.1/Common/Event", 
                         "XMLImportInvoked");
    }    
    
    /**
     * Builds the event fields that appear on all import events
     */
    private final void addImportFields()
    {
        // Fields are written in a fixed order: ImportFile, the subclass details, Success, then
        // ErrorMessage on failure only. setSuccess and setErrorMessage only take effect if called
        // before createEvent.
        addField("ImportFile", importFile);
        writeEventDetails();
        addField("Success", success);
        if (!success)
            addField("ErrorMessage", errorMessage);
    }   
    
    /**
     * Write the event specific fields
     */
    protected abstract void writeEventDetails();
    
    /**
     * Creates an event for CreateProject
     */
    static class CreateProjectEventBuilder extends ImportEventBuilder
    {
        private final ObjectId epsObjectId;        
        private ObjectId projectObjectId;
        
        /**
         * ctor:
         * 
         * @param sImportFile the name of the import file
         * @param epsObjectId the EPS object id
         */        
        CreateProjectEventBuilder(String sImportFile, ObjectId epsObjectId)
        { 
            super(sImportFile);
            this.epsObjectId = epsObjectId;
        }
        
        /**
         * Valid only when {@code success}
         */
        public void setProjectObjectId(ObjectId projectObjectId)
        {
            // Read only when success is true, so a value set for a failed import is never written.
            this.projectObjectId = projectObjectId;
        }
        
        @Override
        public void writeEventDetails()
        {
            startElement("CreateNewProject");
                addField("EPSObjectId", epsObjectId);
                // On failure only the EPS id is written, since no project id is expected to exist.
                if (success)
                    addField("ProjectObjectId", projectObjectId);
            endElement("CreateNewProject");
        }    
    }
    
    /**
     * Creates an event for UpdateProject
     */
    static class UpdateProjectEventBuilder extends ImportEventBuilder
    {
        private final ObjectId projectObjectId;     
        
        /**
         * ctor:
         * 
         * @param sImportFile the name of the import file
         * @param projectObjectId the Project object id
         */          
        UpdateProjectEventBuilder(String sImportFile, ObjectId projectObjectId)
        { 
            super(sImportFile);
            this.projectObjectId = projectObjectId;
        }
        
        @Override
        protected void writeEventDetails()
        {
            startElement("UpdateExistingProject");
                // Written regardless of success, because the id of the project being updated is
                // fixed at construction.
                addField("ProjectObjectId", projectObjectId);;
            endElement("UpdateExistingProject");            
        }     
    }        
    
    /**
     * Creates an event for ImportProjects
     */
    static class ImportProjectsEventBuilder extends ImportEventBuilder
    {
        private final List<ObjectId> projectObjectIds;
        
        private final List<ImportOption> importOptions;
        private final List<ObjectId> epsOrProjectIds;
        
        /**
         * ctor:
         * 
         * @param sImportFile the name of the import file
         * @param projectObjectIds the result Project object ids
         * @param importTypes the type of import performed for each project
         * @param epsOrProjectIds the EPS (for CREATE_NEW) or Project ids
         * (otherwise)
         */        
        ImportProjectsEventBuilder(String sImportFile,
                List<ObjectId> projectObjectIds,
                List<ImportOption> importTypes,
                List<ObjectId> epsOrProjectIds)
        { 
            super(sImportFile);
            this.projectObjectIds = projectObjectIds;
            this.importOptions = importTypes;
            this.epsOrProjectIds = epsOrProjectIds;
        }
        
        @Override
        protected void writeEventDetails()
        {
            startElement("ImportProjects");
            // The three lists are read at the same index. projectObjectIds needs at least as many
            // entries as importOptions, and so does epsOrProjectIds up to the last CREATE_NEW
            // entry, or get throws IndexOutOfBoundsException. For options [CREATE_NEW, other],
            // entry 0 uses epsOrProjectIds[0] and projectObjectIds[0], and entry 1 uses only
            // projectObjectIds[1]. An empty importOptions writes an empty ImportProjects element.
            for (int i = 0; i < importOptions.size(); i++)
            {
                // A null option throws NullPointerException here.
                if (importOptions.get(i).equals(ImportOption.CREATE_NEW))
                    addNewProject(epsOrProjectIds.get(i), projectObjectIds.get(i));
                else // any other option updates an existing project
                    addExistingProject(projectObjectIds.get(i));
            }
            endElement("ImportProjects");
        }
        
        private void addNewProject(ObjectId epsObjectId, ObjectId projectObjectId)
        {
            startElement("CreateNewProject");
                addField("EPSObjectId", epsObjectId);
                if (success)
                    addField("ProjectObjectId", projectObjectId);
            endElement("CreateNewProject");
        }
        
        private void addExistingProject(ObjectId projectObjectId)
        {
            startElement("UpdateExistingProject");
                addField("ProjectObjectId", projectObjectId);
            endElement("UpdateExistingProject");
        } 
    }            
}
