/*
 * Copies wizard page field values into the job's script properties. FieldTable maps each script
 * parameter name to a page field id and a ParamValueProc transformer. process reads each field,
 * turns null into an empty string, transforms the value and stores the result under the parameter
 * name. The first failing transformer stops the loop and its error text is returned; parameters
 * stored before it remain. unProcess removes every parameter named in the table.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GenericScriptParamaterSetter
    implements TransitionMap.TransitionOperation
{

    /**
     * Held by reference, so parameters added to the table after construction are still used.
     */
    private final FieldTable m_fields;

    public GenericScriptParamaterSetter(FieldTable tables)
    {
        m_fields = tables;
    }

    public String process(WizardRunner runner,
                          WizardInteractorData data,
                          String pageInstId,
                          JobProperties jobProps)
        throws InteractorDataError,
               ValueNotFound,
               ConnectionNotFoundException
    {
        // HashMap key order is unspecified, so when several transformers would fail, which one is
        // reported is not fixed.
        for (String scriptParam : m_fields.getParams())
        {
            ProcessedParam param = m_fields.getParam(scriptParam);

            String value = data.getValue(pageInstId, param.m_fieldName);

            if (value == null)
            {
                value = "";
            }

            try
            {
                jobProps.getScriptProperties()
                        .put(scriptParam, param.m_proc.process(value));
            }

            catch (Exception e)
            {
                // Any exception from a transformer, checked or unchecked, is caught and reported
                // as "Class: message (localized message)".
                return e.getClass()
                        .getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
            }
        }

        return null;
    }

    public void unProcess(WizardRunner runner,
                          JobProperties jobProps)
        throws InteractorDataError
    {
        // Removes every table parameter by name, even ones process never stored, and regardless of
        // any earlier value.
        for (String param : m_fields.getParams())
        {
            jobProps.getScriptProperties()
                    .remove(param);
        }
    }

    /**
     * Pairs a page field id with the transformer applied to that field's text.
     */
    private static class ProcessedParam
    {
        private final String m_fieldName;
        private final ParamValueProc m_proc;

        public ProcessedParam(String fieldName)
        {
            m_fieldName = fieldName;
            m_proc = ParamValueProc.NOPROC;
        }

        public ProcessedParam(String fieldName,
                              ParamValueProc proc)
        {
            m_fieldName = fieldName;
            m_proc = proc;
        }
    }

    public static class FieldTable
    {
        private final Map<String, ProcessedParam> m_tablespaceInfo;

        public FieldTable()
        {
            m_tablespaceInfo = new HashMap<String, ProcessedParam>();
        }

        public void addParam(String scriptParam,
                             String fieldId)
        {
            // Adding the same script parameter again replaces the earlier field mapping.
            m_tablespaceInfo.put(scriptParam, new ProcessedParam(fieldId));
        }

        public Set<String> getParams()
        {
            return m_tablespaceInfo.keySet();
        }

        public void addParam(String scriptParam,
                             String fieldId,
                             ParamValueProc proc)
        {
            m_tablespaceInfo.put(scriptParam, new ProcessedParam(fieldId, proc));
        }

        /**
         * Private, yet reachable by the enclosing class through nested-class access.
         */
        private ProcessedParam getParam(String scriptParam)
        {
            return m_tablespaceInfo.get(scriptParam);
        }
    }

    public interface ParamValueProc
    {
        /**
         * Identity transformer, used when a parameter is added without one.
         */
        public static ParamValueProc NOPROC = new ParamValueProc()
        {
            public String process(String fieldText)
            {
                return fieldText;
            }
        };

        public String process(String fieldText)
            throws Exception;
    }

}
