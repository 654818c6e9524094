package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.PhoenixException;

import javax.swing.JTable;

/* The purpose of specifying an enum validator for an enum-valued column is to perform custom validations on enum-valued objects.*/
public interface EnumValidator
{
	/**
	 * Throw PhoenixException to reject obj for the given table row.
	 */
	public void validate(Object obj, JTable table, int row) throws PhoenixException;
}
