/*
 * Specializes the custom column job for CSDFRecord data. It supplies CustomColumnUtil.s_creator as
 * the worklist creator and a localized job name for display.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.CSDFRecord;
import com.pelsavia.database.tools.CustomColumnUtil;
import com.pelsavia.database.tools.RetrieveExpCustomFieldInfo;

public class ExpeditionCSDFCustomColumnJob extends ExpeditionCustomColumnJob<CSDFRecord>
{
	public ExpeditionCSDFCustomColumnJob(RetrieveExpCustomFieldInfo<CSDFRecord> info, String targetConnection)
	{
		super(info, CustomColumnUtil.s_creator, targetConnection);
	}
	
	@Override
	public String toString()
	{
		// The display name comes from the localizer key, so it does not depend on the target
		// connection.
		return StringLocalizer.get("dbmt.customcolumns.csdf.job.jobname");
	}
}
