/*
 * Collects database-creation jobs for every schema listed in the job properties. For each schema,
 * the application supplies its creation steps as job factories for the DBCREATE action class. Each
 * factory then turns the shared job properties into a job, which is appended in schema order and
 * then step order.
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

import java.util.List;

public class AddORPMCreateJobs extends AbstractJobAdder
{
   public AddORPMCreateJobs(String jobID, ApplicationContextLogic contextLogic)
   {
      super(jobID);
      
      m_contextLogic = contextLogic;
   }

   @Override
   protected void getJobsToAdd(WizardInteractorData data,
                               JobProperties properties, List<Job> jobList) throws ValueNotFound, ConnectionNotFoundException,
                                                         DBMTException
   {
      // The action class is resolved once from the job properties and reused for every schema.
      ActionClass actionClass = getActionClass(ActionType.DBCREATE, properties);
      
      for (SchemaInfo schemaInfo : getSchemaInfo(properties))
      {
         List<ParameterizedJobFactory> factories;
         // The returned collection is cast to a list of ParameterizedJobFactory without a check,
         // so a step of another type would only fail when the loop reaches it.
         factories = (List<ParameterizedJobFactory>)m_contextLogic.getApp().getSchemaSteps(schemaInfo, actionClass);
         
         for (ParameterizedJobFactory factory : factories)
         {
            jobList.add(factory.createJob(properties));
         }
      }
   }
   
   /**
    * Source of the application whose schema steps are queried.
    */
   private final ApplicationContextLogic m_contextLogic;
}
