/*
 * Supplies the AddedComparison base with fixed settings for Project and ResourceAssignment, all
 * read from static constants and six maps that are built once at class load. Type-keyed getters
 * return copies of the stored arrays. ResourceAssignment lists eight field names, and the changed
 * list and the other list split those eight between them: ActivityId and ActivityName go to the
 * changed list, and the remaining six go to the other list. It is the only class here with a
 * non-empty label list and two group levels.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import java.util.HashMap;
import java.util.Map;

public class ResourceAssignmentDeletedComparator
	extends AddedComparison
	{
	private static final String name = "ResAssDeletedComparator";

	private static final String[] objectTypes = new String[]
		{
		"Project",
		"ResourceAssignment"
		};

	private static final Map requiredFieldsByType;

	/**
	 * Not empty, so getLabelKeys returns a one-element array holding PricePerUnit, which is also
	 * one of the eight ResourceAssignment fields.
	 */
	private static final String[] optionalFields = {"PricePerUnit"};

	private static final Map displayFieldsByType;

	private static final Map fieldsByType;

	private static final Map keyFieldsByType;

	private static final Map changedFieldsByType;

	private static final Map otherFieldsByType;

	private static final boolean hierarchical = false;

	private static final String changeLabel = "ResourcesDeleted";

	private static final String groupLabel = "ResourcesAddedDeleted";

	/**
	 * Two entries, so getGroupLevels returns the two-element array Detail then Group, even though
	 * isGroupingRequested returns false.
	 */
	private static final String[] detailTypes = new String[]
		{
		"Detail",
		"Group"
		};

	/**
	 * Every map gets both type keys. Any other type string gets null from get, and the getters
	 * then throw NullPointerException.
	 */
	static
		{
		requiredFieldsByType = new HashMap();
		requiredFieldsByType.put("Project", new String[] {});
		requiredFieldsByType.put("ResourceAssignment", new String[] {});

		displayFieldsByType = new HashMap();
		displayFieldsByType.put("Project", new String[] {});
		// The same eight names as the fieldsByType entry below, and in the same order.
		displayFieldsByType.put("ResourceAssignment",
				new String[] {"ActivityId", "ActivityName", "ResourceId",
					"ResourceName", "CostAccountId", "RoleId", "PricePerUnit", "RoleName"});

		fieldsByType = new HashMap();
		fieldsByType.put("Project", new String[] {"Id", "Name"});
		fieldsByType.put("ResourceAssignment",
			new String[] {"ActivityId", "ActivityName", "ResourceId",
				"ResourceName", "CostAccountId", "RoleId", "PricePerUnit", "RoleName"});

		keyFieldsByType = new HashMap();
		keyFieldsByType.put("Project", new String[] {"Id"});
		// The key combines four of the eight fields. ActivityName, ResourceName, PricePerUnit and
		// RoleName are left out.
		keyFieldsByType.put("ResourceAssignment", new String[] {
				"ActivityId", "ResourceId", "CostAccountId", "RoleId" });

		changedFieldsByType = new HashMap();
		changedFieldsByType.put("Project", new String[] {});
		// Together with the six names in otherFieldsByType this covers all eight
		// ResourceAssignment fields, with no name in both lists.
		changedFieldsByType.put("ResourceAssignment", new String[] {
				"ActivityId", "ActivityName" });

		otherFieldsByType = new HashMap();
		otherFieldsByType.put("Project", new String[] {});
		otherFieldsByType.put("ResourceAssignment", new String[] {
				"ResourceId",
				"ResourceName",
				"CostAccountId",
				"RoleId",
				"PricePerUnit",
				"RoleName"
				});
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
		// The cast holds because every value in fieldsByType is a String[], and a type with no
		// entry makes the length read below throw.
		String[] ret = (String[])fieldsByType.get(key);
		// The copy protects the shared eight-name array from callers that change their result.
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
		// For ResourceAssignment this returns the six names that are not in the changed list, and
		// for Project it returns an empty array.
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
		// Gives a new one-element array, so a caller's changes do not reach optionalFields.
		String[] lk = new String[optionalFields.length];
		System.arraycopy(optionalFields, 0, lk, 0, optionalFields.length);
		return lk;
		}
	}
