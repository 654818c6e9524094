/*
 * Supplies the table name "Codes" to ImportTable through its constructor.
 */
package com.pelsavia.integration.client.xml.importer;

class CodesHelper extends ImportTable {

	public CodesHelper() {
		super("Codes");
	}
}
