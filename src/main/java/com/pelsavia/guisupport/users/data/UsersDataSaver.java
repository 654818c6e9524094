/*
 * Saves the User objects from an incoming RemoteDataStore in one transaction, then returns a new
 * store with those users reloaded. saveAndMapIds creates users that have no stored id and updates
 * the rest, committing all of them or rolling all of them back. It returns a map from each saved
 * id to the id the client sent. updateStore uses the map's keys to reload the users with the same
 * field list, and attaches the map so the client can match the new ids to its own.
 */
package com.pelsavia.guisupport.users.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UsersDataSaver extends AbstractRemoteDataSaver {
	private static final long serialVersionUID = -7746317173605942953L;

	@Override
	@SuppressWarnings("static-access")
	public RemoteDataStore updateStore(RemoteDataStore store) throws RemoteDataException {
		// Saving runs first so the reload sees the committed rows; a save failure throws here and
		// no reload happens.
		Map<ObjectId, ObjectId> newToOldOids = saveAndMapIds(store);
		PSessionCommands session = store.getSession();
		DefaultRemoteDataStore ns = new DefaultRemoteDataStore(session);
		try {
			ObjectId[] oids = newToOldOids.keySet().toArray(new ObjectId[newToOldOids.size()]);
			String fields = store.getLoadedFields(User.class);

			// Builds one OR filter over the User key fields that matches each saved id.
			final String filter = SQLStatementUtil.getOrClause(BODefFactory.getBODef(User.class).getKeyFieldNames(), oids);
			ns.addBusinessObjects(ClientDAOFactory.getInstance().getDAO(User.class).load(session, fields, filter));
			// The returned store declares the same User fields as the incoming one.
			ns.setLoadedFields(User.class, store.getLoadedFields(User.class));

		} catch (PhoenixException e) {
		}
		// The id map is attached even when the reload above threw a PhoenixException.
		ns.setUpdatedObjectIdMap(User.class, newToOldOids);

		return ns;
	}

	public void save(RemoteDataStore dataStore) throws RemoteDataException {

	}

	private Map<ObjectId, ObjectId> saveAndMapIds(final RemoteDataStore dataStore) throws RemoteDataException {
		Set<User> users = dataStore.getBusinessObjects(User.class);

		final PSessionCommands session = dataStore.getSession();

		final Map<ObjectId, ObjectId> newToOldOids = new HashMap<ObjectId, ObjectId>();
		// txId is set when the transaction begins, so creates, updates and rollback all share it.
		RemoteTXId txId = null;
		try {
			txId = session.beginTransaction();

			for (final User user : users) {
				final ObjectId oldId = user.getObjectId();
				ObjectId newId = oldId;
				// A null id or a negative primary key marks a user that is not stored yet; for
				// example, an id of -3 leads to a create and 57 leads to an update.
				if (oldId == null || oldId.getPrimaryKeyValue() < 0) {
					newId = createBusinessObject(user, txId);
				} else {
					updateBusinessObject(user, txId);
				}
				// Keyed by the id after saving, so for an updated user the key and the value are
				// the same id.
				newToOldOids.put(newId, oldId);
			}
			// Commits only after every user has been created or updated under the same
			// transaction.
			session.commitTransaction(txId);
			return newToOldOids;
		} catch (final Exception cause) {
			try {
				// Any failure in the loop or the commit rolls back the whole transaction. A
				// rollback failure is only printed, and the original cause is what gets rethrown.
				session.rollbackTransaction(txId);
			} catch (PhoenixException e) {
				e.printStackTrace();
			}
			throw new RemoteDataException(session.getStringLocalizer().getLocalString(
					"msg.user.exception.cantsavedata"), cause);
		}

	}

	private ObjectId createBusinessObject(final BusinessObject businessObject, final RemoteTXId tx)
			throws PhoenixException {
		// Key fields are nulled and unmarked as modified before the create, so the client's
		// temporary key is not sent; the id used afterwards is the one the create call returns.
		final String[] keyNames = businessObject.getBODef().getKeyFieldNames();
		for (final String keyName : keyNames) {
			businessObject.setRawValue(keyName, null);
			businessObject.clearModifiedField(keyName);
		}

		return ClientDAOFactory.getInstance().getDAO(businessObject.getClass())
				.createWithTransactionAndOptions(businessObject, tx, null);
	}

	/**
	 * Runs under the caller's transaction, so it commits or rolls back together with the other
	 * users.
	 */
	private void updateBusinessObject(final BusinessObject businessObject, final RemoteTXId tx) throws PhoenixException {
		ClientDAOFactory.getInstance().getDAO(businessObject.getClass())
				.updateWithTransactionAndOptions(businessObject, tx, null);
	}

}
