/*
 * Writes a ProjectThreshold business object as XML elements by filling in the tag name, body and
 * field list for the same-named exporter in the objects package. writeBody takes the set of
 * requested field names, checks each known name in a fixed alphabetical order, and writes one
 * element per requested field using a helper for that value's type. The field keys in writeBody
 * match the strings in fieldNames, which getSupportedFields turns into a new set. Element order
 * follows the code, not the iteration order of the fields set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  Exports objects of type 
 *  {@link com.pelsavia.integration.client.bo.object.ProjectThreshold}
 *  as XML.
 */
public class ProjectThresholdExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectThresholdExporter
{
	/**
	 *  Creates an instance of this exporter class.
	 *  
	 *  @param session    The API session to use.
	 *  @param sc         Object used to format Xml elements.
	 */
	public ProjectThresholdExporter(Session session, 
		XMLFormatter sc)
	{
		super(session, sc);
	}


	/**
	 * The tag name is a fixed literal that matches the business object type.
	 */
	@Override
	protected String getTagName()
	{
		return "ProjectThreshold";
	}


	/**
	 *  Writes the elements for a ProjectThreshold object.
	 *
	 *  @param ps           The PrintStream to write to.
	 *  @param bo           The object to write.
	 *  @param fields       The fields to write.
	 *  @param strPadding   The amount of padding for this level of elements.
	 *  @throws ServerException             if a Server error occurs.
	 *  @throws NetworkException            if a network error occurs.
	 *  @throws BusinessObjectException     if a BO error occurs.
	 */
	@Override
	protected void writeBody(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Any business object of another type fails here with a ClassCastException before anything
		// is written to the stream.
		ProjectThreshold projectthreshold = (ProjectThreshold) bo;

		// Dates are tested with isNull first, so an unset date produces a nil element and
		// formatDate is only given a real value.
		if (fields.contains("CreateDate"))
		{
			if (projectthreshold.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateDate", formatDate(projectthreshold.getCreateDate()), lineSeparator);
		}
		// String and boolean fields go straight to their writer with no isNull check, unlike the
		// dates, doubles and WBSObjectId.
		if (fields.contains("CreateUser"))
			writeStringElement(ps, strPadding, "CreateUser", projectthreshold.getCreateUser(), lineSeparator);
		// The element holds the description of the returned value rather than the value itself,
		// and the getter's result is dereferenced with no isNull check.
		if (fields.contains("DetailToMonitor"))
			writeOptionalElement(ps, strPadding, "DetailToMonitor", projectthreshold.getDetailToMonitor().getDescription(), lineSeparator);
		if (fields.contains("FromDate"))
		{
			if (projectthreshold.isNull("FromDate"))
				writeNilElement(ps, strPadding, "FromDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "FromDate", formatDate(projectthreshold.getFromDate()), lineSeparator);
		}
		if (fields.contains("FromDateExpression"))
			writeStringElement(ps, strPadding, "FromDateExpression", projectthreshold.getFromDateExpression(), lineSeparator);
		if (fields.contains("IsBaseline"))
			writeBooleanElement(ps, strPadding, "IsBaseline", projectthreshold.getIsBaseline(), lineSeparator);
		if (fields.contains("IssuePriority"))
			writeOptionalElement(ps, strPadding, "IssuePriority", projectthreshold.getIssuePriority().getDescription(), lineSeparator);
		if (fields.contains("LastUpdateDate"))
		{
			if (projectthreshold.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(projectthreshold.getLastUpdateDate()), lineSeparator);
		}
		if (fields.contains("LastUpdateUser"))
			writeStringElement(ps, strPadding, "LastUpdateUser", projectthreshold.getLastUpdateUser(), lineSeparator);
		// For example, if LowerThreshold is requested and unset, writeNilElement emits an empty
		// nil-marked LowerThreshold element; if it holds 0.5, writeDoubleElement writes that
		// number instead.
		if (fields.contains("LowerThreshold"))
		{
			if (projectthreshold.isNull("LowerThreshold"))
				writeNilElement(ps, strPadding, "LowerThreshold", lineSeparator);
			else
				writeDoubleElement(ps, strPadding, "LowerThreshold", projectthreshold.getLowerThreshold(), lineSeparator);
		}
		// OBSObjectId, ObjectId, ProjectObjectId and ThresholdParameterObjectId are written
		// without a nil check; of the object ids, only WBSObjectId gets one.
		if (fields.contains("OBSObjectId"))
			writeObjectIdElement(ps, strPadding, "OBSObjectId", projectthreshold.getOBSObjectId(), lineSeparator);
		if (fields.contains("ObjectId"))
			writeObjectIdElement(ps, strPadding, "ObjectId", projectthreshold.getObjectId(), lineSeparator);
		if (fields.contains("ProjectId"))
			writeStringElement(ps, strPadding, "ProjectId", projectthreshold.getProjectId(), lineSeparator);
		if (fields.contains("ProjectObjectId"))
			writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectthreshold.getProjectObjectId(), lineSeparator);
		if (fields.contains("Status"))
			writeOptionalElement(ps, strPadding, "Status", projectthreshold.getStatus().getDescription(), lineSeparator);
		if (fields.contains("ThresholdParameterObjectId"))
			writeObjectIdElement(ps, strPadding, "ThresholdParameterObjectId", projectthreshold.getThresholdParameterObjectId(), lineSeparator);
		if (fields.contains("ToDate"))
		{
			if (projectthreshold.isNull("ToDate"))
				writeNilElement(ps, strPadding, "ToDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ToDate", formatDate(projectthreshold.getToDate()), lineSeparator);
		}
		if (fields.contains("ToDateExpression"))
			writeStringElement(ps, strPadding, "ToDateExpression", projectthreshold.getToDateExpression(), lineSeparator);
		if (fields.contains("UpperThreshold"))
		{
			if (projectthreshold.isNull("UpperThreshold"))
				writeNilElement(ps, strPadding, "UpperThreshold", lineSeparator);
			else
				writeDoubleElement(ps, strPadding, "UpperThreshold", projectthreshold.getUpperThreshold(), lineSeparator);
		}
		if (fields.contains("WBSCode"))
			writeStringElement(ps, strPadding, "WBSCode", projectthreshold.getWBSCode(), lineSeparator);
		if (fields.contains("WBSName"))
			writeStringElement(ps, strPadding, "WBSName", projectthreshold.getWBSName(), lineSeparator);
		// WBSObjectId is the one object id field that is tested with isNull and can be written as
		// a nil element.
		if (fields.contains("WBSObjectId"))
		{
			if (projectthreshold.isNull("WBSObjectId"))
				writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
			else
				writeObjectIdElement(ps, strPadding, "WBSObjectId", projectthreshold.getWBSObjectId(), lineSeparator);
		}
	}


	/**
	 * Holds the 22 field names that writeBody knows how to write, spelled exactly as the keys it
	 * tests. A name written in writeBody but missing here is never reported as supported, and a
	 * name listed here without a branch in writeBody is silently skipped.
	 */
	private final static String[] fieldNames = {
		"CreateDate",
		"CreateUser",
		"DetailToMonitor",
		"FromDate",
		"FromDateExpression",
		"IsBaseline",
		"IssuePriority",
		"LastUpdateDate",
		"LastUpdateUser",
		"LowerThreshold",
		"OBSObjectId",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"Status",
		"ThresholdParameterObjectId",
		"ToDate",
		"ToDateExpression",
		"UpperThreshold",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
	};


	/**
	 *  The names of all the fields that this exporter can write.
	 *  
	 *  @return    A new Set of Strings representing
	 *             the fields that are supported by the exporter.
	 */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// A new HashSet is built on each call, so a caller can change the returned set without
		// affecting fieldNames or later calls.
		Set<String> hs = new HashSet<String>();
		for (int i = 0; i < fieldNames.length; i++)
			hs.add(fieldNames[i]);
		return hs;
	}


	@Override
	protected String[] getIgnoredFields()
	{
		// The empty array means that no field is ignored for this type.
		return new String[0];
	}
}
