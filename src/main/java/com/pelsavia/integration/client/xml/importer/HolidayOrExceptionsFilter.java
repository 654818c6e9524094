package com.pelsavia.integration.client.xml.importer;

/**
 * Helper whose isWritableField() method returns true for all fields
 * in the HolidayOrExceptions entity.
 */
class HolidayOrExceptionsFilter extends PlaceholderBOHelper {
	
	public HolidayOrExceptionsFilter() {
		// This helper treats every field as writable, including names the entity does not define.
		super("HolidayOrExceptions");
	}

	@Override
	public boolean isWritableField(String fieldName) {
		return true;
	}

}
