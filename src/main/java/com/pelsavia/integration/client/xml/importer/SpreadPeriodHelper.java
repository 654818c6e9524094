/*
 * Helper for spread Period nodes. Only the exact name Period is an associated class, and null
 * returns false.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * Helper class for Spread period
 *
 */
class SpreadPeriodHelper extends DefaultHelper
{
	public SpreadPeriodHelper()
	{
		super("Period");
	}
	
	@Override
	public boolean isAssociatedClass(String sName){
		if ("Period".equals(sName)){
			return true;
		}else{
			return false;
		}
	}

}
