package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.schema.def.NotebookTopicDef;

import java.awt.Dialog;
import java.awt.Frame;

public class ActivityNotebookTopicPickDialog extends NotebookTopicPickDialog 
{
	
	private static final long serialVersionUID = 4165479605912356070L;
	/**
	 * Available-for-activity flag, topic name and topic id are the fields passed to the base
	 * notebook topic picker.
	 */
	private static String [] fields = new String[]{
			   NotebookTopicDef.FLD_AvailableForActivity,
			   NotebookTopicDef.FLD_NotebookTopic,
			   NotebookTopicDef.FLD_TopicId
	   };;
		private static String condition = "(AvailableForActivity = 'Y')";

	public ActivityNotebookTopicPickDialog(Dialog parent) {
		super(parent, fields, condition);
        setLocationRelativeTo(parent);	
	}
	
	public ActivityNotebookTopicPickDialog(Frame parent) {
		super(parent, fields, condition);
        setLocationRelativeTo(parent);	
	}

		/**
	 * Returns the filter for notebook types
	 * Subclasses may override this
	 * @return the filter for topics available for activities, ordered by sequence number
	 */
	@Override
	protected String getNotebookFilter()
	{
		// Same availability rule as the condition above, with results ordered by sequence number.
		return "AvailableForActivity = 'Y' ORDER BY SequenceNum";
	}

}
