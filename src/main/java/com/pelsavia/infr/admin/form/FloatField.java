package com.pelsavia.infr.admin.form;

/**
 * The model for user enter data for a floating-point number,
 * which can be an integer.
 *
 */

public class FloatField extends TextField {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates the field.
     */
    public FloatField() {
    } // FloatField()

    /**
     * Creates the field.
     */
    public FloatField(String value) {
        // Leaves the range at 0 to 0 until the setters are called.
        setValue(value);
    } // FloatField()

/*=============================================================================
           M E M B E R S
 =============================================================================*/

    static final long serialVersionUID = -7059030014032186236L;

    /**
     * The minimum value of this field.
     *
     * @serial
     */
    private float minValue;

    /**
     * The maximum value of this field.
     *
     * @serial
     */
    private float maxValue;

/*=============================================================================
           V A L U E
 =============================================================================*/

    /**
     * Sets the minimum value of this field.
     */
    public void setMinValue(float minValue) {
        // Minimum and maximum are stored only; nothing here checks the value against them.
        this.minValue = minValue;
    } // setMinValue()

    /**
     * Sets the minimum value of this field from the specified text.
     */
    public void setMinValueText(String minValueText) {
        if (minValueText != null) {
            try {
                setMinValue(Float.parseFloat(minValueText));
                return;
            } catch (NumberFormatException e) {
            }
        }

        // Float.MIN_VALUE is the smallest positive float, not the most negative, so a missing
        // minimum rejects nothing below zero only if callers treat it as a lower bound.
        setMinValue(Float.MIN_VALUE);
    } // setMinValueText()

    /**
     * Sets the maximum value of this field.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    } // setMaxValue()

    /**
     * Sets the maximum value of this field from the specified text.
     */
    public void setMaxValueText(String maxValueText) {
        if (maxValueText != null) {
            try {
                setMaxValue(Float.parseFloat(maxValueText));
                return;
            } catch (NumberFormatException e) {
            }
        }

        // A missing or unparsable maximum means no upper limit.
        setMaxValue(Float.MAX_VALUE);
    } // setMaxValueText()

/*=============================================================================
           C L O N E
 =============================================================================*/

    /**
     * Clones a float field.
     */
    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        return super.clone();
    } // clone()
} // FloatField
