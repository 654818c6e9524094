package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CriticalActivityPathType;
import java.sql.Types;

/**
 * A filter class for filtering for all the activities behind schedule. Each activity behind schedule is:
 * <ul>
 *   <li>The baseline finish is before the activity SelfFinish. Uses the Baseline 2 finish if <code>useAtCompleteBaseline</code>
 *   is <code>true</code>. Otherwise, uses the baseline's finish of the activity.</li>
 *   <li>is defined in the given project.</li>
 *   <li>is not a {@link ActivityType#LEVEL_OF_EFFORT LOE} or {@link ActivityType#WBS_SUMMARY Summary}.</li>
 *   <li>is not {@link ActivityStatus#COMPLETED COMPLETED}.</li>
 *   <li>has a total float less than or equal to the critical duration for the project.</li>
 *   <ul>
 *     If the project uses the longest path for a critical path type, then that activity instead has to have its drivingPathFlag set to 'Y'.
 *     
 *   </ul>
 * </ul>
 */
public class CriticalActivitiesBehindScheduleFilter implements ActivityFilter
{
	private Projwbs project;
	private boolean useAtCompleteBaseline;
	
	/**
	 * Create a Critical activity filter to filter for critical activities for the given project. 
	 * @param project the project.
	 * @param useAtCompleteBaseline whether to use the at complete baseline or not.
	 */
	public CriticalActivitiesBehindScheduleFilter(Projwbs project, boolean useAtCompleteBaseline)
	{
		this.project = project;
		this.useAtCompleteBaseline = useAtCompleteBaseline;
	}

	/**
	 * @return the project to filter on
	 */
	public Projwbs getProject()
	{
		return project;
	}

	/**
	 * Sets the project of the filter.
	 * @param project the project of the filter.
	 */
	public void setProject(Projwbs project)
	{
		this.project = project;
	}

	/**
	 * @return whether to use the at complete baseline for this filter
	 */
	public boolean useAtCompleteBaseline()
	{
		return useAtCompleteBaseline;
	}

	/**
	 * Sets whether to user the at complete baseline for this filter
	 * @param useAtCompleteBaseline whether to user the at complete baseline for this filter
	 */
	public void setUseAtCompleteBaseline(boolean useAtCompleteBaseline)
	{
		this.useAtCompleteBaseline = useAtCompleteBaseline;
	}


	public String createFilter(PRequestOptions options) throws PhoenixException
	{
		StringBuilder filter = new StringBuilder(50);
		if (useAtCompleteBaseline)
		{
			filter.append("BaselineFinish2 < SelfFinish");
		}
		else
		{
			filter.append("BaselineFinish1 < SelfFinish");
		}
		
		// The ActivityType and ActivityStatus values are embedded as quoted literals; the only
		// placeholder is ProjectId.
		filter.append(" and ProjectId = ? and ActivityType <> '").append(ActivityType.LEVEL_OF_EFFORT.toString());
		filter.append("' and ActivityType <> '").append(ActivityType.WBS_SUMMARY.toString());
		// The opening quote left here is closed by whichever branch below appends the final
		// condition, so both branches must start with a quote.
		filter.append("' and ActivityStatus != '").append(ActivityStatus.COMPLETED.toString());
		
		// Under the longest-path setting the driving-path flag decides criticality; otherwise it
		// is total float within the project's critical duration.
		if (CriticalActivityPathType.getCriticalActivityPathType(project.getRawString(ProjwbsDef.FLD_ProjectCriticalPathType)) == 
			CriticalActivityPathType.LONGEST_PATH)
		{
			filter.append("' and DrivingPathFlag='Y'");
		}
		else
		{
			filter.append("' and TotalFloat <= ProjectCriticalDrtnHrCnt");
		}

		// Two integer params are bound while the built clause has only one placeholder; the first
		// is the baseline project id and the second the project id. Both must parse as integers.
		options.addBindParam(Types.INTEGER, Integer.valueOf(resolveBaselineProjectId(project)));	
		options.addBindParam(Types.INTEGER, Integer.valueOf(project.getProjectId()));
		
		
		return filter.toString();
	}
	
	private String resolveBaselineProjectId(Projwbs wbs) throws PhoenixException
	{
		String baselineProjectId = wbs.getSummaryBaselineProjectId();
		// A null or blank summary baseline id falls back to the project's own id.
		if (baselineProjectId == null || baselineProjectId.trim().length() == 0)
		{
			baselineProjectId = wbs.getProjectId();
		}
		return baselineProjectId;
	}
}
