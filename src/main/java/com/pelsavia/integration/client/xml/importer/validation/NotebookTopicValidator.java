/*
 * Filters notebook nodes by the scope their notebook topic allows, after the base handler's
 * resolveOption has run. The topic node is fetched from the tracker by NotebookTopicObjectId. When
 * the node's WBSObjectId maps to a new id, the topic's AvailableForWBS flag decides; otherwise
 * AvailableForProject does. A flag that isTrueValue does not accept turns the option into
 * DO_NOT_IMPORT and logs the reason at CONFIG.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class NotebookTopicValidator 
	extends BaseImportHandler 
{
    @Override
    public <T extends BusinessObject> ImportOption resolveOption(MatchResult options,
			           												    	   			 ImportOption importOption,  
			           												    	   			 InternalBOHelper<T> helper,
			           												    	   			 boolean bProjectSpecific,
			           												    	   			 PrivilegeChecker securityChecker,
																 						 ImportNode node,
																 						 ImportOptionStore ocontainer,
																 						 ImportNodeTracker rcontainer)
    												throws 	
    												BusinessObjectException, 	
    												ServerException, 
    												NetworkException
	{
    	// Base resolution runs first, and its DO_NOT_IMPORT is final, so the scope check is
    	// skipped.
    	importOption = super.resolveOption(options, importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
    	if (ImportOption.DO_NOT_IMPORT == importOption)
    		return importOption;
    	
     	// skip the node if its notebook topic is not available for the WBS or project scope.
     	ImportNode topicNode = rcontainer.getNode("NotebookTopic", ObjectId.fromString(node.getValue("NotebookTopicObjectId")));
     	// A null new id covers both a node without a WBS reference and one whose WBS has no mapped
     	// id; in either case project scope is checked.
     	ObjectId wbsOid = rcontainer.getNewId("WBS", ObjectId.fromString(node.getValue("WBSObjectId")));
     	String scopeAvaible = null;
     	if(wbsOid != null) //WBS specific
     	{
			scopeAvaible = topicNode.getValue("AvailableForWBS");     		
     	}
     	else   			
     	{
			scopeAvaible = topicNode.getValue("AvailableForProject");     		
     	}
		// The node is kept only when isTrueValue accepts the text of the chosen flag; the other
		// flag is never read.
		if(isTrueValue(scopeAvaible) == false)
		{
			String msg = MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient.",
											  ImportLogUtil.describeNode(node, helper));
			LOG.log(Level.CONFIG, msg);
     		return ImportOption.DO_NOT_IMPORT;
		}
		return importOption;  
	}
}
