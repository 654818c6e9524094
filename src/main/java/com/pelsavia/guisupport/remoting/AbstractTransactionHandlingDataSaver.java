package com.pelsavia.guisupport.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.ganttdata.ServerSessionAccessor;
import com.pelsavia.bo.remoting.RemoteCachedUserDataLoader;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;

/**
 * Runs saveObjects inside one server transaction. It commits on success, and on any exception it
 * rolls back and rethrows as RemoteDataException.
 */
public abstract class AbstractTransactionHandlingDataSaver extends AbstractRemoteDataSaver implements ServerSessionAccessor,
        RemoteCachedUserDataLoader
{
    private static final long serialVersionUID = -8476760404508111830L;

    /**
     * Transient fields are not serialized, so after deserialization they are null until set again.
     */
    protected transient PSessionCommands m_serverSession;
    
    //  ---------------------------------------------------------------------------------------
    //  Cached row sets with user data, set through setCachedUserInfo.
    //  ---------------------------------------------------------------------------------------
    protected transient Object[] m_userInfoPrmRowSets = null;

    /** (non-Javadoc)
     * @see com.pelsavia.bo.remoting.RemoteDataSaver#save(com.pelsavia.bo.remoting.RemoteDataStore)
     */
    @Override
    public void save(RemoteDataStore store) throws RemoteDataException
    {
        RemoteTXId trId = null;
        PSessionCommands sess = null;
        try
        {
            sess = store.getSession();
            // If beginTransaction throws, trId stays null and no rollback is attempted.
            trId = sess.beginTransaction();

            saveObjects(store, trId);          

            sess.commitTransaction(trId); // commit transaction
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A failing rollback is swallowed so that the original exception is the one reported.
            try
            {
                if (trId != null)
                    sess.rollbackTransaction(trId);
            }
            catch (Exception ignore)
            {}
            throw new RemoteDataException(getLocalizedErrorMessage(sess, e), e);
        }          
    }

    //----------------------------------------------------------------------------------------
    //	Implementation of the RemoteCachedUserDataLoader interface:
    //
    // The data cached for the user consists of row sets which represent
    // User, Global Preferences and Currency in this order.
    //----------------------------------------------------------------------------------------
    /** {@inheritDoc}
     * @see RemoteCachedUserDataLoader#askCachedUserInfo()
     */
    @Override
    public boolean askCachedUserInfo()
    {
        // Always asks for the cached user data; subclasses read element 0 of it as the user row
        // set.
        return true;
    }
    
    /** {@inheritDoc}
     * @see RemoteCachedUserDataLoader#setCachedUserInfo(Object)
     */
    @Override
    public void setCachedUserInfo(Object userData)
    {
        // Null is accepted; any non-array value throws ClassCastException.
        m_userInfoPrmRowSets = (Object[])userData;
    }
    //End implementation of the RemoteCachedUserDataLoader interface.

    /**
     * Method to get the localized error message that will be presented to the user 
     * in case we cannot save the data
     * 
     * @param sess - the current server side session on which phoenix commands can be executed
     * @param e - the exception caught during this operation
     * @return the localized error message
     */
    protected String getLocalizedErrorMessage(PSessionCommands sess, Exception e)
    {
        // The exception is not used. Every failure gets the same localized message unless a
        // subclass overrides this.
        return sess.getStringLocalizer().getLocalString("gantt.exception.cantsavedata");
    }

    /**
     * method for saving objects
     * @param store datastore
     * @param trId remotetransaction Id
     * @throws PhoenixException
     * 			DAO exceptions defined in {@link com.pelsavia.bo.base.client.DAO}
     * @throws RemoteDataException
     */
    protected  void saveObjects(RemoteDataStore store, RemoteTXId trId) throws PhoenixException, RemoteDataException
    {
        // nothing to save in the base class
    }
    
	/* (non-Javadoc)
	 * @see com.pelsavia.bo.ganttdata.ServerSessionAccessor#setServerSession(com.pelsavia.bo.base.PSessionCommands)
	 */
	@Override
	public void setServerSession(PSessionCommands serverSession) {
		this.m_serverSession = serverSession;
	}

}
