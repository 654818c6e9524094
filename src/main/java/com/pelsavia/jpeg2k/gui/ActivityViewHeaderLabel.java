/*
 * Label that shows a prefix followed by a range's formatted start and end dates, or a blank when
 * there is no range, and redraws when the date format preference changes.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.datarec.DrTaskRange;

public class ActivityViewHeaderLabel extends ViewHeaderBaseLabel implements PreferenceListener {

    private static final long serialVersionUID = 4717963630765039797L;

    /**
     * range and prefix are stored so a preference change can redraw without new arguments.
     */
    private DrTaskRange range = null;

    private String prefix = null;

    public ActivityViewHeaderLabel()
    {
        init();
        setText( Messages.getString( "LBL_TS_STATUS_NO_TS_OPENED" ) );
    }

    public void updateDisplay( DrTaskRange range, String prefix ) {
        this.range = range;
        this.prefix = prefix;
        updateDisplay();
    }

    protected void updateDisplay() {
        if ( range != null ) {
            // For prefix "Week" this gives "Week", a space, the start date, " - ", then the end
            // date.
            this.setText( prefix + " " + DateFormatter.format( range.getStart() )
                    + " - " + DateFormatter.format( range.getEnd() ) );
        } else {
            this.setText( " " );
        }
    }

    @Override
    public void applicationPreferencesChanged( AppPreferences newPrefs )
    {
         // Other preference changes leave the text as it is.
         if ( newPrefs.changedKeys.contains( "DATE_FORMAT" ) )
         {
             updateDisplay();
         }
    }

}
