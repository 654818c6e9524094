package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.NotebookTopic;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import java.sql.Types;

/**
 * DataLoader to retrieve NotebookTopic BOs.
 */
public abstract class NotebookTopicDataLoader extends AbstractRemoteDataLoader
{

	private static final long serialVersionUID = 86775454447820801L;
	private String topicId;
  private PSessionCommands session;
  
  /**
   * Constructor using the Notebook topic id to load the topic item
   * @param topicId - id of the topic item
   * @param session - session to be used to get the data
   */
  public NotebookTopicDataLoader(String topicId, PSessionCommands session)
  {  
    this.topicId = topicId;
    this.session = session;
  }

  /**
   * Gets data
   * 
   * @return A {@link RemoteDataStore} containing the data.
   */
  public RemoteDataStore load() throws RemoteDataException
  {
    // Only PhoenixException is wrapped here, so a non-numeric topicId's NumberFormatException
    // passes through unwrapped.
    try
    {
      // start with the set of fields that we want to load.
      String loadFields = "TopicId,NotebookTopic";

      // construct the condition specific for a particular loader.
      String condition = getCondition();
      
      PRequestOptions options = new PRequestOptions();
        // The topic id is the only bind parameter supplied, so the subclass condition from
        // getCondition() must use exactly one placeholder for it.
        options.removeBindParams();
        options.addBindParam(Types.INTEGER, Integer.valueOf(topicId));
        
  
      DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(
          session);

      // now we have the three important things required; do the data load.
      NotebookTopic[] items = null;
      items = ClientDAOFactory.getInstance().getDAO(
          NotebookTopic.class).load(session, loadFields,
          condition, options);

      remoteDataStore.addBusinessObjects(items);

      // The store records the same field list that was requested from the DAO.
      remoteDataStore.setLoadedFields(NotebookTopic.class, loadFields);

      return remoteDataStore;
    }
    catch (PhoenixException e)
    {
      throw new RemoteDataException("Error in loading Notebook Topics", e); //$NON-NLS-1$
    }
  }

  /**
   * Returns the condition used to load the notebook topics.
   * It is implemented by subclasses.
   * 
   * @return condition
   */
  protected abstract String getCondition();
}
