package com.pelsavia.integration.client.xml;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.AccessProvider;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.xml.exporter.ExportHandler;
import com.pelsavia.integration.client.xml.importer.ProjectImportDriver;
import com.pelsavia.integration.client.xml.importer.match.AbstractMatcher;
import com.pelsavia.integration.client.xml.xmlexporter.BaseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.ProjectExporter;
import com.pelsavia.integration.client.xml.xmlimporter.XmlProjectImporter;
import com.pelsavia.integration.network.NetworkException;

import java.security.AccessControlException;

public final class XMLAccessProvider extends AccessProvider
{
	// Singleton
	private static XMLAccessProvider instance = new XMLAccessProvider();

	/**
	 * Private so the instance can only be obtained through getInstance and its caller check.
	 */
	private XMLAccessProvider()
	{
		// constructor for singleton
	}

	/**
	 * Any class outside these six hierarchies gets an AccessControlException instead of the shared
	 * instance. A null clazz throws NullPointerException from isAssignableFrom.
	 */
	public static XMLAccessProvider getInstance(Class clazz)
	{
		// only the XML import and export classes may obtain the instance
		if (!AbstractMatcher.class.isAssignableFrom(clazz)
				&& !ExportHandler.class.isAssignableFrom(clazz)
				&& !ProjectImportDriver.class.isAssignableFrom(clazz)
				&& !XmlProjectImporter.class.isAssignableFrom(clazz)
				&& !BaseExporter.class.isAssignableFrom(clazz)
				&& !ProjectExporter.class.isAssignableFrom(clazz))
		{
			throw new AccessControlException(
					"Access denied, insufficient privileges to instantiate class");
		}

		return instance;
	}

	/**
	 * Check if the field can be accessed
	 *
	 * @param myBOBaseIn
	 *            BOBase object
	 * @param myFieldNameIn
	 *            the field name
	 *
	 * @return True if the field can be accessed
	 * @throws InvalidFieldException
	 * @throws BusinessObjectException
	 */
	@Override
	public boolean checkFieldAccess(BOBase myBOBaseIn, String myFieldNameIn)
			throws InvalidFieldException, BusinessObjectException
	{

		// Delegates unchanged to AccessProvider.
		return super.checkFieldAccess(myBOBaseIn, myFieldNameIn);

	}

	/**
	 * Starts a remote database transaction.
	 *
	 * @param mySessionIn
	 *            The database login session instance
	 * @return A transaction ID
	 * @throws ServerException
	 * @throws NetworkException
	 */
	@Override
	public RemoteTXId beginTransaction(Session mySessionIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to AccessProvider. The returned id must be passed to
		// commitTransaction or rollbackTransaction.
		return super.beginTransaction(mySessionIn);

	}

	/**
	 * Commit the specified remote database transaction.
	 *
	 * @param mySessionIn
	 *            The database login session instance
	 * @param transactionIdIn
	 *            A transaction ID
	 * @throws ServerException
	 * @throws NetworkException
	 * @see #beginTransaction
	 */
	@Override
	public void commitTransaction(Session mySessionIn,
			RemoteTXId transactionIdIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to AccessProvider. The id must come from beginTransaction on the
		// same session.
		super.commitTransaction(mySessionIn, transactionIdIn);

	}

	/**
	 * Rollback the specified remote database transaction.
	 *
	 * @param mySessionIn
	 *            The database login session instance
	 * @param transactionIdIn
	 *            A transaction ID
	 * @throws ServerException
	 * @throws NetworkException
	 * @see #beginTransaction
	 */
	@Override
	public void rollbackTransaction(Session mySessionIn,
			RemoteTXId transactionIdIn)
			throws ServerException, NetworkException
	{
		// Delegates unchanged to AccessProvider. The id must come from beginTransaction on the
		// same session.
		super.rollbackTransaction(mySessionIn, transactionIdIn);
	}

	/**
	 * Determines whether the specified object is accessible.
	 *
	 * @param mySessionIn
	 *            The current session
	 * @param objectIdIn
	 *            The object to check for accessibility
	 * @return true if the object is accessible.
	 * @throws ServerException
	 * @throws NetworkException
	 */
	@Override
	public boolean canAccessObject(Session mySessionIn, ObjectId objectIdIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to AccessProvider.
		return super.canAccessObject(mySessionIn, objectIdIn);

	}

	/**
	 * Retrieves the Project Access Level for the specified Project (by its
	 * object Id).
	 *
	 * @param mySessionIn
	 *            The current session
	 * @param projectObjectIdIn
	 *            The Project object Id for which we need the level
	 * @param accessLevelCodeIn
	 *            The access level code
	 * @return the access level result
	 * @throws ServerException
	 * @throws NetworkException
	 */
	@Override
	public int getProjectAccessLevel(Session mySessionIn,
			ObjectId projectObjectIdIn, ProjectAccessLevel accessLevelCodeIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to AccessProvider. The level is returned as an int code.
		return super.getProjectAccessLevel(mySessionIn, projectObjectIdIn, accessLevelCodeIn);

	}

	/**
	 * Checks whether the current user has write access for the given object.
	 *
	 * @param mySessionIn
	 *            The current session.
	 * @param idIn
	 *            The object Id.
	 * @param canWriteAllIn
	 *            when true check the user has write access to all fields. When
	 *            false check the user has write access to at least one field.
	 * @return true if the user has write access, false otherwise.
	 * @throws ServerException
	 * @throws NetworkException
	 */
	@Override
	public boolean checkObjectAccess(Session mySessionIn, ObjectId idIn,
			boolean canWriteAllIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to AccessProvider. canWriteAllIn chooses between requiring access to
		// all fields or to at least one.
		return super.checkObjectAccess(mySessionIn, idIn, canWriteAllIn);

	}
}
