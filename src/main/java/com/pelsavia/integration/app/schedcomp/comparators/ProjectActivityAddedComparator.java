/*
 * Hands the RemovedComparison base a fixed description of two object types, Project and Activity.
 * All of it comes from static constants and six maps filled by the static initializer. Each
 * type-keyed getter copies the array it finds, so callers get a private array they may change. For
 * Activity only Id and Name take part: Id is the key field, Id and Name are both display and
 * related fields, and the changed, other and required lists are empty.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;
import java.util.HashMap;
import java.util.Map;

public class ProjectActivityAddedComparator
	extends RemovedComparison
	{
	private static final String name = "ProjectActivityAddedComparator";

	/**
	 * getKeyPaths returns this order, and the only valid arguments to the type-keyed getters are
	 * these two strings.
	 */
	private static final String[] objectTypes = new String[]
		{
		"Project",
		"Activity"
		};

	private static final Map requiredFieldsByType;

	private static final String[] optionalFields = {};

	private static final Map displayFieldsByType;

	private static final Map fieldsByType;

	private static final Map keyFieldsByType;

	private static final Map changedFieldsByType;

	private static final Map otherFieldsByType;

	private static final boolean hierarchical = false;

	private static final String changeLabel = "ActivitiesAdded";

	private static final String groupLabel = "ActivitiesAddedDeleted";

	/**
	 * Holds one level, so getGroupLevels returns a one-element array.
	 */
	private static final String[] detailTypes = new String[] {"Detail"};

	/**
	 * Loaded once per class, which means every instance shares these maps. A lookup for any string
	 * other than Project or Activity finds no entry and fails with NullPointerException inside the
	 * getter.
	 */
	static
		{
		requiredFieldsByType = new HashMap();
		requiredFieldsByType.put("Project", new String[] {});
		requiredFieldsByType.put("Activity", new String[] {});

		displayFieldsByType = new HashMap();
		displayFieldsByType.put("Project", new String[] {});
		displayFieldsByType.put("Activity", new String[] {"Id", "Name"});

		fieldsByType = new HashMap();
		fieldsByType.put("Project", new String[] {"Id", "Name"});
		fieldsByType.put("Activity", new String[] {"Id", "Name"});

		keyFieldsByType = new HashMap();
		keyFieldsByType.put("Project", new String[] {"Id"});
		// Both types use Id alone as their key field, so getFieldsFor returns a one-element array
		// for either type.
		keyFieldsByType.put("Activity", new String[] {"Id"});

		changedFieldsByType = new HashMap();
		changedFieldsByType.put("Project", new String[] {});
		changedFieldsByType.put("Activity", new String[] {});

		otherFieldsByType = new HashMap();
		otherFieldsByType.put("Project", new String[] {});
		otherFieldsByType.put("Activity", new String[] {});
		}

	@Override
	public String[] getKeyPaths()
		{
		String[] kp = new String[objectTypes.length];
		System.arraycopy(objectTypes, 0, kp, 0, objectTypes.length);
		return kp;
		}


	@Override
	public String getDetailKey()
		{
		return name;
		}

	@Override
	public String[] getGroupLevels()
		{
		String[] s = new String[detailTypes.length];
		System.arraycopy(detailTypes, 0, s, 0, detailTypes.length);
		return s;
		}

	/**
	 * Related field names.
	 */
	@Override
	public String[] getRelatedFields(String type)
		{
		// The cast holds because every value put into fieldsByType is a String[].
		String[] f = (String[])fieldsByType.get(type);
		// A new array of the same length receives the values, so the caller cannot reach the
		// shared entry.
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	/**
	 * Key field names.
	 */
	@Override
	public String[] getFieldsFor(String type)
		{
		String[] f = (String[])keyFieldsByType.get(type);
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	/**
	 * Changed field names.
	 */
	@Override
	public String[] getChildNames(String type)
		{
		String[] f = (String[])changedFieldsByType.get(type);
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	/**
	 * Other field names.
	 */
	@Override
	public String[] getDetailKeys(String type)
		{
		// Both entries are empty, so this returns a zero-length array for either valid type.
		String[] f = (String[])otherFieldsByType.get(type);
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	/**
	 * Display field names.
	 */
	@Override
	public String[] getPropertyNames(String type)
		{
		String[] f = (String[])displayFieldsByType.get(type);
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	/**
	 * Returns a copy of the requiredFieldsByType entry, which is empty for both types.
	 */
	@Override
	public String[] getValueNames(String type)
		{
		String[] f = (String[])requiredFieldsByType.get(type);
		String[] ret = new String[f.length];
		System.arraycopy(f, 0, ret, 0, f.length);
		return ret;
		}

	@Override
	public boolean isGroupingRequested()
		{
		return hierarchical;
		}

	@Override
	public String getObjectName()
		{
		return changeLabel;
		}

	@Override
	public String getTitleKey()
		{
		return groupLabel;
		}

	@Override
	public String[] getLabelKeys()
		{
		// optionalFields is empty, so the result is a zero-length array.
		String[] ret = new String[optionalFields.length];
		System.arraycopy(optionalFields, 0, ret, 0, optionalFields.length);
		return ret;
		}
	}
