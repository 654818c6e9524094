/*
 * Note item that holds notes text, a separate HTML getter, and a boolean flag that setHtml writes
 * and isHtml reads.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

public interface Note extends Item2
{
	String getNotes() throws PhoenixException;
	
	void setNotes(String notes) throws PhoenixException;

	String getNotesHtml() throws PhoenixException;
	
	boolean isHtml() throws PhoenixException;
	
	void setHtml(boolean state) throws PhoenixException;
	
}
