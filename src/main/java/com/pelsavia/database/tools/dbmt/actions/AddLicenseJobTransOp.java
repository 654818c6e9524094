/*
 * Adds a license-file load job to the job list when the wizard page identified at construction has
 * its "loadlic" value set. The license file path comes from the same page's "licfile" value, and
 * the server type is read from the job properties. Both are handed to a LoadLicenseFileJobFactory,
 * which builds the job from the properties.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.List;

public class AddLicenseJobTransOp extends AbstractJobAdder
{
   public AddLicenseJobTransOp(final String jobID,
                               final String dataPageId)
   {
      super(jobID);
      
      m_dataPageId = dataPageId;
   }

   @Override
   protected void getJobsToAdd(WizardInteractorData data, 
                               JobProperties properties,
                               List<Job> jobList) throws ValueNotFound, ConnectionNotFoundException, InteractorDataError, DBMTException
   {
      // The server type must already be stored in the job properties under the install-suite key,
      // because the cast assumes a ServerType value.
      final ServerType servType = (ServerType)properties.getJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY);

      // Add license load job
      String loadStr = data.getValue(m_dataPageId, "loadlic");
      // The comparison is case-sensitive against "TRUE", so only that exact spelling adds the job;
      // "true" or any other value adds nothing.
      if (loadStr.equals(Boolean.TRUE.toString().toUpperCase()))
      {
         String licFile = data.getValue(m_dataPageId, "licfile");
         LoadLicenseFileJobFactory factory = new LoadLicenseFileJobFactory(licFile, servType);
         jobList.add(factory.createJob(properties));
      }
   }

   /**
    * Page whose "loadlic" and "licfile" values drive this adder.
    */
   private final String m_dataPageId;
}
