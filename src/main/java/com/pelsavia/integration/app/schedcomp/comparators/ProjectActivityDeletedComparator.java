/*
 * Gives the AddedComparison base a fixed, read-only description of Project and Activity, using the
 * same tables as ProjectActivityAddedComparator. Only the detail key and the change label differ,
 * and the group label is the same. The getters read static constants or one of six type-keyed maps
 * built once at class load, and each map-backed getter returns a new copy of its array. Because
 * nothing is held per instance, instances differ only by identity.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import java.util.HashMap;
import java.util.Map;

public class ProjectActivityDeletedComparator
	extends AddedComparison
	{
	/**
	 * Returned as is by getDetailKey, and the only per-class difference from the added-activity
	 * class apart from changeLabel.
	 */
	private static final String name = "ProjectActivityDeletedComparator";

	private static final String[] objectTypes = new String[]
		{
		"Project",
		"Activity"
		};

	/**
	 * Both arrays are empty, so getValueNames returns a zero-length array for Project and for
	 * Activity.
	 */
	private static final Map requiredFieldsByType;

	private static final String[] optionalFields = {};

	private static final Map displayFieldsByType;

	private static final Map fieldsByType;

	private static final Map keyFieldsByType;

	private static final Map changedFieldsByType;

	private static final Map otherFieldsByType;

	private static final boolean hierarchical = false;

	private static final String changeLabel = "ActivitiesDeleted";

	private static final String groupLabel = "ActivitiesAddedDeleted";

	private static final String[] detailTypes = new String[] {"Detail"};

	/**
	 * Runs once before first use. Each map must hold both object types, or the matching getter
	 * throws NullPointerException for the type that is missing.
	 */
	static
		{
		requiredFieldsByType = new HashMap();
		requiredFieldsByType.put("Project", new String[] {});
		requiredFieldsByType.put("Activity", new String[] {});

		displayFieldsByType = new HashMap();
		displayFieldsByType.put("Project", new String[] {});
		// Project has nothing to display, while Activity shows Id and Name.
		displayFieldsByType.put("Activity", new String[] {"Id", "Name"});

		fieldsByType = new HashMap();
		fieldsByType.put("Project", new String[] {"Id", "Name"});
		fieldsByType.put("Activity", new String[] {"Id", "Name"});

		keyFieldsByType = new HashMap();
		keyFieldsByType.put("Project", new String[] {"Id"});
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
		String[] gl = new String[detailTypes.length];
		System.arraycopy(detailTypes, 0, gl, 0, detailTypes.length);
		return gl;
		}

	@Override
	public String[] getRelatedFields(String key)
		{
		// A type outside Project and Activity gives null here, and the length read below then
		// throws NullPointerException.
		String[] ret = (String[])fieldsByType.get(key);
		// Copying keeps the static entry out of the caller's hands.
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public String[] getFieldsFor(String key)
		{
		String[] ret = (String[])keyFieldsByType.get(key);
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public String[] getChildNames(String key)
		{
		String[] ret = (String[])changedFieldsByType.get(key);
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public String[] getDetailKeys(String key)
		{
		String[] ret = (String[])otherFieldsByType.get(key);
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public String[] getPropertyNames(String key)
		{
		String[] ret = (String[])displayFieldsByType.get(key);
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public String[] getValueNames(String key)
		{
		String[] ret = (String[])requiredFieldsByType.get(key);
		String[] copy = new String[ret.length];
		System.arraycopy(ret, 0, copy, 0, ret.length);
		return copy;
		}

	@Override
	public boolean isGroupingRequested()
		{
		// A constant false, so this never varies between calls.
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
		// optionalFields is empty, so this yields a zero-length array.
		String[] lk = new String[optionalFields.length];
		System.arraycopy(optionalFields, 0, lk, 0, optionalFields.length);
		return lk;
		}
	}
