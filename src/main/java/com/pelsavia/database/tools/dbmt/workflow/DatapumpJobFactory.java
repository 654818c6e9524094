/*
 * Creates a DatapumpJob whose target is the job's connection for the configured ConnectionClass.
 * Its source is m_name evaluated against a copy of the job properties. Commit rows come from the
 * dataloader.commit.rows job property and fall back to 512 when it is absent. The chosen source is
 * written back into the job properties under SAMPLE_DATA_SOURCE.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.actions.InstallSuitePropertyAction;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.util.Properties;

/**
 * Class used to create the JobTool for the DataPump job
 */
public class DatapumpJobFactory implements ParameterizedJobFactory<DatapumpJob>
{
	private final ScriptStringValue m_name;
	private final ConnectionClass m_class;
	
	public DatapumpJobFactory(ScriptStringValue name, ConnectionClass connectionClass)
	{
		this.m_name = name;
		this.m_class = connectionClass;
	}

	@Override
	public DatapumpJob createJob(JobProperties jobProperties) throws ValueNotFound, ConnectionNotFoundException 
	{
		 // The copy is taken before SAMPLE_DATA_SOURCE is set, so the source expression is
		 // evaluated against the properties as they were.
		 Properties outputVals = jobProperties.cloneJobProperties();
		 
		 // ConnectionNotFoundException propagates if no connection is registered for this class.
		 String connectTarget = jobProperties.getConnection(this.m_class);
		 
		 int commitRows = 512;
		 // Get the commit rows
		 try
		{
			 // A value that is not a String throws ClassCastException, and non-numeric text throws
			 // NumberFormatException; only a missing property keeps the default.
			 commitRows = Integer.parseInt((String)jobProperties.getJobProperty("dataloader.commit.rows"));
		} 
		 catch (JobPropertyNotFound e)
		{
			 // Keep the default
		}
	     
		 // Throws ValueNotFound if the source expression refers to a key absent from the copied
		 // properties.
		 String connectSource = m_name.getValue(outputVals);
		 // Record the data source in the job properties
		 jobProperties.setJobProperty(InstallSuitePropertyAction.SAMPLE_DATA_SOURCE, connectSource);
		 return new DatapumpJob(connectSource, connectTarget, commitRows);
	}

}
