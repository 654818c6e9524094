package com.pelsavia.to.treetable.data;

import java.io.Serializable;

/**This class will be used to transport the information necessary to retrieve the summary data.  
 * The project id and wbs id of the summary node are stored.
 *
 */
public class RPSummaryData implements Serializable
{
	/**
	 * Fixed so that serialized instances remain readable by the other end after this class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -2706714621030695484L;

	private String projectId;
	
	private String wbsId;
	
	public RPSummaryData(String projectId, String wbsId)
	{
		super();
		this.projectId = projectId;
		this.wbsId = wbsId;
	}
	
	/**This method returns the project id.
	 * @return String returns the project id.
	 */
	public String getProjectId()
	{
		return projectId;
	}
	
	/**This method returns the wbs id.
	 * @return String returns the wbs id.
	 */
	public String getWbsId()
	{
		return wbsId;
	}
}
