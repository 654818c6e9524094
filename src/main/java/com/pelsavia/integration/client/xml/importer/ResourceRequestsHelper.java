/*
 * Helper for ResourceRequests nodes. Only the exact name ResourceRequest counts as associated, and
 * null returns false.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * Helper class for ResourceRequests
 *
 */
class ResourceRequestsHelper extends DefaultHelper
{
	public ResourceRequestsHelper()
	{
		super("ResourceRequests");
	}
	
	@Override
	public boolean isAssociatedClass(String sName){
		if ("ResourceRequest".equals(sName)){
			return true;
		}
		else{
			return false;
		}
	}

}
