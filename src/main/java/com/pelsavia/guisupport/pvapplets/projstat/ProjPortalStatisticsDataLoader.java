/*
 * Statistics loader for the project portal: columns, grouping and sort come from a
 * ProjPortalSettings object. The three settings strings are normalized before initialization reads
 * them. Saving widths writes them back into the settings object, but only when the user holds the
 * checked privilege on the WBS.
 */
package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.guisupport.util.ColumnUtil;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ProjPortalStatisticsDataLoader extends AbstractStatisticsDataLoader
{

	public ProjPortalStatisticsDataLoader(PSessionCommands sessionCommands, String userSessionId, String objectId, int objectType, BusinessObject businessObject, int iMaxRowCount) 
	{
		super(sessionCommands, userSessionId, objectId, objectType, businessObject, iMaxRowCount);
		// Normalization must precede initialize because loadUserPreferences and initGroupingSpecs
		// read the strings it rewrites.
		normalizePortalSettings();		
		initialize();
	}	
	
	private void normalizePortalSettings()
	{
		if (businessObject instanceof ProjPortalSettings)
		{
			ProjPortalSettings portalSettings = (ProjPortalSettings)businessObject;
			try 
			{
				// The columns, groups and sort-by strings are rewritten in the settings object
				// itself. Any exception prints a trace and skips the remaining setters.
				portalSettings.setStatisticsColumns	(ColumnUtil.normalizeColumnString(portalSettings.getFieldValue(ProjPortalSettingsDef.FLD_StatisticsColumns)));
				portalSettings.setStatisticsGroups	(ColumnUtil.normalizeColumnString(portalSettings.getFieldValue(ProjPortalSettingsDef.FLD_StatisticsGroups)));
				portalSettings.setStatisticsSortBy	(ColumnUtil.normalizeColumnString(portalSettings.getFieldValue(ProjPortalSettingsDef.FLD_StatisticsSortBy)));
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}		
	}	
	
	@Override
	public void loadUserPreferences()
	{
		String columns = businessObject.getFieldValue("StatisticsColumns");
		createColumnList(columns);
	}

	@Override
	public void saveColumnWidths(int[] widths)
	{
		try
		{
			// Checks the privilege on the WBS named by objectId; without it the widths are
			// silently not saved.
			boolean canEdit = PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbs(sessionCommands.getRequest(), this.objectId, "112");
			if (canEdit)
			{
				// The widths string replaces the whole StatisticsColumns value, so column order
				// and widths are stored together in one field.
				String columnWidthString = ColumnUtil.createColWidthsString(displayableColumns, widths);
				businessObject.setValue("StatisticsColumns", columnWidthString);
				ClientDAOFactory.getInstance().getDAO(ProjPortalSettings.class).update(businessObject);
			}
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void parseColumnList(String columns)
	{
		StringTokenizer tokens = new StringTokenizer(columns, ";");
		rawColumnList = new ArrayList<String>();
		displayableColumns.clear();
		
		while (tokens.hasMoreTokens())
		{
			String token = tokens.nextToken();
			String colName = token.split("\\|", 2)[0];
			// Unlike the dashboard loader, rawColumnList keeps the whole token while
			// displayableColumns gets the normalized name. For example, "Budget|80" stays
			// "Budget|80" in rawColumnList, while displayableColumns gets "Budget" after
			// normalization.
			rawColumnList.add(token);			
			colName = ColumnUtil.normalizeColumnName(colName);
			displayableColumns.add(colName);
			addDependantFields(colName);
		}
		
		// Name is inserted at index 0 of both lists when absent, which keeps the two lists the
		// same length.
		if (!displayableColumns.contains("Name"))
		{
			displayableColumns.add(0, "Name");
			rawColumnList.add(0, "Name");
		}
	}
	
	
	@Override
	public String getSortField() 
	{
		return "StatisticsSortBy";
	}	

}
