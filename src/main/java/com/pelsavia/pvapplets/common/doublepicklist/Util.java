package com.pelsavia.pvapplets.common.doublepicklist;

import java.util.List;
import java.util.Vector;

/**
 * Utility class for the applet.
 */
public class Util {

	private static String DELIMITER = "\u0001";

	/**
	 * This method Parses the input.
	 * @param itemList
	 * @return an array of list that contains the ID/Name pairs.
	 */
	public static List<String>[] parseInput(final String itemList){

		List<String> vKeys = new Vector<String>();
		List<String> vValues = new Vector<String>();

		try
		{
			if(itemList != null && itemList.trim().length() > 0)
			{
				String[] tokens = itemList.split(DELIMITER, -1);

				for(int i = 0; i < tokens.length; i += 2)
				{
					vKeys.add(tokens[i]);
					vValues.add(tokens[i + 1]);
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Caught exception: " + e.getMessage());
		}
		return new List[]{vKeys, vValues};
	}

	/**
	 * This method returns the selected values. 
	 * @param list
	 * @return a string of the selected values. 
	 */
	public static String generateOutput(final PMMultiList list)
	{
		StringBuilder result = new StringBuilder();
	
		int rowCount = list.getRowCount();
		for(int counter = 0; counter < rowCount; counter++)
		{
			if(counter != 0)
			{
				result.append(DELIMITER);
			}

			String label = list.getCellText(counter, 0);
			String ID = (String)list.getUserData(counter, 0);
			result.append(ID).append(DELIMITER).append(label);

			String overRideFlag = "";
			if (list.getColumnCount() > 1)
			{
				overRideFlag = list.getValueAt(counter, 1).toString();
				result.append(DELIMITER).append(overRideFlag);
			}
		}
		return result.toString();	
	}
}
