package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class manages the backend API transaction between requests.
 */
public class RemoteTransactionManager
{
	/**
	 * The constructor schedules the dead-transaction checker, so creating this instance starts
	 * that monitor once per class load.
	 */
	private static RemoteTransactionManager instance = new RemoteTransactionManager();

	/**
	 * Every read or write of this map synchronizes on it; the checker iterates it under the same
	 * lock.
	 */
	Map<RemoteTXId, TransactionInfo> transactions = new HashMap<RemoteTXId, TransactionInfo>();
	private long txIdCounter = 0;

	private RemoteTransactionManager()
	{
		//start up the transaction monitor, which will remove abandoned transaction
		SystemFacade sysFacade = SystemFacadeFactory.getSystemFacade();
		DeadRemoteTXChecker checker = new DeadRemoteTXChecker();
		// The setting is in milliseconds; the default of 10 * 60 * 1000 is ten minutes.
		int delay = sysFacade.getIntSetting("Application.TransactionMonitorExecutionInterval", 10 * 60 * 1000);
		sysFacade.schedule( checker, delay );
	}

	/**
	 * Gets the RemoteTransactionManager singleton instance.
	 */
	public static RemoteTransactionManager getRemoteTransactionManager()
	{
		return instance;
	}

	/**
	 * Sets the savepoint for the specified transaction
	 * id. The new savepoint replaces the existing savepoint
	 * if exists.
	 *
	 * @param transactionId The transaction id
	 * @param savepoint The new savepoint
	 */
	public void setSavepoint(RemoteTXId transactionId, Savepoint savepoint)
	{
		TransactionInfo tinfo = null;
		// The map lock is held only for the lookup, and the field write then locks the info
		// itself, so no call holds both locks at once.
		synchronized(transactions)
		{
			tinfo = transactions.get(transactionId);
		}
		// An unknown or already finished id is silently ignored.
		if (tinfo != null)
		{
			synchronized(tinfo)
			{
				tinfo.savepoint = savepoint;
			}
		}
	}

	/**
	 * Gets the savepoint for the specified transaction
	 * id.
	 *
	 * @param transactionId The transaction id
	 * @return The savepoint
	 */
	public Savepoint getSavepoint(RemoteTXId transactionId)
	{
		TransactionInfo tinfo = null;
		Savepoint savepoint = null;
		synchronized(transactions)
		{
			tinfo = transactions.get(transactionId);
		}
		// Returns null both for an unknown id and for a transaction with no savepoint set.
		if (tinfo != null)
		{
			synchronized(tinfo)
			{
				savepoint = tinfo.savepoint;
			}
		}
		return savepoint;
	}

	/**
	 * Opens a transaction.
	 *
	 * @return The RemoteTXId for the opened transaction.
	 */
	public RemoteTXId create(PRequest request) throws PhoenixException
	{
		PTransaction transaction = PTransactionFactory.createPTransaction(request, false, true);
		LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
		// Leasing the connection ties it to the transaction, so the stored connection stays open
		// between requests until commit, rollback or the checker ends it.
		engine.leaseConnection(false);

		RemoteTXId txId;
		synchronized(transactions)
		{
			// Ids are handed out under the map lock, so two concurrent creates never get the same
			// id; the first is 1.
			Long id = ++txIdCounter;
			txId = new RemoteTXId(id.longValue());
			transactions.put(txId, new TransactionInfo(transaction.getConnection()));
		}

		return txId;
	}

	/**
	 * Gets the database connection associated with the
	 * specified transaction id.
	 *
	 * @param transactionId The transaction id
	 * @param request The request
	 * @return The database connection for the transaction.
	 * @throws PhoenixException if the transaction doesn't exist.
	 */
	public Connection getConnection(RemoteTXId transactionId, PRequest request)
		throws PhoenixException
	{
		TransactionInfo tinfo;
		synchronized(transactions)
		{
			tinfo = transactions.get(transactionId);
		}
		// A transaction already committed, rolled back or removed by the checker is reported here
		// as not existing.
		if (tinfo == null || tinfo.connection == null)
		{
			throw new PhoenixException("Transaction id " + transactionId + " does not exist");
		}
		return tinfo.connection;
	}

	/**
	 * Commits the specified database transaction.
	 *
	 * @param transactionId The transaction id
	 * @throws PhoenixException if a database error occurs while committing the
	 * current transaction.
	 */
	public void commit(RemoteTXId transactionId) throws PhoenixException
	{
		TransactionInfo tinfo = null;
		Connection c = null;
		try
		{
			synchronized(transactions)
			{
				// Removing before committing means a failed commit still leaves the id gone, and
				// the connection is closed in the finally block.
				tinfo = transactions.remove(transactionId);
			}
			if (tinfo != null && tinfo.connection != null)
			{
				c = tinfo.connection;
				c.commit();
				// Auto-commit is switched back on before the connection is closed.
				c.setAutoCommit(true);
			}
		}
		catch (SQLException ex)
		{
			throw new PhoenixException(ex.getMessage(), ex);
		}
		finally
		{
			// c is null when the id was unknown, so this is then called with null.
			DbCloser.closeConnection(c);
		}
	}

	/**
	 * Rolls back the specified database transaction.
	 *
	 * @param transactionId The transaction id
	 * @throws PhoenixException if a database error occurs while rolling back the
	 * current transaction.
	 */
	public void rollback(RemoteTXId transactionId) throws PhoenixException
	{
		TransactionInfo tinfo = null;
		Connection c = null;
		try
		{
			synchronized(transactions)
			{
				// Same order as commit: the entry is removed first, so a second rollback of the
				// same id does nothing.
				tinfo = transactions.remove(transactionId);
			}
			if (tinfo != null && tinfo.connection != null)
			{
				c = tinfo.connection;
				c.rollback();
				c.setAutoCommit(true);
			}
		}
		catch (SQLException ex)
		{
			throw new PhoenixException(ex.getMessage(), ex);
		}
		finally
		{
			DbCloser.closeConnection(c);
		}
	}

	/**
	 * Monitors remote transactions to make sure they haven't become abandoned
	 */
	class DeadRemoteTXChecker implements Executable
	{

		/**
		 * @inheritDoc
		 */
		public long delay()
		{
			SystemFacade sysFacade = SystemFacadeFactory.getSystemFacade();
			return sysFacade.getIntSetting("Application.TransactionMonitorExecutionInterval", 10 * 60 * 1000);
		}

		/**
		 * @inheritDoc
		 */
		public boolean reschedule()
		{
			// Returning true keeps the checker running at every interval.
			return true;
		}

		/**
		 * @inheritDoc
		 */
		public void execute()
		{
			//see if the connection has been closed for a remote transaction, either
			//because of a timeout or socket closing, i.e. the client terminated
			//abnormally.  Remove the transaction if it is no longer valid
			synchronized(transactions)
			{
				// Removal goes through the iterator because removing from the map directly while
				// iterating it would fail.
				Iterator iterator = transactions.entrySet().iterator();

				while ( iterator.hasNext() )
				{
					Map.Entry entry = (Map.Entry) iterator.next();
					try
					{
						Connection conn = ((TransactionInfo)entry.getValue()).connection;
						if( conn == null || conn.isClosed() )
						{
							iterator.remove();
							// The entry is read after removal; the iterator has already returned
							// it, so its key is still available.
							LogMgrRegistry.getLogger2(DeadRemoteTXChecker.class).info("Removing abandoned remote database transaction" + entry.getKey());
						}
					}
					catch( SQLException e )
					{
						//something bad has happened, remove the transaction
						LogMgrRegistry.getLogger2(DeadRemoteTXChecker.class).error("Exception during verification of remote transaction " + entry.getKey() + ", assuming terminated", e);
						// A transaction whose connection cannot even be checked is treated as dead
						// and dropped.
						iterator.remove();
					}
				}
			}
		}
	}

	/**
	 * Holds the leased connection and the current savepoint of one remote transaction; field
	 * access outside the map lock synchronizes on the instance.
	 */
	static class TransactionInfo
	{
		Connection connection;
		Savepoint savepoint = null;
		
		TransactionInfo(Connection conn)
		{
			this.connection = conn;
		}
	}
}
