package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.CalendarWorkHours;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

/**
 * {@code Calendar} represents a Project Calendar. 
 * This class provides methods for creating, updating, deleting, and 
 * loading Calendars and performing other operations on them. 
 */
public class Calendar extends CalendarWorkHours
{
	/**
	 * Constructs a new Calendar with the specified {@link Session} object.
	 * @param session A {@link Session} object.
	 */
	public Calendar(Session session)
	{
		super(session, BOCalendarDef.BOCALENDAR_DEF);
	}

	/**
	 * Constructs a Calendar from an ID representing an instance.
	 * @param session A {@link Session} object.
	 * @param objId an {@link ObjectId}.
	 * @throws BusinessObjectException If there was an error constructing the BusinessObject.
	 */
	public Calendar(Session session, ObjectId objId) throws BusinessObjectException
	{
		super(session, BOCalendarDef.BOCALENDAR_DEF, objId); 
	}

	/**
	 * Constructs a Calendar with a PrmRowSet data row and row index.
	 * @param session A {@link Session} object.
	 * @param rowSet A PrmRowSet that is result set containing the SQL query data in a tabular form.
	 * @param iIndex index of the calendar.
	 * @throws BusinessObjectException If there was an error constructing the BusinessObject.
	 */
	public Calendar(Session session, com.pelsavia.infr.db.PrmRowSet rowSet, int iIndex) throws BusinessObjectException
	{
		super(session, BOCalendarDef.BOCALENDAR_DEF, rowSet, iIndex);
	}

	/**
	 * Creates a Calendar object instance in the database.
	 * @return ObjectId of the newly created instance.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes a copy of the required create field names, Name and Type.
		return super.createObject(getRequiredCreateFields());
	}

	/**
	 * Creates Calendar object instances in the database.
	 * @param session A Session object.
	 * @param calendars Array of {@code Calendar} objects.
	 * @return ObjectId array of the newly created instances.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static ObjectId[] create(Session session, Calendar[] calendars) throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.createObjects(session, getRequiredCreateFields(), calendars);
	}

	/**
	 * Loads an instance of Calendar from the database
	 * @param session A {@link Session} object.
	 * @param fields fields of the objects that should be loaded
	 * @param objId an {@link ObjectId}
	 * @return Calendar instance
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static Calendar load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
    {
		// The default load fields are passed alongside the caller's fields and the set of all
		// known field names.
		return (Calendar) BusinessObject.loadObject(session, BOCalendarDef.BOCALENDAR_DEF, getInternalDefaultLoadFields(), fields, objId, Calendar.getInternalAllFieldsSet(), null, null);
    }

	/**
	 * Loads an array of instances of Calendar from the database
	 * @param session A Session object.
	 * @param fields call Calendar.getFilterableFields() for list of fields available
	 * @param objIds an {@link ObjectId}
	 * @return  iterator of fields that was loaded for the array of objects
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static BOIterator<Calendar> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects(session, BOCalendarDef.BOCALENDAR_DEF, getInternalDefaultLoadFields(), fields, objIds, Calendar.getInternalAllFieldsSet(), null, null);
	}
	
	/**
	 * Updates the database with this Calendar's current data.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void update() throws ServerException, NetworkException, BusinessObjectException
	{
		super.update();
	}
	
	/**
	 * Updates the database with the current data of this array of Calendar objects.
	 * @param session A Session object
	 * @param calendars Array of {@code Calendar} objects.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static void update(Session session, Calendar[] calendars) throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(session, calendars);
	}
	
	/**
	 * Updates the database with this Calendar's current data.
	 * @param replaceHolidayOrExceptions whether holidays or exceptions are replaced
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void update(boolean replaceHolidayOrExceptions) throws ServerException, NetworkException, BusinessObjectException
	{
		// The flag decides whether holidays or exceptions are replaced. The no-argument update()
		// carries no such flag.
		super.update(replaceHolidayOrExceptions);
	}
	
	/**
	 * Updates the database with the current data of this array of Calendar objects.
	 * @param session A session object
	 * @param calendars Array of {@code Calendar} objects.
	 * @param replaceHolidayOrExceptions whether holidays or exceptions are replaced
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static void update(Session session, Calendar[] calendars, boolean replaceHolidayOrExceptions) throws ServerException, NetworkException, BusinessObjectException
	{
		// With the replace flag, the batch goes through CalendarWorkHours.updateCalendars. The
		// two-argument overload goes through BusinessObject.updateAll instead.
		CalendarWorkHours.updateCalendars(session, calendars, replaceHolidayOrExceptions);
	}

	/**
	 * Deletes this Calendar from the database.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void delete() throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}
	
	/**
	 * Deletes a record from the database, and update all references with the replacementId given. 
	 * @param replacementId an {@link ObjectId}
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void delete(ObjectId replacementId) throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete(replacementId);
	}


	/**
	 * Deletes an array of Calendar objects from the database.
	 * @param session A Session object
	 * @param calendars Array of {@code Calendar} objects.
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static void delete(Session session, Calendar[] calendars) throws ServerException, NetworkException, BusinessObjectException
	{
		// No replacement id is passed here. The three-argument overload supplies one to deleteAll.
		BusinessObject.deleteObjects(session, calendars, null);
	}

	/**
	 * Deletes an array of Calendar objects from the database, and update all references with the replacementId given.
	 * @param session A Session object
	 * @param calendars Array of {@code Calendar} objects.
	 * @param replacementParent an {@link ObjectId}
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public static void delete(Session session, Calendar[] calendars, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(session, calendars, replacementParent);
	}

	/**
	 * Gets the base calendar of this Calendar object 
	 * @param fields Calendar fields
	 * @return Calendar
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public Calendar loadBaseCalendar(String fields[]) throws ServerException, NetworkException, BusinessObjectException
	{
		// Follows BaseCalendarObjectId to the base calendar's ObjectId. Returns null when the
		// iterator is null or yields nothing.
		BOIterator<Calendar> boi = queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, null, null, new String[] { "BaseCalendarObjectId" }, new String[] { "ObjectId" }, Calendar.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Gets the project that owns the calendar
	 * @param fields Project fields
	 * @return Project parent
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public Project loadProjectOwner(String fields[]) throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins this calendar's ProjectObjectId to the Project's ObjectId. Returns the first
		// match, or null when the iterator is null or empty.
		BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Gets the projects the calendar is applied to. 
	 * @param fields Project fields
	 * @param sWhereClause the where clause 
	 * @param sOrderBy order by clause
	 * @return BOIterator of type Project
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public BOIterator<Project> loadProjects(String fields[], String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
	{
		// This is a reverse join: this calendar's ObjectId is matched against each Project's
		// ActivityDefaultCalendarObjectId. It returns projects that use this calendar as their
		// activity default, not the owning project (see loadProjectOwner). sWhereClause and
		// sOrderBy are passed through unchanged.
		return queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "ActivityDefaultCalendarObjectId" }, Project.getInternalAllFieldsSet(), null, null);
	}

	/**
	 * Gets the resources associated with the calendar.
	 * @param fields Resource fields
	 * @param sWhereClause fields to Query on
	 * @param sOrderBy order by clause
	 * @return BOIterator of type Resource
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public BOIterator<Resource> loadResources(String fields[], String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
	{
		// This calendar's ObjectId is matched against each Resource's CalendarObjectId.
		// sWhereClause and sOrderBy are passed through unchanged.
		return queryWithAddOns(ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "CalendarObjectId" }, Resource.getInternalAllFieldsSet(), null, null);
	}

	/**
	 * Gets the activities associated with the calendar. 
	 * @param fields Activity fields
	 * @param sWhereClause fields to be queried
	 * @param sOrderBy order by clause
	 * @return BOIterator of type Activity
	 * @throws ServerException If there was a problem in the Primavera Integration API server.
	 * @throws NetworkException If there was a network problem.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public BOIterator<Activity> loadActivities(String fields[], String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
	{
		// This calendar's ObjectId is matched against each Activity's CalendarObjectId.
		// sWhereClause and sOrderBy are passed through unchanged.
		return queryWithAddOns(ActivityDef.ACTIVITY_DEF, Activity.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "CalendarObjectId" }, Activity.getInternalAllFieldsSet(), null, null);
	}

	/**
	 * Gets the number of hours for a date based on the definition of a calendar. 
	 * @param date a date
	 * @return total work hours.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public double getTotalWorkHours(java.util.Date date) throws BusinessObjectException
	{
		return super.getTotalWorkHours(date);
	}

	/**
	 * Gets the detailed hours for a date based on the definition of a calendar. 
	 * @param date a date
	 * @return detailed work hours for the date.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public DetailedWorkHours getDetailedWorkHours(java.util.Date date) throws BusinessObjectException
	{
		return super.getDetailedWorkHours(date);
	}

	/**
	 * Gets the number of hours for a day of the week.
	 * @param iDayOfWeek Day of the week
	 * @return total work hours for the day of the week.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public double getStandardTotalWorkHours(int iDayOfWeek) throws BusinessObjectException
	{
		return super.getStandardTotalWorkHours(iDayOfWeek);
	}

	/**
	 * Gets the detailed hours for a day of the week. 
	 * @param iDayOfWeek Day of the week
	 * @return detailed work hours for the day of the week.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public DetailedWorkHours getStandardDetailedWorkHours(int iDayOfWeek) throws BusinessObjectException
	{
		return super.getStandardDetailedWorkHours(iDayOfWeek);
	}

	/**
	 * Saves detailed hours for a date.
	 * @param date Date to set hours for.
	 * @param hhdm DetailedWorkHours to set hours for. 
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void setDetailedWorkHours(java.util.Date date, DetailedWorkHours hhdm) throws BusinessObjectException
	{
		super.setDetailedWorkHours(date, hhdm);
	}
	
	/**
	 * Saves the detailed hours for a day of the week. 
	 * @param iDayOfWeek Day of the week
	 * @param hhdm specifies the hours per day of the week.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void setStandardDetailedWorkHours(int iDayOfWeek, DetailedWorkHours hhdm) throws BusinessObjectException
	{
		super.setStandardDetailedWorkHours(iDayOfWeek, hhdm);
	}

	/**
	 * Gets the holiday and exception dates of the calendar.
	 * @return List of holiday exception dates of type Date.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public java.util.List<java.util.Date> getHolidayExceptionDates() throws BusinessObjectException
	{
		return super.getHolidayExceptionDates();
	}
	
	/**
	 *  Gets the ObjectId of the Calendar.
	 * @return the Calendar's object ID
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		// Values are read and written by slot number. This class uses 0 ObjectId, 1
		// ProjectObjectId, 5 Type, 6 IsDefault, 7 BaseCalendarObjectId and 8 Name. It uses 9 to 12
		// for hours per day, week, month and year, 23 and 24 for the create and update dates, 25
		// and 26 for the create and update users, and 27 for IsBaseline. Slots 2 to 4 and 13 to 22
		// are not touched here.
		return getObjectId4(0);
	}
	
	/**
	 *  Sets the ObjectId of the Calendar.
	 * @param o Calendar object ID
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	@Override
	public void setObjectId(ObjectId o) throws BusinessObjectException
	{
		// ObjectId may be changed but never cleared. Null is rejected before anything is stored.
		if (o == null)
		{
			throw new InvalidValueException("Field \"ObjectId\" in Calendar may not be set to null."); 
		}
		
		setObjectIdField(0, o);
	}
	
	/**
	 * Gets the ObjectId of the Project the Calendar is associated with.
	 * @return the Project's objectId.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public ObjectId getProjectObjectId() throws BusinessObjectException
	{
		return getObjectId4(1);
	}
	
	/**
	 * Sets the object ID of the Project associated with the Calendar.
	 * @param o The Project's objectId.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setProjectObjectId(ObjectId o) throws BusinessObjectException
	{
		// Unlike setObjectId, there is no null check here. A null is passed straight to
		// setObjectIdValue.
		setObjectIdField(1, o);
	}
	
	/**
	 *  Gets the type of calendar.
	 *  @return The calendar type.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public CalendarType getType() throws BusinessObjectException
	{
		// The string in slot 5 is mapped back through CalendarType.getCalendarType. What comes
		// back for an unset or unknown string is up to that method.
		String sType = getFieldStringValue(5);
		CalendarType type = CalendarType.getCalendarType(sType);
		return type;
	}
	
	/**
	 *  Sets the type of calendar.
	 *  @param enm The calendar type.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setType(CalendarType enm) throws BusinessObjectException
	{
		// CalendarType.NULL is refused just like a Java null, so Type can be replaced but never
		// cleared. The enum's string value is what goes into slot 5.
		if (enm == null || enm == CalendarType.NULL)
		{
			throw new InvalidValueException("Field \"Type\" in Calendar may not be set to null."); 
		}
		
		setStringField(5, enm.getValue());
	}
	
	/**
	 *  Gets whether the calendar is the default calendar.
	 *  @return true if the Calendar is the default calendar.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public boolean getIsDefault() throws BusinessObjectException
	{
		// getBoolean can yield null for an unset value, which is reported here as false. Callers
		// cannot tell unset from "no".
		Boolean b = getYesNo(6).getBoolean();
		if (b == null) return false;
		return b;
	}
	
	/**
	 *  Sets whether the calendar is the default calendar.
	 *  @param b true if the Calendar is the default calendar.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
		public void setIsDefault(boolean b) throws BusinessObjectException
	{
		// The boolean is stored as a YesNo value in slot 6, the slot getIsDefault reads.
		setYesNoField(6, YesNo.getYesNo(b));
	}
	
	/**
	 *  Gets the object ID associated with the base calendar the Calendar inherits information from.
	 *  @return Gets the base calendar's objectId.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public ObjectId getBaseCalendarObjectId() throws BusinessObjectException
	{
		return getObjectId4(7);
	}
	
	/**
	 *  Sets the object ID associated with the base calendar the Calendar inherits information from.
	 *  @param o The base calendar's objectId.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setBaseCalendarObjectId(ObjectId o) throws BusinessObjectException
	{
		// There is no null check here. A null is passed straight to setObjectIdValue, as in
		// setProjectObjectId.
		setObjectIdField(7, o);
	}
	
	/**
	 *  Gets the name of the Calendar.
	 *  @return The Calendar's name.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public String getName() throws BusinessObjectException
	{
		return getFieldStringValue(8);
	}
	
	/**
	 *  Sets the name of the Calendar.
	 *  @param s The Calendar's name.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setName(String s) throws BusinessObjectException
	{
		// Checks run in this order: null, then raw length over 60, then blank after trimming. A
		// name of 61 spaces therefore fails on length, not as blank. The value stored is s
		// untrimmed.
		if (s == null)
		{
			throw new InvalidValueException("Field \"Name\" in Calendar may not be set to null.");
		}
		
		if (s.length() > 60)
		{
			throw new InvalidValueException("Field \"Name\" in Calendar may not contain more than 60 characters.");
		}
		
		if (s.trim().length() == 0)
		{
			throw new InvalidValueException("Field \"Name\" in Calendar may not be of zero length.");
		}
		
		setStringField(8, s);
	}
	
	/**
	 *  Gets the Calendar's hours per day.
	 *  @return The number of hours per day.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public double getHoursPerDay() throws BusinessObjectException
	{
		return getDouble2(9);
	}
	
	/**
	 *  Sets the Calendar's hours per day.
	 *  @param d Number of hours per day.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setHoursPerDay(double d) throws BusinessObjectException
	{
		// Both bounds are inclusive: 1.0 and 24.0 are accepted, while 0.5 and 24.5 are rejected.
		// The upper bound of 24 is the hours in one day.
		if (d < 1.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerDay\" in Calendar may not be set to less than 1.");
		}
		
		if (d > 24.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerDay\" in Calendar may not be set to greater than 24.");
		}
		
		setDoubleField(9, d);
	}
	
	/**
	 *  Gets the Calendar's hours per week.
	 *  @return The hours per week.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public double getHoursPerWeek() throws BusinessObjectException
	{
		return getDouble2(10);
	}
	
	/**
	 *  Sets the Calendar's hours per week.
	 *  @param d Number of hours per week.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setHoursPerWeek(double d) throws BusinessObjectException
	{
		// The lower bound of 1 hour is the same for day, week, month and year. Values equal to a
		// bound are accepted.
		if (d < 1.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerWeek\" in Calendar may not be set to less than 1.");
		}
		
		// 168 = 24 hours × 7 days.
		if (d > 168.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerWeek\" in Calendar may not be set to greater than 168.");
		}
		
		setDoubleField(10, d);
	}
	
	/**
	 *  Gets the Calendar's hours per month.
	 *  @return The hours per month.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public double getHoursPerMonth() throws BusinessObjectException
	{
		return getDouble2(11);
	}
	
	/**
	 *  Sets the Calendar's hours per month.
	 *  @param d The hours per month.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setHoursPerMonth(double d) throws BusinessObjectException
	{
		if (d < 1.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerMonth\" in Calendar may not be set to less than 1.");
		}
		
		// 744 = 24 hours × 31 days, the longest month.
		if (d > 744)
		{
			throw new InvalidValueException("Value for field \"HoursPerMonth\" in Calendar may not be set to greater than 744.");
		}
		
		setDoubleField(11, d);
	}
	
	/**
	 *  Gets the Calendar's hours per year. 
	 *  @return The hours per year.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public double getHoursPerYear() throws BusinessObjectException
	{
		return getDouble2(12);
	}
	
	/**
	 *  Sets the Calendar's hours per year.
	 *  @param d The hours per year.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public void setHoursPerYear(double d) throws BusinessObjectException
	{
		if (d < 1.0)
		{
			throw new InvalidValueException("Value for field \"HoursPerYear\" in Calendar may not be set to less than 1.");
		}
		
		// 8784 = 24 hours × 366 days, a leap year.
		if (d > 8784)
		{
			throw new InvalidValueException("Value for field \"HoursPerYear\" in Calendar may not be set to greater than 8784.");
		}
		
		setDoubleField(12, d);
	}
	
	/**
	 * Gets the date the object was created
	 * @return the create date.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public java.util.Date getCreateDate() throws BusinessObjectException
	{
		return getDate2(23);
	}
	
	/**
	 * Gets the last updated date of the object
	 * @return the last updated date.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public java.util.Date getLastUpdateDate() throws BusinessObjectException
	{
		return getDate2(24);
	}
	
	/**
	 *  Gets the create user of the object
	 *  @return the create user.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public String getCreateUser() throws BusinessObjectException
	{
		return getFieldStringValue(25);
	}
	
	/**
	 *  Gets the last updated user of the object
	 *  @return the last updated user.
	 *  @throws BusinessObjectException If there was a problem with business object.
	 */
	public String getLastUpdateUser() throws BusinessObjectException
	{
		return getFieldStringValue(26);
	}
	
	/**
	 * Gets the IsBaseline property of a Calendar instance 
	 * @return true if the Calendar is a baseline calendar and false otherwise.
	 * @throws BusinessObjectException If there was a problem with business object.
	 */
	public boolean getIsBaseline() throws BusinessObjectException
	{
		// An unset value in slot 27 is reported as false.
		Boolean b = getYesNo(27).getBoolean();
		if (b == null) return false;
		return b;
	}
	
	/**
	 * Both create methods pass a copy of these names. Name and Type must be set first, and both
	 * setters refuse null, so these values can never be cleared afterwards.
	 */
	private final static String[] requiredCreateFields = 
	{ 
		"Name",
		"Type" 
	};

	/**
	 * Gets array of field names that must be specified when calling create().
	 * @return Array of field names.
	 */
	public static String[] getRequiredCreateFields()
	{
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private final static String[] filterableFields = 
	{ 
		"BaseCalendarObjectId",
		"CreateDate",
		"CreateUser",
		"HoursPerDay",
		"HoursPerMonth",
		"HoursPerWeek",
		"HoursPerYear",
		"IsBaseline",
		"IsDefault",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId",
		"Type" 
	};

	
	/**
	 * Returns array of field names on which a Filter or UDFValues Criteria can be performed.
	 * @return Array of field names.
	 */
	public static String[] getFilterableFields()
	{
		// A fresh copy is returned, so a caller changing it cannot alter the shared static list.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * This list also names BaseCalendarDeltas, CalendarDeltas, DailyWorkMap, DailyWorkTime and
	 * EditedCalendarDelta. None of these is in allFields, so getAllFields, getFilterableFields and
	 * getWritableFields never list them. Both load methods and loadBaseCalendar still pass them,
	 * together with the caller's fields.
	 */
	private final static String[] defaultLoadFields = 
	{ 
		"BaseCalendarDeltas",
		"BaseCalendarObjectId",
		"CalendarDeltas",
		"DailyWorkMap",
		"DailyWorkTime",
		"EditedCalendarDelta",
		"ObjectId",
		"ProjectObjectId" 
	};
	
	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = defaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private final static String[] allFields = 
	{ 
		"BaseCalendarObjectId",
		"CreateDate",
		"CreateUser",
		"HoursPerDay",
		"HoursPerMonth",
		"HoursPerWeek",
		"HoursPerYear",
		"IsBaseline",
		"IsDefault",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId",
		"Type" 
	};

	/**
	 * Gets array of all field names that exist in the database and are known to the system.
	 * @return Array of field names.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}
		
	private final static java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	/**
	 * This block must stay below the allFields declaration. Static initializers run in source
	 * order, so if it were placed above, it would read a null array and class loading would fail
	 * with a NullPointerException.
	 */
	static
	{
		for (int i = 0; i < allFields.length; i++)
		{
			allFieldsSet.add(allFields[i]);
		}
	}

	/**
	 * Returns the shared set itself, not a copy. Every load and loadRelated call in this class
	 * passes a set obtained from such a getter, so callers must not modify it.
	 */
	protected static java.util.Set<String> getAllFieldsSet()
	{
		return allFieldsSet;
	}
	
	public static String[] getInternalAllFields()
	{
		return Calendar.getAllFields();
	}
	
	public static java.util.Set<String> getInternalAllFieldsSet()
	{
		return Calendar.getAllFieldsSet();
	}
	
	private final static String[] writableFields = 
	{ 
		"BaseCalendarObjectId",
		"HoursPerDay",
		"HoursPerMonth",
		"HoursPerWeek",
		"HoursPerYear",
		"IsDefault",
		"Name",
		"ObjectId",
		"ProjectObjectId",
		"Type" 
	};

	/**
	 * Only writable fields are listed here. IsBaseline and the create and update stamps have
	 * getters only. The result is a fresh copy, so callers cannot alter the shared list.
	 */
	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * The default export list includes IsBaseline and the create and update stamps, but it leaves
	 * out IsDefault, which the filterable and writable lists do include.
	 */
	private final static String[] defaultXmlExportFields = 
	{ 
		"BaseCalendarObjectId",
		"CreateDate",
		"CreateUser",
		"HoursPerDay",
		"HoursPerMonth",
		"HoursPerWeek",
		"HoursPerYear",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId",
		"Type" 
	};

	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * The minimum export set holds the three id fields plus Name and Type, the two fields create
	 * requires.
	 */
	private final static String[] minimumXmlExportFields = 
	{ 
		"BaseCalendarObjectId",
		"Name",
		"ObjectId",
		"ProjectObjectId",
		"Type" 
	};

	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * Gets the loaded fields of this Calendar as XML text.
	 * @return XML exported text format
	 */
	@Override
	public String toString()
	{
		// The text is collected in a StringWriter, so no bytes are encoded here. "UTF-8" is only
		// the name handed to XMLFormatter, next to the platform line separator and a tab indent.
		String separator = System.getProperty( "line.separator" );
		String spacing = "\t";
		String encoding = "UTF-8";

		java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);
		CalendarExporter calendarExporter = new CalendarExporter(this.session, new XMLFormatter(spacing, separator, encoding));
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; i++) {
			hsFields.add(fields[i]);
		}
		try {
			// Only the fields actually loaded on this object are exported. Any exception from the
			// exporter is discarded, so toString never throws from the export step. The result
			// then holds whatever was written before the failure, which can be an empty string.
			calendarExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception ex) {
		}
		// Flushed so that all text written through pw is in sw before sw is read.
		pw.flush();
		
		return sw.toString();
	}


}
