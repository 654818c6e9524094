/*
 * Builds upgrade jobs for the schemas listed in the job properties, skipping JR schemas. For each
 * remaining schema, the application returns its UPGRADE steps as job factories. Each factory
 * creates a job from the job properties, and the jobs are appended in schema order, then step
 * order.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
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

public class AddPMUpgradeJobs extends AbstractJobAdder
{
   public AddPMUpgradeJobs(String jobID, ApplicationContextLogic contextLogic)
   {
      super(jobID);
      
      m_contextLogic = contextLogic;
   }

   @Override
   protected void getJobsToAdd(WizardInteractorData data,
                               JobProperties properties, List<Job> jobList) throws ValueNotFound, ConnectionNotFoundException,
                                                         DBMTException
   {
      // The action class is computed once before the loop, so every schema's steps are looked up
      // with the same class.
      ActionClass actionClass = getActionClass(ActionType.UPGRADE, properties);
      for (SchemaInfo schemaInfo : getSchemaInfo(properties))
      {
         // JR schemas get no upgrade jobs
         if (schemaInfo.getSchemaType() == SchemaType.JR)
         {
            // JR schemas add nothing and their steps are never requested; a list holding only JR
            // schemas leaves jobList unchanged.
            continue;
         }
         
         List<ParameterizedJobFactory> factories;
         // Unchecked cast of the application's step collection to factories, as in the creation
         // adder.
         factories = (List<ParameterizedJobFactory>)m_contextLogic.getApp().getSchemaSteps(schemaInfo, actionClass);
         
         for (ParameterizedJobFactory factory : factories)
         {
            jobList.add(factory.createJob(properties));
         }
      }      
   }
   
   private final ApplicationContextLogic m_contextLogic;
}
