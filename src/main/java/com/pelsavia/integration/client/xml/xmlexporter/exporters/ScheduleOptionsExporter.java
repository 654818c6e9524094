/*
 * Writes the body of a ScheduleOptions XML element. writeBody tests twenty-four field names
 * against the requested set and, for each match, writes one child element in the fixed order of
 * its if-blocks. The writer is chosen by value kind: formatDate plus a string element for dates,
 * the boolean, int, duration and object id writers, and the getDescription text for the four
 * enumerated settings. Most fields are first checked with isNull and written as nil elements when
 * unset. getSupportedFields returns the same twenty-four names from fieldNames, and
 * getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** 
 * The instances of this class can write XML representations of ScheduleOptions objects.
 */
public class ScheduleOptionsExporter extends 
  com.pelsavia.integration.client.xml.xmlexporter.objects.ScheduleOptionsExporter 
{

	/**
	 * Passes the session and formatter to the inherited ScheduleOptions exporter; no further state
	 * is set up here.
	 */
	public ScheduleOptionsExporter(Session session,
			com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter formatter) {
		super(session, formatter);
	}


    @Override
    protected String getTagName()
    {
        return "ScheduleOptions";
    }
    
    /** 
     * Write the contents of the ScheduleOptions. Write any fields  
     * that are in the Set fields.
     * 
     * @param ps  The PrintStream to use for writing the XML output.
     * @param bo  The ScheduleOptions object to write.
     * @param fields   Set of all fields of interest (as a string data type).
     * @param   strPadding  current padding (indentation) for XML elements.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    @Override
    protected void writeBody(PrintStream ps, 
                             BusinessObject bo, 
                             Set<String> fields, 
                             String strPadding) 
      throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes bo is a ScheduleOptions; another type raises ClassCastException before
        // any element is written.
        ScheduleOptions scheduleoptions = (ScheduleOptions) bo;


		// Nullable flags get an isNull check first, so an unset value becomes a nil element
		// instead of a true or false element.
		if (fields.contains("CalculateFloatBasedOnFinishDate")) {
			  if(scheduleoptions.isNull("CalculateFloatBasedOnFinishDate")) {
				writeNilElement(ps, strPadding, "CalculateFloatBasedOnFinishDate", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "CalculateFloatBasedOnFinishDate", scheduleoptions.getCalculateFloatBasedOnFinishDate(), lineSeparator);
			  }
		}
		
		if (fields.contains("ComputeTotalFloatType"))
		{
			// This enumerated setting is written as the text of getDescription with no isNull
			// branch, so it becomes a string element whenever it is requested.
			writeStringElement(ps, strPadding, "ComputeTotalFloatType", scheduleoptions.getComputeTotalFloatType().getDescription(), lineSeparator);
		}
		
		// For example, with fields {"CreateDate", "UserName"} and an unset create date, the output
		// is a nil CreateDate element followed by a UserName element, whatever the set's iteration
		// order.
		if (fields.contains("CreateDate")) {
			  if(scheduleoptions.isNull("CreateDate")) {
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			  }
			  else {
				  writeStringElement(ps, strPadding, "CreateDate", formatDate(scheduleoptions.getCreateDate()), lineSeparator);
			  }
		}
		
		// CreateUser and LastUpdateUser go straight to writeStringElement without an isNull check.
		if (fields.contains("CreateUser"))
		{
			writeStringElement(ps, strPadding, "CreateUser", scheduleoptions.getCreateUser(), lineSeparator);
		}
		
		if (fields.contains("CriticalActivityFloatThreshold")) {
			  if(scheduleoptions.isNull("CriticalActivityFloatThreshold")) {
				writeNilElement(ps, strPadding, "CriticalActivityFloatThreshold", lineSeparator);
			  }
			  else {
				  // After its isNull check, the float threshold goes through writeDurationElement,
				  // the only duration-typed field here; its text form is decided by that inherited
				  // writer.
				  writeDurationElement(ps, strPadding, "CriticalActivityFloatThreshold", scheduleoptions.getCriticalActivityFloatThreshold(), lineSeparator);
			  }
		}
		
		// Like ComputeTotalFloatType, this field, OutOfSequenceScheduleType and
		// RelationshipLagCalendar are written from getDescription with no nil handling.
		if (fields.contains("CriticalActivityPathType"))
		{
			writeStringElement(ps, strPadding, "CriticalActivityPathType", scheduleoptions.getCriticalActivityPathType().getDescription(), lineSeparator);
		}
		
		if (fields.contains("IgnoreOtherProjectRelationships")) {
			  if(scheduleoptions.isNull("IgnoreOtherProjectRelationships")) {
				writeNilElement(ps, strPadding, "IgnoreOtherProjectRelationships", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "IgnoreOtherProjectRelationships", scheduleoptions.getIgnoreOtherProjectRelationships(), lineSeparator);
			  }
		}
		
		if (fields.contains("LastUpdateDate")) {
			  if(scheduleoptions.isNull("LastUpdateDate")) {
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			  }
			  else {
				  writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(scheduleoptions.getLastUpdateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("LastUpdateUser"))
		{
			writeStringElement(ps, strPadding, "LastUpdateUser", scheduleoptions.getLastUpdateUser(), lineSeparator);
		}
		
		// The leveling, open-ended, float-path and cost-recalculation flags all follow one
		// pattern. If a flag is requested and null, it gets a nil element. If it is requested and
		// set, it gets a boolean element. If it is not requested, nothing is written.
		if (fields.contains("LevelResourcesDuringScheduling")) {
			  if(scheduleoptions.isNull("LevelResourcesDuringScheduling")) {
				writeNilElement(ps, strPadding, "LevelResourcesDuringScheduling", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "LevelResourcesDuringScheduling", scheduleoptions.getLevelResourcesDuringScheduling(), lineSeparator);
			  }
		}
		
		if (fields.contains("MakeOpenEndedActivitiesCritical")) {
			  if(scheduleoptions.isNull("MakeOpenEndedActivitiesCritical")) {
				writeNilElement(ps, strPadding, "MakeOpenEndedActivitiesCritical", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "MakeOpenEndedActivitiesCritical", scheduleoptions.getMakeOpenEndedActivitiesCritical(), lineSeparator);
			  }
		}
		
		// MaximumMultipleFloatPaths is written as an int but is still checked with isNull, so an
		// unset count is written as nil rather than as a number.
		if (fields.contains("MaximumMultipleFloatPaths")) {
			  if(scheduleoptions.isNull("MaximumMultipleFloatPaths")) {
				writeNilElement(ps, strPadding, "MaximumMultipleFloatPaths", lineSeparator);
			  }
			  else {
				  writeIntElement(ps, strPadding, "MaximumMultipleFloatPaths", scheduleoptions.getMaximumMultipleFloatPaths(), lineSeparator);
			  }
		}
		
		if (fields.contains("MultipleFloatPathsEnabled")) {
			  if(scheduleoptions.isNull("MultipleFloatPathsEnabled")) {
				writeNilElement(ps, strPadding, "MultipleFloatPathsEnabled", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "MultipleFloatPathsEnabled", scheduleoptions.getMultipleFloatPathsEnabled(), lineSeparator);
			  }
		}
		
		// The ending activity of the float paths is an object id; when it is unset, a nil element
		// is written in its place.
		if (fields.contains("MultipleFloatPathsEndingActivityObjectId")) {
			  if(scheduleoptions.isNull("MultipleFloatPathsEndingActivityObjectId")) {
				writeNilElement(ps, strPadding, "MultipleFloatPathsEndingActivityObjectId", lineSeparator);
			  }
			  else {
				  writeObjectIdElement(ps, strPadding, "MultipleFloatPathsEndingActivityObjectId", scheduleoptions.getMultipleFloatPathsEndingActivityObjectId(), lineSeparator);
			  }
		}
		
		if (fields.contains("MultipleFloatPathsUseTotalFloat")) {
			  if(scheduleoptions.isNull("MultipleFloatPathsUseTotalFloat")) {
				writeNilElement(ps, strPadding, "MultipleFloatPathsUseTotalFloat", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "MultipleFloatPathsUseTotalFloat", scheduleoptions.getMultipleFloatPathsUseTotalFloat(), lineSeparator);
			  }
		}
		
		if (fields.contains("OutOfSequenceScheduleType"))
		{
			writeStringElement(ps, strPadding, "OutOfSequenceScheduleType", scheduleoptions.getOutOfSequenceScheduleType().getDescription(), lineSeparator);
		}
		
		// ProjectId is written straight from the getter, while ProjectObjectId below is checked
		// with isNull first.
		if (fields.contains("ProjectId"))
		{
			writeStringElement(ps, strPadding, "ProjectId", scheduleoptions.getProjectId(), lineSeparator);
		}
		
		// An unset project object id yields a nil element rather than an object id element.
		if (fields.contains("ProjectObjectId")) {
			  if(scheduleoptions.isNull("ProjectObjectId")) {
				writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
			  }
			  else {
				  writeObjectIdElement(ps, strPadding, "ProjectObjectId", scheduleoptions.getProjectObjectId(), lineSeparator);
			  }
		}
		
		if (fields.contains("RecalculateResourceCosts")) {
			  if(scheduleoptions.isNull("RecalculateResourceCosts")) {
				writeNilElement(ps, strPadding, "RecalculateResourceCosts", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "RecalculateResourceCosts", scheduleoptions.getRecalculateResourceCosts(), lineSeparator);
			  }
		}
		
		if (fields.contains("RelationshipLagCalendar"))
		{
			writeStringElement(ps, strPadding, "RelationshipLagCalendar", scheduleoptions.getRelationshipLagCalendar().getDescription(), lineSeparator);
		}
		
		// Written through writeBooleanElement after the isNull check, the same way as the flag
		// fields above.
		if (fields.contains("StartToStartLagCalculationType")) {
			  if(scheduleoptions.isNull("StartToStartLagCalculationType")) {
				writeNilElement(ps, strPadding, "StartToStartLagCalculationType", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "StartToStartLagCalculationType", scheduleoptions.getStartToStartLagCalculationType(), lineSeparator);
			  }
		}
		
		if (fields.contains("UseExpectedFinishDates")) {
			  if(scheduleoptions.isNull("UseExpectedFinishDates")) {
				writeNilElement(ps, strPadding, "UseExpectedFinishDates", lineSeparator);
			  }
			  else {
				  writeBooleanElement(ps, strPadding, "UseExpectedFinishDates", scheduleoptions.getUseExpectedFinishDates(), lineSeparator);
			  }
		}
		
		// UserName has no null check, whereas UserObjectId below does.
		if (fields.contains("UserName"))
		{
			writeStringElement(ps, strPadding, "UserName", scheduleoptions.getUserName(), lineSeparator);
		}
		
		// This is the last branch in writeBody; nothing further is written after it.
		if (fields.contains("UserObjectId")) {
			  if(scheduleoptions.isNull("UserObjectId")) {
				writeNilElement(ps, strPadding, "UserObjectId", lineSeparator);
			  }
			  else {
				  writeObjectIdElement(ps, strPadding, "UserObjectId", scheduleoptions.getUserObjectId(), lineSeparator);
			  }
		}
		
    }
    
	/**
	 * Twenty-four names, each matched by one branch in writeBody. Adding a field means adding it
	 * in both places, or it is reported as supported but never written.
	 */
	private static final String[] fieldNames = {
				"CalculateFloatBasedOnFinishDate",
				"ComputeTotalFloatType",
				"CreateDate",
				"CreateUser",
				"CriticalActivityFloatThreshold",
				"CriticalActivityPathType",
				"IgnoreOtherProjectRelationships",
				"LastUpdateDate",
				"LastUpdateUser",
				"LevelResourcesDuringScheduling",
				"MakeOpenEndedActivitiesCritical",
				"MaximumMultipleFloatPaths",
				"MultipleFloatPathsEnabled",
				"MultipleFloatPathsEndingActivityObjectId",
				"MultipleFloatPathsUseTotalFloat",
				"OutOfSequenceScheduleType",
				"ProjectId",
				"ProjectObjectId",
				"RecalculateResourceCosts",
				"RelationshipLagCalendar",
				"StartToStartLagCalculationType",
				"UseExpectedFinishDates",
				"UserName",
				"UserObjectId"	};
	
	/** {@inheritDoc} */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
	    // A new HashSet is built on each call, so callers may modify the result without changing
	    // fieldNames. Its iteration order does not set the write order.
	    HashSet<String> hs = new HashSet<String>();
	    for(int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;		
	}

	/** {@inheritDoc} */
	@Override
	protected String[] getIgnoredFields()
	{
		// A new empty array, so no ScheduleOptions field is excluded from export.
		return new String[] {};
	}

}
