/*
 * Defines the fields of a wizard page that shows commit progress. The fields are commit status,
 * job status, job count, current job, a job tree, a status message and a completion percentage,
 * each created as a ValueDef under a shared key base. The constructor registers all seven fields,
 * makes finishing depend on commit-status, and adds one finish validator that passes only when
 * commit-status holds FINISHED. The two nested status enums derive their localization keys from
 * their constant names and become enum type definitions through EnumDataEntry.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommitPageDataDef implements InteractorPageDef
{
    /**
     * A single static map shared by every instance, built empty by createDepMap.
     */
    private static final Map<String, Collection<String>> m_depmap = createDepMap();
    /**
     * Starts empty and is only read by createJobCountValueDef during construction.
     */
    private final List<Job> m_jobs = new ArrayList<Job>();
    private final Map<String, ValueDef> m_fields = new HashMap<String, ValueDef>();
    /**
     * Nothing is added to this map here, so the page declares no validators for individual fields.
     */
    private final Map<String, Collection<FieldTester>> m_validatorMap = new HashMap<String, Collection<FieldTester>>();
    private final Set<FieldTester> m_finishValidators = new HashSet<FieldTester>();
    private final Set<String> m_finishDependencies = new HashSet<String>();
    private final String m_id;
    private final String m_nameKey;
    private final String m_descKey;
    private final String m_dataPath;
    
    public static final String FIELD_COMMITSTATUS = "commit-status";
    public static final String FIELD_JOBSTATUS = "job-status";
    public static final String FIELD_JOBCOUNT = "job-count";
    public static final String FIELD_CURRENTJOB = "current-job";
    public static final String FIELD_JOBTREE = "job-tree";
    public static final String FIELD_STATUSMSG = "status-msg";
    public static final String FIELD_JOBPCT = "job-pct";



    public static final String PROP_LOCATION = "dbmt.action";
    public static final String PROP_KEYBASE = "commit";
    /**
     * These expand to "dbmt.action.commit.commitstatus" and "dbmt.action.commit.jobstatus".
     */
    private static final String COMMIT_STRING_PREFIX = PROP_LOCATION + "." + PROP_KEYBASE + ".commitstatus";
    private static final String JOB_STRING_PREFIX = PROP_LOCATION + "." + PROP_KEYBASE + ".jobstatus";

    
    
    
    public CommitPageDataDef(String id, String dataPath, String nameKey, String descKey)
    {
        
        
        m_id = id;
        m_nameKey = nameKey;
        m_descKey = descKey;
        m_dataPath = dataPath;
        // Each field is stored under its FIELD_ constant, and the same constant is passed as the
        // ValueDef's value id.
        m_fields.put(FIELD_COMMITSTATUS, createCommitStatusValueDef());
        m_fields.put(FIELD_JOBSTATUS, createJobStatusValueDef());
        m_fields.put(FIELD_CURRENTJOB,  createCurrentJobValueDef());
        m_fields.put(FIELD_JOBCOUNT,  createJobCountValueDef());
        m_fields.put(FIELD_JOBTREE,  createJobListValueDef());
        m_fields.put(FIELD_STATUSMSG,  createStatusMsgValueDef());
        m_fields.put(FIELD_JOBPCT,  createJobPercentValueDef());
        
        // Finishing the page depends on the commit-status field.
        m_finishDependencies.add(FIELD_COMMITSTATUS);
        
        initializeFieldValidators();
    }
    
    
    private void initializeFieldValidators()
    {
        // The validator has no fields, no parameters and a null context; its reason has no
        // parameters.
        m_finishValidators.add(new FieldTester(new TestOp()
                                {
                                    @Override
                                    public boolean validate(Object context, InteractorData data, List<String> fields, List<String> parameters) throws InteractorDataError
                                    {
                                        // Comparing from the constant side means a null
                                        // commit-status gives false instead of throwing.
                                        return CommitStatus.FINISHED.toString().equals(data.getValue(FIELD_COMMITSTATUS));
                                    }
                                    
                                    @Override
                                    public String[] reasonParams(InteractorData data, List<String> fieldIds, List<String> params) throws InvalidDialogField
                                    {
                                        return new String[0];
                                    }
                                    
                                }, new ArrayList<String>(), new ArrayList<String>(), null));
    }
    
    
    
    private ValueDef createJobPercentValueDef()
    {
        // Percent field with default "0".
        return new ValueDef(PROP_LOCATION, PROP_KEYBASE, FIELD_JOBPCT, createJobPctTypeDef(), "0");
    }
    
    

    /**
     * The value id passed here is FIELD_STATUSMSG, the same key the field is stored under.
     */
    private ValueDef createStatusMsgValueDef()
    {
        return new ValueDef(PROP_LOCATION, PROP_KEYBASE, FIELD_STATUSMSG, ReadOnlyStringTypedef.inst());
    }
    
    
    private ValueDef createJobListValueDef()
    {
        return new ValueDef(PROP_LOCATION,PROP_KEYBASE, FIELD_JOBTREE, createJobListTypeDef());
    }
    
    private TypeDef createJobListTypeDef()
    {
        return new JobTreeTypeDef();
    }
    
    
    private ValueDef createJobCountValueDef()
    {
        // m_jobs is still empty when the constructor calls this, so the default is "0".
        return new ValueDef(PROP_LOCATION,PROP_KEYBASE,  FIELD_JOBCOUNT, IntegerTypeDef.inst(), Integer.toString(m_jobs.size()));
    }
    
    private ValueDef createCurrentJobValueDef()
    {
        // Current job is an integer field whose default is the empty string.
        return new ValueDef(PROP_LOCATION,PROP_KEYBASE,  FIELD_CURRENTJOB, IntegerTypeDef.inst(), "");
    }
    
    
    /**
     * The value id passed here is FIELD_JOBSTATUS, the same key the field is stored under.
     */
    private ValueDef createJobStatusValueDef()
    {
        // Job status starts as NOTSTART.
        return new ValueDef(PROP_LOCATION, PROP_KEYBASE, FIELD_JOBSTATUS, createJobStatusTypeDef(), JobStatus.NOTSTART.toString());
    }   
    
    private static EnumTypeDef createJobStatusTypeDef()
    {
        // Builds one entry per JobStatus constant, in declaration order.
        EnumDataEntry[] states = new EnumDataEntry[JobStatus.values().length];
        
        for(int i = 0 ; i  < states.length ; i++)
        {
            states[i] = createEnumEntryFromJobStatus(JobStatus.values()[i]);
        }
        
        return EnumTypeDef.create(states);
    }
    
    private TypeDef createJobPctTypeDef()
    {
        return PercentTypeDef.inst();
    }

    
    
    
    
    /**
     * Returns an empty map, so no field here depends on another.
     */
    private static Map<String, Collection<String>> createDepMap()
    {
        Map<String, Collection<String>> depMap = new HashMap<String, Collection<String>>();
        
        
        
        return depMap;
    }

    
    
    private ValueDef createCommitStatusValueDef()
    {
        // Commit status starts as NOTSTART.
        return new ValueDef(PROP_LOCATION, PROP_KEYBASE, FIELD_COMMITSTATUS, createCommitStatusTypeDef(), CommitStatus.NOTSTART.toString());
    }   
    
    
    public static enum CommitStatus
    {
        NOTSTART,
        RUNNING,
        FAILED,
        FINISHED;
        
        /**
         * Keys are built from the constant name: RUNNING gets
         * "dbmt.action.commit.commitstatus.RUNNING.name", with ".desc" and ".mnemonic" forms
         * alongside.
         */
        private final String m_nameKey = COMMIT_STRING_PREFIX +"." + toString() + ".name";
        private final String m_descKey = COMMIT_STRING_PREFIX +"." + toString() + ".desc";
        private final String m_mnemonicKey = COMMIT_STRING_PREFIX + "." + toString() + ".mnemonic";
        
        
        public final String getDescKey()
        {
            return m_descKey;
        }
        
        public final String getNameKey()
        {
            return m_nameKey;
        }
        
        public String getMnemonicKey()
        {
            return m_mnemonicKey;
        }
    }

    
    public static enum JobStatus
    {
        NOTSTART,
        RUNNING,
        FAILED,
        FINISHED,
        ABORTED;
        
        /**
         * Built the same way from the job-status prefix: ABORTED gets
         * "dbmt.action.commit.jobstatus.ABORTED.name".
         */
        private final String m_nameKey = JOB_STRING_PREFIX +"." + toString() + ".name";
        private final String m_descKey = JOB_STRING_PREFIX +"." + toString() + ".desc";
        private final String m_mnemonicKey = JOB_STRING_PREFIX + "." + toString() + ".mnemonic";

        public final String getDescKey()
        {
            return m_descKey;
        }
        
        public final String getNameKey()
        {
            return m_nameKey;
        }
        
        public String getMnemonicKey()
        {
            return m_mnemonicKey;
        }
    }
    
    
    private static EnumTypeDef createCommitStatusTypeDef()
    {
        // Builds one entry per CommitStatus constant, in declaration order.
        EnumDataEntry[] states = new EnumDataEntry[CommitStatus.values().length];
        
        for(int i = 0 ; i  < states.length ; i++)
        {
            states[i] = createEnumEntryFromCommitStatus(CommitStatus.values()[i]);
        }
        
        return EnumTypeDef.create(states);
    }
    
    private static EnumDataEntry createEnumEntryFromCommitStatus(CommitStatus status)
    {
        // The constant's name becomes the entry id, which matches the toString() defaults stored
        // in the fields.
        return new EnumDataEntry(status.toString(), status.getNameKey(), status.getDescKey(), status.getMnemonicKey());
    }
    
    
    private static EnumDataEntry createEnumEntryFromJobStatus(JobStatus status)
    {
        return new EnumDataEntry(status.toString(), status.getNameKey(), status.getDescKey(), status.getMnemonicKey());
    }
    
    
    
    
    @Override
    public boolean doesFieldExit(String fieldId)
    {
        // Checks only the registered field ids; the seven FIELD_ constants are the only keys.
        return m_fields.keySet().contains(fieldId);
    }

    @Override
    public ValueDef get(String valueId)
    {
        return m_fields.get(valueId);
    }

    @Override
    public String getDataPath()
    {
        return m_dataPath;
    }

    @Override
    public Map<String, Collection<String>> getDependencyMap()
    {
        return m_depmap;
    }

    @Override
    public String getDescKey()
    {
        return m_descKey;
    }

    @Override
    public Iterable<String> getFinishDependencies()
    {
        return m_finishDependencies;
    }

    @Override
    public Iterable<FieldTester> getFinishValidators()
    {
        return m_finishValidators;
    }

    @Override
    public Iterable<String> getKeys()
    {
        return m_fields.keySet();
    }

    @Override
    public String getNameKey()
    {
        return m_nameKey;
    }

    @Override
    public int getSize()
    {
        return m_fields.size();
    }

    @Override
    public TypeDef getTypeDef(String fieldId)
    {
        ValueDef def = m_fields.get(fieldId);
        
        if(def == null)
        {
            return null;
        }
        
        return def.getTypeDef();
    }

    @Override
    public Map<String, Collection<FieldTester>> getValidatorMap()
    {
        return m_validatorMap;
    }

    public final String getId()
    {
        return m_id;
    }
    
    
    
    @Override
    public boolean isCancel()
    {
        return true;
    }
    
    
    @Override
    public String getText(String id, JobProperties props)
    {
        DBMTLogger.error(Channel.DEV, "No text found for id " + id);
        return "";
    }

}
