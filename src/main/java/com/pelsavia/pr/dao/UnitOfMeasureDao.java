package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.UnitOfMeasure;

/**
 * DAO for units of measure, looked up by abbreviation.
 */
public interface UnitOfMeasureDao extends GenericDao {

	/**
	 * Select a UnitOfMeasure object that has the given abbreviation.
	 *
	 * @param abbrev String
	 * @return A UnitOfMeasure
	 */
	public UnitOfMeasure getUnitOfMeasureAssociatedWithAbb( String abbrev );

}
