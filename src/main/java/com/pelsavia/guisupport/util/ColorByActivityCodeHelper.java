package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.ObjectId;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bar codes are stored as "barIndex,codeTypeId" pairs joined by ";", for example "0,12;3,7".
 */
public class ColorByActivityCodeHelper
{

	/**
	 * Gets a map from a string used to represent a bar to color by activity code
	 * @param barCodeString	string representing a bar to color by activity code
	 * @return Map<String, String> map where keys are bar indexes to activity code type ids
	 */
	static public Map<String, String> getBarIndexToCodeIdMap(String barCodeString)
	{
		Map<String, String> barIndexToCodeMap = new HashMap<String, String>();
					
		if((barCodeString != null) && (barCodeString.length() > 0))
		{
			String[] barCodeValues = barCodeString.split(";");
			
			for(String barCodeValue : barCodeValues)
			{
				// Entries without exactly one comma are dropped, so "0,12,5" or "0" is ignored.
				String[] intermediateValues = barCodeValue.split(",");
				if(intermediateValues.length == 2)
				{
					// A repeated bar index keeps the last code type id.
					barIndexToCodeMap.put(intermediateValues[0], intermediateValues[1]);
				}
			}
		}
		
		return barIndexToCodeMap;
	}
	
	/**
	 * Gets a list of activity code column names for the given bar values
	 * @param barCodeString	string representing what bars are by which bar codes
	 * @return List<String> whose values are columns names that are using color by activity code
	 */
	static public List<String> getActivityCodeColumnsList(String barCodeString)
	{
	
		List<String> codeColumns = new ArrayList<String>(); 
		
		if(barCodeString != null && barCodeString.length() > 0)
		{						
			String[] tmp = barCodeString.split(";");
			
			for(String s : tmp)
			{						
				String[] codes = s.split(",");
					
				if(codes.length == 2)
				{										
					// Each valid pair adds two columns, the code id and the code value, e.g.
					// "0,12" gives ActivityCodeTypeId:12 and ActivityCodeType:12.
					codeColumns.add("ActivityCodeTypeId:" + codes[1]);
					codeColumns.add("ActivityCodeType:" + codes[1]);					
				}
			}
		}
		
		return codeColumns;
	}
		
	/**
	 * Gets the color of the bar based colored by activity code
	 * @param activity 		bar activity
	 * @param barCodeId		activity code type id associated with the bar
	 * @param remoteDataStore	store holding the activity codes
	 * @return Color color associated with the bar
	 * @throws PhoenixException if fails to retrieve Activity Code 
  	 */
	static public Color getActivityCodeBarColor(Activity activity, String barCodeId, RemoteDataStore remoteDataStore)
	throws PhoenixException
	{
		// The activity must have been loaded with the ActivityCodeTypeId column for this code
		// type, or nothing is found.
		String activityCodeId = activity.getRawString("ActivityCodeTypeId:" + barCodeId);
		if(activityCodeId != null && activityCodeId.length() > 0)
		{
			ActivityCode cases[] = 
				new ActivityCode[] 
              	{
				  remoteDataStore.getBusinessObject(ActivityCode.class, ObjectId.fromString(activityCodeId))
              	};
		
			// A code not held in the store falls through to white, like an activity with no code.
			if(cases[0] != null) 
			{
		        String activityCodeColor = cases[0].getRawString(ActivityCodeDef.FLD_Color);			   
		        // A color that does not decode as hex gives green, not white.
		        return ColorPropertyDescConverter.hexToColor(activityCodeColor);
			}
		}
		
		return ColorPropertyDescConverter.hexToColor("FFFFFF");
	}	
		
	/**
	 * Creates the string representing bar colored by activity code from the map containing colored by activity code values.
	 * @param barIndexToCodeMap	map of bar index to code id
	 * @return barCodeString	string representing the bar colored by activity code values
	 */	
	static public String getBarByCodeString(Map<String, String> barIndexToCodeMap)
	{
		StringBuilder barCodeString = new StringBuilder();
		// Every pair ends with ";" and HashMap order is kept, so output order can differ from the
		// parsed string.
		for(Map.Entry<String, String> entry : barIndexToCodeMap.entrySet())
			barCodeString.append(entry.getKey()).append(",").append(entry.getValue()).append(";");

		return barCodeString.toString();
	}
}
