/*
 * Appends the four-job schema validation chain in a fixed order. A schema builder reads the schema
 * through the administrative connection, a compare file is saved, a transform runs using the
 * administrative connection with the privileged and public user names, and finally the report is
 * launched. Later jobs rely on running after the earlier ones in the list.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.schemaval.CompareFileSaveJob;
import com.pelsavia.database.tools.dbmt.schemaval.SchemaBuilderJob;
import com.pelsavia.database.tools.dbmt.schemaval.SchemaValidationReportLaunchJob;
import com.pelsavia.database.tools.dbmt.schemaval.SchemaValidationTransformJob;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.List;

public class AddSchemaValidationJobs extends AbstractJobAdder
{
   public AddSchemaValidationJobs(String jobID)
   {
      super(jobID);
   }

   @Override
   protected void getJobsToAdd(WizardInteractorData data, JobProperties properties, List<Job> jobList) throws ValueNotFound,
                                                                                                      ConnectionNotFoundException,
                                                                                                      InteractorDataError,
                                                                                                      DBMTException
   {
      // Logged on the developer channel only.
      DBMTLogger.info(Channel.DEV, "Adding Jobs");

      // The same administrative connection is looked up for both the builder and the transform
      // job.
      jobList.add(new SchemaBuilderJob(properties.getConnection(ConnectionClass.ADMINISTRATIVE)));
      jobList.add(new CompareFileSaveJob());
      // Both user names must be Strings stored under the schema-validation option keys; any other
      // type fails the cast.
      jobList.add(new SchemaValidationTransformJob(properties.getConnection(ConnectionClass.ADMINISTRATIVE),
                                                   (String)properties.getJobProperty(SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY),
                                                   (String)properties.getJobProperty(SchemaValidationOptionKeys.PUBLIC_USER_NAME_KEY)));
      jobList.add(new SchemaValidationReportLaunchJob());
   }
}
