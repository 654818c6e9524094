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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.logging.Level;

/**
 * Code value uniqueness checker that, unless the superclass load filter is set,
 * loads the existing codes one CodeType at a time for each distinct
 * CodeTypeObjectId referenced by the imported data.
 */
public class CollaborationSearchResultImpl<T extends BusinessObject> 
	extends XMLImportUniquenessChecker<T>
{
	/**
	 * Length used when the CodeType has no length.
	 */
	private static final String defaultLength = "7";
	
	/**
	 * Set of CodeType object ids whose codes have already been loaded.
	 */
	private Set<ObjectId> importedTypeIds = new HashSet<ObjectId>();
	
	/**
	 * Constructor.
	 */
	public CollaborationSearchResultImpl(ImportNodeRegistry registry, InternalBOHelper helper, Session session,
			String[] propertyNames, String classDescription, ObjectId parentObjectId)
			throws BusinessObjectException {
		
		// The loaded-type set starts empty, so each CodeType is queried at most once per checker
		// instance.
		super(registry, helper, session, propertyNames, classDescription, parentObjectId);
	}
	
	/**
	 * Shortens CodeValue to the length of its CodeType.
	 */
	@Override
	protected void truncateCodeValue(ImportNode node) {
		 // getCodeLength may write the default length back onto the CodeType node, so this call
		 // can change the registry.
		 String len = getCodeLength(node);				
		 try {
			 // A non-numeric Length throws here and lands in the catch below, which leaves
			 // CodeValue unchanged.
			 int length = Integer.parseInt(len);
			 String codeVal = node.getValue("CodeValue");
			 if (codeVal != null && codeVal.length() > length) {
				 // Trimming happens after the cut, so the result can be shorter than the length:
				 // with length 7, "ABCDEF GH" becomes "ABCDEF ", then "ABCDEF".
				 String trimmed = codeVal.substring(0, length).trim();
				 String message = MessageFormat.format(
					     "{0} : CodeValue was shortened from ''{1}'' to ''{2}''.",
						 ImportDescriptions.describe(node, boHelper),
						 codeVal,
						 trimmed);

				 logger.log(Level.CONFIG, message);
				 node.setValue("CodeValue",
						       trimmed);
			}
		 } catch (Exception e) {
			 // Any exception is only logged at CONFIG and not rethrown, so the import goes on with
			 // the original CodeValue.
			 String message = " XMLImportCodeValueUniquenessChecker: Error while converting code length.";
			 logger.log(Level.CONFIG, message, e);
		 }
	}
	
	/**
	 * Returns the length of the node's CodeType, setting the default length on the CodeType when it is missing.
	 */
	@Override
	protected String getCodeLength(ImportNode node) {
		ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
		// The CodeType is looked up under the node's own type name with "Type" appended.
		ImportNode codeTypeNode = registry.findNode(node.getName() + "Type", codeTypeOid);
		String codeLen = codeTypeNode.getValue("Length");
		// A null or empty Length counts as missing. Storing the default on the CodeType node makes
		// later calls for codes of the same type see the same value.
		if(codeLen == null || codeLen.length() == 0) {
			codeLen = CollaborationSearchResultImpl.defaultLength;
			codeTypeNode.setValue("Length", codeLen);
		}
		
		return codeLen;	
	}

	/**
	 * Override superclass implementation so that we do our own loading of codes by CodeTypeObjectId.
	 */
	@Override
	protected void loadCodeTypes(ImportNode node, RemoteTXId txId)
			throws BusinessObjectException, ServerException, NetworkException {
		
		// With a load filter set, the superclass does all loading, and importedTypeIds is neither
		// read nor updated.
		if(this.loadFilter != null) {
			super.loadCodeTypes(node, txId);
			return;
		}
		
		ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));

		String nodeClass = this.boHelper.getClassName() + "Type";
		ObjectId colabSearchFieldOid = this.registry.resolveId(nodeClass, codeTypeOid);
		// An unresolved CodeType loads nothing and is not recorded, so a later call for the same
		// type tries again.
		if(colabSearchFieldOid == null) {
			return;
		}
		
		// check if already been loaded
		if(this.importedTypeIds.contains(colabSearchFieldOid)) {
			return;
		}
		
		// if here, load the codes of this CodeType
		if(null == this.existingObjects){
			// Codes of every loaded CodeType go into this one list.
			this.existingObjects = new LinkedList<>();
		}
		String whereClause = "CodeTypeObjectId = " + colabSearchFieldOid.toString();
		PRequestOptions options = new PRequestOptions(
				 PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
		BOIterator<T> it =
				this.boHelper.load(this.session, this.fieldNames, whereClause, null, options, txId);
		
		while(it.hasNext()) {
			this.existingObjects.add(it.next());
		}	
	
		// The type is recorded only after the iterator is drained. If the load throws, it stays
		// unrecorded and is retried.
		this.importedTypeIds.add(colabSearchFieldOid);
	}
}
