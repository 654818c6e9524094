/*
 * Checks, for JUnit tests, that the actual field names match the expected ones as sets, failing
 * first on a missing name and then on an extra one.
 */
package com.pelsavia.integration.client.bo.object;

import java.util.HashSet;
import java.util.Set;

import org.junit.Assert;

public class AssertUtil {
	protected static void assertFieldSets(String[] expFields, String[] fields, String strLabel)
	{
		// Duplicates collapse here, yet the messages report raw array lengths, so the counts can
		// differ even when the sets match.
		HashSet<String> s = new HashSet<String>();
		for(int i=0; i<fields.length; ++i)
		{
		    s.add(fields[i]);	
		}
		HashSet<String> expSet = new HashSet<String>();
        for(int i=0; i<expFields.length; ++i)
        {
            expSet.add(expFields[i]);   
        }
		
		for(String fieldName: expSet)
		{
			
			// Removing matches leaves only unexpected names in s; Assert.fail throws, so only the
			// first problem is reported.
			if(!s.remove(fieldName))
	        {
	            Assert.fail(
	                "Business object is missing " + fieldName + " as a " + strLabel + " field.  " + 
	                " Total field count: " + fields.length + "   Expected field count: " + expFields.length);
	        }
		}
		
		// test for any unremoved attributes
		for(String unexpectedField: s)
        {
		    Assert.fail(
                    "Business object has unexpected " + strLabel + " field: " + unexpectedField + ".  "+
                    		" Total field count: " + fields.length + "   Expected field count: " + expFields.length);
        }
	}
	
}
