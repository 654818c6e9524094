/*
 * Supplies the custom-column job for GCDF records. It hands the retriever and target database to
 * ExpeditionCustomColumnJob, together with a shared creator that turns the retrieved records into
 * a worklist document through InsertExpCustomFieldInfo.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.CustomColumnUtil;
import com.pelsavia.database.tools.GCDFRecord;
import com.pelsavia.database.tools.InsertExpCustomFieldInfo;
import com.pelsavia.database.tools.RetrieveExpCustomFieldInfo;

import java.util.Collection;

import org.w3c.dom.Document;

/**
 * Custom column job that installs GCDF custom field definitions.
 */
public class ExpeditionGCDFCustomColumnJob extends ExpeditionCustomColumnJob<GCDFRecord>
{

    /**
     * A single creator instance serves every job of this type, because the anonymous class has no
     * fields and keeps no per-job state.
     */
    private static final CustomColumnUtil.WorklistCreator<GCDFRecord> s_creator = new CustomColumnUtil.WorklistCreator<GCDFRecord>() {
        public Document createWorklistFromRecords(Collection<GCDFRecord> records) throws Exception {
            return InsertExpCustomFieldInfo.getGCDefWorklistDocument(records);
        }
    };

    public ExpeditionGCDFCustomColumnJob(RetrieveExpCustomFieldInfo<GCDFRecord> retriever, String databaseToUpdate) {
        super(retriever, s_creator, databaseToUpdate);
    }


    public String toString() {
        return StringLocalizer.get("dbmt.customcolumns.gcdf.job.jobname");
    }

}
