/*
 * Turns create, update, delete and load calls for business objects into requests to the request
 * manager from ReqMgrFactory, each request built from the session commands with an optional
 * transaction id and request options. The shorter overloads pass nulls down to a fuller variant
 * that does the work. Loads turn each returned PrmRowSet row, counted from 1, into a typed object
 * through ClientBOCreator and import the row set's UDF field definitions into that object's
 * definition. Deletes send the bound class's simple name as the object name, while the filter load
 * takes the name from the definition.
 */
package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.queue.AsyncQ;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ClientDAOImpl<T extends BusinessObject> implements ClientDAO<T> {
	/**
	 * Class this DAO is bound to; its simple name is the object name in every delete, and the
	 * grouped, group and rollup loads build their objects as this class.
	 */
	private final Class<T> boClass;

	public ClientDAOImpl(Class<T> boClass) {
		this.boClass = boClass;
	}

	public ObjectId create(BusinessObject o) throws PhoenixException {
		return createWithOptions(o, null);
	}

	public ObjectId createWithOptions(BusinessObject o, PRequestOptions options) throws PhoenixException {
		return createWithTransactionAndOptions(o, null, options);
	}

	public ObjectId createWithTransactionAndOptions(BusinessObject o, RemoteTXId txid, PRequestOptions options)
			throws PhoenixException {
		// Sends the object's whole row set with its WBS context; create arrives here with both a
		// null transaction id and null options.
		return ReqMgrFactory.getReqMgr().createObjectWithWbsContext(o.getPSessionCommands().getRequest(txid, options),
				o.getBOName(), o.getPrmRowSet(), o.getWbsContextId());
	}

	public ObjectId[] batchCreate(BusinessObject o) throws PhoenixException {
		return batchCreate(o, null);
	}

	/**
	 * Persists the rows held by the parameter as a batch. An array of object
	 * IDs is returned. The object must be in batch mode.
	 * 
	 * @param o
	 *            business object in batch mode.
	 * @return Array of object IDs.
	 * @exception PhoenixException
	 *                for server exceptions and errors, or if the object is not
	 *                in batch mode.
	 */
	@Override
	public ObjectId[] batchCreate(BusinessObject o, PRequestOptions options) throws PhoenixException {
		// Outside batch mode the call fails rather than falling back to a single create.
		if (o.isBatchMode())
			return ReqMgrFactory.getReqMgr().createObjectsWithWbsContext(o.getPSessionCommands().getRequest(options),
					o.getBOName(), o.getPrmRowSet(), o.getWbsContextId());
		else
			throw new PhoenixException("It is not in batch mode!");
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
	public void update(BusinessObject o) throws PhoenixException {
		updateWithTransactionAndOptions(o, null, null);
	}

	@Override
	public void updateWithOptions(BusinessObject o, PRequestOptions options) throws PhoenixException {
		updateWithTransactionAndOptions(o, null, options);
	}

	@Override
	public void updateWithTransactionAndOptions(BusinessObject o, RemoteTXId trId, PRequestOptions options)
			throws PhoenixException {
		// In batch mode the update is deferred: the options are only stored on the object and no
		// request is sent here.
		if (o.isBatchMode()) {
			o.setBatchOptions(options);
			return;
		}

		// Builds the ObjectId from the key field values in key field order; for key fields {7, 9}
		// the list is [value of 7, value of 9]. Any exception while reading a key value is
		// reported as a missing primary key.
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

		// Only the ids of modified fields go with the row set, so the request names just the
		// changed fields.
		ReqMgrFactory.getReqMgr().updateObjectWithWbsContext(o.getPSessionCommands().getRequest(trId, options),
				o.getBOName(), objectId, o.getPrmRowSet(), o.getModifiedFieldsIds(), o.getWbsContextId());
	}

	/**
	 * This function deletes the object/row specified by id.
	 */
	@Override
	public int delete(PSessionCommands commands, ObjectId id) throws PhoenixException {
		// A null id is rejected before any request is built.
		String objName = this.boClass.getSimpleName();
		if (id != null && objName != null)
			return ReqMgrFactory.getReqMgr().deleteObject(commands.getRequest(), objName, id);
		throw new PhoenixException("Tried to delete an unspecified object.");
	}

	@Override
	public int delete(PSessionCommands commands, ObjectId id, ObjectId newid) throws PhoenixException {
		String objName = this.boClass.getSimpleName();
		// All three must be set; newid goes to the request manager together with the deleted id.
		if (id != null && objName != null && newid != null)
			return ReqMgrFactory.getReqMgr().deleteObject(commands.getRequest(), objName, id, newid);
		throw new PhoenixException("Tried to delete an unspecified object or replacing merge id unspecified");
	}

	@Override
	public int delete(PSessionCommands commands, ObjectId[] rowIds) throws PhoenixException {
		String objName = this.boClass.getSimpleName();
		// A null array is rejected, but an empty array is passed on to the request manager.
		if (objName != null && rowIds != null) {
			return ReqMgrFactory.getReqMgr().deleteObjects(commands.getRequest(), objName, rowIds);
		}
		throw new PhoenixException("Tried to delete unspecified objects");
	}

	@Override
	public int deleteWithOptions(PSessionCommands commands, ObjectId objectId, PRequestOptions options)
			throws PhoenixException {
		String objName = this.boClass.getSimpleName();
		if (objectId != null && objName != null) {
			return ReqMgrFactory.getReqMgr().deleteObject(commands.getRequest(options), objName, objectId);
		} else {
			throw new PhoenixException("Tried to delete an unspecified object.");
		}
	}

	@Override
	public int deleteWithTransactionAndOptions(PSessionCommands commands, ObjectId[] rowIds, RemoteTXId trId,
			PRequestOptions options) throws PhoenixException {
		String objName = this.boClass.getSimpleName();
		if (objName != null && rowIds != null) {
			return ReqMgrFactory.getReqMgr().deleteObjects(commands.getRequest(trId, options), objName, rowIds);
		}
		throw new PhoenixException("Tried to delete unspecified objects");
	}

	public int deleteWithWbsContext(PSessionCommands commands, ObjectId[] rowIds, ObjectId wbsContextId)
			throws PhoenixException {
		// Delegates with no replacing id and no options.
		return deleteWithWbsContextAndOptions(commands, rowIds, null, wbsContextId, null);

	}

	@Override
	public int deleteWithWbsContextAndOptions(PSessionCommands commands, ObjectId[] rowIds, ObjectId newId,
			ObjectId wbsContextId, PRequestOptions options) throws PhoenixException {
		String objName = this.boClass.getSimpleName();
		if (objName != null && rowIds != null) {
			return ReqMgrFactory.getReqMgr().deleteObjectsWithWbsContext(commands.getRequest(options), objName, rowIds,
					newId, wbsContextId);
		}
		throw new PhoenixException("Try to delete unspecified objects");
	}

	@Override
	public int deleteWithWbsContextAndOptions(PSessionCommands commands, ObjectId objectId, ObjectId wbsContextId,
			PRequestOptions options) throws PhoenixException {
		// Only objectId is checked; a null wbsContextId is passed on as it is.
		if (objectId == null)
			throw new PhoenixException("Tried to delete an unspecified object.");

		return ReqMgrFactory.getReqMgr().deleteObjectWithWbsContext(commands.getRequest(options),
				this.boClass.getSimpleName(), objectId, wbsContextId);
	}

	public ObjectId asyncDeleteWithWbsContext(PSessionCommands commands, ObjectId objectId, ObjectId newId,
			ObjectId wbsContextId, long delay) throws PhoenixException {
		return asyncDeleteWithWbsContextAndOptions(commands, objectId, newId, wbsContextId, delay, null);
	}

	@Override
	public ObjectId asyncDeleteWithWbsContextAndOptions(PSessionCommands commands, ObjectId objectId, ObjectId newId,
			ObjectId wbsContextId, long delay, PRequestOptions options) throws PhoenixException {
		if (objectId == null)
			throw new PhoenixException("Tried to delete an unspecified object.");

		// The delete is queued on AsyncQ.ASYNC with the given delay, and the ObjectId returned
		// comes from the request manager.
		return ReqMgrFactory.getReqMgr().asyncDeleteObjectWithWbsContext(commands.getRequest(options),
				this.boClass.getSimpleName(), objectId, newId, wbsContextId, delay, AsyncQ.ASYNC);
	}

	public T load(PSessionCommands commands, String sFields, ObjectId objID) throws PhoenixException {
		// Delegates with null options, which the four-argument load replaces with a new options
		// object for single-key types.
		return load(commands, sFields, objID, null);
	}

	/**
	 * This method loads a list of objects matching the given SQL filter.
	 * 
	 * @param fields
	 *            list of the field names to load.
	 * @param whereclause
	 *            the SQL filter for the records in the database.
	 * @return List of the DomainObjects.
	 * @exception PhoenixException
	 *                for server exceptions and error.
	 * 
	 */
	public T[] load(PSessionCommands commands, String fields, String whereclause) throws PhoenixException {
		return load(commands, fields, whereclause, null);
	}

	/**
	 * This method loads a list of objects matching the given SQL filter.
	 * 
	 * @param fields
	 *            list of the field names to load; must not be empty.
	 * @param whereclause
	 *            the SQL filter for the records in the database.
	 * @return List of the DomainObjects.
	 * @exception PhoenixException
	 *                for server exceptions and error.
	 * 
	 */
	@Override
	public T[] load(PSessionCommands commands, String fields, String whereclause, PRequestOptions options)
			throws PhoenixException {

		T[] rbos = null;
		BusinessObjectDef boDef = ClientBOManifest.getBoDefForBOClass(boClass);

		// Make sure the field list is not empty.
		if (fields == null || fields.length() == 0) {
			throw new PhoenixException(
					"ClientDAOFactory.load: field name list can not be empty for " + this.boClass.getSimpleName() + ".");
		}
		try {

			String boname = boDef.getBOName();
			// The request uses the object name from the definition, not the class simple name.
			PrmRowSet prs = ReqMgrFactory.getReqMgr().getObjects(commands.getRequest(options), boname, fields,
					whereclause);
			// A null row set counts as zero rows, so the caller gets an empty array rather than
			// null.
			int numrows = prs == null ? 0 : prs.size();
			// The array's element type is the class registered for the definition's name, while
			// each element below is created from boClass.
			rbos = (T[]) ClientBOCreator.createArray(ClientBOManifest.getBOClassForName(boname), numrows);

			// Row sets are indexed from 1: with numrows 3, rows 1 to 3 fill rbos[0] to rbos[2].
			for (int i = 1; prs != null && i <= numrows; i++) {
				rbos[i - 1] = ClientBOCreator.create(commands, boClass, prs, i);
				rbos[i - 1].getBODef().importUDFFieldDefs(prs.getUDFFieldDefs());
			}
			// When the caller puts a UDFFieldDefs holder under OUTPUT_UDFFIELDDEFS, it receives
			// the returned field definitions, and the dependent field set is appended to rather
			// than replaced.
			if (options != null) {
				UDFFieldDefs out = (UDFFieldDefs) options.getOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS);
				if (out != null && prs != null) {
					UDFFieldDefs udfFieldDefs = prs.getUDFFieldDefs();
					out.setFieldDefs(udfFieldDefs.getFieldDefs());
					out.getDependentUDFFieldSet().addAll(udfFieldDefs.getDependentUDFFieldSet());
				}
			}
		} catch (PhoenixException boe) {
			throw boe;
		} catch (Exception e) {
			throw new PhoenixException("Error trying to load object of type: " + this.boClass.getSimpleName(), e);
		}
		return rbos;
	}

	/**
	 * 
	 * This method loads the object with the given id.
	 * 
	 * @param fields
	 *            list of the field names to load.
	 * @param objID
	 *            is the unique id for this object.
	 * @return the DomainObject, or null if none was found.
	 * @exception PhoenixException
	 *                for server exceptions and error.
	 * 
	 */
	public T load(PSessionCommands commands, String fields, ObjectId objID, PRequestOptions options)
			throws PhoenixException {
		BusinessObjectDef boDef = ClientBOManifest.getBoDefForBOClass(boClass);
		String sBOName = this.boClass.getSimpleName();
		// A missing definition fails here with a named error before any request is made.
		if (boDef == null) {
			throw new PhoenixException("The schema for business object is not found: " + sBOName);
		}
		T[] objs;
		String[] keyNames = boDef.getKeyFieldNames();
		// A single-field key uses a bound parameter: for a key named ProjectId the filter is
		// "ProjectId=?" with the first key part bound. Composite keys go through objectIdToString
		// instead, with no bind parameter.
		if (keyNames.length == 1) {
			List<Object> primaryKeyParts = objID.getPrimaryKeyObjects();
			Object keyPart1 = primaryKeyParts.get(0);
			// A caller's options object is reused and changed: its existing bind parameters are
			// cleared, so the key is the only value bound.
			if (options == null)
				options = new PRequestOptions();
			else
				options.removeBindParams();
			// The type code depends on whether the key part is an Integer; every other key class
			// gets the second code.
			options.addBindParam(keyPart1 instanceof Integer ? 4 : 91, keyPart1);
			String filter = keyNames[0] + "=?";
			objs = load(commands, fields, filter, options);

		} else
			objs = load(commands, fields, boDef.objectIdToString(objID, null), options);

		// Only the first matching row is returned; no match gives null.
		if (objs != null && objs.length > 0) {
			return objs[0];
		} else {
			return null;
		}

	}

	@Override
	public T loadRollup(PSessionCommands commands, String fields, String bandByField, Object bandByFieldValue,
			String whereClause, boolean recurse) throws PhoenixException {
		// Delegates with null options.
		return loadRollup(commands, fields, bandByField, bandByFieldValue, whereClause, recurse, null);
	}

	@Override
	public T[] loadJoinedObjects(BusinessObject bo, String joinName, String fields) throws PhoenixException {
		try {
			// Moves the row set cursor to this object's row before the join fields are read from
			// it.
			bo.getPrmRowSet().absolute(bo.getPrmRowSetIndex());
			JoinedObjectDef joinDef = bo.getBODef().getJoinedObjectDef(joinName);
			BusinessObjectDef boDef = BODefFactory.getBODef(joinDef.getTargetBOName());
			int[] srcJoinedFieldIds = joinDef.getSourceJoinFieldIds();

			// Source join values are read as ints by field name, then turned into an ObjectId and
			// a filter against the target definition.
			int[] fieldValues = new int[srcJoinedFieldIds.length];
			for (int i = 0; i < srcJoinedFieldIds.length; i++) {
				fieldValues[i] = bo.getPrmRowSet().getInt(bo.getFieldName(srcJoinedFieldIds[i]));
			}
			String filter = bo.getBODef().objectIdToString(boDef, new ObjectId(fieldValues));
			// Uses the three-argument load, so no request options are passed.
			return load(bo.getPSessionCommands(), fields, filter);
		} catch (PrmRowSetException prse) {
			throw new PhoenixException(prse.getMessage(), prse);
		}
	}

	@Override
	public T[] loadGroupedObjects(PSessionCommands commands, GroupingConfig gsDef, PRequestOptions options)
			throws PhoenixException {
		return loadGroupedObjects(commands, gsDef, options, null);
	}

	@Override
	public T[] loadGroupedObjects(PSessionCommands commands, GroupingConfig gsDef, PRequestOptions options,
			UDFFieldDefs out) throws PhoenixException {
		T[] bos = null;
		// A null row set returns null here, unlike the filter load, which returns an empty array.
		PrmRowSet prs = ReqMgrFactory.getReqMgr().getGroupedObjects(commands.getRequest(options), gsDef);
		if (prs == null) {
			return null;
		}

		// The output holder is filled before any object is built, and only when both it and the
		// returned definitions are non-null.
		UDFFieldDefs udfFieldDefs = prs.getUDFFieldDefs();
		if (out != null && udfFieldDefs != null) {
			out.setFieldDefs(udfFieldDefs.getFieldDefs());
			out.getDependentUDFFieldSet().addAll(udfFieldDefs.getDependentUDFFieldSet());
		}

		try {
			int numrows = prs.size();
			bos = ClientBOCreator.createArray(this.boClass, numrows);

			for (int i = 1; i <= numrows; ++i) {
				bos[i - 1] = ClientBOCreator.create(commands, this.boClass, prs, i);
				bos[i - 1].getBODef().importUDFFieldDefs(udfFieldDefs);

			}
		} catch (PrmRowSetException prse) {
			throw new PhoenixException(prse.getMessage(), prse);
		}

		return bos;
	}

	@Override
	public T[][] loadGroups(PSessionCommands commands, GroupingConfig gsDef, GroupInfo[] tgInfo,
			PRequestOptions options) throws PhoenixException {
		PrmRowSet[] prs = ReqMgrFactory.getReqMgr().getGroups(commands.getRequest(options), gsDef, tgInfo);

		// No row sets gives an empty 0 by 0 array.
		if (prs.length <= 0)
			return (T[][]) Array.newInstance(this.boClass, 0, 0);

		// The outer length follows tgInfo while the loop runs over the returned row sets; each
		// inner array is replaced below.
		T[][] bos = (T[][]) Array.newInstance(this.boClass, tgInfo.length, 0);

		for (int i = 0; i < prs.length; i++) {
			// A null group row set gives an empty inner array and null UDF definitions.
			UDFFieldDefs udfDefs = prs[i] == null ? null : prs[i].getUDFFieldDefs();
			try {
				bos[i] = ClientBOCreator.createArray(this.boClass, prs[i] == null ? 0 : prs[i].size());

				for (int row = 1; prs[i] != null && row <= prs[i].size(); ++row) {
					bos[i][row - 1] = ClientBOCreator.create(commands, boClass, prs[i], row);
					bos[i][row - 1].getBODef().importUDFFieldDefs(udfDefs);
				}
			} catch (PrmRowSetException prs_e) {
				throw new PhoenixException(prs_e.getMessage(), prs_e);
			}
		}

		return bos;
	}

	/**
	 * Validates that the DomainObject is not null; throws BONotFoundException
	 * otherwise.
	 */
	public void validate(T o) throws PhoenixException {
		String objectType = this.boClass.getSimpleName();
		try {

			// The BONotFoundException thrown for null is caught below, so the caller gets a new
			// one with the same message and the first as its cause.
			if (o == null) {
				throw new BONotFoundException(BODefFactory.getBODef(objectType), "Null " + objectType + " object");
			}

		} catch (Exception e) {
			throw new BONotFoundException(BODefFactory.getBODef(objectType), e.getMessage(), e);

		}
	}

	@Override
	public T loadRollup(PSessionCommands commands, String fields, String bandByField, Object bandByFieldValue,
			String whereClause, boolean recurse, PRequestOptions options) throws PhoenixException {
		T obj = null;
		// The definition here comes from BODefFactory by class, not from ClientBOManifest as in
		// the filter load.
		BusinessObjectDef boDef = BODefFactory.getBODef(boClass);
		try {
			PrmRowSet prs = ReqMgrFactory.getReqMgr().getRollup(commands.getRequest(options), boDef.getBOName(),
					fields, bandByField, bandByFieldValue, whereClause, recurse);
			// Only row 1 becomes an object; an empty or null row set returns null.
			if (prs != null && prs.size() > 0) {
				obj = ClientBOCreator.create(commands, this.boClass, prs, 1);
				obj.getBODef().importUDFFieldDefs(prs.getUDFFieldDefs());
			}
		} catch (PrmRowSetException e) {
			throw new PhoenixException(e.getMessage(), e);
		}
		return obj;
	}
}
