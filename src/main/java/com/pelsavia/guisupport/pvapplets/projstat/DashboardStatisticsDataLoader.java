/*
 * Statistics loader for a dashboard: columns come from the settings object's
 * ProjStatisticsColumnInfo, and column widths are stored on the user record, keyed by dashboard
 * id. Loading reads the widths after the column list is built, and saveColumnWidths writes them
 * back to the user.
 */
package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.util.ColumnUtil;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class DashboardStatisticsDataLoader extends AbstractStatisticsDataLoader 
{
	private final String dashboardId;

	public DashboardStatisticsDataLoader(PSessionCommands commands, String userSessionId, String objectId, int objectType, BusinessObject businessObject, int iMaxRowCount, String dashboardId) 
	{
		super(commands, userSessionId, objectId, objectType, businessObject, iMaxRowCount);
		this.dashboardId = dashboardId;
		// dashboardId is assigned before initialize because loadUserPreferences passes it to
		// ColumnUtil.parseColumnWidths.
		initialize();
	}

	@Override
	protected void loadUserPreferences()
	{
		String columns = businessObject.getFieldValue("ProjStatisticsColumnInfo");
		
		// Add code list selection
		PRequestOptions options = new PRequestOptions();
		User user = sessionCommands.getUserObject();	
		try
		{		
			options.setOption(PRequestOptionItem.SCORE_USESELECTED, Boolean.valueOf(user.getScoreUseSelectProjCode()));
			options.setOption(PRequestOptionItem.SCORE_CODELIST, user.getProjectScoreCodeList());		
		} 
		catch (PhoenixException e) 
		{
			e.printStackTrace();
		}
		
		createColumnList(columns);
		
		try
		{
			String columnWidths = user.getValue("StatisticsColumnWidths");
			// Runs after createColumnList so that rawColumnList holds the parsed names the widths
			// are matched against.
			ColumnUtil.parseColumnWidths(rawColumnList, columnWidths, dashboardId);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void saveColumnWidths(int[] widths)
	{
		String columnWidths = ColumnUtil.createColumnWidthsString(dashboardId, displayableColumns, widths);		
		User user = sessionCommands.getUserObject();
		try
		{
			// The update runs with BYPASS_USER_SECURITY_ON_BLOB_UPDATE for the User object, so the
			// widths string is written through updateWithOptions. Failures are only printed.
			PRequestOptions options = new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE, "User");
			user.setValue("StatisticsColumnWidths", columnWidths);
			ClientDAOFactory.getInstance().getDAO(User.class).updateWithOptions(user, options);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void parseColumnList(String columns) 
	{
		// Entries are separated by ';', and only the part before the first '|' is kept. For
		// example, "Name|120;Budget|80" yields Name and Budget, normalized, in both
		// displayableColumns and rawColumnList.
		StringTokenizer tokens = new StringTokenizer(columns, ";");
		this.rawColumnList = new ArrayList<String>();
		this.displayableColumns.clear();
		while (tokens.hasMoreTokens()) 
		{
			String token = tokens.nextToken();
			String colName = token.split("\\|", 2)[0];
			colName = ColumnUtil.normalizeColumnName(colName);
			displayableColumns.add(colName);
			rawColumnList.add(colName);
			addDependantFields(colName);
		}
		
		// Name is forced to the front of both lists when it is missing, so every table has a name
		// column.
		if (!displayableColumns.contains("Name"))
		{
			displayableColumns.add(0, "Name");
			rawColumnList.add(0, "Name");
		}
	}

	@Override
	public String getSortField() 
	{
		// Returns the settings field name, which addRequiredColumns reads to find the actual sort
		// column.
		return "ProjStatisticsSortBy";
	}	


}
