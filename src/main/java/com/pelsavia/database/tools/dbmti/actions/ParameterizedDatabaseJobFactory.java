package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;

import java.util.Map;

/**
 * Creates a Job based on values within the specified job properties.
 * 
 * @param <T> the type of Job
 */
public abstract class ParameterizedDatabaseJobFactory<T extends Job>
implements ParameterizedJobFactory<T>
{
  public ParameterizedDatabaseJobFactory(ConnectionClass connectionClass)
  {
    m_connectionClass = connectionClass;
  }

  /** {@inheritDoc} */
  @Override
  public final T createJob(JobProperties props)
  throws ValueNotFound, ConnectionNotFoundException
  {
    // The connection is resolved before any logging, so a missing connection throws
    // ConnectionNotFoundException and nothing is printed or created.
    String connection = props.getConnection(m_connectionClass);
    printInfo(props);
    return createJob(props, connection);
  }

  /**
   * Debug dump of the admin connect string, the concrete factory class and every job and script
   * property; a missing admin connection is logged as an error and the dump still continues.
   */
  private void printInfo(JobProperties props)
  {
    try {
      DBMTLogger.debug(Channel.DEV, "ConnectString "
                       + props.getConnection(ConnectionClass.ADMINISTRATIVE));
    }
    catch (ConnectionNotFoundException cnfe) {
      DBMTLogger.error(cnfe.getLocalizedMessage());
    }
    DBMTLogger.debug(Channel.DEV, "Job: " + getClass());
    for (Map.Entry<Object, Object> entry : props.getJobPropertyEntries()) {
      DBMTLogger.debug(Channel.DEV, "Job Property " + entry.getKey() + " = "
                       + entry.getValue());
    }
    for (Map.Entry<Object, Object> entry : props.getScriptProperties().entrySet()) {
      DBMTLogger.debug(Channel.DEV, "Script Property " + entry.getKey() + " = "
                       + entry.getValue());
    }
  }

  /**
   * Creates a Job using the given connection value
   * @param props the job properties object to be used for reading the value of keys used in the job method.
   * @param connection the connection value to be used for the job.
   * @return a job.
   * @throws ValueNotFound
   */
  public abstract T createJob(JobProperties props, String connection)
  throws ValueNotFound;

  private final ConnectionClass m_connectionClass;
}
