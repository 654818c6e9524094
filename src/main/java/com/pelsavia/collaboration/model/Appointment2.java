/*
 * Calendar appointment item that adds a start time, duration, location, notes and organizer
 * details to Item2, with every accessor and mutator declaring PhoenixException.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Date;

public interface Appointment2 extends Item2
{
	Date getStartTime() throws PhoenixException;

	String getNotes() throws PhoenixException;

	String getOrganizerName() throws PhoenixException;

	/**
	 * Duration is read in two forms, text from getDurationMins and an int from getDuration, while
	 * setDuration takes a boxed Integer.
	 */
	String getDurationMins() throws PhoenixException;

	int getDuration() throws PhoenixException;

	String getLocation() throws PhoenixException;

	String getPVPKValue() throws PhoenixException;
	
	String getLogonName() throws PhoenixException;
	
	String getFullName() throws PhoenixException;

	void setDuration(Integer integer) throws PhoenixException;

	void setLocation(String location) throws PhoenixException;

	void setNotes(String text) throws PhoenixException;

	void setStartTime(Date startTime) throws PhoenixException;
}
