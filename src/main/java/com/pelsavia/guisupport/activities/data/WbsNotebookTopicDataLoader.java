package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.PSessionCommands;

public class WbsNotebookTopicDataLoader extends NotebookTopicDataLoader
{

	private static final long serialVersionUID = -6152161688399732733L;

	/**
	 * Creates a <code>DataLoader</code> for loading WbsNotebook topic details.
	 * @param topicId Topic Id for NotebookTopic.
	 * @param session the PSessionCommands instance for the session.
	 */
	public WbsNotebookTopicDataLoader(String topicId, PSessionCommands session)
	{
		super(topicId, session);
	}

	@Override
	protected String getCondition()
	{
		// Only topics flagged as available for WBS match; the single placeholder is bound with the
		// topic id by the parent loader.
		return "AvailableForWbs = 'Y' and TopicId = ?";
	}
}
