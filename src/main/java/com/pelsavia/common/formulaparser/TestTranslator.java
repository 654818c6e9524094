package com.pelsavia.common.formulaparser;

import java.util.HashMap;
import java.util.Map;

/**
 * ITranslator for tests: variable aliases added by hand; unit names pass unchanged.
 */
public class TestTranslator implements ITranslator {

	private final Map<String, String> variables = new HashMap<String, String>();

	public void addVariable(String alias, String varName) {
		// A later alias with the same name replaces the earlier one.
		variables.put(alias, varName);
	}

	public String getVarName(String varName) {
		// null when no alias was added for the name.
		return variables.get(varName);
	}

	public String getUnitName(String unitName) {
		return unitName;
	}

	public void display() {
		System.out.println("\n" + variables);
	}
}
