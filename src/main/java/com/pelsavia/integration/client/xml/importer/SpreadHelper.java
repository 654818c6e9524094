/*
 * Helper for Spread nodes that counts only Spread itself as an associated class, with null giving
 * false.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * Helper class for Spread
 *
 */
class SpreadHelper extends DefaultHelper
{
	public SpreadHelper()
	{
		super("Spread");
	}
	
	@Override
	public boolean isAssociatedClass(String sName){
		if ("Spread".equals(sName)){
			return true;
		}else{
			return false;
		}
	}
	
}
