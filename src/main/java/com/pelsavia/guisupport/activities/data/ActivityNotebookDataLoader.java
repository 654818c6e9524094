package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityNote;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import java.sql.Types;

/**
 * This is the remote loader to fetch the ActivityNote objects of an activity from the server.
 */
public class ActivityNotebookDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = -3492653426406856539L;

	private String m_activityId;

	private PSessionCommands m_session;

	/**
	 *
	 * @param objectId the activity id
	 */
	public ActivityNotebookDataLoader(String objectId, PSessionCommands session)
	{
		m_activityId = objectId;
		m_session = session;
	}

	/**
	 * Loads the <code>ActivityNote</code> objects of the activity, ordered by last update date.
	 *
	 * @return the remote data store to be used in the GUI.
	 */
	public RemoteDataStore load() throws RemoteDataException
	{
		try
		{
			String fields = "ActivityId,ActivityNoteId,Note,RawTextNote,TopicId,Topic,CreateDate,LastUpdateDate," +
			                "CreateUser,LastUpdateUser";
			String filter = "ActivityId = ? order by LastUpdateDate ASC";

			PRequestOptions requestOptions = new PRequestOptions();
			// The bind list is cleared before the single activity id is added, so it lines up with
			// the one placeholder in the filter.
			requestOptions.removeBindParams();
			// Integer.valueOf throws
			// NumberFormatException on a null or non-numeric id, and that exception is not a
			// PhoenixException, so it is not wrapped.
			requestOptions.addBindParam(Types.INTEGER,
			                            Integer.valueOf(m_activityId));

			DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(m_session);

			ActivityNote[] activityNotes = ClientDAOFactory.getInstance()
				.getDAO(ActivityNote.class).load(m_session, fields, filter,
			                                     requestOptions);

			remoteDataStore.addBusinessObjects(activityNotes);
			// Records which fields were fetched, so the store knows the notes carry only this
			// list; "Note" and "RawTextNote" are both loaded.
			remoteDataStore.setLoadedFields(ActivityNote.class, fields);

			return remoteDataStore;
		}
		catch (PhoenixException e)
		{
			throw new RemoteDataException("Error in loading Notebooks", e);
		}
	}
}
