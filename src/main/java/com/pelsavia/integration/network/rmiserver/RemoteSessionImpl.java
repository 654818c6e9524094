/*
 * Exposes the server's session, transaction, data and job operations over RMI. Each remote call is
 * forwarded with its arguments unchanged to the ServerFacade singleton held in m_serverFacade, and
 * the facade's result is returned. login is the one call that transforms its input: it first
 * decrypts the password with the PBE key held statically by BusinessObjectMediator and this
 * class's static parameter spec. Most methods catch ServerException, call removeOriginalException
 * on it and rethrow the same object, while a few methods pass the facade's exceptions through with
 * no handling.
 */
package com.pelsavia.integration.network.rmiserver;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.RemoteSession;
import com.pelsavia.integration.server.ServerFacade;
import com.pelsavia.integration.server.mediator.BusinessObjectMediator;

import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Timestamp;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Implementation of the RemoteSession interface. Each call is delegated
 * to the ServerFacade.
 */
public class RemoteSessionImpl extends UnicastRemoteObject implements RemoteSession
{

    /**
     * Constructs a new remote session instance
     */
    public RemoteSessionImpl() throws RemoteException
    {
        // UnicastRemoteObject's no-argument constructor exports this object on an anonymous port
        // with the default RMI socket factories.
        super();
    }


    public RemoteSessionImpl(int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf)
        throws RemoteException
    {
        // Exports this object on the given port, with 0 meaning any free port, using the supplied
        // factories for incoming and outgoing connections. Export failures surface here as
        // RemoteException.
        super(port, csf, ssf);
    }


    /**
     * This method and the four after it do not catch ServerException, so any ServerException from
     * the facade reaches the caller as thrown.
     */
    @Override
    public int setProjectAccessLevel(String sSessionID, ObjectId projectWbsObjectId, ProjectAccessLevel accessLevel) throws ServerException
    {
        return m_serverFacade.setProjectAccessLevel(sSessionID, projectWbsObjectId, accessLevel);
    }


    @Override
    public boolean isProjectLocked(String sSessionID, ObjectId projectObjectId, boolean includeCurrentSession) throws ServerException
    {
        return m_serverFacade.isProjectLocked(sSessionID, projectObjectId, includeCurrentSession);
    }


    @Override
    public RemoteTXId beginTransaction(String sSessionID) throws ServerException
    {
        return m_serverFacade.beginTransaction(sSessionID);
    }


    @Override
    public void commitTransaction(String sSessionID, RemoteTXId txId) throws ServerException
    {
        m_serverFacade.commitTransaction(sSessionID, txId);
    }


    @Override
    public void rollbackTransaction(String sSessionID, RemoteTXId txId) throws ServerException
    {
        m_serverFacade.rollbackTransaction(sSessionID, txId);
    }


    @Override
    public String login(String sDbId, String sUserName, String sPassword) throws ServerException
    {
        try
        {
            // The facade receives the decrypted password. If decryption fails, it receives the
            // password as sent, with a leading control character stripped.
            return m_serverFacade.login(sDbId, sUserName, decryptPassword(sPassword));
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    /**
     * Returns null for null input. Otherwise it tries PBE decryption and falls back to the input
     * string if that fails. In either case a first character whose code is 10 or less is then
     * removed.
     */
    private String decryptPassword(String sPassword)
    {
        if (null == sPassword)
            return null;
            
        String newPassword = sPassword;
        
        // Decrypt with the shared PBE key and parameters, if a key is available.
        try
        {
            // The key is read fresh on each login. While it is null, no decryption is tried and
            // only the leading-character step below applies.
            if ( BusinessObjectMediator.s_pbeKey != null )
            {
	    		Cipher pbeCipher = Cipher.getInstance( "PBEWithMD5AndDES" );
	    		
	    		pbeCipher.init( Cipher.DECRYPT_MODE, BusinessObjectMediator.s_pbeKey, s_pbeParamSpec );
	    		byte[] ciphertext = pbeCipher.doFinal(sPassword.getBytes("ISO-8859-1") );
	    		// Decodes the plaintext bytes with the platform default charset.
	    		newPassword = new String( ciphertext );
	    	}
        }
        catch (Exception e)
        {
            // Ignored; the password is then used as given
        }
        
        if ((newPassword.length() >= 1) && (newPassword.charAt(0) <= 10))
        {
            // Strip a leading control character
            newPassword = newPassword.substring(1);
        }

        return newPassword;
    }


    @Override
    public void logout(String sSessionID) throws ServerException
    {
        // removeOriginalException is called only for ServerException. Other runtime exceptions
        // from the facade propagate unchanged.
        try
        {
            m_serverFacade.logout(sSessionID);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public boolean isSessionValid(String sSessionID)
    {
        // Does no exception handling and declares no checked exceptions, so it returns exactly
        // what the facade returns.
        return m_serverFacade.isSessionValid(sSessionID);
    }


    @Override
    public DatabaseInstance[] getDBInstances() throws ServerException
    {
        return m_serverFacade.getDBInstances();
    }


    @Override
    public PrmRowSet load(String sSessionID, String sBOName,
                            String[] aIntgFieldName,
                            String sWhereClause, String sOrderBy,
                            PRequestOptions opts, RemoteTXId txId)
        throws RemoteException, ServerException
    {
        try
        {
            // The field list, where clause, order-by, options and transaction id are forwarded as
            // given. No check is made here on their contents.
            return m_serverFacade.load(
                        sSessionID, sBOName, aIntgFieldName,
                        sWhereClause, sOrderBy, opts, txId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public ObjectId getUSessionId(String sSessionId)
        throws ServerException
    {
        try
        {
            return m_serverFacade.getUSessionId(sSessionId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public ObjectId[] create(
                            String sSessionID, String sBOName,
                            PrmRowSet rowSet, PRequestOptions opts,
                            RemoteTXId txId)
        throws ServerException
    {
        try
        {
            return m_serverFacade.create(sSessionID, sBOName, rowSet, opts, txId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public void update(String sSessionID, String sBOName,
                        PrmRowSet rowSet, PRequestOptions opts,
                        RemoteTXId txId)
        throws ServerException
    {
        try
        {
            m_serverFacade.update(sSessionID, sBOName, rowSet, opts, txId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public void delete(String sSessionID, String sBOName,
                        ObjectId objId, ObjectId repObjId,
                        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        try
        {
            // This overload takes one object id and the next takes an array. Which one runs
            // depends on the argument's static type at the client.
            m_serverFacade.delete(sSessionID, sBOName, objId, repObjId, opts, txId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public void delete(String sSessionID, String sBOName,
                        ObjectId[] aObjIds, ObjectId repObjId,
                        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        try
        {
            // The whole array is passed to the facade in one call, not split into one call per id.
            m_serverFacade.delete(sSessionID, sBOName, aObjIds, repObjId, opts, txId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public Object invokeSynchronousJob(String sSessionID, JobProperties prop)
        throws ServerException
    {
        try
        {
            // The job's result is returned to the client directly as an Object, so it must be
            // serializable for RMI to return it.
            return m_serverFacade.invokeSynchronousJob(sSessionID, prop);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public JobId addAsynchronousJob(String sSessionID, JobProperties prop)
        throws ServerException
    {
        try
        {
            // The returned JobId is what cancelAsynchronousJob and getJobStatus expect for this
            // job.
            return m_serverFacade.addAsynchronousJob(sSessionID, prop);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public String cancelAsynchronousJob(String sSessionID, JobId jobId)
        throws ServerException
    {
        try
        {
            return m_serverFacade.cancelAsynchronousJob(sSessionID, jobId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public String getJobStatus(String sSessionID, JobId jobId)
        throws com.pelsavia.ServerException
    {
        try
        {
            return m_serverFacade.getJobStatus(sSessionID, jobId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public JobInfo[] getCurrentJobs(String sSessionID)
        throws ServerException
    {
        try
        {
            return m_serverFacade.getCurrentJobs(sSessionID);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public int getUserObjectId(String sSessionID)
        throws ServerException
    {
        try
        {
            return m_serverFacade.getUserObjectId(sSessionID);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public boolean isSuperUser(String sSessionId, ObjectId userObjectId)
        throws RemoteException, ServerException
    {
        try
        {
            return m_serverFacade.isSuperUser(sSessionId, userObjectId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public Timestamp getSafetyDate(String sessionId, Timestamp cachedDate)
        throws RemoteException, ServerException
    {
        try
        {
            // The client's cached date is sent to the facade, which produces the returned
            // Timestamp.
            return m_serverFacade.getSafetyDate(sessionId, cachedDate);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }

    @Override
    public int getDBType(String sessionId)
        throws RemoteException, ServerException
    {
        try
        {
            return m_serverFacade.getDBType(sessionId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public String getDBEncoding(String sessionId)
        throws RemoteException, ServerException
    {
        try
        {
            return m_serverFacade.getDBEncoding(sessionId);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public ObjectId[] getActivitiesWithCodeChanges(String sessionId, ObjectId projectObjectId, Date sinceDate)
        throws ServerException, RemoteException
    {
        try
        {
            // This method and getActivitiesWithUDFChanges use the same project id and cutoff date
            // parameters, differing only in the facade call.
            return m_serverFacade.getActivitiesWithCodeChanges(sessionId, projectObjectId, sinceDate);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }


    @Override
    public ObjectId[] getActivitiesWithUDFChanges(String sessionId, ObjectId projectObjectId, Date sinceDate)
        throws ServerException, RemoteException
    {
        try
        {
            return m_serverFacade.getActivitiesWithUDFChanges(sessionId, projectObjectId, sinceDate);
        }
        catch (ServerException ex)
        {
            ex.removeOriginalException();
            throw ex;
        }
    }

    

    // Static Fields
    // =============
    
    private static PBEParameterSpec s_pbeParamSpec = null;
    
    
    // Static Init
    // ===========
    
    static
    {
        byte[]  salt = {
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };
        
        // The spec is built once when the class loads, with an iteration count of 20, and every
        // login reuses it. Decryption therefore succeeds only for input encrypted with this same
        // salt, iteration count and key.
        s_pbeParamSpec = new PBEParameterSpec( salt, 20 );  // iteration count
    }
    

    // Constants
    //

    private final ServerFacade m_serverFacade =
                                    ServerFacade.getInstance();

}
