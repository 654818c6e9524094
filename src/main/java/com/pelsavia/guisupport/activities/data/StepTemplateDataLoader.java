package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityStepTemplateItem;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import java.sql.Types;

/**
 * DataLoader to retrieve Step Template Items.
 */
public class StepTemplateDataLoader extends AbstractRemoteDataLoader
{

	private static final long serialVersionUID = 86775454447820801L;
	private String templateId;
  private PSessionCommands session;
  
  /**
   * Constructor using the step template id to load the step item
   * @param templateId - id of the step template item
   * @param session - session to be used to get the data
   */
  public StepTemplateDataLoader(String templateId, PSessionCommands session)
  {  
    this.templateId = templateId;
    this.session = session;
  }

  /**
   * Gets data
   * 
   * @return A {@link RemoteDataStore} containing the data.
   */
  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      // start with the set of fields that we want to load.
      String loadFields = "Id,Name,SequenceNumber,Weight"; //$NON-NLS-1$

      // construct the condition specific for a particular template type.
      String condition = "GroupId = ? order by SequenceNumber"; //$NON-NLS-1$
      
      // Bind params fill the "?" placeholders in order. The template id must parse as an integer;
      // a NumberFormatException passes through uncaught, since only PhoenixException is wrapped
      // below.
      PRequestOptions options = new PRequestOptions();
        options.removeBindParams();
        options.addBindParam(Types.INTEGER, Integer.valueOf(templateId));
        
  
      // The store is bound to the caller's session, the same one used for the load.
      DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(
          session);

      // now we have the three important things required; do the data load.
      ActivityStepTemplateItem[] items = null;
      items = ClientDAOFactory.getInstance().getDAO(
          ActivityStepTemplateItem.class).load(session, loadFields,
          condition, options);

      remoteDataStore.addBusinessObjects(items);

      // This tells the store which ActivityStepTemplateItem fields are present, so it must name
      // the same fields as the load.
      remoteDataStore.setLoadedFields(ActivityStepTemplateItem.class, loadFields);

      return remoteDataStore;
    }
    catch (PhoenixException e)
    {
      throw new RemoteDataException("Error in loading Steps", e); //$NON-NLS-1$
    }
  }
}
