package com.pelsavia.bo.support;

/**
 * What happens to child rows when a parent row is deleted.
 */
public enum DeleteMethod
{
	/**
	 * Means that there is no explicit foreign key to delete or set a null value.
	 */
	Nothing,

	/**
	 * Means that the listed child elements are deleted along with the parent.
	 */
	DeleteRow,

	/**
	 * Means that the field in the child is set to null when the parent is deleted.
	 */
	UpdateToNull;
}
