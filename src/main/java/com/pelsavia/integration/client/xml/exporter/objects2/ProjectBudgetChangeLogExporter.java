/*
 * Writes ProjectBudgetChangeLog business objects as XML through the hooks that LoggedBOExporter
 * calls: element name, object id, per-object writer, ignored fields and supported field names.
 * writeBusinessObject walks a fixed, alphabetical chain of checks. For each field present in the
 * requested set, it writes either a nil element or a typed element (cost, string, boolean, int or
 * object id). Which fields get an isNull guard differs from field to field, and the output order
 * comes from the chain, not from the set.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides methods for exporting ProjectBudgetChangeLog business objects
 * to an XML stream.
 * 
 */
public class ProjectBudgetChangeLogExporter extends 
		
		LoggedBOExporter
{
	/**
	 * Creates a ProjectBudgetChangeLogExporter instance.
	 * 
	 * @param session
	 * @param spacingCache
	 */
	public ProjectBudgetChangeLogExporter(Session session, SpacingCache spacingCache) 
	{
		// Passes the session and spacing cache to LoggedBOExporter unchanged.
		super(session, spacingCache);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter#getObjectId(com.pelsavia.integration.client.bo.BusinessObject)
	 */
	@Override
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException 
	{
		// Fails with a ClassCastException for any object that is not a ProjectBudgetChangeLog.
		return ((ProjectBudgetChangeLog)bo).getObjectId();
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter#getElementName()
	 */
	@Override
	protected String getElementName() {
		// The name used for each exported record's element.
		return "ProjectBudgetChangeLog";
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter#writeBusinessObject(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, java.lang.String)
	 */
	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
			Set<String> fields, String strPadding) 
		throws ServerException, NetworkException, BusinessObjectException 
	{
		// A bo of another type fails this cast before any element is written.
		ProjectBudgetChangeLog projectbudgetchangelog = (ProjectBudgetChangeLog)bo;
		
		// Amount is written as a cost element. A null amount becomes a nil element, so the cost
		// writer never sees a missing value.
		if(fields.contains("Amount"))
			if(projectbudgetchangelog.isNull("Amount"))
				writeNilElement(ps, strPadding, "Amount", lineSeparator);
			else
			writeCostElement(ps, strPadding, "Amount", projectbudgetchangelog.getAmount(), lineSeparator);
		// ChangeNumber has no isNull branch and is always written from its getter.
		if(fields.contains("ChangeNumber"))
			writeStringElement(ps, strPadding, "ChangeNumber", projectbudgetchangelog.getChangeNumber(), lineSeparator);
		if(fields.contains("CreateDate"))
			if(projectbudgetchangelog.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateDate", formatDateTime(projectbudgetchangelog.getCreateDate()), lineSeparator);
		if(fields.contains("CreateUser"))
			if(projectbudgetchangelog.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateUser", projectbudgetchangelog.getCreateUser(), lineSeparator);
		// Date is formatted without a null check, unlike CreateDate and LastUpdateDate.
		if(fields.contains("Date"))
			writeStringElement(ps, strPadding, "Date", formatDateTime(projectbudgetchangelog.getDate()), lineSeparator);
		// IsBaseline is written as a boolean element directly from its getter.
		if(fields.contains("IsBaseline"))
			writeBooleanElement(ps, strPadding, "IsBaseline", projectbudgetchangelog.getIsBaseline(), lineSeparator);
		if(fields.contains("LastUpdateDate"))
			if(projectbudgetchangelog.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(projectbudgetchangelog.getLastUpdateDate()), lineSeparator);
		if(fields.contains("LastUpdateUser"))
			if(projectbudgetchangelog.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateUser", projectbudgetchangelog.getLastUpdateUser(), lineSeparator);
		// ObjectId and ProjectObjectId are written unguarded. WBSObjectId below gets a nil branch.
		if(fields.contains("ObjectId"))
			writeObjectIdElement(ps, strPadding, "ObjectId", projectbudgetchangelog.getObjectId(), lineSeparator);
		// ProjectId is a string, separate from the ProjectObjectId element.
		if(fields.contains("ProjectId"))
			if(projectbudgetchangelog.isNull("ProjectId"))
				writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
			else
			writeStringElement(ps, strPadding, "ProjectId", projectbudgetchangelog.getProjectId(), lineSeparator);
		// No isNull check is made for ProjectObjectId.
		if(fields.contains("ProjectObjectId"))
			writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectbudgetchangelog.getProjectObjectId(), lineSeparator);
		if(fields.contains("Reason"))
			if(projectbudgetchangelog.isNull("Reason"))
				writeNilElement(ps, strPadding, "Reason", lineSeparator);
			else
			writeStringElement(ps, strPadding, "Reason", projectbudgetchangelog.getReason(), lineSeparator);
		if(fields.contains("Responsible"))
			if(projectbudgetchangelog.isNull("Responsible"))
				writeNilElement(ps, strPadding, "Responsible", lineSeparator);
			else
			writeStringElement(ps, strPadding, "Responsible", projectbudgetchangelog.getResponsible(), lineSeparator);
		// The isNull test runs before getStatus().intValue(), so a null status becomes a nil
		// element instead of being unboxed.
		if(fields.contains("Status"))
			if(projectbudgetchangelog.isNull("Status"))
				writeNilElement(ps, strPadding, "Status", lineSeparator);
			else
			writeIntElement(ps, strPadding, "Status", projectbudgetchangelog.getStatus().intValue(), lineSeparator);
		if(fields.contains("WBSCode"))
			if(projectbudgetchangelog.isNull("WBSCode"))
				writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
			else
			writeStringElement(ps, strPadding, "WBSCode", projectbudgetchangelog.getWBSCode(), lineSeparator);
		if(fields.contains("WBSName"))
			if(projectbudgetchangelog.isNull("WBSName"))
				writeNilElement(ps, strPadding, "WBSName", lineSeparator);
			else
			writeStringElement(ps, strPadding, "WBSName", projectbudgetchangelog.getWBSName(), lineSeparator);
		// Unlike ObjectId, WBSObjectId may be null and is then written as a nil element.
		if(fields.contains("WBSObjectId"))
			if(projectbudgetchangelog.isNull("WBSObjectId"))
				writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
			else
			writeObjectIdElement(ps, strPadding, "WBSObjectId", projectbudgetchangelog.getWBSObjectId(), lineSeparator);
	}


	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter#getIgnoredFields()
	 */
	@Override
	protected String[] getIgnoredFields() {
		// An empty array means no field of this type is excluded.
		return new String[0];
	}

	/**
	 * Field names supported by this exporter.
	 */
	private static final String[] fieldNames = {
		"Amount",
		"ChangeNumber",
		"CreateDate",
		"CreateUser",
		"Date",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"Reason",
		"Responsible",
		"Status",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
		};

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.exporter.objects.LoggedBOExporter#getSupportedFields()
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException 
    {
        // A new set per call keeps fieldNames unchanged when callers alter the result. The
        // seventeen names give seventeen entries.
        Set<String> hs = new HashSet<String>();
        
        for (int i=0; i<fieldNames.length; i++)
            hs.add(fieldNames[i]);
        
        return hs;
    }
}
