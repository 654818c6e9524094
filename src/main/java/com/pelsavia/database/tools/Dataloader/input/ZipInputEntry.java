package com.pelsavia.database.tools.Dataloader.input;

import java.io.BufferedReader;
import java.util.zip.ZipEntry;

/*
 * This class wraps a ZipEntry and BufferedReader so
 * the caller is only concerned about the ZipInputEntry.
 */
public class ZipInputEntry {

	private ZipEntry zipEntry;
	private BufferedReader reader;

	public String getName() {
		return zipEntry.getName();
	}
	
	/*
	 * @see java.io.BufferedReader
	 */
	public BufferedReader getReader() {
		return reader;
	}

	public void setReader(BufferedReader reader) {
		this.reader = reader;
	}

	/*
	 * @see java.util.zip.ZipEntry zip.ZipEntry
	 */
	public ZipEntry getZipEntry() {
		return zipEntry;
	}

	public void setZipEntry(ZipEntry entry) {
		this.zipEntry = entry;
	}
	
	public String getTableName() {
		// The name is upper-cased before cutting at the first dot; "rsrc.xml" gives "RSRC". A name
		// with no dot makes indexOf return -1 and substring throw.
		return getName().toUpperCase().substring(0, getName().indexOf("."));
	}
	
	public boolean isTable(){
		// True only when everything from the first dot on is ".xml" in any case, so "a.b.xml" is
		// not a table; a name with no dot throws.
		return getName().substring(getName().indexOf("."), getName().length()).compareToIgnoreCase(".XML")==0;
	}
	
	public boolean isPrmInfo(){
		return getName().compareToIgnoreCase("prm_info.txt")==0;
	}

}
