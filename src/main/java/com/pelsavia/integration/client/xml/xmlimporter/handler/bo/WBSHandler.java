/*
 * Configures import of WBS nodes so that a file WBS matches a database WBS in the same project
 * with the same parent and the same code or name. Before matching, the ParentObjectId reference is
 * preprocessed and OBSObjectId is dropped. After matching, a non-empty Status is brought in line
 * with the status of the parent WBS, or of the project when there is no parent. On update, the
 * base conversion runs first and the Status field is then merged between the database node and the
 * file node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

/**
 * Default handling of WBS field.
 */

public class WBSHandler extends HierarchyProcessor
{
    /**
     * Constructor.
     * 
     * @param context import context
     * @throws XMLImporterException
     */
    public WBSHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        // Under this rule both ObjectId fields are compared through the reference mappings, while
        // Code and Name are compared as text ignoring case. For example, a file WBS with the same
        // project and parent but a new name still matches if its Code is equal.
        createMatcher(
                "<MatchRule>"+
                    "<And>"+
                        "<Field>ProjectObjectId</Field>"+
                        "<Field>ParentObjectId</Field>"+
                        "<Or>"+
                            "<Field>Code</Field>"+
                            "<Field>Name</Field>"+
                        "</Or>"+
                    "</And>"+
                "</MatchRule>");
    }
    
    /**
     * Get the filter key for the filter in the context.
     * 
     * @param parentNode parent node (if any)
     * @return filter key
     * @throws XMLImporterException
     */
    public String getFilterKey(Node parentNode) throws XMLImporterException
    {
        // Limits the database candidates to WBS rows of the project being imported, using the
        // project's database id.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }

    public ImportOption preMatchRefineImportOption(ImportOption importOption, Node node) 
                throws XMLImporterException, XMLProcessingException
    {
        // ParentObjectId is preprocessed before the base refinement runs, so the base class sees
        // the adjusted value.
        preprocessWBSObjectId(node, "ParentObjectId");
        return super.preMatchRefineImportOption(importOption, node);
    }

    public void preMatchRefineNode(ImportOption importOption, Node node) 
                throws XMLImporterException, XMLProcessingException
    {
        super.preMatchRefineNode(importOption, node);
        // The field is removed after the base refinement, so no later step on this node sees a
        // file OBS value.
        node.removeField("OBSObjectId");
    }
    
    public void postMatchRefineNode(Match match, ImportOption importOption, Node node, boolean create) throws XMLImporterException, XMLProcessingException
    {
	 super.postMatchRefineNode(match, importOption,node,create);
    	
    	String sStatus = node.getValue("Status");
    	// Status reconciliation only runs when the file gives a non-empty status; otherwise the
    	// node is left as it is.
    	if( sStatus != null && !sStatus.equals("") )
    	{
    		ProjectStatus status = ProjectStatus.getProjectStatus(sStatus);
    		String parentOid = node.getValue("ParentObjectId");
    		ProjectStatus parentStatus = null;
    		// With no ParentObjectId the node is top level, so the reference status comes from the
    		// project node, looked up by the context's project object id.
    		if( parentOid == null )
    		{
    			Node projectNode = m_context.getDbLookup().getNodeByOldId("Project", ObjectId.fromString(m_context.getProjectObjectId()));
                parentStatus = ProjectStatus.getProjectStatus(projectNode.getValue("Status"));
    		}
    		else
    		{
    			Node parentNode = m_context.getDbLookup().getNodeByOldId("WBS", ObjectId.fromString(parentOid));
    			parentStatus = ProjectStatus.getProjectStatus(parentNode.getValue("Status"));
    		}
    		// Example: a parent ACTIVE and a child WHAT_IF gives the child ACTIVE; a parent
    		// PLANNED and a child ACTIVE gives the child PLANNED. A parent with any other status
    		// leaves the child unchanged.
    		if( parentStatus == ProjectStatus.ACTIVE )
    		{
    			if(!(status == ProjectStatus.INACTIVE || status == ProjectStatus.PLANNED || status == ProjectStatus.ACTIVE ))
    					node.setValue("Status", String.valueOf(parentStatus.getDescription()));
    		}
    		else if((parentStatus == ProjectStatus.INACTIVE || parentStatus == ProjectStatus.PLANNED || parentStatus == ProjectStatus.WHAT_IF))
    					{
    			if(parentStatus!=status)
    				node.setValue("Status", String.valueOf(parentStatus.getDescription()));
    					}
    		
    	}
    }
    
    public void postConvertForUpdate(Node fileNode, Node dbNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
    {
        super.postConvertForUpdate(fileNode, dbNode, newBO);
        // Runs after the base conversion, so the Status merge is the last change made to the nodes
        // for this update.
        mergeFieldToNode("Status", dbNode, fileNode);
        
    }
}
