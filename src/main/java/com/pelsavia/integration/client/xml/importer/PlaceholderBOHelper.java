/*
 * Supplies a business-object helper whose data operations all do nothing. Every method declared
 * here except isWritableField returns null or has an empty body, so no object is built, loaded,
 * created, updated or deleted through it. The behaviour it keeps is the alias passed to
 * BOHelperImpl and the writability check. Subclasses pick the alias and may narrow isWritableField
 * to choose which field names count as writable.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;

/**
 * The raw InternalBOHelper type lets instances stand wherever an untyped helper is expected.
 */
class PlaceholderBOHelper extends BOHelperImpl implements InternalBOHelper
{
	
	public PlaceholderBOHelper(String aliasName)
	{
		// Only the alias varies between instances; both flags passed to BOHelperImpl are always
		// false.
		super(aliasName, false, false);
	}
	
	/**
	 * The default accepts every name without reading the argument, so even null returns true.
	 */
	@Override
	public boolean isWritableField(String fieldName)
	{
		return true;
	}

	/**
	 * These field lists return null rather than empty arrays, so a caller that iterates the result
	 * without a null check gets a NullPointerException.
	 */
	@Override
	public String[] getRequiredCreateFields() { return null; }

	@Override
	public String[] getAllFields() { return null; }

	@Override
	public String[] getWritableFields() { return null; }

	@Override
	public String[] getInternalDefaultLoadFields() { return null; }

	@Override
	public String[] getFilterableFields() { return null; }

	@Override
	public String[] getMainFields() { return null; }

	@Override
	public String[] getMinimumXMLExportFields() { return null; }

	/**
	 * No definition object exists for a placeholder; callers receive null.
	 */
	@Override
	public BusinessObjectDef loadBODef() { return null; }

	/**
	 * No business object is ever built: both newBusinessObject forms, createFromRowSet and
	 * createBusinessObjectArray return null.
	 */
	@Override
	public BusinessObject newBusinessObject(Session session) { return null; }

	@Override
	public BusinessObject newBusinessObject(Session session, ObjectId id)
			throws BusinessObjectException { return null; }

	@Override
	public BusinessObject createFromRowSet(Session session,
			PrmRowSet rows, int rowNumber) throws BusinessObjectException { return null; }

	@Override
	public BusinessObject[] createBusinessObjectArray(int size) { return null; }

	/**
	 * Reports no new ids: the result is null rather than an empty array, and bosToCreate is left
	 * untouched.
	 */
	@Override
	public ObjectId[] create(Session session, List bosToCreate)
			throws ServerException, NetworkException, BusinessObjectException { return null; }

	@Override
	public BOIterator load(Session session, BusinessObject baseParent,
			String[] fields, String aWhereClause, String orderByClause)
			throws ServerException, NetworkException, BusinessObjectException { return null; }

	@Override
	public BusinessObject load(Session session, String[] fields, ObjectId id)
			throws ServerException, NetworkException, BusinessObjectException { return null; }

	@Override
	public BOIterator load(Session session, String[] fields, ObjectId[] ids)
			throws ServerException, NetworkException, BusinessObjectException { return null; }

	/**
	 * Update and both delete forms have empty bodies, so the listed objects are neither changed
	 * nor sent anywhere, and moveTo is ignored.
	 */
	@Override
	public void update(Session session, List bos) throws ServerException,
			NetworkException, BusinessObjectException {}

	@Override
	public void delete(Session session, List bos) throws ServerException,
			NetworkException, BusinessObjectException {}

	@Override
	public void delete(Session session, List bos, ObjectId moveTo) throws ServerException,
			NetworkException, BusinessObjectException {}

	/**
	 * The internal variants also ignore the request options and the transaction id, and create
	 * returns null just as the public form does.
	 */
	@Override
	public ObjectId[] createInternal(Session session, List bos,
			PRequestOptions rSpec, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException { return null; }

	@Override
	public void deleteInternal(Session session, List bos,
			PRequestOptions rSpec, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException {}

	@Override
	public void updateInternal(Session session, List bos,
			PRequestOptions rSpec, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException {}

	public BOIterator load(Session session, String[] fields,
			String aWhereClause, String orderByClause, PRequestOptions rSpec,
			RemoteTXId txId) throws ServerException, NetworkException,
			BusinessObjectException { return null; }

	public BOIterator load(Session session, String[] fields, ObjectId[] ids,
			PRequestOptions rSpec, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException { return null; }

	public BOIterator load(Session session, BusinessObject baseParent,
			String[] fields, String aWhereClause, String orderByClause,
			PRequestOptions rSpec, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException { return null; }
}
