/*
 * Holds one WBS node's parent sequence, sequence number, depth and code behind WbsData, exposing
 * depth and parent sequence.
 */
package com.pelsavia.scheduler.model;

import com.pelsavia.scheduler.SchedulerConstants;

/**
 * Contains WBS tree information for Scheduler
 * 
 */

public class WbsRecord   implements  com.pelsavia.scheduler.inf.WbsData, SchedulerConstants  
{
	protected Integer parentSeq;
	protected Integer seqNo;
	protected Integer depth;

	protected String wbsCode;
	
	protected boolean dirty = false;

	 
	 @Override
	 public Integer getDepth()
	 {
		 return depth;
	 }
	 
	 
	 @Override
	 public Integer getParentSeq()
	 {
		 return parentSeq;
	 }
	 
	 
	 @Override
	 public String toString()
	 {
		 // String concatenation renders a null wbsCode as "[ProjWbs: null]".
		 return "[ProjWbs: " + wbsCode + "]";
	 }
	 
	 
}
