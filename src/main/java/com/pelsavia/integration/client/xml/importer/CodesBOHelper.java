/*
 * Placeholder helper for the alias Codes that keeps every placeholder behaviour unchanged, so it
 * treats every field as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class CodesBOHelper extends PlaceholderBOHelper
{
	
	public CodesBOHelper()
	{
		super("Codes");
	}

}
