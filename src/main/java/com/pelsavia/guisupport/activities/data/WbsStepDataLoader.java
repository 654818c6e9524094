/*
 * Loads the steps of one WBS element into a new remote data store bound to the session. load()
 * binds the stored wbsId as the single parameter of a "WbsId = ?" condition, fetches the matching
 * WbsStep rows through the client DAO using the fixed field list, and adds them to the store,
 * wrapping any PhoenixException in a RemoteDataException.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.WbsStep;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;

/**
 * Loads WbsSteps by wbsId
 */
public class WbsStepDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = -3113826039875037537L;
	/**
	 * The six step columns requested from the DAO, turned into a comma-separated field list by
	 * StrUtil.collectionToCSV.
	 */
	private static final String[] selectFields =
		{
			WbsStepDef.FLD_CompleteFlag,
			WbsStepDef.FLD_SequenceNum,
			WbsStepDef.FLD_StepName,
			WbsStepDef.FLD_StepWeight,
			WbsStepDef.FLD_WbsId,
			WbsStepDef.FLD_WbsStepId,
		};
	private PSessionCommands session;
	private String wbsId;

	public WbsStepDataLoader(PSessionCommands session, String wbsId)
	{
		super();
		this.session = session;
		this.wbsId = wbsId;
	}

	@Override
	public RemoteDataStore load() throws RemoteDataException
	{
		DefaultRemoteDataStore ds = new DefaultRemoteDataStore(session);
		
		PRequestOptions options = new PRequestOptions();
		// The id string is passed as given, typed as INTEGER, and fills the one placeholder in the
		// condition.
		options.addBindParam(Types.INTEGER, wbsId);
		
		try
		{
			WbsStep[] steps = ClientDAOFactory.getInstance().getDAO(WbsStep.class).
				load(session, StrUtil.collectionToCSV(Arrays.asList(selectFields)), "WbsId = ?", options);
			
			ds.addBusinessObjects(steps);
		}
		catch (PhoenixException pe)
		{
			throw new RemoteDataException("Error in loading Wbs Milestones", pe);
		}
		return ds;
	}
}
