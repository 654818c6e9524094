/*
 * Queues the CR schema install steps during an upgrade, only for the JR schema entry in the schema
 * info list. It acts only when the PM product property is EXPADM or PM. For PM it also skips the
 * steps unless the installed version is below the first version that had the content repository.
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
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.List;

public class AddCRUpgradeJobs extends AbstractJobAdder {
    
    private final ApplicationContextLogic m_contextLogic;
    
    /**
     * Compared as a string, so the zero-padded fields order correctly: "0602.0004.0009.0000" sorts
     * below this value and is upgraded, while an equal or higher version is skipped.
     */
    private static final String INITIAL_PM_CONTENT_REPOSITORY_VERSION = "0602.0005.0001.0001";
    
    public AddCRUpgradeJobs(String pageId, ApplicationContextLogic contextLogic) {
        super(pageId);
        m_contextLogic = contextLogic;
    }
    
    @Override
    protected void getJobsToAdd(WizardInteractorData wid, JobProperties jps, List<Job> jobs)
            throws ValueNotFound, 
                   ConnectionNotFoundException, 
                   InteractorDataError, 
                   DBMTException {
        // Uses the INSTALL action type even though this is an upgrade, so the schema's install
        // steps are queued.
        ActionClass ac = getActionClass(ActionType.INSTALL, jps);
        List<SchemaInfo> schemaInfoList = getSchemaInfo(jps);
        List<ParameterizedJobFactory> actionList;
        // Compared below by reference against SchemaType constants.
        Object installType = jps.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY);
        for (SchemaInfo si : schemaInfoList) {
            if (si.getSchemaType() == SchemaType.JR
                    && (installType == SchemaType.EXPADM || installType == SchemaType.PM)) {
                // Read for both EXPADM and PM, but used only for PM.
                String oldVersion = (String) jps.getJobProperty(InstallSuiteOptionKeys.PRODUCT_INSTALLED_VERSION_KEY);
                //For a PM upgrade, the CR schema is upgraded only if the installed version is lower than
                //INITIAL_PM_CONTENT_REPOSITORY_VERSION.
                if(installType == SchemaType.PM && oldVersion.compareTo(INITIAL_PM_CONTENT_REPOSITORY_VERSION) >= 0){
                    continue;
                }else{
                    // Only reached when the version check does not skip, so actionList is always
                    // assigned before the job loop below.
                    actionList = m_contextLogic.getApp().getSchemaSteps(si, ac);
                }
                for (ParameterizedJobFactory pjr : actionList) {
                    Job job = pjr.createJob(jps);
                    jobs.add(job);
                }
            }
        }
    }

}
