/*
 * In-memory IDataProvider keyed by variable name. Each addObject overload wraps its value in a
 * SimpleNode and stores it, replacing any earlier entry under the same name. The lookups read the
 * type, value or unit factor back from that node. Missing names give -1 for types and null for
 * values, and make getUnitFactor throw.
 */
package com.pelsavia.common.formulaparser;

import com.pelsavia.common.bo.FieldType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TestDataProvider implements IDataProvider {

	private HashMap<String, SimpleNode> nodes = new HashMap<String, SimpleNode>(20);
	

	public void addObject(String varName, SimpleNode node) {	
		nodes.put(varName, node);
	}
	
	public void removeObject(String varName) {	
		nodes.remove(varName);
	}

	public void addObject(String varName, double value) {
		SimpleNode node = new SimpleNode(value);
		nodes.put(varName, node);

	}
	public void addObject(String varName, Date value) {

		SimpleNode node = new SimpleNode(value);
		nodes.put(varName, node);

	}

	public void addObject(String varName, String valueStr) {

		SimpleNode node = new SimpleNode(valueStr);
		nodes.put(varName, node);


	}

	/**
	 * Any unitType other than DATE, UNIT or DOUBLE stores null, so the name then reads as absent:
	 * type -1, value null.
	 */
	public void addObject(String varName, int unitType, Object intanceObj) {

		// Stays null for an unrecognised unitType, and that null is still stored.
		SimpleNode node = null;
		
		switch (unitType) {
			case FieldType.DATE :
				node = new SimpleNode();
				node.setValueObject(intanceObj);
				node.setType(FieldType.DATE);
				break;
			case FieldType.UNIT :
	
				node = new SimpleNode();
				node.setValueObject(intanceObj);
				node.setType(FieldType.UNIT);
				break;

			case FieldType.DOUBLE :
	
				node = new SimpleNode();
				node.setValueObject(intanceObj);
				node.setType(FieldType.DOUBLE);
				break;
	

			default :
				break;
		}


		// Overwrites any earlier node for varName, even with null.
		nodes.put(varName, node);


	}

	/**
	 * Returns the type of the named object, or -1 if there is none.
	 * @see com.pelsavia.common.formulaparser.IDataProvider#getObjectType(java.lang.String)
	 */

	public int getObjectType(String objName) {

		// The null check treats absent names and names stored with a null node alike.
		if (nodes.get(objName) != null) {
			return nodes.get(objName).getType();

		} else
			return -1;

	}

	/**
	 * Same lookup as getObjectType; no separate unit type is kept.
	 */
	public int getUnitType(String objName) {

		if (nodes.get(objName) != null) {
			return nodes.get(objName).getType();

		} else
			return -1;

	}

	public Object getObjectValue(String objName) {

		if (nodes.get(objName) != null) {

			return nodes.get(objName).getValueObject();

		} else
			return null;
	}

	/**
	 * Returns the SimpleNode itself, not its value.
	 */
	public Object getObject(String objName) {
		return (SimpleNode) nodes.get(objName);
	}

	public void display() {

		System.out.println("\n" + toString());
	}

	public double getUnitFactor(String unitStr) throws Exception {

		SimpleNode node;
		if ((node = nodes.get(unitStr)) != null) {

			// The stored value must be a Double; for "d", added with 24, this returns 24.0.
			return ((Double) node.getValueObject()).doubleValue();

		} else {
			throw new Exception();
		}

	}

	/**
	 * Both separators are fixed and do not depend on the locale.
	 */
	public String getGroupingSeparator() {

		return ",";
	}

	public String getDecimalSeparator() {

		return ".";

	}



	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Follows HashMap iteration order, so entries need not print in the order they were added.
		String str = "";
		for(Map.Entry<String, SimpleNode> entry: nodes.entrySet()){
			str += entry.getKey() + " :\t "	+ entry.getValue()+"\n";
		}
		return str;
	}
}
