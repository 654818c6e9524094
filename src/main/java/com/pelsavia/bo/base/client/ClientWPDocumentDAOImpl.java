package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.List;

/**
 * Client DAO for WPDocument. Create, delete and update each pick a security-bypassing or a normal
 * request-manager call based on the document's ManagementType value.
 */
public class ClientWPDocumentDAOImpl extends ClientDAOImpl<WPDocument> {

	public ClientWPDocumentDAOImpl() {
		super(WPDocument.class);
	}

	/**
	 * Only management types starting with "DM_iM" are created bypassing security. The type is read
	 * from the in-memory object's formatted default, not from the database.
	 */
	@Override
	public ObjectId createWithTransactionAndOptions(BusinessObject o, RemoteTXId txid, PRequestOptions options)
			throws PhoenixException {
		String boname = o.getBOName();
		String fieldvalue = o.formatDefault(WPDocumentDef.ID_ManagementType);
		ObjectId newobject;
		if (fieldvalue.startsWith("DM_iM"))
			newobject = ReqMgrFactory.getReqMgr().createObjectWithWbsContextByPassSecurity(
					o.getPSessionCommands().getRequest(txid, options), boname, o.getPrmRowSet(), o.getWbsContextId());
		else
			newobject = ReqMgrFactory.getReqMgr().createObjectWithWbsContext(
					o.getPSessionCommands().getRequest(txid, options), boname, o.getPrmRowSet(), o.getWbsContextId());
		return newobject;
	}

	/**
	 * This function deletes the WPDocument specified by id. Documents whose
	 * management type starts with "DM_iM" are deleted bypassing security.
	 */
	@Override
	public int deleteWithWbsContextAndOptions(PSessionCommands commands, ObjectId objectId, ObjectId wbsContextId,
			PRequestOptions options) throws PhoenixException {
		/*
		 * load the document to get its management type
		 */
		if (objectId == null)
			throw new PhoenixException("Tried to delete an unspecified WPDocument object.");

		// Only ManagementType is loaded, because the branch below needs nothing else. This is an
		// extra round trip before every delete.
		WPDocument wpDocument = ClientDAOFactory.getInstance().getDAO(WPDocument.class).load(commands, "ManagementType",
				objectId);
		// The simple class name, "WPDocument", is sent as the business object name.
		String objName = WPDocument.class.getSimpleName();

		if (((String) wpDocument.getRawValue("ManagementType")).startsWith("DM_iM"))
			return ReqMgrFactory.getReqMgr().deleteObjectWithWbsContextByPassSecurity(
					commands.getRequest(options), objName, objectId, wbsContextId);
		else
			return ReqMgrFactory.getReqMgr().deleteObjectWithWbsContext(commands.getRequest(options), objName, objectId,
					wbsContextId);

	}

	/**
	 * This function must be called with the real domain object. It update the
	 * object in the database encapsulated by this domain object. Notice that it
	 * sends the modified fields only.
	 * 
	 * @param o
	 *            this domain object that trigger this update.
	 * @throws PhoenixException
	 *             for server exceptions and error.
	 */
	@Override
	public void updateWithTransactionAndOptions(BusinessObject o, RemoteTXId trId, PRequestOptions options)
			throws PhoenixException {
		// In batch mode the options are stored on the object and this method sends nothing.
		if (o.isBatchMode()) {
			o.setBatchOptions(options);
			return;
		}

		// Key values are collected in the definition's key-field order to build the ObjectId. The
		// capacity of 3 is only the initial size.
		int[] iKeyFieldId = o.getBODef().getKeyFieldIds();
		List<Object> iKeyValues = new ArrayList<Object>(3);

		try {
			for (int i = 0; i < iKeyFieldId.length; i++) {
				iKeyValues.add(o.getObjectOrNull(iKeyFieldId[i]));
			}
		} catch (Exception ex) {
			throw new PhoenixException("The primary key field is not set for " + o.getBOName(), ex);
		}

		ObjectId objectId = new ObjectId(iKeyValues);

		// Update bypasses security for both "DM_CR_" and "DM_iM" prefixes. Create and delete check
		// only "DM_iM".
		String fieldvalue = (String) o.getRawValue("ManagementType");
		if ((fieldvalue.startsWith("DM_CR_")) || (fieldvalue.startsWith("DM_iM"))) {
			ReqMgrFactory.getReqMgr().updateObjectWithWbsContextByPassSecurity(
					o.getPSessionCommands().getRequest(trId, options), o.getBOName(), objectId, o.getPrmRowSet(),
					o.getModifiedFieldsIds(), o.getWbsContextId());
		} else
			ReqMgrFactory.getReqMgr().updateObjectWithWbsContext(o.getPSessionCommands().getRequest(trId, options),
					o.getBOName(), objectId, o.getPrmRowSet(), o.getModifiedFieldsIds(), o.getWbsContextId());
	}
}
