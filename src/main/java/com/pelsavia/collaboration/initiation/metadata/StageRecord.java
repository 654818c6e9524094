package com.pelsavia.collaboration.initiation.metadata;


import java.util.List;

/**
 * One row of the stage overview: name, number, review type, status and the participants to show
 * for that stage.
 */
public class StageRecord 
{
	/** name of the stage */
	private String stageName = null;
	/** stage number */
	private String stageNumber = null;
	
	/** review type */
	private String type = null;
	
	/** status of the stage */
	private String status = null;
	
	/** list of review participants */
	private List<ReviewParticipant> participants = null;
	
	/** enumeration for Pending stage status */
	public static final String PENDING = "Pending";
	/** enumeration Completed stage status */
	public static final String COMPLETED = "Completed";
	/** enumeration for rejected status */
	public static final String REJECTED = "Rejected";
	/** enumeration for In-Process status */
	public static final String IN_PROCESS = "In-Process";
	
	
	/**
	 * The template id is accepted but not stored; no field of this record depends on it.
	 */
	public StageRecord(String templateId) 
	{
		
	}
	
	/**
	 * The list is kept by reference, not copied. Callers in this package fill it with
	 * ReviewParticipant objects despite the declared element type.
	 */
	public void setParticipants(List<ReviewParticipant> participants)
	{
		this.participants = participants;
	}

	public List<ReviewParticipant> getParticipants()
	{
		return participants;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStageName(String stageName)
	{
		this.stageName = stageName;
	}
	
	public String getStageName()
	{
		return stageName;
	}
	
	public void setStageNumber(String stageNumber)
	{
		this.stageNumber = stageNumber;
	}
	
	public String getStageNumber()
	{
		return stageNumber;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return type;
	}
}
