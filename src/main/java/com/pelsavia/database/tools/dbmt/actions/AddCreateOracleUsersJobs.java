/*
 * Queues database-user creation jobs for every schema in the schema info list property. For each
 * schema it asks the application for its DBUSERS steps under the configured server type, then
 * creates each job from the properties. An empty or missing list queues nothing.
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
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.List;

public class AddCreateOracleUsersJobs extends AbstractJobAdder {

    private final ApplicationContextLogic m_contextLogic;
    
    public AddCreateOracleUsersJobs(String pageId, ApplicationContextLogic contextLogic) {
        super(pageId);
        m_contextLogic = contextLogic;
    }

    @Override
    protected void getJobsToAdd(WizardInteractorData wid, JobProperties jps, List<Job> jobs) 
                   throws ValueNotFound, 
                          ConnectionNotFoundException, 
                          InteractorDataError, 
                          DBMTException {
        // Null when the server-type property is missing or not a ServerType.
        ActionClass ac = getActionClass(ActionType.DBUSERS, jps);
        // Add the user creation steps of each schema.
        for (SchemaInfo schemaInfo : AbstractJobAdder.getSchemaInfo(jps)) {
            List<ParameterizedJobFactory> actionList = m_contextLogic.getApp().getSchemaSteps(schemaInfo, ac);
            // Jobs keep the schema order first, then the step order within each schema.
            for (ParameterizedJobFactory pjf : actionList) {
                Job job = pjf.createJob(jps);
                jobs.add(job);
            }
        }
    }
}
