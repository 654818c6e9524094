/*
 * Enumerates the measures a threshold can watch, from earned-value variances and indices to
 * percentages, date variances and floats, each with an integer code, a label naming its unit and a
 * stored code. fromString turns a stored code back into a constant by exact comparison and returns
 * NULL for unknown input. Some stored codes are short acronyms and others are longer lowercase
 * identifiers, so callers must pass the exact stored form.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Parameter Type values
 *
 */
public enum ThresholdParameterType {
	AV_ACCOUNTING_VARIANCE(0, "AV - Accounting Variance (Cost)", "AV"),     
	CV_COST_VARIANCE(1, "CV - Cost Variance (Cost)", "CV"),          
	SV_SCHEDULE_VARIANCE(2, "SV - Schedule Variance (Cost)", "SV"),                
	VAC_VARIANCE_AT_COMPLETION(3, "VAC - Variance at Completion (Cost)", "VAC"),     
	/**
	 * The stored code here is "act_pct_spent", not an acronym, so a lookup with an abbreviation of
	 * the label gives NULL.
	 */
	COST_PERCENT_OF_PLANNED(4, "Cost Percent of Planned (Percent)", "act_pct_spent"),
	CPI_COST_PERFORMANCE_INDEX(5, "CPI - Cost Performance Index (Ratio)", "CPI"), 	    
	CVI_COST_VARIANCE_INDEX(6, "CVI - Cost Variance Index (Ratio)", "CVI"),    		  
	SPI_SCHEDULE_PERFORMANCE_INDEX(7, "SPI - Schedule Performance Index (Ratio)", "SPI"),
	SVI_SCHEDULE_VARIANCE_INDEX(8, "SVI - Schedule Variance Index (Ratio)", "SVI"),   
	DURATION_PERCENT_OF_PLANNED(9, "Duration Percent of Planned (Percent)", "drtn_pct_spent"),            
	/**
	 * The unit in parentheses is label text only; this enum performs no conversion between the
	 * stored value and the unit shown.
	 */
	START_DATE_VARIANCE(10, "Start Date Variance (In Days)", "var_start_date_drtn_hr_cnt"),               
	FINISH_DATE_VARIANCE(11, "Finish Date Variance (In Days)", "var_end_date_drtn_hr_cnt"),                 
	TOTAL_FLOAT(12, "Total Float (In Days)", "total_float_hr_cnt"),       					   
	FREE_FLOAT(13, "Free Float (In Days)", "free_float_hr_cnt"),                                        
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private ThresholdParameterType(int value, String description, String dbValue){
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	public int getValue(){
		return this.value;
	}

	public String getDbValue(){
		return this.dbValue;
	}

	public String getDescription(){
		return this.description;
	}

	/**
	 * For example, "SPI" yields SPI_SCHEDULE_PERFORMANCE_INDEX with value 7, while "spi" yields
	 * NULL.
	 */
	public static ThresholdParameterType fromString(String value) {
		ThresholdParameterType[] types = ThresholdParameterType.values();
		for(ThresholdParameterType type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return ThresholdParameterType.NULL;
	}
}
