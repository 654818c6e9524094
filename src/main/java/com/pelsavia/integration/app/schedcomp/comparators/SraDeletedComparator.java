/*
 * Gives the AddedComparison base a fixed description of Project and SuccessorRelationship, drawn
 * from static constants and six type-keyed maps filled once at class load. Each type-keyed getter
 * returns a new copy of its stored array, so no caller can change the shared tables.
 * SuccessorRelationship lists five fields, and two of them, Type and SuccessorActivityId, are its
 * key. Its changed, other and required lists are empty.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import java.util.HashMap;
import java.util.Map;

public class SraDeletedComparator
	extends AddedComparison
	{
	private static final String name = "SRADeletedComparator";

	/**
	 * The two valid type strings, returned in this order by getKeyPaths.
	 */
	private static final String[] objectTypes = new String[]
		{
		"Project",
		"SuccessorRelationship"
		};

	private static final Map requiredFieldsByType;

	private static final String[] optionalFields = {};

	private static final Map displayFieldsByType;

	private static final Map fieldsByType;

	private static final Map keyFieldsByType;

	private static final Map changedFieldsByType;

	private static final Map otherFieldsByType;

	private static final boolean hierarchical = false;

	/**
	 * Returned by getObjectName, while groupLabel is the same one that
	 * PredecessorRelationshipAddedComparator uses.
	 */
	private static final String changeLabel = "SuccessorRelationshipsDeleted";

	private static final String groupLabel = "RelationshipsAddedDeleted";

	private static final String[] detailTypes = new String[]
		{
		"Detail"
		};

	/**
	 * Runs once before any getter. A lookup for a type outside the two listed in objectTypes finds
	 * nothing and throws NullPointerException inside the getter.
	 */
	static
		{
		requiredFieldsByType = new HashMap();
		requiredFieldsByType.put("Project", new String[] {});
		requiredFieldsByType.put("SuccessorRelationship", new String[] {});
		
		displayFieldsByType = new HashMap();
		displayFieldsByType.put("Project", new String[] {});
		// ObjectId, Lag, Type and the successor's name and id are shown. Project shows nothing.
		displayFieldsByType.put("SuccessorRelationship", new String[] {
				"ObjectId", "Lag", "Type", 
			    "SuccessorActivityName", "SuccessorActivityId"
			});

		fieldsByType = new HashMap();
		fieldsByType.put("Project", new String[] { "Id", "Name" });
		fieldsByType.put("SuccessorRelationship",
			new String[] { "ObjectId", "Lag",
					"Type", 
					"SuccessorActivityName", "SuccessorActivityId"});

		keyFieldsByType = new HashMap();
		keyFieldsByType.put("Project", new String[] { "Id" });
		// Two of the five listed fields make up the key. ObjectId, Lag and SuccessorActivityName
		// are left out.
		keyFieldsByType.put("SuccessorRelationship", new String[] {
				"Type", "SuccessorActivityId" });

		changedFieldsByType = new HashMap();
		changedFieldsByType.put("Project", new String[] {});
		changedFieldsByType.put("SuccessorRelationship", new String[] {});

		otherFieldsByType = new HashMap();
		otherFieldsByType.put("Project", new String[] {});
		otherFieldsByType.put("SuccessorRelationship", new String[] {});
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
		// A type with no entry gives null here, so the length read on the next line throws
		// NullPointerException.
		String[] ret = (String[])fieldsByType.get(key);
		// A new array, so the caller's changes never reach fieldsByType.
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
		// Both entries are empty, so the result always has length zero.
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
		// For SuccessorRelationship this returns a new array holding the five names.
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
		// optionalFields is empty, so this returns a zero-length array.
		String[] lk = new String[optionalFields.length];
		System.arraycopy(optionalFields, 0, lk, 0, optionalFields.length);
		return lk;
		}
	}
