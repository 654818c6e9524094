/*
 * Adds install jobs for each schema in the job properties. The INSTALL action class is resolved
 * from the properties, and each schema's install steps are fetched from the application. Every
 * step factory creates one job from the shared properties, appended in schema order and then step
 * order.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.List;

public class AddSSPMInstallJobs extends AbstractJobAdder
{
   public AddSSPMInstallJobs(String jobID, ApplicationContextLogic context)
   {
      super(jobID);
      
      m_context = context;
   }

   @Override
   protected void getJobsToAdd(WizardInteractorData data, JobProperties properties, List<Job> jobList) throws ValueNotFound, ConnectionNotFoundException, DBMTException
   {
      // An empty schema list adds no jobs.
      List<SchemaInfo> defaultSchemaToInstall = getSchemaInfo(properties);
      ActionClass installActionClass = getActionClass(ActionType.INSTALL, properties);

      {
         for (SchemaInfo info : defaultSchemaToInstall)
         {
            // Copying the steps into a fresh typed list avoids casting the application's returned
            // collection directly.
            List<ParameterizedJobFactory> factories = new ArrayList<ParameterizedJobFactory>();
            factories.addAll(m_context.getApp().getSchemaSteps(info, installActionClass));
            
            for (ParameterizedJobFactory factory : factories)
            {
               // Each factory receives the same properties object, so every job is built from
               // identical settings.
               jobList.add(factory.createJob(properties));               
            }
         }
      }
   }

   /**
    * Context used to reach the application and its schema steps.
    */
   private final ApplicationContextLogic m_context;
}
