package com.pelsavia.guisupport.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.BitSet;
import java.util.Set;

public abstract class AbstractUserUpdateRemoteDataSaver extends AbstractTransactionHandlingDataSaver
{
	private static final long serialVersionUID = 8828722055037320244L;

	/**
	 * Method to update the users held in the data store
	 * @param store - data store
	 * @param trId - remote transaction Id
	 * @throws PhoenixException
	 */
	protected void updateUser(RemoteDataStore store, RemoteTXId trId) throws PhoenixException
	{		
		// Unchecked cast through the raw Set; a non-User element would only fail inside the loop.
		Set<User> users = (Set<User>) (Set) store.getBusinessObjects(User.class);
		
		for (User user : users)
		{				
			// A fresh User carrying only the object id, so the update sends just what
			// copyUserProperties sets.
			User updatedUser = new User(user.getPSessionCommands(), user.getObjectId());
			
			this.copyUserProperties(user, updatedUser);

			// The update joins the caller's transaction trId. The options are null unless a
			// subclass supplies them.
			ClientDAOFactory.getInstance().getDAO(User.class).updateWithTransactionAndOptions(updatedUser, trId, this.getOptionsForUserUpdate());
			
			// update also the cached user of the server session
			User sessionUser = getWebSessionUser(user.getPSessionCommands());
			if (sessionUser != null)
			{
				// go through the modified fields from the user that was edited in the client layout and copy these
				// fields to the cached user object from the server session
				BitSet modifiedFieldsIds = user.getModifiedFieldsIds();
				
				// Scanning starts at bit 1, so bit 0 is never copied. For set bits {0, 3, 7},
				// fields 3 and 7 are copied.
				int nextModifiedFieldID = modifiedFieldsIds.nextSetBit(1);
				
				// nextSetBit returns -1 once no set bits remain, which ends the loop.
				while(nextModifiedFieldID > 0)
				{
					sessionUser.setRawValue(nextModifiedFieldID, user.getRawValue(nextModifiedFieldID));
					
					nextModifiedFieldID = modifiedFieldsIds.nextSetBit(nextModifiedFieldID + 1);
				}
			}
		}	
	}
	
	/**
	 * Method for subclasses to provide an PRequestOptions object that will be passed in to the 
	 * User DAO when updating.
	 * @return the options
	 */
	protected PRequestOptions getOptionsForUserUpdate()
	{			
		// Null means no request options are passed to the DAO.
		return null;
	}

	/**
	 * Method to be overridden in subclasses to perform the actual copying of the user's properties
	 * that needs to be updated in the server.  The properties will be obtained from the client layer, where
	 * the user was changed.
	 * 
	 * @param source - the User with the properties modified in the client layer. 
	 * @param target - the User that will receive the properties. This is the object that will be sent
	 * to the server side to be actually updated. It has the ObjectId of the source User.
	 * @throws PhoenixException
	 */
	protected abstract void copyUserProperties(User source, User target) throws PhoenixException;
	
	/**
	 * Helper method for subclasses to obtain a reference to the <code>User</code> business object corresponding
	 * to the server session. The reference is created from the cached user data.
	 * 
	 * @param sess - the server side session
	 * @return the User from the cached user data, or null if the user data is not available.
	 * @throws PhoenixException
	 */
	protected User getWebSessionUser(PSessionCommands sess) throws PhoenixException
	{	
		User sessionUser = null;
		// Returns null when no cached data was set or the array is empty.
		if ((m_userInfoPrmRowSets != null) && (m_userInfoPrmRowSets.length > 0)) 
		{
			sessionUser = new User(sess);
			sessionUser.setBOValue((PrmRowSet)m_userInfoPrmRowSets[0], 1);
		}
		
		return sessionUser;		
	}
}
