/*
 * Helper for ResourceRequestCriterion nodes that treats no name as an associated class, whatever
 * is passed.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * Helper class for ResourceRequestCriterion
 *
 */
class ResourceRequestCriterionHelper extends DefaultHelper
{
	public ResourceRequestCriterionHelper()
	{
		super("ResourceRequestCriterion");
	}
	
	@Override
	public boolean isAssociatedClass(String sName){
		return false;
	}

}
