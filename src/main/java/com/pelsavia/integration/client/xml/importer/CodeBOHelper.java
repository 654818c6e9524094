/*
 * Placeholder helper for the alias CodeHelper that accepts any field name containing ObjectId
 * anywhere, such as ParentObjectId, as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class CodeBOHelper extends PlaceholderBOHelper
{
	
	public CodeBOHelper()
	{
		super("CodeHelper");
	}

	@Override
	public boolean isWritableField(String fieldName)
	{
		if ( fieldName.indexOf("ObjectId") >= 0 )
			return true;
		
		return false;
	}
}
