/*
 * Queues install steps for the current EXP suite. It takes the schemas whose type matches the EXP
 * schema-name property and asks the application for their install steps under the configured
 * server type. When that selection is EXPADM and the EXP option is PM_SAME_INSTANCE, a second pass
 * also queues the JR schema's steps, so those jobs follow the selected schema's jobs.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.List;

public class AddExpeditionInstallJobs extends AbstractJobAdder {
    private final ApplicationContextLogic m_contextLogic;

    public AddExpeditionInstallJobs(String pageId, ApplicationContextLogic contextLogic) {
        super(pageId);
        m_contextLogic = contextLogic;
    }

    @Override
    protected void getJobsToAdd(WizardInteractorData wid, JobProperties jps, List<Job> jobs)
            throws ValueNotFound, ConnectionNotFoundException, InteractorDataError, 
                   DBMTException {
        ProductInfo productInfo = m_contextLogic.getApp().getCurrentSuiteInfo(ProductSuiteType.EXP);
        // The cast throws ClassCastException if the server-type property holds another type; an
        // absent property passes through as null.
        ActionClass ac = new ActionClass(ActionType.INSTALL, 
                (ServerType) jps.getJobProperty(InstallSuiteOptionKeys.SERVER_TYPE_KEY));
        // Despite the key name, the value is compared by reference against SchemaType constants,
        // so only a SchemaType instance can match.
        Object installCondition = jps.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY);
        // Every schema of the matching type contributes steps, so two schemas with the same type
        // queue their steps twice.
        for (SchemaInfo si : productInfo.getAllSchemas()) {
            if(si.getSchemaType() == installCondition){
                List<ParameterizedJobFactory> actionList = m_contextLogic.getApp().getSchemaSteps(si, ac);
                for (ParameterizedJobFactory pjf : actionList) {
                    Job job = pjf.createJob(jps);
                    jobs.add(job);
                }
            }
        }
        // The string is compared by value, so this matches any String equal to the option name.
        if(installCondition == SchemaType.EXPADM && "PM_SAME_INSTANCE".equals(jps.getJobProperty(InstallSuiteOptionKeys.EXP_OPTION_KEY))){
            // Runs after the first pass, so JR jobs come after the EXPADM jobs.
            for (SchemaInfo si : productInfo.getAllSchemas()) {
                if(si.getSchemaType() == SchemaType.JR){
                    List<ParameterizedJobFactory> actionList = m_contextLogic.getApp().getSchemaSteps(si, ac);
                    for (ParameterizedJobFactory pjf : actionList) {
                        Job job = pjf.createJob(jps);
                        jobs.add(job);
                    }
                }
            }
        }
        
    }
}
