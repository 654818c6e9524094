/*
 * Creates license loading jobs for the ADMINISTRATIVE connection class passed to the base factory.
 * createJob ignores jobProperties and builds a fresh File from the stored name on each call, so a
 * missing file is only noticed when the job opens it.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedDatabaseJobFactory;

import java.io.File;

public class LoadLicenseFileJobFactory extends 
    ParameterizedDatabaseJobFactory<LoadLicenseFileJob> {

    public LoadLicenseFileJobFactory(String licenseFileName, ServerType serverType) {
        super(ConnectionClass.ADMINISTRATIVE);
        m_licenseFileName = licenseFileName;
        m_serverType = serverType;
     
    }

    
    public LoadLicenseFileJob createJob(
        JobProperties jobProperties,
        String connectionString)
        throws ValueNotFound {
        	
        return new LoadLicenseFileJob(new File(m_licenseFileName), connectionString, m_serverType);
    }

    private final String m_licenseFileName;
    private final ServerType m_serverType;
}
