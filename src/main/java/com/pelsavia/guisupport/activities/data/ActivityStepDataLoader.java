/*
 * Loads an activity's steps, ordered by sequence number then name, into a remote data store along
 * with their UDF definitions. It uses the inherited session and the AbstractEasyEditDataLoader
 * helpers to extend the field list, drop fields that fail validation and load UDF field types for
 * the activity step type.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityStep;
import com.pelsavia.enm.UDFBusinessObjectType;
import java.sql.Types;

/**
 * This is the remote loader to fetch the ActivityStep objects of an activity from the server.
 */
public class ActivityStepDataLoader extends AbstractEasyEditDataLoader
{
	private static final long serialVersionUID = -3492653426406856539L;

	private String m_activityId;

	/**
	 *
	 * @param objectId the activity id
	 */
	public ActivityStepDataLoader(String objectId, PSessionCommands session, String[] udfLoadFields)
	{
		super(udfLoadFields, session);
		m_activityId = objectId;
	}

	/**
	 * Loads the <code>ActivityStep</code> objects of the activity together with their UDF definitions.
	 *
	 * @return the remote data store to be used in the GUI.
	 */
	public RemoteDataStore load() throws RemoteDataException
	{
		try
		{
			String fields = "ActivityId,ActivityStepId,SequenceNum,ActivityStepName,PercentComplete,CompleteFlag,Weight";
			String filter = "ActivityId = ? order by SequenceNum, ActivityStepName";

			PRequestOptions requestOptions = new PRequestOptions();
			requestOptions.addBindParam(Types.INTEGER,
					Integer.valueOf(m_activityId));

			UDFFieldDefs udfDefs = new UDFFieldDefs();
			// The same udfDefs instance is handed to the load as an output option and later stored
			// in the data store, so whatever the load fills in reaches the GUI.
			requestOptions.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, udfDefs);

			String loadFields = getLoadFields(fields);
			DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(m_session);

			ActivityStep[] activitySteps = ClientDAOFactory.getInstance()
					.getDAO(ActivityStep.class).load(m_session, loadFields, filter,
							requestOptions);
			// The business object definition is taken from the first step, so stripping runs only
			// when at least one step came back.
			if(activitySteps != null && activitySteps.length > 0)
			{
				stripInvalidFieldsFromBO(activitySteps,
						validateFields(activitySteps[0].getBODef()));
			}
			remoteDataStore.addBusinessObjects(activitySteps);
			remoteDataStore.setUDFFieldDefs(ActivityStep.class, udfDefs);

			// The base field list, not loadFields, is what gets recorded as loaded.
			remoteDataStore.setLoadedFields(ActivityStep.class, fields);

			loadUdfFieldTypes(remoteDataStore, UDFBusinessObjectType.ACTIVITY_STEP.toString());
			
			return remoteDataStore;
		}
		catch (Exception e)
		{
			// Every failure, including a NumberFormatException from a non-numeric activity id, is
			// wrapped in RemoteDataException.
			throw new RemoteDataException("Error in loading Steps", e);
		}
	}
}
