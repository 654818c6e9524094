/*
 * Imports activity code types. A file record's Scope (global, EPS or project) picks the database
 * filter and decides how it is matched. preMatchRefineNode can rewrite Scope, EPSObjectId and
 * ProjectObjectId on the record, and getFilterKey and isMatched read those fields. When an
 * existing record is updated, postMatchRefineNode and postConvertForUpdate keep the stored
 * location: they remove EPSObjectId and ProjectObjectId from the file, and for EPS scope they copy
 * EPSObjectId back from the database. For EPS scope, isMatched also accepts a code type stored on
 * an ancestor EPS of the target. It walks a parent cache that loadEPSParents fills and
 * doesParentMatch reads.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Helper class to handle the ActivityCodeType import.
 */
public class ActivityCodeTypeHandler extends DefaultProcessor
{
    /**
     * Cache from an EPS id to its parent id, where null marks a root EPS. It lives as long as the
     * handler, so each EPS is loaded from the session at most once.
     */
    private Map<ObjectId, ObjectId> m_mapParentEPSOid = new HashMap<ObjectId, ObjectId>();
    
    public ActivityCodeTypeHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        // Matches on Name alone; for EPS scope, isMatched adds the check that the EPS fits.
        createMatcher("<MatchRule><Field>Name</Field></MatchRule>");
    }
    
    
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // construct filter condition string according to the Scope.
        String scopeValue = fileNode.getValue("Scope");
        // A missing or empty Scope is treated as global scope.
        ActivityCodeTypeScope scope = ActivityCodeTypeScope.GLOBAL;   // default scope if one is not existing. 
        if (scopeValue != null && scopeValue.length() > 0)
        {
            // Any scope other than the three handled below falls through to the final branch and
            // throws.
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(scopeValue);
        }

        if (ActivityCodeTypeScope.PROJECT == scope)
        {
        	ReferenceContainer2 rcontainer = m_context.getDbLookup();
            ObjectId projObjectId = ObjectId.fromString(fileNode.getValue("ProjectObjectId"));      
            // ProjectObjectId in the file is the file-side id; the lookup maps it to the database
            // id and gives null when the project was not resolved.
            ObjectId dbProjObjectId = rcontainer.getNewId("Project", projObjectId);
            
            if (dbProjObjectId == null)
            	throw new XMLImporterException(LogHelper.getDescriptor(fileNode, m_context.getBOHelper()) + ": ProjectObjectId must be specified for Project scope ActivityCodeType.");
        	
            // For example, a database project id of 123 gives "Scope = '<project scope value>' and
            // ProjectObjectId = 123".
            return "Scope = '" + ActivityCodeTypeScope.PROJECT.getValue() +
                "' and ProjectObjectId = " + dbProjObjectId;
        }
        else if (ActivityCodeTypeScope.EPS == scope)
        {
            // EPS and global scopes narrow candidates only by a prefix filter on Name; for EPS
            // scope, isMatched then checks which EPS the code type belongs to.
            return "Scope = '" + ActivityCodeTypeScope.EPS.getValue() + "' and " + 
                getPrefixFilter(fileNode, "Name");
        }

        else if (ActivityCodeTypeScope.GLOBAL == scope)
        {
            return "Scope = '" + ActivityCodeTypeScope.GLOBAL.getValue() + "' and " + 
                getPrefixFilter(fileNode, "Name");
        }
        else 
        {
            throw new XMLImporterException(LogHelper.getDescriptor(fileNode, m_context.getBOHelper()) + ": unrecognized Scope " + scopeValue + ".");
        }
    }
    
    
    public void preMatchRefineNode(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        // Base refinements run before the scope checks below.
        super.preMatchRefineNode(importOption, fileNode);
        
        // check if the activity code type with EPS scope is imported to the correct EPS.
        String value = fileNode.getValue("Scope");
        if (value != null && value.length() > 0)
        {
            ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(value);
            ReferenceContainer2 rcontainer = m_context.getDbLookup();
            
            if (ActivityCodeTypeScope.EPS == scope)
            {             
            	// for import to single EPS, we make sure the activity code type is imported under the correct EPS.
            	if (rcontainer.getEpsId() != null)
            	{
            		ObjectId nodeEpsObjectId = ObjectId.fromString(fileNode.getValue("EPSObjectId"));
            		// When the file's EPS does not resolve, or resolves to an EPS other than the
            		// import target, the record is moved to the target EPS and the change is
            		// logged at CONFIG.
            		ObjectId epsObjectId = rcontainer.getNewId("EPS", nodeEpsObjectId);
            		if (epsObjectId == null || !epsObjectId.equals(rcontainer.getEpsId()))
            		{
        		        //set current eps objectId to file record
            			fileNode.setValue("EPSObjectId", rcontainer.getEpsId().toString());
        		        String msg = MessageFormat.format("EPS on {0} has been changed to {1}", 
        		        	LogHelper.getDescriptor(fileNode, m_context.getBOHelper()), 
        		        	rcontainer.getEpsId());
        		        m_logger.log(Level.CONFIG, msg);            			
            		}
            	}
            }
            // if the scope of activity code type does not matched, then fix it automatically.
            //   - for Project Scope if the project reference cannot be resolved.
            else if (ActivityCodeTypeScope.PROJECT == scope)
            {
            	ObjectId nodeProjectObjectId = ObjectId.fromString(fileNode.getValue("ProjectObjectId"));
            	// A null result means the project reference could not be resolved.
            	ObjectId projectObjectId = rcontainer.getNewId("Project", nodeProjectObjectId);
            	if (projectObjectId == null)
            	{
            		// change to the current EPS
                	fileNode.removeField("ProjectObjectId");
                	// The scope is switched only when a target EPS is set; otherwise the record
                	// keeps project scope with ProjectObjectId removed.
                	if (rcontainer.getEpsId() != null)
                	{
                		String msg = MessageFormat.format("ActivityCodeType {0} with Project scope has been changed to EPS scope under EPS {1} since Project reference {2} cannot be resolved.", 
                			LogHelper.getDescriptor(fileNode, m_context.getBOHelper()), 
                			rcontainer.getEpsId(),
                			nodeProjectObjectId);
                		m_logger.log(Level.CONFIG, msg);
                		// the scope is set by its description.
                		fileNode.setValue("Scope", ActivityCodeTypeScope.EPS.getDescription());
            			fileNode.setValue("EPSObjectId", rcontainer.getEpsId().toString());
                	}
            	}
            }
        }
    }   
    
    
    public void postMatchRefineNode(Match match, ImportOption importOption, Node fileNode, boolean create) throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, fileNode, create);
        // Runs after the base refinement, and before the location fields are removed below.
        postMatchRefineNodeCodeType(match, importOption, fileNode, create);
        
        // In case we update an existing ActivityCodeType, EPSObjectId and ProjectObjectId
        // are removed from the file node so the code is not moved.
        if (match != null && ImportOption.UPDATE_EXISTING == importOption && match.getDBNode() != null)
        {
        	// Applies only when a database record was matched and the option is UPDATE_EXISTING;
        	// new records keep both fields.
        	fileNode.removeField("EPSObjectId");
        	fileNode.removeField("ProjectObjectId");
        }
    }
    
    
    public void postConvertForUpdate(Node fileNode, Node dbNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
    {
        // On update, IsSecureCode always comes from the database. For EPS scope, EPSObjectId also
        // comes from the database, so the stored EPS does not change, in line with the field
        // removal in postMatchRefineNode.
        super.postConvertForUpdate(fileNode, dbNode, newBO);
        
        // merge IsSecureCode from the database node into the file node.
        mergeFieldToNode("IsSecureCode", dbNode, fileNode);
        
        String value = fileNode.getValue("Scope");
        if (value != null && value.length() > 0)
        {
            ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(value);
            if (scope == ActivityCodeTypeScope.EPS)
            {
                mergeFieldToNode("EPSObjectId", dbNode, fileNode);
            }
        }
    }
    
    
    public boolean isMatched(Node fileNode, Node dbNode) throws XMLImporterException
    {
    	String value = fileNode.getValue("Scope");
        ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(value);
    	// A failed base match on Name ends the check at once; for non-EPS scopes the base result
    	// decides alone.
    	boolean bMatched = super.isMatched(fileNode, dbNode);
    	if (!bMatched)
    		return false;
    	
        // for import to single EPS, we make sure the activity code type is imported under the correct EPS.
    	if (scope != ActivityCodeTypeScope.EPS)
    		return true;

    	// check if ActivityCodeType's EPS and the given EPS match ...
    	ReferenceContainer2 rcontainer = m_context.getDbLookup();
    	// The import target EPS takes priority; the record's own resolved EPS is used only when no
    	// target is set, and an exception is thrown when neither exists.
    	ObjectId epsObjectId = rcontainer.getEpsId();
    	if (epsObjectId == null)
    		epsObjectId = rcontainer.getNewId("EPS", ObjectId.fromString(fileNode.getValue("EPSObjectId")));
    	if (epsObjectId == null)
    		throw new XMLImporterException(LogHelper.getDescriptor(fileNode, m_context.getBOHelper()) + ": EPS ObjectId must be specified on ActivityCodeType with EPS scope.");
    	ObjectId dbEPSObjectId = ObjectId.fromString(dbNode.getValue("EPSObjectId"));
    	if (epsObjectId.equals(dbEPSObjectId))
    		return true;
    	
    	// ... otherwise check if the given EPS is under ActivityCodeType's EPS ...
    	return doesParentMatch(epsObjectId, dbEPSObjectId);
    }
    
    
    /**
     * Loads the ancestor chain of epsObjectId on demand, then walks upward from it. It returns
     * true as soon as dbEPSObjectId is reached, and false after passing the root. Checked load
     * failures are rethrown as XMLImporterException with the same message and cause.
     */
    private boolean doesParentMatch(ObjectId epsObjectId, ObjectId dbEPSObjectId) throws XMLImporterException
    {
    	// load cache of EPS parents (unless already loaded)
    	if (!m_mapParentEPSOid.containsKey(epsObjectId))
    	{
	    	try 
			{
				loadEPSParents(epsObjectId);
			}
			catch (BusinessObjectException e) 
			{
				throw new XMLImporterException(e.getMessage(), e);
			}
			catch (ServerException e) 
			{
				throw new XMLImporterException(e.getMessage(), e);
			}
			catch (NetworkException e) 
			{
				throw new XMLImporterException(e.getMessage(), e);
			}
    	}
    	
    	// check if the EPS id matches the parent
    	ObjectId temp = epsObjectId;
    	// Ends at the root, whose cached parent is null; an id missing from the map also gives
    	// null and ends the walk.
    	while (temp != null)
    	{
    		if (temp.equals(dbEPSObjectId))
    		{
    			return true;
    		}
    		temp = m_mapParentEPSOid.get(temp);
    	}
    	return false;
    }    
    
    
    /**
     * Walks upward and loads only ParentObjectId for each EPS. It stops at a root or at the first
     * id already cached, so shared ancestors load once. For example, with 20→10 and 10→null
     * cached, loading 35 (parent 20) adds only 35→20.
     */
    private void loadEPSParents(ObjectId epsObjectId) throws BusinessObjectException, ServerException, NetworkException
    {
    	String[] fields = new String[] {"ParentObjectId"};
    	
    	while (epsObjectId != null && !m_mapParentEPSOid.containsKey(epsObjectId))
    	{
        	EPS eps = EPS.load(m_context.getSession(), fields, epsObjectId);
        	// A null parent is stored as well, so containsKey also reports a root EPS as cached.
        	m_mapParentEPSOid.put(epsObjectId, eps.getParentObjectId());
        	epsObjectId = eps.getParentObjectId();
    	}
    }
}
