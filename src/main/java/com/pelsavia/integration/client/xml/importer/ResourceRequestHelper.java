package com.pelsavia.integration.client.xml.importer;

/**
 * ResourceRequestHelper is a helper for the
 * "com.pelsavia.integration.client.bo.object.ResourceRequest" BO.
 */
class ResourceRequestHelper extends StubBOHelper {
    
	public ResourceRequestHelper() {
		super("ResourceRequest");
	}

	/**
	 * Checks if the named association indicates an association in the correct
	 * direction.
	 * 
	 * @param sName
	 *            name of the association to check.
	 * @return true if the association is in the correct direction, false
	 *         otherwise.
	 */
	@Override
	public boolean isAssociatedClass(String sName) {

		// The criteria is another association in the list and not available for import
		if ("ResourceRequestCriterion".equals(sName)) {
			// Only ResourceRequestCriterion counts. Every other name, including null, gives false.
			return true;
		}

		return false;
	}
}
