/*
 * Narrows the notebook topic loader to one topic through the single ? mark, and only when that
 * topic is flagged available for activities.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.PSessionCommands;

public class ActivityNotebookTopicDataLoader extends NotebookTopicDataLoader
{
	private static final long serialVersionUID = 5397464849077445468L;

	public ActivityNotebookTopicDataLoader(String objectId, PSessionCommands session)
	{
		super(objectId, session);
	}
	
	@Override
	protected String getCondition()
	{		
		return "AvailableForActivity = 'Y' and TopicId = ?";
	}
	
	
}
