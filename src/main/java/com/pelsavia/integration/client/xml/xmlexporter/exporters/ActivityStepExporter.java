package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
 * The instances of this class can write XML representations of ActivityStep objects,
 * including their UDF fields.
 */
public class ActivityStepExporter extends 
  com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityStepExporter 
{
	/**
	 * Builds an exporter with no UDF values set; the session and formatter go to the parent
	 * exporter.
	 */
	public ActivityStepExporter(Session session,
			com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter formatter) {
		super(session, formatter);
	}

	/**
     * Constructor initializes the UDF values with the specified map
     * of UDF values to write in the export of ActivityStep objects.
     *
     * @param session the <code>Session</code> object used to
     *        communicate with the server.
     * @param formatter the <code>XMLFormatter</code> object 
     *       that sets custom formatting options for exported XML
     * @param hmUDFValue map of values for UDF fields, needed
     *       for exporting UDF fields
     *
     */
    public ActivityStepExporter(Session session,
	   com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter formatter, Map<ObjectId, List<UDFValue>> hmUDFValue)
	{
	    // Runs the base setup first, so the parent exporter is initialised before the UDF values
	    // are stored.
	    this(session, formatter);
		// The map is keyed by the ObjectId of each ActivityStep and holds that step's UDF values
		// for the export.
		setUdfValues(hmUDFValue);
	}
 

    @Override
    protected String getTagName()
    {
        // Business object name reported for ActivityStep output.
        return "ActivityStep";
    }


	        
    /** 
     * Write the contents of the ActivityStep. Write any fields  
     * that are in the Set fields.
     * 
     * @param ps  The PrintStream to use for writing the XML output.
     * @param bo  The ActivityStep object to write.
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
        // Only ActivityStep objects may be passed here; any other type throws ClassCastException
        // at this cast.
        ActivityStep activitystep = (ActivityStep) bo;


		// Elements follow the order of these checks, not the iteration order of the fields set.
		// Requested names with no branch, including the optional UDF field, write nothing here.
		if (fields.contains("ActivityId"))
		{
		    writeStringElement(ps, strPadding, "ActivityId", activitystep.getActivityId(), lineSeparator);
		}
		
		if (fields.contains("ActivityName"))
		{
		    writeStringElement(ps, strPadding, "ActivityName", activitystep.getActivityName(), lineSeparator);
		}
		
		// ActivityObjectId is written without a nil check, unlike WBSObjectId further down.
		if (fields.contains("ActivityObjectId"))
		{
			writeObjectIdElement(ps, strPadding, "ActivityObjectId", activitystep.getActivityObjectId(), lineSeparator);
		}
		
		if (fields.contains("CreateDate")) {
			  if(activitystep.isNull("CreateDate")) {
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			  }
			  else {
			    writeStringElement(ps, strPadding, "CreateDate", formatDate(activitystep.getCreateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("CreateUser"))
		{
		    writeStringElement(ps, strPadding, "CreateUser", activitystep.getCreateUser(), lineSeparator);
		}
		
		if (fields.contains("Description"))
		{
		    writeStringElement(ps, strPadding, "Description", activitystep.getDescription(), lineSeparator);
		}
		        
		if (fields.contains("IsBaseline"))
		{
		    writeBooleanElement(ps, strPadding, "IsBaseline", activitystep.getIsBaseline(), lineSeparator);
		}
		
		if (fields.contains("IsCompleted"))
		{
		    writeBooleanElement(ps, strPadding, "IsCompleted", activitystep.getIsCompleted(), lineSeparator);
		}
		
		if (fields.contains("LastUpdateDate")) {
			  if(activitystep.isNull("LastUpdateDate")) {
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			  }
			  else {
			    writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(activitystep.getLastUpdateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("LastUpdateUser"))
		{
		    writeStringElement(ps, strPadding, "LastUpdateUser", activitystep.getLastUpdateUser(), lineSeparator);
		}
		
		if (fields.contains("Name"))
		{
		    writeStringElement(ps, strPadding, "Name", activitystep.getName(), lineSeparator);
		}
		
		if (fields.contains("ObjectId"))
		{
		    writeObjectIdElement(ps, strPadding, "ObjectId", activitystep.getObjectId(), lineSeparator);
		}
		
		// Percent values that are unset become nil elements instead of being passed to
		// writePercentElement.
		if (fields.contains("PercentComplete")) {
			  if(activitystep.isNull("PercentComplete")) {
				writeNilElement(ps, strPadding, "PercentComplete", lineSeparator);
			  }
			  else {
			    writePercentElement(ps, strPadding, "PercentComplete", activitystep.getPercentComplete(), lineSeparator);
			  }
		}
		
		if (fields.contains("ProjectId"))
		{
		    writeStringElement(ps, strPadding, "ProjectId", activitystep.getProjectId(), lineSeparator);
		}
		
		if (fields.contains("ProjectObjectId"))
		{
			writeObjectIdElement(ps, strPadding, "ProjectObjectId", activitystep.getProjectObjectId(), lineSeparator);
		}
		
		if (fields.contains("SequenceNumber"))
		{
		    writeIntElement(ps, strPadding, "SequenceNumber", activitystep.getSequenceNumber(), lineSeparator);
		}
		
		if (fields.contains("WBSObjectId")) {
			  if(activitystep.isNull("WBSObjectId")) {
				writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
			  }
			  else {
			    writeObjectIdElement(ps, strPadding, "WBSObjectId", activitystep.getWBSObjectId(), lineSeparator);
			  }
		}
		
		// Weight is written as a double, while WeightPercent below goes through
		// writePercentElement. Both become nil when they are unset.
		if (fields.contains("Weight")) {
			  if(activitystep.isNull("Weight")) {
				writeNilElement(ps, strPadding, "Weight", lineSeparator);
			  }
			  else {
				writeDoubleElement(ps, strPadding, "Weight", activitystep.getWeight(), lineSeparator);
			  }
		}
		
		if (fields.contains("WeightPercent")) {
			  if(activitystep.isNull("WeightPercent")) {
				writeNilElement(ps, strPadding, "WeightPercent", lineSeparator);
			  }
			  else {
			    writePercentElement(ps, strPadding, "WeightPercent", activitystep.getWeightPercent(), lineSeparator);
			  }
		}
		
    }
    
	/**
	 * Names reported by getFieldNames. Each string must match its test in writeFields exactly, or
	 * the field is listed but never exported.
	 */
	private static final String[] fieldNames = {
				"ActivityId",
				"ActivityName",
				"ActivityObjectId",
				"CreateDate",
				"CreateUser",
				"Description",
				"IsBaseline",
				"IsCompleted",
				"LastUpdateDate",
				"LastUpdateUser",
				"Name",
				"ObjectId",
				"PercentComplete",
				"ProjectId",
				"ProjectObjectId",
				"SequenceNumber",
				"WBSObjectId",
				"Weight",
				"WeightPercent"	};
	
	/** {@inheritDoc} */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// A new set on each call, so callers may change it without affecting fieldNames.
		HashSet<String> hs = new HashSet<String>();
	    for(int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;
	}
	
//============================================================
//UDF fields
  
  private final String[] udfFields = { "UDFTypesAssigned" };
	
	/** {@inheritDoc} */
	@Override
	protected String[] getIgnoredFields()
	{
	    // Returns a copy, so a caller that changes the result cannot alter udfFields for this
	    // exporter.
	    int iNumFields = udfFields.length;
	    String[] fields = new String[iNumFields];
	    System.arraycopy(udfFields, 0, fields, 0, iNumFields);
	    
	    return fields;
	}
}
