/*
 * Placeholder helper for the alias MemberResource that treats only the exact field name ObjectId
 * as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class MemberResourceBOHelper extends PlaceholderBOHelper
{
	
	public MemberResourceBOHelper()
	{
		super("MemberResource");
	}

	@Override
	public boolean isWritableField(String fieldName)
	{
		return fieldName.equals("ObjectId");
	}

}
