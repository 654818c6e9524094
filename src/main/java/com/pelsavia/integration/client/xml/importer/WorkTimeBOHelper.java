/*
 * Placeholder helper for the alias WorkTime that overrides the writability check and still accepts
 * every field name.
 */
package com.pelsavia.integration.client.xml.importer;

class WorkTimeBOHelper extends PlaceholderBOHelper
{
	
	public WorkTimeBOHelper()
	{
		super("WorkTime");
	}
	
	@Override
	public boolean isWritableField(String fieldName)
	{
		return true;
	}

}
