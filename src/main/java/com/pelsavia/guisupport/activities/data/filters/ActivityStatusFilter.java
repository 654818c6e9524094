package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.enm.ActivityStatus;
import java.sql.Types;

public class ActivityStatusFilter implements ActivityFilter
{

	private boolean matchEquals;
	private ActivityStatus status;

	/**
	 * Create an activity status filter by matching the activity status field (non)equal to the given {@link ActivityStatus} 
	 * @param matchEquals boolean to indicate whether the matching should be equals, true = Equals, false = Not Equals
	 * @param status the status to match
	 */
	public ActivityStatusFilter(boolean matchEquals, ActivityStatus status)
	{
		this.matchEquals = matchEquals;
		this.status = status;
	}
	
	public String createFilter(PRequestOptions options) throws PhoenixException
	{
		StringBuilder filter = new StringBuilder(50);
		// Surrounding spaces let this fragment be concatenated after other text without merging
		// tokens.
		filter.append(" ActivityStatus ");
		if (matchEquals)
		{
			filter.append("=");
		}
		else
		{
			filter.append("<>");
		}
		filter.append(" ? ");
		// Exactly one bind param is added per call, matching the single placeholder; a null status
		// throws NullPointerException here.
		options.addBindParam(Types.VARCHAR, status.toString());
		
		return filter.toString();
	}
}
