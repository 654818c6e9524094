package com.pelsavia.pvapplets.common.pmapp;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorter class for PmApp trees. When sorting a node all descendant group nodes
 * are sorted. This implementation assumes that all nodes from the same tree are
 * using the same field list.
 * 
 */
public class TreeSorter {
	/**
	 * Used in place of Integer.MIN_VALUE raw values so those nodes sort after every real integer.
	 */
	protected static final Integer INTEGER_MAX = Integer.MAX_VALUE;
	protected final List<String> m_fields;
	protected final String m_primarySortField;
	protected final String m_primarySortLinkedField;
	protected String m_tieBreakerField;

	/**
	 * Constructor that creates a sorter with no primary sort field.
	 * 
	 * @param fields the field list on which the sorting occurs
	 */
	public TreeSorter(List<String> fields) {
		this(fields, null, null);
	}

	/**
	 * Constructor that creates a sorter with a field that is used if two nodes are
	 * subject to a comparison per a linkedSortField.
	 * 
	 * @param fields colomn names
	 * @param primarySort the primary sort field
	 * @param primarySortLinkedField the linked sort field
	 */
	public TreeSorter(List<String> fields, String primarySort, String primarySortLinkedField) {
		m_fields = fields;
		m_primarySortField = primarySort;
		m_primarySortLinkedField = primarySortLinkedField;
	}

	/**
	 * Set the column name on whichever leaf node based sorting occurs.
	 * @param field the tie breaker field
	 */
	public void setLeafNodeTieBreakerField(String field) {
		m_tieBreakerField = field;
	}

	/**
	 * Utility to discover the class of a field based on the field type.
	 * 
	 * @param fieldType the field type
	 * @return the class for the field type
	 */
	private Class<?> getClassForFieldType(int fieldType) {
		Class<?> ret;
		switch (fieldType) {
			case FieldType.DATE:
			case FieldType.COST:
			case FieldType.UNIT:
			case FieldType.DURATION:
			case FieldType.DOUBLE:
			case FieldType.INT:
			case FieldType.LONG:
			case FieldType.STRING:
			case FieldType.PERCENT:
			case FieldType.UNITSPERTIME:
			case FieldType.STRCOSTPERUNIT:
			case FieldType.BEGINDATE:
			case FieldType.ENDDATE:
			case FieldType.YESNO:
			case FieldType.LONGSTRING:
			case FieldType.FORMATTEDDOUBLE:
				ret = Comparable.class;
				break;
			case FieldType.BOOLEAN:
				ret = Boolean.class;
				break;
			default:
				ret = null;
				break;
		}
		return ret;
	}

	/**
	 * Sort descendant nodes on a specific column. The column here represents an
	 * index into the field array used to create Sorter.
	 * 
	 * @param parent the parent node to sort
	 * @param directive the sort column index and direction
	 * @return true if the node was sorted
	 */
	public boolean sort(PmAppTreeNode parent, Directive directive) {
		// The column index picks a name from m_fields and must be in range.
		if (parent == null || parent.isLeaf()) {
			return false;
		}
		String fieldName = m_fields.get(directive.m_column);
		return sort(parent, fieldName, directive.m_direction == Directive.ASCENDING);
	}

	/**
	 * Sort parent node children using a specific field and ordering.
	 * 
	 * @param parent the parent node to sort
	 * @param sortBy the field by which the node is sorted
	 * @param ascending ascending or descending
	 * @return true if the node was sorted
	 */
	public boolean sort(PmAppTreeNode parent, String sortBy, boolean ascending) {
		return sort(parent, sortBy, ascending, true);
	}

	/**
	 * Sort parent node children using a specific field and ordering.
	 * 
	 * @param parent the parent node to sort
	 * @param sortBy the field by which the node is sorted
	 * @param ascending ascending or descending
	 * @param sortGroup whether to sort group nodes
	 * @return true if the node was sorted
	 */
	public boolean sort(PmAppTreeNode parent, final String sortBy, final boolean ascending, boolean sortGroup) {
		if (parent == null || parent.isLeaf()) {
			return false;
		}
		List<PmAppTreeNode> children = parent.getChildren();
		Collections.sort(children, new Comparator<PmAppTreeNode>() {
			@Override
			public int compare(PmAppTreeNode n1, PmAppTreeNode n2) {
				/*
				 * Leaf vs group node ordering. Leaf nodes always come first.
				 */
				if (n1.isGroup() || n2.isGroup()) {
					int ret = 0;
					if (n1.isGroup() && n2.isGroup()) {
						// if both nodes are groups, the tie break is the group
						// level first and then the order of the groups.
						if (n1.getGroupLevel() > n2.getGroupLevel()) {
							ret = -1;
						} else if (n1.getGroupLevel() < n2.getGroupLevel()) {
							ret = 1;
						} else //same level
						{
							// When group sorting is off, same-level groups compare as equal,
							// so the stable sort keeps them in their current order.
							if (!sortGroup) {
								return 0; //0 means keep them in current position, i.e. no change
							}
							if (n1.getNodeValue() == null || n1.getNodeValue().length() == 0) { //null or is '' always go last
								ret = 1;
							} else if (n2.getNodeValue() == null || n2.getNodeValue().length() == 0) {
								ret = -1;
							} else {
								GroupSpec gs1 = n1.getGroupSpec();
								GroupSpec gs2 = n2.getGroupSpec();
								if (gs1.isSequentialSort() && !gs2.isSequentialSort()) {
									ret = 1;
								} else if (!gs1.isSequentialSort() && gs2.isSequentialSort()) {
									ret = -1;
								} else if (gs1.isSequentialSort() && gs2.isSequentialSort()) {
									int k1 = n1.getBandOrderId();
									int k2 = n2.getBandOrderId();
									// Subtraction is used here, so band ids far apart in sign
									// could overflow.
									ret = k1 - k2;
								} else //compare values
								{
									String idField = gs1.getIdField();
									boolean asc = gs1.isAscending();
									// STRING is used as the field type when it cannot be looked up.
									int fieldType = FieldType.STRING;
									try {
										fieldType = n1.getBO().getBODef().getFieldType(idField);
									} catch (Exception e) {
										/* this should not happen */
									}

									Object v1 = getBandRawValue(n1, fieldType);
									Object v2 = getBandRawValue(n2, fieldType);
									fieldType = getBandType(fieldType);
									ret = compareValues(v1, v2, fieldType);
									// A group band's direction comes from its GroupSpec, not from
									// the requested sort direction.
									ret = (asc) ? ret : -ret;
								}
							}
						}
					} else {
						ret = (n1.isGroup()) ? 1 : -1;
					}
					return ret;
				}
				// we have two leafs.
				int ret = 0;
				// When sorting by the linked field, the primary field is compared first and the
				// requested field only breaks ties.
				if (m_primarySortField != null && sortBy.equalsIgnoreCase(m_primarySortLinkedField)) {
					ret = compareNodes(m_primarySortField, ascending, n1, n2);
				}
				if (ret == 0) {
					ret = compareNodes(sortBy, ascending, n1, n2);
				}
				if (ret == 0 && m_tieBreakerField != null) {
					// The tie-breaker is always compared ascending.
					ret = compareNodes(m_tieBreakerField, true, n1, n2);
				}
				return ret;
			}

			private int compareNodes(String fieldName, boolean ascendingOrder, PmAppTreeNode n1, PmAppTreeNode n2) {
				int fieldType = FieldType.STRING;
				try {
					fieldType = n1.getBO().getBODef().getFieldType(fieldName);
				} catch (Exception e) {/* this should not happen */
				}

				Object v1 = null;
				Object v2 = null;
				try {
					v1 = getRawValue(n1, fieldName, fieldType);
				} catch (Exception ex) {
				}
				try {
					v2 = getRawValue(n2, fieldName, fieldType);
				} catch (Exception ex) {
				}
				int ret = 0;
				// Null values come first in ascending order; a failed comparison counts as equal.
				try {
					// null values sort before non-null values
					if (v1 == null) {
						ret = (v2 == null) ? 0 : -1;
					} else if (v2 == null) {
						ret = 1;
					} else {
						ret = compareValues(v1, v2, fieldType);
					}
				} catch (Exception ex) {
					ret = 0;
				}
				return (ascendingOrder) ? (ret) : (-ret);
			}
		});
		// The sort recurses into every group child, so the whole subtree below parent gets sorted.
		for (PmAppTreeNode node : children) {
			if (node.isGroup()) {
				sort(node, sortBy, ascending, sortGroup);
			}
		}
		return true;
	}

	/**
	 * Find the type of a band.
	 * @param fieldType
	 * @return
	 */
	private int getBandType(int fieldType) {
		// Type OBJECTID bands are compared as type STRING.
		return (fieldType == FieldType.OBJECTID) ? FieldType.STRING : (fieldType);
	}

	/**
	 * Discover the raw value of a band node.
	 * @param n
	 * @return
	 */
	private Object getBandRawValue(PmAppTreeNode n, int fieldType) {
		Object ret = null;
		try {
			ret = n.getIdValue();
			String idField = n.getGroupSpec().getIdField();
			// Code fields and type OBJECTID fields compare by displayed node value instead of id
			// value.
			if (fieldType == FieldType.OBJECTID || isCodeField(idField)) {
				ret = n.getNodeValue();
			} else if (fieldType == FieldType.ENUM) {
				// enum-typed band: resolve the enum object from the id value
				FieldDef fd = n.getBO().getBODef().findField(idField);
				if (fd == null) {
					return ret;
				}
				ret = getEnumObject(fd, ret.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Utility to see if a band field is a code.
	 * @param idField
	 * @return
	 */
	private boolean isCodeField(String idField) {
		// A code field has a ':' in its id and does not start with "UDF".
		return (!idField.startsWith("UDF") && idField.indexOf(':') != -1);
	}

	/**
	 * Utility to discover the raw value of a node for a field.
	 * @param node
	 * @param fieldName
	 * @return
	 */
	private Object getRawValue(PmAppTreeNode node, String fieldName, int fieldType) {
		Object ret = null;
		try {

			BusinessObject bo = node.getBO();
			if (fieldType == FieldType.ENUM) {
				String v = bo.getRawString(fieldName);
				FieldDef fd = bo.getBODef().findField(fieldName);
				if (fd != null) {
					return getEnumObject(fd, v);
				}
			} else if (fieldType == FieldType.BOOLEAN || fieldType == FieldType.YESNO) {
				return bo.getRawBoolean(fieldName);
			}
			ret = bo.getRawValue(fieldName);
			// Integer.MIN_VALUE is mapped to INTEGER_MAX; see that constant.
			if (ret instanceof Integer) {
				if (Integer.MIN_VALUE == ((Integer) ret).intValue()) {
					ret = INTEGER_MAX;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Utility to discover the EnumObject for a field value.
	 * 
	 * @param fd the definition of the field holding the enum
	 * @param value the raw value of the field
	 * @return the EnumObject that corresponds to the value
	 * @throws Exception 
	 */
	private Object getEnumObject(FieldDef fd, String value) throws Exception {
		String enumName = fd.getEnumType();
		return (EnumInfo.forName(enumName).getEnumObject(value));
	}

	/**
	 * Compare two objects based on the field type.
	 * 
	 * @param n1
	 * @param n2
	 * @param type
	 * @return
	 */
	private int compareValues(Object n1, Object n2, int type) {
		Class clazz = getClassForFieldType(type);
		int ret = 0;
		// Boolean types order false before true; for a Boolean, a non-Boolean n2 compares as
		// unequal, and string values count as true only when they are "T" in any case.
		if (clazz != null && !clazz.equals(Comparable.class)) {
			if (clazz.equals(Boolean.class)) {
				if (n1 instanceof Boolean) {
					ret = (n1.equals(n2)) ? 0 : ((n1.equals(Boolean.TRUE)) ? 1 : -1);
				} else if (n1 instanceof String) {
					ret = (n1.equals(n2)) ? 0 : ((("T".equals(n1.toString().toUpperCase()))) ? 1 : -1);
				}
			}
		} else {
			// Same-class values use compareTo; mixed numbers are compared as doubles; anything
			// else falls back to comparing their strings.
			if (n1.getClass().isAssignableFrom(n2.getClass())) {
				ret = ((Comparable) n1).compareTo(n2);
			} else if (n1 instanceof Number && n2 instanceof Number) {
				ret = Double.compare(((Number) n1).doubleValue(), ((Number) n2).doubleValue());
			} else {
				ret = n1.toString().compareTo(n2.toString());
			}
		}
		return ret;
	}
}
