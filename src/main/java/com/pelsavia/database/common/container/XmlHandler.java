/*
 * Implements the row callbacks as checks against a fixed data set. The metadata must hold five
 * columns, with INTCOL typed INTEGER and VARCOL a STRING of size 40. Row 1 must carry 101 and "FOO
 * STRING DATA". A mismatch raises a JUnit assertion failure out of the callback.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.GenericDataTypes;

import junit.framework.TestCase;

class XmlHandler implements XMLRowHandler
		{
		
		/**
		 * To handle the meta data contained in the header
		 */
		public void processMetaData(RowContainer rc) {
			System.out.println("Process meta data");
			TestCase.assertEquals(rc.size(),5);
			RowElement re = rc.get("INTCOL");
			if (re == null)
				TestCase.fail("Element is null for INTCOL");
			TestCase.assertTrue(re.getType() == GenericDataTypes.INTEGER);
			re = rc.get("VARCOL");
			TestCase.assertTrue(re.getType() == GenericDataTypes.STRING);
			TestCase.assertEquals(40,re.getSize());
		}
		
		/*
		 * To handle each row element
		 */
		public void processRow(RowContainer rc, int row_num) {
			System.out.println("Process Row");
			// Rows other than row 1 are only logged, never checked.
			if (row_num == 1) {
				RowElement re = rc.get("INTCOL");
				TestCase.assertEquals(re.getInt(),101);
				re = rc.get("VARCOL");
				TestCase.assertEquals(re.getValue(), "FOO STRING DATA");
			}
		}

	}
