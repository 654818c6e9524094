package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.WbsNote;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import java.sql.Types;

/**
 * Creates a remote data loader for loading Wbs Notebook object. 
 *
 */
public class WbsNotebookDataLoader extends AbstractRemoteDataLoader 
{
	private static final long serialVersionUID = 6320020386930705367L;
	private String wbsId;
	private PSessionCommands session;
	
		
	 /**
     * Creates a DataLoader for loading Wbs Notebook Data.
     * @param id the id of the wbs whose notes are loaded.
     * @param session the PSessionCommands instance for the session.
     */
	public WbsNotebookDataLoader(String id,PSessionCommands session)
	{
		this.wbsId = id;
		this.session = session;
	}
	
	public RemoteDataStore load() throws RemoteDataException 
	{
		try
		{
			String fields = "WbsId,WbsNoteId,Note,RawTextNote,TopicId,Topic,CreateDate,LastUpdateDate,CreateUser,LastUpdateUser";
			// Notes are returned oldest update first.
			String condition = "WbsId = ? order by LastUpdateDate ASC";
			PRequestOptions options = new PRequestOptions();
			// Clears any bind params before adding the single one for the WbsId placeholder.
			options.removeBindParams();
			// The id is parsed as an integer, so a non-numeric id throws NumberFormatException
			// rather than RemoteDataException.
			options.addBindParam(Types.INTEGER, Integer.valueOf(wbsId));
			
			DefaultRemoteDataStore store = new DefaultRemoteDataStore(session);
			WbsNote[] wbsNotes = ClientDAOFactory.getInstance().getDAO(WbsNote.class).load(session, fields, condition, options);
			store.addBusinessObjects(wbsNotes);
			// Recording the loaded fields tells the store which WbsNote fields are present for
			// later access.
			store.setLoadedFields(WbsNote.class, fields);
			return store;
		}
		catch (PhoenixException e)
		{
			throw new RemoteDataException("Error in loading Notebooks",e);
		}
	}

}
