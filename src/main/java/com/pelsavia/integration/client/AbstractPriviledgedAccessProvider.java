package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * Provides subclasses with access to otherwise restricted functions of the
 * Session and BOBase classes. Each exposed function is defined as a method of
 * this class.
 */
public abstract class AbstractPriviledgedAccessProvider
{
    /** protected constructor
     */
    protected AbstractPriviledgedAccessProvider()
    {
    }

    /** Returns true if the specified field value is provided for a BOBase object
     * @param bo The BOBase object on which to check
     * @param sFieldName The name of the field to check
     * @return true if the specified field value is provided for a BOBase object
     */
    protected boolean isFieldProvided(BOBase bo, String sFieldName)
              throws InvalidFieldException, BusinessObjectException
    {
        // Forwards to the restricted BOBase check so that subclasses in other packages can ask
        // whether a field value is present. Exceptions from the object propagate unchanged.
        return bo.isFieldSet(sFieldName);
    }
    
    /** beginTransaction() starts a remote transaction in the given session.
     *
     * @param session The session in which the remote transaction will be started
     * @return The remote transaction ID
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network or I/O error occurs
     */
    protected RemoteTXId beginTransaction(Session session)
                    throws ServerException, NetworkException
    {
        // The returned id is the handle for commitTransaction or rollbackTransaction. Pass it back
        // with the same session that started it.
        return session.beginTransaction();
    }

    /** Commits the given remote transaction.
     *
     * @param session The session in which the remote transaction was started
     * @param txId Transaction to commit.
     * @throws ServerException Thrown if a server error occurs.
     * @throws NetworkException Thrown if a network or I/O error occurs.
     */
    protected void commitTransaction(Session session, RemoteTXId txId)
                     throws ServerException, NetworkException
    {
        // Both the session and the id must be the ones returned by beginTransaction. This method
        // only forwards them and does not check that they match.
        session.commitTransaction(txId);
    }

    /** Rolls back the given remote transaction.
     *
     * @param session The session in which the remote transaction was started
     * @param txId Transaction to roll back.
     * @throws ServerException Thrown if a server error occurs.
     * @throws NetworkException Thrown if a network or I/O error occurs.
     */
    protected void rollbackTransaction(Session session, RemoteTXId txId)
                     throws ServerException, NetworkException
    {
        // Like commit, this call only forwards; nothing here ends the transaction if the server
        // call throws.
        session.rollbackTransaction(txId);
    }

    /** Returns true if a user has super user privileges
     * @param session The session to use
     * @param userObjectId The object ID of the user
     * @return true if a user has super user privileges; otherwise false
     * @throws ServerException Thrown if a server error occurs
     * @throws NetworkException Thrown if a network or I/O error occurs
     */
    protected boolean isSuperUser(Session session, ObjectId userObjectId)
             throws ServerException, NetworkException
    {
        // The answer comes entirely from the session. Nothing is cached here.
        return session.isSuperUser(userObjectId);
    }

    /** setProjectAccessLevel() sets a project's access level
     *
     * @param session The session to use
     * @param projectWbsObjectId The object ID of the top-level WBS element
     * @param accessLevel The AccessLevel to set, specified as an enum value
     *                     defined by the com.pelsavia.enm.ProjectAccessLevel
     *                     enum.
     *
     * @return The status returned by the session
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network or I/O error occurs
     */
    protected int setProjectAccessLevel(Session session,
                                        ObjectId projectWbsObjectId,
                                        ProjectAccessLevel accessLevel)
             throws ServerException, NetworkException
    {
        // The status code is returned exactly as the session gives it and is not interpreted here.
        // The id must belong to the project's top-level WBS element, not the project.
        return session.setProjectAccessLevel(projectWbsObjectId, accessLevel);
    }

    /** Returns whether the specified project is locked
     * @param session The session to use
     * @param projectObjectId The object ID of the project to be checked
     * @param includeCurrentSession Whether to include the current session in this check
     * @return true if the project is locked; otherwise false
     * @throws ServerException Thrown if a server error occurs
     * @throws NetworkException Thrown if a network or I/O error occurs
     */
    protected boolean isProjectLocked(Session session,
                             ObjectId projectObjectId,
                             boolean  includeCurrentSession)
              throws ServerException, NetworkException
    {
        // includeCurrentSession is passed through unchanged. It decides whether a lock held by
        // this same session counts as locked.
        return session.isProjectLocked(projectObjectId, includeCurrentSession);
    }

}
