/*
 * Queues install steps for the JR schema of the newest PM product only. getProductInfo picks the
 * PM product info with the highest version. getCRSchemaInfo takes that product's JR schema, and
 * getJobsToAdd asks the application for that schema's steps under an action class built from the
 * configured action type and the server type. It then creates each job from the properties.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCROnlyInstallJobs extends AbstractJobAdder  {

    /**
     * Source of the application model that supplies suite infos and schema steps.
     */
    private final ApplicationContextLogic m_context;
    /**
     * Action type passed in at construction, so the same class can queue other step kinds for the
     * JR schema.
     */
    private final ActionType m_type;
    
    public AddCROnlyInstallJobs(String pageId, ActionType type, ApplicationContextLogic contextLogic) {
        super(pageId);
        m_context = contextLogic;
        m_type = type;
    }

    @Override
    protected void getJobsToAdd(WizardInteractorData wid, JobProperties jps, List<Job> jobs)
                   throws ValueNotFound, ConnectionNotFoundException, InteractorDataError, 
                          DBMTException {
        // Holds exactly one entry, which is null when the chosen product has no JR schema.
        List<SchemaInfo> schemaInfoList = getCRSchemaInfo(wid, jps);
            
        // Null when the server-type property is missing or not a ServerType.
        ActionClass ac = AbstractJobAdder.getActionClass(m_type, jps);
        List<ParameterizedJobFactory> list = new ArrayList<ParameterizedJobFactory>();
        for (SchemaInfo si : schemaInfoList) {
            list.addAll(m_context.getApp().getSchemaSteps(si, ac));
        }
        // Jobs are created only after every factory is collected, in the order the application
        // returned them.
        for (ParameterizedJobFactory p : list) {
            jobs.add(p.createJob(jps));
        }
    }

    /**
     * Return the schema info that contains CR. (which is the JR schema).
     * The only time there would be more than one JR would be when there is
     * more than one PM instance and we use the highest version among them.
     * The Schema named in the SchemaInfo will be the one used.
     */
    private List<SchemaInfo> getCRSchemaInfo(WizardInteractorData wid, JobProperties jps) {
        List<SchemaInfo> schemaInfoList = new ArrayList<SchemaInfo>();
        ProductInfo productInfo = getProductInfo();
        // Keyed by schema type, so if two schemas share a type the later one wins.
        Map<SchemaType, SchemaInfo> schemaInfoMap = new HashMap<SchemaType, SchemaInfo>();
        for (SchemaInfo si : productInfo.getAllSchemas()) {
            schemaInfoMap.put(si.getSchemaType(), si);
        }
        schemaInfoList.add(schemaInfoMap.get(SchemaType.JR));
        return schemaInfoList;
    }

    /**
     * Gets the PM product info with the largest version.
     */
    protected ProductInfo getProductInfo() {
        // Keeps the first of equal versions because the comparison is strict; for versions 1, 3, 2
        // it returns 3. Returns null when the PM suite list is empty.
        List<ProductInfo> infos = m_context.getApp().getSuiteInfo(ProductSuiteType.PM);
        ProductInfo largestInfo = null;
        for (ProductInfo info : infos) {
            if (largestInfo == null || largestInfo.getVersion().compareTo(info.getVersion()) < 0) {
                largestInfo = info;
            }
        }
        
        return largestInfo;
    }
}
