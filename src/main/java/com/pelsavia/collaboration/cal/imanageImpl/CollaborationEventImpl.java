/*
 * Presents a workspace event as an Appointment2. Start time, duration and location are kept as
 * item properties under the APP:: names, and the notes are the event description. The organizer's
 * names come from the event owner, read through organizer(); a missing owner gives null names.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Event;
import com.imanage.cms.api.workteam.User;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Appointment2;
import com.pelsavia.collaboration.model.Constants;

import java.util.Date;

/** A calendar event: start time, duration in minutes, location and notes. */
public class CollaborationEventImpl extends CollaborationItemImpl implements Appointment2
{
	private static final String START_TIME = "APP::START_TIME";
	private static final String DURATION = "APP::DURATION";
	private static final String LOCATION = "APP::LOCATION";

	/**
	 * The wrapped event; the parent class is given the same object.
	 */
	protected final Event event;

	protected CollaborationEventImpl(Event event)
	{
		super(event);
		this.event = event;
	}

	public Date getStartTime() throws PhoenixException
	{
		// The stored value is cast to Date; a value of another type fails and goes to fail.
		try { return (Date) event.getPropertyValue(START_TIME); } catch (Exception e) { throw fail("read the start time", e); }
	}

	public void setStartTime(Date startTime) throws PhoenixException { setProperty(START_TIME, startTime); }

	/** Duration in minutes; 0 when not set. */
	public int getDuration() throws PhoenixException
	{
		try
		{
			Object v = event.getPropertyValue(DURATION);
			// Any stored Number is cut to int, and an unset value gives 0. getDurationMins then
			// returns "0" for an unset duration and "90" for 90.
			return v == null ? 0 : ((Number) v).intValue();
		}
		catch (Exception e) { throw fail("read the duration", e); }
	}

	public String getDurationMins() throws PhoenixException { return Integer.toString(getDuration()); }

	public void setDuration(Integer minutes) throws PhoenixException { setProperty(DURATION, minutes); }

	public String getLocation() throws PhoenixException { return getProperty(LOCATION); }

	public void setLocation(String location) throws PhoenixException { setProperty(LOCATION, location); }

	public String getNotes() throws PhoenixException
	{
		try { return event.getDescription(); } catch (Exception e) { throw fail("read the notes", e); }
	}

	public void setNotes(String text) throws PhoenixException
	{
		try { event.setDescription(text); } catch (Exception e) { throw fail("set the notes", e); }
	}

	private User organizer() throws PhoenixException
	{
		try { return event.getOwner(); } catch (Exception e) { throw fail("read the organizer", e); }
	}

	public String getOrganizerName() throws PhoenixException { return getFullName(); }

	public String getLogonName() throws PhoenixException
	{
		// A PhoenixException from organizer() is rethrown as is; the owner is read once for the
		// null test and once more for the name.
		try { return organizer() == null ? null : organizer().getLogonName(); } catch (PhoenixException e) { throw e; } catch (Exception e) { throw fail("read the organizer", e); }
	}

	public String getFullName() throws PhoenixException
	{
		try { return organizer() == null ? null : organizer().getFullName(); } catch (PhoenixException e) { throw e; } catch (Exception e) { throw fail("read the organizer", e); }
	}

	public String getPVPKValue() throws PhoenixException { return getProperty(Constants.PVPK_ID_PROPERTY); }
}
