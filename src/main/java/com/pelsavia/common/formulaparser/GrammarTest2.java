/*
 * Interactive console-and-dialog driver for the formula parser. It fills a TestDataProvider with
 * numeric, date, text and unit values and registers aliases in a TestTranslator. It then reads one
 * expression from an input dialog and runs the operation picked from operationNames on a Formula
 * wired to both. A successful run shows the result with the variable count and list. A
 * ParseException or TokenMgrError is turned into line/column positions and character offsets that
 * are shown in an error dialog.
 */
package com.pelsavia.common.formulaparser;

import com.pelsavia.common.bo.FieldType;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public class GrammarTest2 {

	/**
	 * Options offered in the second dialog; main compares the chosen string against these exact
	 * literals, so an entry with no matching branch runs nothing and goes straight to the variable
	 * summary.
	 */
	static String[] operationNames = { "Evaluate", "Parse", "Validation",
			"Translate", "GetVarList" };

	public static void main(String[] args) throws ParseException {

		TestDataProvider dataProvider = new TestDataProvider();
		dataProvider.addObject("var1", 10.0);
		dataProvider.addObject("var2", 20.0);
		dataProvider.addObject("var3", 30.0);
		dataProvider.addObject("var4", 40.0);

		// Target names that the translator aliases below map onto; CurrentBudget is also reachable
		// through the alias AktuellesBudget, which is itself stored as a separate data-provider
		// entry with its own value.
		dataProvider.addObject("CurrentBudget", 100.0);
		dataProvider.addObject("CurrentVariance", 25.0);
		GregorianCalendar gcTmp = new GregorianCalendar(2005, Calendar.OCTOBER, 17);
		dataProvider.addObject("ActualFinish", gcTmp.getTime());

		// The clone gives a separate calendar, so shifting it back seven days makes ActualStart
		// exactly seven days before ActualFinish.
		gcTmp = (GregorianCalendar) gcTmp.clone();
		gcTmp.add(Calendar.DATE, -7);
		dataProvider.addObject("ActualStart", gcTmp.getTime());
		dataProvider.addObject("TotalFunding", 300.0);
		dataProvider.addObject("ActualLaborCost", 40.0);
		dataProvider.addObject("ActualTotalCost", 40.0);
		dataProvider.addObject("RemainingTotalCost", 100.99);
		dataProvider.addObject("ActualCost", 400.00);
		dataProvider.addObject("PlannedValueCost", 310.00);
		dataProvider.addObject("Message", "bla bla bla random message");

		dataProvider.addObject("AktuellesBudget", 3001.0);

		// variable name made of a non-Latin character
		dataProvider.addObject("李", 301.0);

		// Entries of unit type UNIT; the attached Double is what getUnitFactor returns for that
		// name.
		dataProvider.addObject("h", FieldType.UNIT, null);
		dataProvider.addObject("d", FieldType.UNIT, new Double(24));
		dataProvider.addObject("w", FieldType.UNIT, new Double(40));
		dataProvider.addObject("m", FieldType.UNIT, new Double(172));
		dataProvider.addObject("y", FieldType.UNIT, new Double(2000));

		System.out.println("Vars List:");
		dataProvider.display();

		// Each alias maps a display name onto a data-provider name; two aliases may share one
		// target, as IstKosten and the entry after it both do with ActualCost.
		TestTranslator translator = new TestTranslator();
		translator.addVariable("AktuellesBudget", "CurrentBudget");
		translator.addVariable("AktuelleAbweichung", "CurrentVariance");

		translator.addVariable("IstEnde", "ActualFinish");
		translator.addVariable("IstStart", "ActualStart");
		translator.addVariable("Finanzierung", "TotalFunding");
		translator.addVariable("Abweichung BP1 Arbeitskosten", "ActualLaborCost");

		translator.addVariable("IstGesamtkosten", "ActualTotalCost");
		translator.addVariable("VerbleibendeGesamtkosten", "RemainingTotalCost");
		translator.addVariable("IstKosten", "ActualCost");
		translator.addVariable("费用", "ActualCost");
		translator.addVariable("GeplanterWert", "PlannedValueCost");
		translator.addVariable("Anzeige", "Message");

		// These aliases point at the UNIT entries, not at numeric values.
		translator.addVariable("Tag", "d");
		translator.addVariable("Stunde", "h");
		translator.addVariable("Woche", "w");
		translator.addVariable("Monat", "m");
		translator.addVariable("Jahr", "y");

		System.out.println("Vars&Alias List:");
		translator.display();
		String inputExp = JOptionPane
				.showInputDialog("Please input an Expression ");
		System.out.println("inputExp is " + inputExp);
		// A cancelled dialog yields null; stop before building a Formula from it.
		if (inputExp == null) {
			return;
		}
		// The translator and data provider must be set on the Formula before any operation runs.
		Formula formula = new Formula(inputExp);
		formula.setTranslator(translator);
		formula.setDataProvider(dataProvider);

		// Only the catch blocks assign and read these positions.
		int errorBeginAt = 0, errorEndAt = 0;
		int errorBeginLine = 0, errorBeginColumn = 0, errorEndLine = 0, errorEndColumn = 0;
		try {
			String selectedValue = (String) JOptionPane.showInputDialog(null,
					"Choose Options", "", JOptionPane.INFORMATION_MESSAGE,
					null, operationNames, operationNames[0]);
			if (selectedValue == null) {
				return;
			}
			String resultValue = "";
			// Only Evaluate asks getVarListString for the semantic check; every other branch
			// leaves it false.
			boolean isPerformSemanticCheck = false;
			if (selectedValue.equals("Evaluate")) {
				resultValue = formula.myevaluate().toString();
				isPerformSemanticCheck = true;
			} else if (selectedValue.equals("Parse")) {
				formula.parse();
				isPerformSemanticCheck = false;
			} else if (selectedValue.equals("Translate")) {
				String exp = formula.translate();
				JOptionPane.showMessageDialog(null,
						"Translated Formula is:  " + exp, "Result",
						JOptionPane.INFORMATION_MESSAGE);
				System.out.println("Translated Formula is:  " + exp);
				// Translate shows its own dialog and returns, so it skips the variable summary
				// below.
				return;
			} else if (selectedValue.equals("Validation")) {
				formula.validate();
				isPerformSemanticCheck = false;
			} else if (selectedValue.equals("GetVarList")) {
				formula.getVarList();
				isPerformSemanticCheck = false;
			}
			// Reached by every choice except Translate; for any choice other than Evaluate,
			// resultValue is still empty, so the text starts with a newline.
			resultValue = resultValue + "\n" + " A Valid Expression!\n"
					+ "Variable(s) Count: " + formula.getVarCount()
					+ "\nVariable(s) List:\n"
					+ formula.getVarListString(isPerformSemanticCheck);

			JOptionPane.showMessageDialog(null, formula.inputFormula + "\n"
					+ " is " + resultValue, "Result",
					JOptionPane.INFORMATION_MESSAGE);
			System.out.println("Valid Expression!");
			System.out.println("\nVar Count: " + formula.getVarCount());
			System.out.println("\nVarsList:\n"
					+ formula.getVarListString(isPerformSemanticCheck));
		} catch (ParseException e) {
			System.err.println("InValid Expression: " + inputExp);
			System.err.println("ParseException:");
			System.err.println(e.getMessage());
			// With no errorNode recorded on the formula, the position comes from the token after
			// currentToken, the first one the parser could not accept; otherwise it comes from the
			// span recorded on that node.
			if (formula.errorNode == null) {				
				errorBeginLine = e.currentToken.next.beginLine;
				errorBeginColumn = e.currentToken.next.beginColumn;
				errorEndLine = e.currentToken.next.endLine;
				errorEndColumn = e.currentToken.next.endColumn;
			} else {
				errorBeginLine = formula.errorNode.getBeginLine();
				errorBeginColumn = formula.errorNode.getBeginColumn();
				errorEndLine = formula.errorNode.getEndLine();
				errorEndColumn = formula.errorNode.getEndColumn();
			}
			// The formula converts each line/column pair into a character offset in the input
			// text.
			errorBeginAt = formula.lineColumnToOffset(errorBeginLine,
					errorBeginColumn);
			errorEndAt = formula
					.lineColumnToOffset(errorEndLine, errorEndColumn);

			String errorsInfo = "Input Formula: " + formula.inputFormula + "\n";
			errorsInfo += "errorBeginLine : " + errorBeginLine + "\n";
			errorsInfo += "errorBeginColumn : " + errorBeginColumn + "\n";
			errorsInfo += "errorEndLine : " + errorEndLine + "\n";
			errorsInfo += "errorEndColumn : " + errorEndColumn + "\n";
			errorsInfo += "errorBeginAt : " + errorBeginAt + "\n";
			errorsInfo += "errorEndAt: " + errorEndAt + "\n";
			JOptionPane.showMessageDialog(null, errorsInfo, "Errors",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
		} catch (TokenMgrError e) {
			System.err.println("Error:");
			String errorMsg = e.getMessage();
			System.err.println(errorMsg);
			String regex = "[\\s|,|.]";
			String[] tokens = errorMsg.split(regex);
			// pick the line and column numbers out of the lexer's message
			for (int i = 0; i < tokens.length; i++) {
				// The token after "line" is the line number and is used for both ends, so the
				// reported span covers a single position.
				if ("line".equals(tokens[i])) {
					errorBeginLine = Integer.parseInt(tokens[i + 1]);
					errorEndLine = errorBeginLine;
				}
				if ("column".equals(tokens[i])) {
					errorBeginColumn = Integer.parseInt(tokens[i + 1]);
					// When the message reports end of input, the column moves back by one, e.g.
					// column 5 becomes 4.
					if (errorMsg.indexOf("Encountered: <EOF>")
							!= -1)
						errorBeginColumn--;
					errorEndColumn = errorBeginColumn;
				}
			}

			errorBeginAt = formula.lineColumnToOffset(errorBeginLine,
					errorBeginColumn);
			errorEndAt = formula
					.lineColumnToOffset(errorEndLine, errorEndColumn);

			String errorsInfo = "Input Formula: " + formula.inputFormula + "\n";
			errorsInfo += "errorBeginLine : " + errorBeginLine + "\n";
			errorsInfo += "errorBeginColumn : " + errorBeginColumn + "\n";
			errorsInfo += "errorEndLine : " + errorEndLine + "\n";
			errorsInfo += "errorEndColumn : " + errorEndColumn + "\n";
			errorsInfo += "errorBeginAt : " + errorBeginAt + "\n";
			errorsInfo += "errorEndAt: " + errorEndAt + "\n";
			JOptionPane.showMessageDialog(null, errorsInfo, "Errors",
					JOptionPane.ERROR_MESSAGE);

			e.printStackTrace();
			return;
		}
	}
}
