package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.logging.Level;

/**
 * Trap code value overflows
 * 
 *
 * @param <T>
 */
public class CodeValueHelper<T extends BusinessObject> extends UniqueConstraintChecker<T> {

	/**
	 * Database code type ids whose codes are already loaded, so each code type is queried once per
	 * helper.
	 */
	private Set<ObjectId> loadedCodeTypeOids = new HashSet<ObjectId>();


	public CodeValueHelper(ImportNodeTracker container, 
			InternalBOHelper<T> boHelper, 
			Session session, 
			String[] fieldsToLoad, 
			String projectOid, 
			ObjectId projectWBSObjectId) throws BusinessObjectException {
		
		super(container, boHelper, session, fieldsToLoad, projectOid, projectWBSObjectId);
	}
	
	/**
	 * Shortens the code value to the maximum length allowed by its code type.
	 */
    @Override
    protected void onBeforeAdd(ImportNode node) {

    	// Get the max length from the code type node
    	String codeLength = getMaxLengthDefault(node);
    	
    	try {
        	// A non-numeric length throws here. The error is logged at CONFIG and the value is
        	// kept unchanged.
        	int limit = Integer.parseInt(codeLength);
        	String value = node.getValue("CodeValue");
        	if (value != null && value.length()> limit) {
        		// Trim after cutting, so the result can be shorter than limit: "AB CDE" with limit
        		// 3 gives "AB".
        		String newValue = value.substring(0, limit).trim();
        			
        		String msg = MessageFormat.format(
        	    		"{0} : CodeValue was shortened from ''{1}'' to ''{2}''.",
        				ImportLogUtil.describeNode(node, this.boHelper),
        	    		value, 
        	    		newValue);
        			
		    	LOG.log(Level.CONFIG, msg);
        		
        		node.setValue("CodeValue", newValue);
        	}
    	} catch (Exception e) {
    	    LOG.log(Level.CONFIG, " XMLImportCodeValueUniquenessChecker: Error while converting code length.", e);
    	}
    }

    /**
     * Load matching candidates that have the same code type
     */
    @Override
    protected void loadMatchCandidates(ImportNode node, RemoteTXId txId)
    		throws BusinessObjectException, ServerException, NetworkException {
        
    	// Project-scoped codes use the superclass loading; only global codes are grouped by code
    	// type.
    	if (projectOid != null) {
    		super.loadMatchCandidates(node, txId);
    		return;
    	}

    	// Make sure we identify matching by code type
		ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
		// Example: a class name of ActivityCode gives ActivityCodeType.
		String codeTypeName = boHelper.getClassName() + "Type";
		
		ObjectId dbCodeTypeOid = container.getNewId(codeTypeName, codeTypeOid);
		// The code type has no database id yet, so no candidates are loaded.
		if (dbCodeTypeOid == null) {
			return;
		}
		
		if (loadedCodeTypeOids.contains(dbCodeTypeOid)) {
			return;			
		}
		
        // loadedBOs accumulates candidates across all code types loaded so far.
        if (loadedBOs == null) {
        	loadedBOs = new LinkedList<BusinessObject>();
        }
        
        String sWhereClause = "CodeTypeObjectId = " + dbCodeTypeOid.toString();
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        
        BOIterator<T> boIter = this.boHelper.load(this.session, this.fieldsToLoad, sWhereClause, null, opts, txId);
        while (boIter.hasNext()) {
        	loadedBOs.add(boIter.next());
        }
        
        // Recorded only after the load completes; if the load throws, a later call retries it.
        loadedCodeTypeOids.add(dbCodeTypeOid);
    }
    
	/*
	 * There might be different entities that can use the same CodeType.
	 * Hence we have to to gain access to the correct CodeType's length via its entity type
	 */
	@Override
	protected String getMaxLengthDefault(ImportNode node) {
		
		//resolve entity type specific code type container node
		String sCodeTypeOid = node.getValue("CodeTypeObjectId");
		ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
		// Looked up by the XML code type id, not the database id. The code type node must already
		// be tracked in the container.
		ImportNode codeTypeNode = container.getNode(node.getName() + "Type", codeTypeOid);
		
	    String len = codeTypeNode.getValue("Length");
	    if (len == null || len.length() == 0) {
	    	// Default length 7 when Length is absent or empty. It is written back so later calls
	    	// for this code type read the same value.
	    	len = "7"; // default code value length
	    	
	    	// store the default on the code type node
	    	codeTypeNode.setValue("Length", len);
	    }
	    
	    return len;
	}
}
