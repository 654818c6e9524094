package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.AbstractPriviledgedAccessProvider;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * Access methods requiring information not readily available from business
 * objects.
 * <p>
 * To get a reference to the implementation class:<br/>
 * <pre>
 * {@code
 * PriviledgedAccessProviderBase papb = PriviledgedAccessProviderBase.getPriviledgedAccessProvider();
 * }
 * </pre>
 *
 * @see com.pelsavia.integration.client.bo.base.ProjectBase
 */
public final class PriviledgedAccessProviderBase extends AbstractPriviledgedAccessProvider
{
    // Singleton instance.
    private static PriviledgedAccessProviderBase s_accessProvider = 
        new PriviledgedAccessProviderBase();
    
    /**
     * Constructor.
     */
    private PriviledgedAccessProviderBase()
    {
    }

    /**
     * Gets the shared instance of this class.
     * @return the shared instance of this class.
     */
    public static PriviledgedAccessProviderBase getPriviledgedAccessProvider()
    {
        // The instance is created eagerly when the class loads, so every caller shares the same
        // object and no synchronization is needed here.
        return s_accessProvider;
    }

    /**
     * Not applicable in SDK client. Method not supported.
     * @param bo The business object to be checked 
     * @param sFieldName The name of the field to check for
     * @return The return value is meaningless in this implementation.
     * @throws InvalidFieldException If the specified bo or field are not valid.
     * @throws BusinessObjectException always, as this method is not supported. 
     */
    @Override
    public boolean isFieldProvided(BOBase bo, String sFieldName)
            throws InvalidFieldException, BusinessObjectException
    {
        // Callers get an exception rather than a boolean, so nothing can branch on the declared
        // return value in this client.
        throw new BusinessObjectException("Method not supported.");
    }

    /**
     * Not applicable in SDK client. Method not supported.
     * @param session session
     * @return The return value is meaningless in this implementation.
     * @throws ServerException always, as this method is not supported.
     * @throws NetworkException if a network error occurs
     */
    @Override
    public RemoteTXId beginTransaction(Session session)
            throws ServerException, NetworkException
    {
        // No transaction handle is ever produced by this client, so commitTransaction and
        // rollbackTransaction below can never receive one obtained from here.
        throw new ServerException("Method not supported.");
    }

    /**
     * Not applicable in SDK client. Method not supported.
     * @param session session
     * @param txId transaction id
     * @throws ServerException always, as this method is not supported.
     * @throws NetworkException if a network error occurs
     */
    @Override
    public void commitTransaction(Session session, RemoteTXId txId)
            throws ServerException, NetworkException
    {
        throw new ServerException("Method not supported.");
    }

    /**
     * Not applicable in SDK client. Method not supported.
     * @param session session
     * @param txId transaction id
     * @throws ServerException always, as this method is not supported.
     * @throws NetworkException if a network error occurs
     */
    @Override
    public void rollbackTransaction(Session session, RemoteTXId txId)
            throws ServerException, NetworkException
    {
        throw new ServerException("Method not supported.");
    }

    /**
     * Not applicable in SDK client. Method not supported.
     * @param session session
     * @param userObjectId user ObjectId
     * @return The return value is meaningless in this implementation.
     * @throws ServerException always, as this method is not supported.
     * @throws NetworkException if a network error occurs
     */
    @Override
    public boolean isSuperUser(Session session, ObjectId userObjectId)
            throws ServerException, NetworkException
    {
        // Super-user status cannot be queried through this provider; callers must handle the
        // ServerException.
        throw new ServerException("Method not supported.");
    }

    /**
     * Sets the permanent access level of a project.
     * @param session session
     * @param projectWbsObjectId ObjectId of the project's WBS
     * @param accessLevel access level to set
     * @return value returned by the base implementation
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     */
    @Override
    public int setProjectAccessLevel(Session session,
                                     ObjectId projectWbsObjectId,
                                     ProjectAccessLevel accessLevel)
            throws ServerException, NetworkException
    {
        // Delegates unchanged; lockUnlockProject in ProjectBase reads the returned int differently
        // for locking and unlocking.
        return super.setProjectAccessLevel(session, projectWbsObjectId, accessLevel);
    }

    /**
     * Checks whether a project is locked.
     * @param session session
     * @param projectObjectId project ObjectId
     * @param includeCurrentSession whether to include the current session
     * @return true if the project is locked
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     */
    @Override
    public boolean isProjectLocked(Session session,
                                   ObjectId projectObjectId,
                                   boolean includeCurrentSession)
            throws ServerException, NetworkException
    {
        // Delegates unchanged to the base implementation.
        return super.isProjectLocked(session, projectObjectId, includeCurrentSession);
    }

}
