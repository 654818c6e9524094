/*
 * Builds a JavaCallJob that calls a named class method with arguments read from job properties.
 * The constructor copies the parameter names in order. createJob looks up each name in the
 * JobProperties and passes the values in the same order, so each position matches the target
 * method's parameter list. A missing property is reported on the user channel and replaced by
 * null, which keeps the later arguments in their positions.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedDatabaseJobFactory;

import java.util.ArrayList;
import java.util.List;

public class CallJobFactory extends ParameterizedDatabaseJobFactory<JavaCallJob> 
{
	private final String m_className;
	private final String m_methodName;
	private final String m_descriptionKey;
	private final List<String> m_parameters = new ArrayList<String>();

	public CallJobFactory(ConnectionClass sourceClass, ActionClass actClass,
			SchemaInfo schInfo, String className, String methodName, String descriptionKey, List<String> parameters) 
	{
		super(sourceClass);

		m_className = className;
		m_methodName = methodName;
		m_descriptionKey = descriptionKey;
		// Copies the names into this factory's own list, so later changes to the caller's list do
		// not affect the jobs it creates.
		m_parameters.addAll(parameters);
	}

	@Override
	public JavaCallJob createJob(JobProperties jp, String jobName) throws ValueNotFound 
	{
		List<Object> params = new ArrayList<Object>();

		for (String paramName : m_parameters) 
		{
			try 
			{
				// The property is read once for this log line and again on the next line; a
				// missing key throws on the first read, so nothing is added twice.
				DBMTLogger.info(Channel.DEV, "Adding parameter " + paramName
						+ " = " + jp.getJobProperty(paramName));

				// add value
				params.add(jp.getJobProperty(paramName));
			} 
			catch (JobPropertyNotFound e) 
			{
				DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.javacall.paramnotfound", new String[] {m_descriptionKey, m_className, m_methodName, paramName}));

				// add null;
				params.add(null);
			}
		}

		return new JavaCallJob(jobName, m_className, m_methodName,
				m_descriptionKey, params);
	}
}
