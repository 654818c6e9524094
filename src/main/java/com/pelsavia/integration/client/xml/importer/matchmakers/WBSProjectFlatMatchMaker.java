package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Class for matching an object using ProjectObjectId (of project), WBSObjectId (of the WBS) and a flat field. If the WBSObjectId is specified in the XML and
 * is found in the database, then the ProjectObjectId can be ignored for the match.
 *
 */

public class WBSProjectFlatMatchMaker extends AbstractMatchMaker
{
    protected String sFieldName;
	
    public WBSProjectFlatMatchMaker(String sObjectName,
                                    String sFieldName, String[] loadFields)
    {
        super(sObjectName, loadFields);
        
        this.sFieldName = sFieldName;
        
        m_stringMatchFields = new HashSet<String>();
        m_stringMatchFields.add(sFieldName);
    }
    
    public String[] getLoadFields()
    {
        if (m_loadFields != null)
            return m_loadFields;
	    
	// With no explicit load fields, the flat field and both parent ids are loaded for isMatch.
	return new String[] { sFieldName, "ProjectObjectId", "WBSObjectId" };
    }

    public MatchOptions findMatch(Session session, ReferenceContainer container,
				     BusinessObject parentBO, 
				     ImportNode node,
				     RemoteTXId txId)
	throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
	ObjectId objId;
	String sValue;
	StringBuffer filter;	
    
	// first look at WBSObjectId (if specified in the XML)	
        String sWbsObjId = node.getValue("WBSObjectId");
        ObjectId wbsId = ObjectId.fromString(sWbsObjId);
	if (wbsId != null) // if WBSObjectId is specified in the XML node
	{
	    ObjectId dbWbsId = container.getObjectIdCreated("WBS", wbsId); 
	    // A WBS created in this import cannot have existing children, so there is nothing to
	    // match.
	    if (dbWbsId != null) // if the object is being created in the db, don't look for it in the db
	    	return null;
	
	    dbWbsId = container.getObjectIdMatchedOrUpdated("WBS", wbsId);
	    if (dbWbsId != null) // if the WBS within the update/match list, look for this WBSObjectId value on the object in question 
	    {
		sValue = node.getValue(sFieldName);
		checkForValidValue(sFieldName, sValue);
			
		filter = new StringBuffer();
		// ProjectSpendingPlan is matched on a date field, so its filter is built by
		// getFilterForDateField instead of a case-insensitive string compare.
		if(sObjectName.equals("ProjectSpendingPlan"))
		{
		    filter.append(getFilterForDateField(session, sFieldName, sValue, true));
		}
		else
		{
		    filter.append("LOWER(");
		    filter.append(sFieldName);
		    filter.append(") = ");
		    filter.append(quoteSqlString(sValue.toLowerCase()));
		}
		
		// A resolved WBS narrows the match to that WBS, and the project id is not used.
		filter.append(" and WBSObjectId = ");
		filter.append(dbWbsId.toString());
				
		return loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
	    }
	    // else if the WBS is not being created or updated, fall back on the ProjectObjectId matching
	}

	// get ProjectObjectId
	String sProjObjId = node.getValue("ProjectObjectId");
	ObjectId projId = ObjectId.fromString(sProjObjId);
        // Reached when there is no WBS id, or the WBS was neither created nor matched; matching is
        // then done at project level.
        objId = container.getObjectIdCreated("Project", projId);
	
	if (objId != null) // if this falls within the created list, don't look for it in the db
	    return null;
	
	sValue = node.getValue(sFieldName);
	checkForValidValue(sFieldName, sValue);
	
	String sFilter;
	// ProjectSpendingPlan is matched on its date field
	if(sObjectName.equals("ProjectSpendingPlan")){
		sFilter = getFilterForDateField(session, sFieldName, sValue, true);
	} else {
		sFilter = "LOWER("+sFieldName+") = "+quoteSqlString(sValue.toLowerCase()); 
	}
	return loadReturnFirstProjectLevel(session, (Project)parentBO, getLoadFields(), sFilter, txId);
    }
	
    public boolean isMatch(ImportNode srcNode, ImportNode dstNode, 
			   InternalBOHelper<? extends BusinessObject> boHelper,
			   Map<String, Map<String, String>> hmIdMap)
	throws XMLImporterException
    {
		// WBS parents must agree first; an object whose WBS differs never matches, whatever its
		// project.
		if (!compareParent(srcNode, dstNode, "WBS", "WBSObjectId", hmIdMap))
		  return false;
		
		//check for empty value for WBSObjectId and make sure the object matches to the Project
		String wbsOid = srcNode.getValue("WBSObjectId");
		// The project is compared only when the source has no WBS id, since a WBS already ties the
		// object to a project.
		if (	( wbsOid == null || wbsOid.equals("") )
					&& !compareParent(srcNode, dstNode, "Project", "ProjectObjectId", hmIdMap)
			)
			return false;
	        
	    return compareFlat(srcNode, dstNode, sFieldName);
    }
 }
