package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;

import java.sql.Connection;

/**
 * This class is a factory that creates instances of the PTransaction class.
 * It prevents the PTransaction implementation classes from having to know 
 * how to create the correct transaction instance manager.
 */
public class PTransactionFactory {
	/**
	 * We do not need to create instances of this class
	 */
	private PTransactionFactory () {
		// do nothing
	}

	/**
	 * Create a PTransaction that employs the specified TX manager
	 * 
	 * @param request The PRequest to build the transaction from
	 * @param longRunning a flag indicating whether the transaction is long-running or not
	 * @param userTransaction a flag indicating whether this transaction is a user initiated transaction
	 * @return the transaction
	 * @throws PhoenixException
	 */
	public static PTransaction createPTransaction(PRequest request,
			boolean longRunning, boolean userTransaction) throws PhoenixException {
		
		// A request that carries a remote transaction id always reuses that transaction's
		// connection. The long-running flag and the userTransaction argument are then ignored.
		PTransaction boiTransaction = createRemoteTransaction (request);
		
		if (boiTransaction != null) {
			return boiTransaction;
		}
		
		// create a default BOITransaction
		boiTransaction = new PTransactionImpl(request);
		
		// set the longRunning flag using the parameter first
		boolean longRunningTX = longRunning;
		
		// if its not set then check the PRequestOptions, if one was supplied
		if (longRunningTX != true && (request.getRequestOptions() != null && request.getRequestOptions().getOption(PRequestOptionItem.USE_LONG_RUNNING_TRANSACTION) != null)) {
			longRunningTX = true;
		}
		
		if (longRunningTX) {
			boiTransaction.setLongRunning (true);
		}
		
		// Set the flag indicating this is a user initiated transaction or not.
		boiTransaction.setUserTransaction(userTransaction);
		
		return boiTransaction;
	}
	
	/**
	 * Create a remote transaction based upon the request TXid
	 * @param request The PRequest
	 * @return new PTransaction, or null if not applicable
	 * @throws PhoenixException
	 */
	private static PTransaction createRemoteTransaction (PRequest request) throws PhoenixException {
		RemoteTXId txId = request.getTransactionId();
		// if there is a TXId then request it from the RemoteTransactionManager
		if (txId != null) {
			// The connection comes from the remote transaction manager for this id, so work in
			// this transaction runs on the same connection as the id's earlier calls.
			Connection connection = RemoteTransactionManager.getRemoteTransactionManager().getConnection(txId, request);
			// create the transaction
			PTransaction boiTransaction = new PTransactionImpl(request);
			boiTransaction.setUserTransaction(true);
			boiTransaction.setConnection(connection);
			
			return boiTransaction;
		}
		
		return null;
	}
}
