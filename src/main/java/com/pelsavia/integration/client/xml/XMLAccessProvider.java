package com.pelsavia.integration.client.xml;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.AbstractPriviledgedAccessProvider;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.xml.importer.match.AbstractMatchMaker;
import com.pelsavia.integration.network.NetworkException;

import java.security.AccessControlException;

public final class XMLAccessProvider extends AbstractPriviledgedAccessProvider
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
	 * Any class outside the match makers' hierarchy gets an AccessControlException instead of the
	 * shared instance (the project import driver and the older project importer stay out of the build). A null clazz throws NullPointerException from isAssignableFrom.
	 */
	public static XMLAccessProvider getInstance(Class clazz)
	{
		// only the XML import and export classes may obtain the instance
		if (!AbstractMatchMaker.class.isAssignableFrom(clazz))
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
	public boolean checkFieldAccess(BOBase myBOBaseIn, String myFieldNameIn)
			throws InvalidFieldException, BusinessObjectException
	{

		// Delegates unchanged to the base class.
		return super.isFieldProvided(myBOBaseIn, myFieldNameIn);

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

		// Delegates unchanged to the base class. The returned id must be passed to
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

		// Delegates unchanged to the base class. The id must come from beginTransaction on the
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
		// Delegates unchanged to the base class. The id must come from beginTransaction on the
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
	public boolean canAccessObject(Session mySessionIn, ObjectId objectIdIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to the base class.
		return super.isSuperUser(mySessionIn, objectIdIn);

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
	public int getProjectAccessLevel(Session mySessionIn,
			ObjectId projectObjectIdIn, ProjectAccessLevel accessLevelCodeIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to the base class. The level is returned as an int code.
		return super.setProjectAccessLevel(mySessionIn, projectObjectIdIn, accessLevelCodeIn);

	}

	/**
	 * Checks whether the given project is locked (checked out).
	 *
	 * @param mySessionIn
	 *            The current session.
	 * @param idIn
	 *            The project Id.
	 * @param canWriteAllIn
	 *            whether a lock held by the current session counts.
	 * @return true if the project is locked, false otherwise.
	 * @throws ServerException
	 * @throws NetworkException
	 */
	public boolean checkObjectAccess(Session mySessionIn, ObjectId idIn,
			boolean canWriteAllIn)
			throws ServerException, NetworkException
	{

		// Delegates unchanged to the base class.
		return super.isProjectLocked(mySessionIn, idIn, canWriteAllIn);

	}
}
