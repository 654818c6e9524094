/*
 * Hands out one shared provider object only to callers that name a class from a fixed set:
 * matchmakers, child exporters, import workers, the sync processor and the project child-object
 * exporter. The static factory checks the given class with isAssignableFrom, so subclasses and
 * implementers of those types pass as well. Every public method then forwards to the same-named
 * operation of AbstractPriviledgedAccessProvider. Through this instance, callers can check fields,
 * run remote transactions, ask super-user and project-lock questions and change project access
 * levels.
 */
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
import com.pelsavia.integration.client.xml.xmlexporter.BOChildExporter;
import com.pelsavia.integration.client.xml.importer.XMLImportWorker;
import com.pelsavia.integration.client.xml.importer.matchmakers.AbstractMatchMaker;
import com.pelsavia.integration.client.xml.sync.SyncProcessor;
import com.pelsavia.integration.client.xml.xmlexporter.ProjectChildObjectsExporter;
import com.pelsavia.integration.client.xml.xmlimporter.ImportWorker;
import com.pelsavia.integration.network.NetworkException;

import java.security.AccessControlException;

/*******************************************************************************
 * PriviledgedAccessProvider -- provides access to certain priviledged methods.
 * The class privileged methods can only be executed by "trusted" classes.
 * Trusted classes are: MatchMaker, both BOChildExporter classes,
 * XMLImportWorker, ImportWorker, SyncProcessor and
 * ProjectChildObjectsExporter.
 * 
 *******************************************************************************/
public final class PriviledgedAccessProvider extends
		AbstractPriviledgedAccessProvider
{
/*******************************************************************************
	                        CONSTRUCTORS
 *******************************************************************************/
	private PriviledgedAccessProvider()
	{}

	/***************************************************************************
		Gets this instance of priviledged access object that can be used by
		the restricted classes.
		@param enclossingClass is the restricted class that is
							   instantiating the object.
		@return and object that allows access to protected operations.
		@throws AccessControlException if the method is called by a non-restricted
									   class.
	 ***************************************************************************/
    public static PriviledgedAccessProvider getPriviledgedAccessProvider(
			Class<?> enclossingClass)
	{
        // The test is on the class passed in, not on the actual caller, so the result depends only
        // on that argument. A null argument makes isAssignableFrom throw NullPointerException
        // before any branch is chosen. For example, a subclass of AbstractMatchMaker passes the
        // first test and the remaining tests are not evaluated.
        if (AbstractMatchMaker.class.isAssignableFrom(enclossingClass) ||
			BOChildExporter.class.isAssignableFrom(enclossingClass) ||
			XMLImportWorker.class.isAssignableFrom(enclossingClass) ||
			ImportWorker.class.isAssignableFrom(enclossingClass) ||
			SyncProcessor.class.isAssignableFrom(enclossingClass) ||
			com.pelsavia.integration.client.xml.xmlexporter.BOChildExporter.
				class.isAssignableFrom(enclossingClass) ||
			ProjectChildObjectsExporter.class.isAssignableFrom(enclossingClass))
		{
			// Every accepted caller gets the same static instance, created once during class
			// initialization. No new object is built per call, and the private constructor keeps
			// any other code from making one.
			return s_accessProvider;
		}
		else
		{
			// Any other class gets this unchecked exception. A field initializer that calls the
			// factory therefore makes construction of its whole object fail.
			throw new AccessControlException("Access denied, insufficient " +
				"privileges to instantiate class");
		}
	}

/*******************************************************************************
								PUBLIC METHODS
 *******************************************************************************/
	public boolean isFieldProvided(BOBase bo, String sFieldName)
		throws InvalidFieldException, BusinessObjectException
	{
        // Forwards unchanged to the inherited check; BOChildExporter.isFieldSet reaches this
        // method, passing its BusinessObject as the BOBase.
        return super.isFieldProvided(bo, sFieldName);
	}

	/**
	 * The returned RemoteTXId is the value that commitTransaction and rollbackTransaction take for
	 * the same session.
	 */
	public RemoteTXId beginTransaction(Session session)
		throws ServerException, NetworkException
	{
        return super.beginTransaction(session);
	}
  
	public void commitTransaction(Session session, RemoteTXId txid)
		throws ServerException, NetworkException
	{
	super.commitTransaction(session, txid);
	}
  
	public void rollbackTransaction(Session session, RemoteTXId txid)
		throws ServerException, NetworkException
	{
        super.rollbackTransaction(session, txid);
	}

	/**
	 * Only forwards; whether userObjectId names a super user is decided entirely by the
	 * superclass.
	 */
	public boolean isSuperUser(Session session, ObjectId userObjectId)
		throws ServerException, NetworkException
	{
		return super.isSuperUser(session, userObjectId);
	}

	public int setProjectAccessLevel(Session session, ObjectId projObjId,
			ProjectAccessLevel paLevel)
		throws ServerException, NetworkException
	{
    return super.setProjectAccessLevel(session, projObjId, paLevel);
	}

	/**
	 * includeCurrentSession is passed through as given; this class adds no logic of its own.
	 */
	public boolean isProjectLocked(Session session, ObjectId projObjectId,
			boolean includeCurrentSession)
		throws ServerException, NetworkException
	{
        return super.isProjectLocked(session, projObjectId,
			includeCurrentSession);
	}

/*******************************************************************************
	                             DATA MEMBERS
 *******************************************************************************/
	private static PriviledgedAccessProvider s_accessProvider = 
		new PriviledgedAccessProvider();

} // End of PriviledgedAccessProvider.java
