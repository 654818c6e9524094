/*
 * Turns SAX events from a system view export into new repository folders and documents.
 * startElement uses ImportState and a stack of markers to track where the parse is: the Projects
 * or Users section, each project, user and workgroup, and Documents. It gathers each document's or
 * folder's properties into one shared JRImportableImpl. When the Audit child of that node starts,
 * importNode creates the folder, or the document with all of its versions, and sets external keys
 * through ExternalKeySynchronizer. endElement pops the marker stack as nodes close, clearing
 * exception flags and folder UUIDs so that nesting stays in step.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;
import com.pelsavia.ucr.UCRVersion;
import com.pelsavia.ucr.UniversalContentRepositoryException;

import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import org.apache.jackrabbit.util.ISO8601;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The SAX parser implementation which reads in the XML file.
 */
public class UpgradeContentHandler extends DefaultHandler {
    private ImportState importState;
    /**
     * getImportable creates this lazily, and it is set to null at each section, project and user
     * boundary, so a new one starts with no IDs, properties or folder UUIDs.
     */
    private JRImportableImpl importable;
    private final UpgradeTOBuilder toBuilder;
    private final ContentRepositoryService repository;
    private final UpgradeSession session;
    private final ExternalKeySynchronizer keySynchronizer;
    
    /**
     * Each named sv:node start pushes one marker, except a document or folder node, which pushes
     * none; its Audit child pushes two, the parent's marker and its own, so every sv:node end pops
     * the matching marker.
     */
    private Stack<String> elementStack;
    /**
     * Text arriving in several characters calls for one property is appended here until the
     * closing tag stores it.
     */
    private StringBuilder textBuffer;
    /**
     * importNode sets this only after a new folder's UUID has been pushed, and every Audit start
     * clears it, so a "Folder" marker, and with it a later UUID pop, exists only for a folder that
     * was created.
     */
    private boolean folderUuidPushed;
    
    /**
     * Node handler constructor, takes in references needed to process nodes.
     */
    public UpgradeContentHandler(ContentRepositoryService repository, UpgradeSession session,
            PSessionCommands psessionCmds, BOAccessor boAccessor) {
        
        this.repository = repository;
        this.session = session;
        
        toBuilder = new UpgradeTOBuilder();
        keySynchronizer = new ExternalKeySynchronizer(psessionCmds, repository, boAccessor);
        importState = new ImportState();
        
        elementStack = new Stack<String>();
        textBuffer = new StringBuilder();
    }
    
    public JRImportableImpl getImportable(){
        if(importable == null) {
            importable = new JRImportableImpl();
        }
        return importable;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        try {
            // Elements without an sv:name attribute, such as sv:value, are ignored by this method.
            String elementName = attributes.getValue("sv:name");
    
            if(elementName != null) {
                if("sv:node".equals(qName)) {
                    // Section nodes are matched by exact name, but project, user and workgroup
                    // nodes match by substring and must sit directly under their section's marker.
                    if("Projects".equals(elementName)) {
                        //Starting the project set
                        importState.setInProjects();
                        logInfo("Start Projects");
                        importable = null;
                        elementStack.push("Projects");
                    } else if("Users".equals(elementName)) {
                        importState.setInUsers();
                        logInfo("Start Users");
                        importable = null;
                        elementStack.push("Users");
                    } else if(importState.isInProjects() && elementName.contains("Project")
                            && !elementStack.isEmpty() && "Projects".equals(elementStack.peek())) {
                        importable = null;
                        getImportable().setProjectId(extractToken(elementName, "Project"));
                        logInfo("In Project " + getImportable().getProjectId());
                        elementStack.push("Project");
                    } else if(importState.isInUsers() && elementName.contains("User")
                            && !elementStack.isEmpty() && "Users".equals(elementStack.peek())) {
                        importable = null;
                        getImportable().setUserId(extractToken(elementName, "User"));
                        logInfo("In User " + getImportable().getUserId());
                        elementStack.push("User");
                    } else if(importState.isInProjects() && "Workgroups".equals(elementName)) {
                        importState.setInWorkgroups(true);
                        logInfo("Start Workgroups for Project " + getImportable().getProjectId());
                        elementStack.push("Workgroups");
                    } else if(importState.isInWorkgroups() && elementName.contains("Workgroup")
                            && !elementStack.isEmpty() && "Workgroups".equals(elementStack.peek())) {
                        getImportable().setWorkgroupId(extractToken(elementName, "Workgroup"));
                        logInfo("In Workgroup " + getImportable().getWorkgroupId());
                        elementStack.push("Workgroup");
                    } else if("Documents".equals(elementName)) {
                        importState.setInDocuments();
                        logInfo("In Documents ");
                        elementStack.push("Documents");
                    } else if("RecentDocuments".equals(elementName)) {
                        elementStack.push("RecentDocuments");
                    } else if("Audit".equals(elementName)) {
                        // This is reset before importNode, so a true value left from an earlier
                        // folder cannot mark this node as a created folder.
                        folderUuidPushed = false;
                        try {
                            // Reaching the Audit node means the current document's or folder's properties have been read, so import it now
                            if(importState != null && !importState.doesNotFoundExceptionsExist()) {
                                importNode();
                            }
                        } catch(BONotFoundException bnfe) {
                            // Need to set the appropriate boolean.
                            if(importState != null) {
                                // The innermost open scope gets the flag, checking workgroups
                                // before projects before users, so the flag is cleared when that
                                // scope's node closes.
                                if(importState.isInWorkgroups()) {
                                    importState.setExceptionInWorkgroups(true);
                                } else if(importState.isInProjects()){
                                    importState.setExceptionInProjects(true);
                                } else if(importState.isInUsers()) {
                                    importState.setExceptionInUsers(true);
                                }
                            }
                            logError(bnfe.getMessage() + ". Error while processing: ");
                        } finally {
                            // This also runs when importNode throws any other exception, which
                            // then reaches the outer catch and is logged. The marker pushed here
                            // stands in for the enclosing document or folder node.
                            if(getImportable().isDocument()) {
                                elementStack.push("Document");
                            } else if(getImportable().isFolder() && folderUuidPushed) {
                                elementStack.push("Folder");
                            } else {
                                // A document whose import failed still gets "Document", but a
                                // folder that was not created lands here, so its end pops no
                                // folder UUID.
                                elementStack.push("Unknown: ");
                            }
                            // "Audit" is popped when the Audit node closes, and the marker beneath
                            // it is popped when the enclosing document or folder node closes.
                            elementStack.push("Audit");
                            //Now that we've processed the node, want to reset values so we don't carry them into another node
                            getImportable().setInDocOrFolder(false);
                            getImportable().clearProperties();
                            getImportable().setName(null);
                            getImportable().setInJcrContent(false);
                        }
                    } else if("jcr:content".equals(elementName)) {
                        // While this is set, sv:property elements are not read into the
                        // importable; the next Audit start clears it.
                        getImportable().setInJcrContent(true);
                        elementStack.push("jcr:content");
                    } else if((hasProjectId() || hasUserId()) && importState.isInDocuments()){
                        //A document or folder node of a project or user, its properties follow
                        getImportable().setName(elementName);
                        logDebug("Element Name is " + elementName);
                        getImportable().setInDocOrFolder(true);
                    } else {
                        // Every other named node still gets a marker, so its end pops that marker
                        // and not a parent's.
                        elementStack.push("Unknown: " + elementName);
                    }
                } else if("sv:property".equals(qName) && getImportable().isInDocOrFolder()
                        && !getImportable().isInJcrContent()) {
                    // Only the property name is recorded here; characters gathers the text while a
                    // current property is set.
                    getImportable().setCurrentProperty(elementName);
                }
            }
        } catch(Exception e) {
            // The exception is logged and parsing goes on with the next event; any marker not yet
            // pushed for this element stays unpushed.
            logError("An exception occurred during import: " + e.getMessage());
        }
    }

    private String extractToken(String elementName, String key) {
        // Only the part between the first and second occurrence of the key is returned:
        // "Project42" gives "42", and "Project7Project8" gives "7".
        String[] tokens = elementName.split(key);
        return tokens[1];
    }

    private boolean hasProjectId() {
        return importState.isInProjects() && getImportable().getProjectId() != null;
    }

    private boolean hasUserId() {
        return importState.isInUsers() && getImportable().getUserId() != null;
    }
    
    @Override
    public void characters(char ch[], int start, int length) throws SAXException {
        if(getImportable().getCurrentProperty() != null) {
            String data = new String(ch, start, length);
            textBuffer.append(data);
        } else {
            // Text outside a property goes to DefaultHandler, which ignores it.
            super.characters(ch, start, length);
        }
    }
    
    @Override
    public void endElement(String uri, String localName, String qName) {
        if("sv:node".equals(qName)) {
            String currentNode = null;
            logDebug("End Node: " + elementStack);
            if(!elementStack.isEmpty()) {
                // With an empty stack, currentNode stays null and no branch below matches.
                currentNode = elementStack.pop();
            }
            
            if("Projects".equals(currentNode)) {
                //Reset full state
                importState.reset();
                importState.setExceptionInProjects(false);
                // Dropping the importable means the next section starts with no project ID, user
                // ID or folder UUIDs.
                importable = null;
                logInfo("End Projects");
            } else if("Project".equals(currentNode)) {
                importState.setExceptionInProjects(false);
            } else if("Users".equals(currentNode)) {
                //Reset full state
                importState.reset();
                importState.setExceptionInUsers(false);
                importable = null;
                logInfo("End Users");                
            } else if("User".equals(currentNode)) {
                importState.setExceptionInUsers(false);
            } else if("Workgroups".equals(currentNode)) {
                importState.setInWorkgroups(false);
                importState.setExceptionInWorkgroups(false);
                // Clearing the workgroup ID lets isProjectButNotWorkgroup hold again for project
                // documents read after the Workgroups node.
                getImportable().setWorkgroupId(null);
                logInfo("End Workgroups for Project " + getImportable().getProjectId());
            } else if("Workgroup".equals(currentNode)) {
                importState.setExceptionInWorkgroups(false);
            } else if("Folder".equals(currentNode)) {
                // This pops the UUID that importNode pushed for this folder, so the enclosing
                // folder's UUID is on top again.
                getImportable().popCurrentFolderUuid();
            }
        } else if(getImportable().getCurrentProperty() != null) {
            // The first closing tag after an sv:property start, normally its sv:value, stores the
            // buffered text. Later values of the same property are not stored, because the current
            // property is null by then.
            getImportable().addProperty(getImportable().getCurrentProperty(), textBuffer.toString());
            getImportable().setCurrentProperty(null);
            textBuffer = null;
            // A new buffer lets the next property start empty.
            textBuffer = new StringBuilder();
        }
    }
    
    private void importNode() throws UniversalContentRepositoryException, ContentRepositoryException, PhoenixException {
        String primaryType = getImportable().getPropertyValue("jcr:primaryType");
        if("prm:Folder".equals(primaryType)) {
            CRFolderTO folder = toBuilder.buildFolder(getImportable());
            // Business objects are looked up before the folder is added and are used for its
            // external key afterwards.
            BusinessObject[] businessObjects = findBusinessObjects(folder);

            CRFolderTO resultFolderTO = repository.addFolder(session.getSessionTO(), folder);

            // right after creation, set the external key
            String folderUUID = resultFolderTO.getUuid();
            // The new UUID stays on top of the stack until this folder's node ends and its
            // "Folder" marker pops it.
            getImportable().pushFolderUuid(folderUUID);
            folderUuidPushed = true;

            handleExternalKey(resultFolderTO, businessObjects);

            logInfo("Added folder " + resultFolderTO.getTitle());

        } else if("prm:File".equals(primaryType)) {
            CRDocumentTO doc = toBuilder.buildDocument(getImportable());
            BusinessObject[] businessObjects = findBusinessObjects(doc);

            // The old UUID selects the version history in the source repository and, for a project
            // document outside a workgroup, pairs the old key with the new one.
            final String oldDocUuid = getImportable().getPropertyValue("jcr:uuid");
            List<UCRVersion> versions =
                    repository.getJackrabbitUpgradeService().getVersions(session.getUcrSession(), oldDocUuid);
            // The first version creates the document. get throws on an empty list, and
            // startElement's outer catch logs that exception.
            UCRVersion initialVersion = versions.get(0);

            //Create the new doc with the same data as the initial version of the old doc
            byte[] initialData = initialVersion.getData();

            String creationDateStr = getImportable().getPropertyValue("CreationDate");
            Calendar creationDateCal = null;
            if (creationDateStr != null && !creationDateStr.isEmpty()) {
                creationDateCal = parseDate(creationDateStr);
            } else {
                // A missing or empty CreationDate falls back to the current time.
                creationDateCal = Calendar.getInstance();
            }

            CRDocumentTO addedDoc = repository.addDocument(session.getSessionTO(), doc, initialData, creationDateCal);

            // right after creation, set the external key
            handleExternalKey(addedDoc, businessObjects);

            // The check needs a project ID and no workgroup ID, so user documents, whose
            // importable was reset at Users, never reach it.
            if (getImportable().isProjectButNotWorkgroup()) {
                keySynchronizer.syncWPDocument(oldDocUuid, addedDoc.getUuid(), addedDoc, new String(getImportable().
                        getPropertyValue("Title")));
            }

            logInfo("Added initial document " + addedDoc.getTitle());

            //Now add any subsequent versions. Note start at index 1, to skip the initial version, since already added above
            for(int i = 1; i < versions.size(); i++) {
                UCRVersion nextVersion = versions.get(i);
                //Checkout doc and pass in its file path
                repository.checkOut(session.getSessionTO(), addedDoc, getImportable().getPropertyValue("FilePath"));
                String origComment = nextVersion.getComment();
                // A version by user1 with comment "fixed typo" gives "checked in by: user1,
                // original comment: fixed typo"; a null or empty comment leaves only the first
                // part.
                String comment = "checked in by: " + nextVersion.getLastModifiedUserName();
                if(origComment != null && origComment.length() > 0) {
                    comment += ", original comment: " + origComment;
                }
                
                addedDoc.setLastModifiedBy(nextVersion.getLastModifiedUserName());
                String lastModUserId = nextVersion.getLastModifiedUserId();

                if(lastModUserId != null && !lastModUserId.isEmpty()) {
                    // Integer.valueOf throws on a non-numeric ID, and that exception leaves
                    // importNode and is logged by startElement.
                    addedDoc.setLastModifiedByUserId(Integer.valueOf(lastModUserId));
                }

                addedDoc.setLastModifiedDate(nextVersion.getLastModifiedDate());

                repository.checkin(session.getSessionTO(), addedDoc, comment, nextVersion.getData());
                
                logInfo("Added version " + nextVersion.getVersion() + " for document " + addedDoc.getTitle());
            }

        } else {
            // Any other primary type, or a missing jcr:primaryType, is only logged, and nothing is
            // created.
            logError("Unknown node type.");
        }
    }

    private Calendar parseDate(String dateStr) {
        return ISO8601.parse(dateStr);
    }

    /**
     * Sets the external key for the given node and business objects
     *
     */
    protected void handleExternalKey(CRTO nodeContext, BusinessObject[] businessObjects) throws PhoenixException {
        keySynchronizer.handleProjectCRExternalKey(nodeContext, businessObjects);
    }

    /**
     * Find the WP objects relevant to the CR node/TO pair
     *
     * @return a BO[] containing all relevant BusinessObject objects, if found
     */
    protected BusinessObject[] findBusinessObjects(CRTO nodeContext) throws PhoenixException {

        BusinessObject[] businessObjects = null;
        businessObjects = keySynchronizer.getRelevantBusinessObjects(nodeContext);

        /* if any of the business objects are null, we really want the whole array to be null */
        if (businessObjects != null && businessObjects.length > 0) {
           // For example, [bo1, null] becomes null, while a null or empty array from the
           // synchronizer is returned unchanged; the loop keeps walking the original array after
           // the reference is set to null.
           for (BusinessObject businessObject : businessObjects) {
              if (businessObject == null) {
                  businessObjects = null;
              }
           }
        }
        return businessObjects;
    }
   
    private void logInfo(String message) {
        UpgradeDriver.UPGRADE_LOGGER.info(message);
    }
    
    private void logError(String message) {
        UpgradeDriver.UPGRADE_LOGGER.error(message);
    }

    private void logDebug(String message) {
        UpgradeDriver.UPGRADE_LOGGER.debug(message);
    }

}
