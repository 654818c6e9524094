package com.pelsavia.collaboration.initiation.sorting;

import com.pelsavia.collaboration.initiation.workflow.WorkflowStage;

import java.util.Comparator;

/**
 * Orders workflow stages either by name or by numeric stage number.
 */
public class StageComparator 
implements Comparator<WorkflowStage>
{
	public static final int BY_NAME = 0;
	public static final int BY_NUMBER = 1;
	
	/** mode of comparing */
	private int mode = BY_NUMBER;
	
	public StageComparator(int mode)
	{
		this.mode = mode;
	}
	
	/** 
	 * compares two workflow stage objects based on their name or number according to
	 * the custom or fixed comparing mode chosen
	 * @param stage1 left stage object
	 * @param stage2 right stage object
	 */
	public int compare(WorkflowStage stage1, WorkflowStage stage2) 
	{
		//
		// if any of the stage objects are null, treat them as equal
		// 
		if(stage1 == null || stage2 == null) 
		{
			return 0;
		}
		
		if (this.mode == BY_NAME)
		{
			return stage1.getName().compareTo(stage2.getName());
		}
		
		//
		// both must be by number, return the difference of the stage numbers
		//
		int n1 = Integer.parseInt(stage1.getStageNumber());
		int n2 = Integer.parseInt(stage2.getStageNumber());
		
		return (n1 - n2);
	}
}
