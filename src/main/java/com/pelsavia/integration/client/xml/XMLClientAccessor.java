package com.pelsavia.integration.client.xml;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.xml.importer.ImportWorker;
import com.pelsavia.integration.client.xml.importer.match.BaseImporter;
import com.pelsavia.integration.client.xml.sync.SyncProcessor;
import com.pelsavia.integration.client.xml.xmlexporter.ObjectWriter;
import com.pelsavia.integration.client.xml.xmlexporter.ProjectChildObjectsExporter;
import com.pelsavia.integration.client.xml.xmlimporter.ProjectImporter;
import com.pelsavia.integration.network.NetworkException;

import java.security.AccessControlException;

/**
 * A privileged accessor to the internal logic of the {@link
 * com.pelsavia.integration.client.ClientAccessor
 * com.pelsavia.integration.client.ClientAccessor} class. Used by the classes in the
 * {@link com.pelsavia.integration.client.xml com.pelsavia.integration.client.xml} package.
 * 
 *
 * @exclude
 */
public final class XMLClientAccessor
extends  com.pelsavia.integration.client.AbstractPriviledgedAccessProvider 
{
  /**
   * Created eagerly at class load, so every permitted caller receives the same instance and no
   * lazy initialisation is needed.
   */
  private static XMLClientAccessor instance = new XMLClientAccessor();
  
  
  /**
   * Singleton constructor.
   */
  private XMLClientAccessor()
  {
  }
  

  /**
   * Returns the singleton accessor instance.
   *
   * @param  clazz Calling class.
   *
   * @return A reference to the singleton accessor.
   *
   * @throws AccessControlException when <code>clazz</code> is not
   *         an acceptable class type.
   */
  public static XMLClientAccessor getInstance(
    Class<?> clazz)
  {
    // Only callers in these hierarchies may obtain the accessor; isAssignableFrom also admits
    // subclasses, so any new exporter or importer subclass passes automatically.
    if (   !BaseImporter.class                .isAssignableFrom(clazz)
        && !ImportWorker.class                .isAssignableFrom(clazz)
        && !ProjectImporter.class             .isAssignableFrom(clazz)
        && !SyncProcessor.class               .isAssignableFrom(clazz)
        && !ObjectWriter.class                .isAssignableFrom(clazz)
        && !ProjectChildObjectsExporter.class .isAssignableFrom(clazz)
      )
      {
        // A null clazz never reaches here; isAssignableFrom throws NullPointerException first.
        throw new AccessControlException(
          "Access denied, insufficient privileges to instantiate class");
      }
    // The check guards only this method; a caller that already holds the reference can pass it on
    // freely.
    return instance;
  }
  

  /**
   * Returns a Boolean value that reflects whether or not a Business
   * Object has a specified field. This field must be one that is
   * supported by the {@link
   * com.pelsavia.integration.client.bo.BusinessObject
   * com.pelsavia.integration.client.bo.BusinessObject} (including any custom fields, such
   * as a UDF that has been created for it).
   * 
   *
   * @param  bo         Object for which to check field.
   * @param  sFieldName Field name to check.
   *
   * @return the Boolean value that tells us whether the specified
   *         <code>bo</code> supports the field specified
   *         in <code>sFieldName</code>.
   *
   * @throws InvalidFieldException   if an invalid field is requested.
   * @throws BusinessObjectException if some other error occurred while
   *                                 loading objects.
   */
  public boolean hasField(
    BOBase bo,
    String             sFieldName)
    throws InvalidFieldException,
           BusinessObjectException
  {
    // Overridden only to widen access to the XML package; behaviour is entirely the superclass's.
    return super.isFieldProvided(bo, sFieldName);
  }

  
  /**
   * Starts a new transaction.
   *
   * @param session Session for which to start a transaction.
   *
   * @return the Remote TX id object representing the transaction.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public RemoteTXId begin(
    Session session)
    throws ServerException,
	   NetworkException
  {
    // The returned id must be passed to commit or rollback with the same session.
    return super.beginTransaction(session);
  }


  /**
   * Commits a transaction.
   *
   * @param session Session for which to commit a transaction.
   * @param remTxId Remote transaction id representing the transaction.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public void commit(
    Session    session,
    RemoteTXId remTxId)
    throws ServerException,
	   NetworkException
  {
    // Delegates unchanged; the id must come from begin on this same session.
    super.commitTransaction(session, remTxId);
  }



  /**
   * Rolls back a transaction.
   *
   * @param session Session for which to rollback a transaction.
   * @param remTxId Remote transaction id representing the transaction.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public void rollback(
    Session    session,
    RemoteTXId remTxId)
    throws ServerException,
	   NetworkException
  {
    // Delegates unchanged; use the id returned by begin when an import step fails.
    super.rollbackTransaction(session, remTxId);
  }


  /**
   * Returns a Boolean value that tells us whether the session user's
   * global and/or project privileges enables read or write access to
   * another user's data.
   *
   * @param session      Session for which to perform operation.
   * @param userObjectId User object id for which to check rights.
   *
   * @return true if the session user has access to the specified user
   *         object id.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public boolean hasUserAccess(
    Session  session,
    ObjectId userObjectId)
    throws ServerException,
	   NetworkException
  {
    // Delegates unchanged; exposed so XML processors can check cross-user access before reading or
    // writing.
    return super.isSuperUser(session, userObjectId);
  }



  /**
   * Returns the Access Level associated with an Access Privilege that
   * the session user can execute on the specified OBS.
   *
   * @param session          Session for which to perform operation.
   * @param projectObjectId  Project object id for which to retrieve
   *                         Access Level.
   * @param projectPrivilege Privilege for which to get Access Level.
   *
   * @return An integer value that represents the Access Level for the
   *         given Access Privilege.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public int getAccessLevel(
    Session               session,
    ObjectId              projectObjectId,
    ProjectAccessLevel projectPrivilege)
    throws ServerException,
	   NetworkException
  {
    // The returned int is the level for the given privilege, as computed by the superclass.
    return super.setProjectAccessLevel(session, projectObjectId, projectPrivilege);
  }



  /**
   * Returns a Boolean value that tells us whether a project is assigned to
   * any user other than the session user.
   *
   * @param session          Session for which to perform operation.
   * @param projectObjectId  Project object id for which to check usage.
   * @param includeCurrent   True to include the current session in the
   *                         inclusion check; false to not include
   *                         the current session.
   *
   * @return true if the project is in use.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   */
  public boolean isProjectInUse(
    Session  session,
    ObjectId projectObjectId,
    boolean  includeCurrent)
    throws ServerException,
	   NetworkException
  {
    // includeCurrent decides whether the caller's own session counts toward "in use".
    return super.isProjectLocked(session, projectObjectId, includeCurrent);
  }
}
