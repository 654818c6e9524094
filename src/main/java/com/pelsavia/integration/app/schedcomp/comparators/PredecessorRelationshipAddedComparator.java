/*
 * Serves fixed, read-only settings to the RemovedComparison base for two object types, Project and
 * PredecessorRelationship. Every answer comes either from a static constant or from one of six
 * type-keyed maps that the static initializer fills once at class load. Each per-type getter looks
 * up its map by the type string and returns a new copy of the stored array, so no caller can
 * change what a later call sees. There is no instance state, so once the class has loaded the
 * getters can be called in any order.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;
import java.util.HashMap;
import java.util.Map;

public class PredecessorRelationshipAddedComparator
	extends RemovedComparison
	{
	private static final String name = "PRAAddedComparator";

	/**
	 * getKeyPaths returns these in this order, Project first, and each of the six maps below is
	 * given exactly these two keys.
	 */
	private static final String[] objectTypes = new String[]
		{
		"Project",
		"PredecessorRelationship"
		};

	/**
	 * Both entries are empty, so getValueNames gives a zero-length array for either type.
	 */
	private static final Map requiredFieldsByType;

	private static final String[] optionalFields = {};

	/**
	 * Read by getPropertyNames: Project maps to no names and PredecessorRelationship maps to five.
	 */
	private static final Map displayFieldsByType;

	private static final Map fieldsByType;

	/**
	 * Read by getFieldsFor, and a relationship entry uses only Type plus PredecessorActivityId out
	 * of the five names it lists elsewhere.
	 */
	private static final Map keyFieldsByType;

	private static final Map changedFieldsByType;

	private static final Map otherFieldsByType;

	private static final boolean hierarchical = false;

	private static final String changeLabel = "PredecessorRelationshipsAdded";

	private static final String groupLabel = "RelationshipsAddedDeleted";

	private static final String[] detailTypes = new String[]
		{
		"Detail"
		};

	/**
	 * This runs once, before any getter can run, so the final maps are never read while still
	 * empty. A type string other than the two in objectTypes gets null from get, and the getters
	 * then throw NullPointerException when they read its length.
	 */
	static
		{
		requiredFieldsByType = new HashMap();
		requiredFieldsByType.put("Project", new String[] {});
		requiredFieldsByType.put("PredecessorRelationship", new String[] {});
		
		displayFieldsByType = new HashMap();
		displayFieldsByType.put("Project", new String[] {});
		displayFieldsByType.put("PredecessorRelationship", new String[] {
				"ObjectId", "Lag", "Type", 
			    "PredecessorActivityName", "PredecessorActivityId"
			});

		fieldsByType = new HashMap();
		fieldsByType.put("Project", new String[] { "Id", "Name" });
		fieldsByType.put("PredecessorRelationship",
			new String[] { "ObjectId", "Lag",
					"Type", 
					"PredecessorActivityName", "PredecessorActivityId"});

		keyFieldsByType = new HashMap();
		keyFieldsByType.put("Project", new String[] { "Id" });
		keyFieldsByType.put("PredecessorRelationship", new String[] {
				"Type", "PredecessorActivityId" });

		changedFieldsByType = new HashMap();
		changedFieldsByType.put("Project", new String[] {});
		changedFieldsByType.put("PredecessorRelationship", new String[] {});

		otherFieldsByType = new HashMap();
		otherFieldsByType.put("Project", new String[] {});
		otherFieldsByType.put("PredecessorRelationship", new String[] {});
		}

	@Override
	public String[] getKeyPaths()
		{
		// A copy and not the static array itself, so a caller that writes into the result leaves
		// objectTypes unchanged.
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
		// A type that has no entry yields null here, so the length read on the next line throws
		// NullPointerException.
		String[] ret = (String[])fieldsByType.get(key);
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
		// changedFieldsByType holds empty arrays for both types, so this always returns a
		// zero-length array.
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
		// Always false, because the flag is a final constant.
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
		String[] lk = new String[optionalFields.length];
		System.arraycopy(optionalFields, 0, lk, 0, optionalFields.length);
		return lk;
		}
	}
