/*
 * Turns a connect string passed as command data into a single field value. processFieldData parses
 * cmdData with ConnectStringParse and hands the parsed result to the subclass's
 * extractConnectionField, whose return becomes the field data.
 */
package com.pelsavia.database.tools.dbmt.cmd.connect;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.tools.dbmt.cmd.FieldProcessor;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public abstract class BaseConnectionFieldExtractor implements FieldProcessor
{
    public BaseConnectionFieldExtractor()
    {
        super();
    }

    /**
     * The wizard data and job properties are not used. Only cmdData affects the result.
     */
    public String processFieldData(WizardInteractorData wid, String cmdData, JobProperties props) throws Exception
    {  
        ConnectStringParse csp = new ConnectStringParse(cmdData);
        
        return extractConnectionField(csp);
    }
    
    protected abstract String extractConnectionField(ConnectStringParse csp);
    
    /**
     * Accepts every value, including null, because nothing here checks the extracted field.
     */
    public boolean validateValue(String value)
    {
        return true;
    }
}
