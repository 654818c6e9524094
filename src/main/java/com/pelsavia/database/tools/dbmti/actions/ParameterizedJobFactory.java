package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;

/**
 * Creates a Job based on values within the specified job properties.
 * 
 * @param <T> the type of Job
 */
public interface ParameterizedJobFactory<T extends Job> {
  /**
   * Key under which job properties are registered.
   */
  String JOB_PROPERTIES_KEY = "job.properties";

  /**
   * Creates a Job using the given job properties object.
   * @param props the job properties object to be used for reading the value of keys used in the job method.
   * @return a job.
   * @throws ConnectionNotFoundException
   * @throws ValueNotFound
   */
  T createJob(JobProperties props) throws ValueNotFound, ConnectionNotFoundException;
}
