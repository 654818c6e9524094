/*
 * Placeholder helper for the alias UDFs that overrides the writability check and still accepts
 * every field name.
 */
package com.pelsavia.integration.client.xml.importer;

class UDFsBOHelper extends PlaceholderBOHelper
{
	
	public UDFsBOHelper()
	{
		super("UDFs");
	}
	
	@Override
	public boolean isWritableField(String fieldName)
	{
		return true;
	}

}
