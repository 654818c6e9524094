package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.enm.GanttBarDisplayType;
import com.pelsavia.enm.GanttLabelPosition;
import com.pelsavia.guisupport.util.ColorByActivityCodeHelper;
import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.pvapplets.common.util.FontPropertyDescConverter;
import com.pelsavia.pvapplets.common.util.IntPropertyDescConverter;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Map;

/**
 * ActivitiesBarOptions
 * Holds the Activity Gantt bar settings, stored in the Activity View
 * associated to the chart.
 */
public class ActivitiesBarOptions implements Serializable
{
    /** Serialization property */
    private static final long serialVersionUID = 8329059051581854279L;

    /**
     * Specifies where the label will be displayed.
     */
    public enum LabelPosition
    {
        Left, On, Right
    };

    /**
     * User Access Control for provided Projects, used as user settings to
     * determine availability of handles in Gantt Chart
     */
    private UserAccessControl m_uac;

    private boolean m_showCriticalBar;
    private Color m_criticalBarColor;
    private GanttBarDisplayType[] m_barTypes;
    private Color[] m_barColors;
    private int[] m_barSizes;

    private boolean m_showProgressBar;
    private Color m_progressBarColor;
    private Color m_bandBarColor;

    private Color m_startMilestoneBarColor;
    private Color m_finishMilestoneBarColor;
    private Font m_labelFont;
    private Color m_labelColor;
    private float m_labelOffset;
    private LabelPosition m_labelPosition;
    private String m_labelField;

    private Color m_relationshipLineColor;

    /**
     * True to use gradients to paint the bar.
     */
    private boolean m_useGradients;

    /**
     * True to define necking rules based on Calendar data.
     */
    private boolean m_neckByCalendar;

    /**
     * True to define necking rules based on Activity Interruption data.
     */
    private boolean m_neckByActivity;

    /**
     * Map used to resolve which Activity Code to use for colorizing a specific
     * bar.  Maps the bar slot with the ActivityCode ID.
     */
    private Map<String,String> m_barIndexToCodeMap;

    /**
     * Map used to resolve the necking settings for a specific bar.
     */
    private Map<String,String> m_barIndexToNeckingMap;

    /**
     * Starts from the defaults only. m_uac and both bar maps stay null, so getShowHandles grants
     * handles to everyone.
     */
    public ActivitiesBarOptions()
    {
        resetOptions();
    }

    /**
     * Initializer.
     * Sets up options using values read in from the specified ActivityView BO.
     *
     * @param view the ActivityView BO to read options from
     * @param uac the user's access control settings
     */
    public ActivitiesBarOptions(ActivityView view, UserAccessControl uac)
    {
        // Defaults are not applied first; updateOptions restores them itself if reading the view
        // fails.
        updateOptions(view, uac);
    }

    /**
     * Refreshes options from those defined in the ActivityView
     * @param view ActivityView with settings to support
     * @param uac the user's access control settings
     */
    public void updateOptions(ActivityView view, UserAccessControl uac)
    {
        try
        {
            // Assigned before any view read, so the access control survives even when a later read
            // fails and defaults are restored.
            m_uac = uac;
            this.m_showCriticalBar = view.getRawBoolean(ActivityViewDef.FLD_ShowCritical);
            this.m_criticalBarColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_CriticalBarColor));
            // Types, colors and sizes are parsed from three separate lists. The renderer reads
            // sizes by the bar type's position, so the lists are expected to line up by index.
            this.m_barTypes = GanttBarDisplayType.csvToGanttBarDisplayTypeArray(view.getRawString(ActivityViewDef.FLD_BarDisplayTypes));
            this.m_barColors = ColorPropertyDescConverter.descListToColors(view.getRawString(ActivityViewDef.FLD_BarColors));
            this.m_barSizes = IntPropertyDescConverter.descListToInts(view.getRawString(ActivityViewDef.FLD_BarSizes));
            this.m_showProgressBar = view.getRawBoolean(ActivityViewDef.FLD_ShowProgressBar);
            this.m_progressBarColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_ProgressBarColor));
            this.m_bandBarColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_BandBarColor));
            this.m_startMilestoneBarColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_MilestoneColor));
            this.m_finishMilestoneBarColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_FinishMilestoneColor));
            String fontDesc = view.getRawString(ActivityViewDef.FLD_LabelFont);
            this.m_labelFont = FontPropertyDescConverter.descToFont(fontDesc);
            this.m_labelColor = FontPropertyDescConverter.descToFontColor(fontDesc);
            // Stored as a float although the view holds an int.
            this.m_labelOffset = view.getRawInt(ActivityViewDef.FLD_LabelOffset);
            this.m_labelPosition = getLabelPosition(view, ActivityViewDef.FLD_LabelPosition);
            this.m_labelField = view.getRawString(ActivityViewDef.FLD_LabelField);
            this.m_relationshipLineColor = GroupColorManager.getColorObject(view.getRawInt(ActivityViewDef.FLD_RelationshipLineColor));
            this.m_useGradients = view.getRawBoolean(ActivityViewDef.FLD_GradientBars);

            this.m_neckByCalendar = view.getRawBoolean(ActivityViewDef.FLD_NeckByCalendar);
            this.m_neckByActivity = view.getRawBoolean(ActivityViewDef.FLD_NeckByActivity);
            // Keys are bar slots as strings. The necking map below is parsed with the same helper
            // from a different field.
            this.m_barIndexToCodeMap = ColorByActivityCodeHelper.getBarIndexToCodeIdMap(view.getRawString(ActivityViewDef.FLD_ActivityCodeBars));
            this.m_barIndexToNeckingMap = ColorByActivityCodeHelper.getBarIndexToCodeIdMap(view.getRawString(ActivityViewDef.FLD_ShowBarNecking));
        }
        catch (Exception e)
        {
            // Any failure discards all values read so far and restores the defaults. m_uac and the
            // two bar maps keep whatever they held before, which may be null or values from an
            // earlier view.
            resetOptions();
        }
    }

    /**
     * Sets the default values used when there is a problem.
     */
    public void resetOptions()
    {
        // Defaults describe one green normal bar 16 pixels high, with critical and progress
        // display on. The access control and the bar maps are not touched.
        this.m_showCriticalBar = true;
        this.m_showProgressBar = true;
        this.m_criticalBarColor = Color.red;
        this.m_barTypes = new GanttBarDisplayType[]{GanttBarDisplayType.NORMAL_BAR};
        this.m_barColors = new Color[]{Color.green};
        this.m_barSizes = new int[]{16};
        this.m_progressBarColor = Color.blue;
        this.m_bandBarColor = Color.black;
        this.m_startMilestoneBarColor = Color.black;
        this.m_finishMilestoneBarColor = Color.black;
        this.m_labelFont = new Font(null, Font.PLAIN, 12);
        this.m_labelColor = Color.black;
        this.m_labelOffset = 12;
        this.m_labelPosition = LabelPosition.Right;
        this.m_labelField = ActivityViewDef.FLD_ActivityViewName;
        this.m_relationshipLineColor = Color.magenta;
        this.m_useGradients = true;
        this.m_neckByCalendar = false;
        this.m_neckByActivity = false;
    }

    /**
     * A null or unrecognized stored position falls back to Right, the same as the default.
     */
    private LabelPosition getLabelPosition(ActivityView view, String field)
        throws PhoenixException
    {
        String position = (String)view.getRawValue(field);
        if (GanttLabelPosition.LEFT.toString().equals(position))
        {
            return LabelPosition.Left;
        }
        else if (GanttLabelPosition.RIGHT.toString().equals(position))
        {
            return LabelPosition.Right;
        }
        else if (GanttLabelPosition.ON.toString().equals(position))
        {
            return LabelPosition.On;
        }
        else
        {
            return LabelPosition.Right;
        }
    }

    /**
     * Returns true if the user has access to trigger handles on bars for the
     * Activity for the specified project.
     *
     * @param projectId the Activity's project
     * @param wbsId the Activity's WBS
     * @return boolean true if handles should be shown, false otherwise
     */
    public boolean getShowHandles(String projectId, String wbsId)
    {
        // A null access control is the state left by the default constructor.
        if ( m_uac == null )
        {
            // no ACL saved, let them have access
            return true;
        }

        // Handles need the project to pass both project checks and the WBS to allow adding or
        // editing activities. If any of these checks fails, the result is false.
        if (!m_uac.isProjectLocked(projectId) &&
            !m_uac.isMSProjectManaged(projectId) &&
             m_uac.canEditAddActivity(wbsId))
        {
            return true;
        }
        return false;
    }

    public Color getBandBarColor()
    {
        return m_bandBarColor;
    }

    public Color getCriticalBarColor()
    {
        return m_criticalBarColor;
    }

    /**
     * Returns the Milestone Finish Bar Color.
     * @return Color the Milestone Finish Bar Color
     */
    public Color getFinishMilestoneBarColor()
    {
        return m_finishMilestoneBarColor;
    }

    /**
     * Returns the number of bars that are rendered with each Activity.
     * @return int number of bars
     */
    public int getNumBars()
    {
        // Counts every configured type, including NULL entries the renderer skips, so it can
        // exceed the number of bars drawn.
        return m_barTypes.length;
    }

    /**
     * Returns the GanttBarDisplayType for each of the bars to render.
     * @return GanttBarDisplayType array of bar types
     */
    public GanttBarDisplayType[] getBarTypes()
    {
        // This getter and the two below return the stored arrays directly, so a caller that
        // changes an element changes these options.
        return m_barTypes;
    }

    /**
     * Returns the color to use when painting each bar.
     * @return Color array of colors for the bars
     */
    public Color[] getBarColors()
    {
        return m_barColors;
    }

    /**
     * Returns the size to use when painting each bar.
     *  @return int array of bar sizes
     */
    public int[] getBarSizes()
    {
        return m_barSizes;
    }

    /**
     * Returns the preferred label position.
     * @return LabelPosition defining label locations
     */
    public LabelPosition getLabelPosition()
    {
        return m_labelPosition;
    }

    public Font getLabelFont()
    {
        return m_labelFont;
    }

    public Color getLabelColor()
    {
        return m_labelColor;
    }

    public String getLabelField()
    {
        return m_labelField;
    }

    public float getLabelOffset()
    {
        return m_labelOffset;
    }

    /**
     * Returns the color used to paint the progress bar.
     * @return Color used to paint progress bar
     */
    public Color getProgressBarColor()
    {
        return m_progressBarColor;
    }

    public Color getRelationshipLineColor()
    {
        return m_relationshipLineColor;
    }

    /**
     * Returns true if option to display critical bar was set.
     * @return boolean value of option
     */
    public boolean isShowCriticalBar()
    {
        return m_showCriticalBar;
    }

    /**
     * Returns true if option to paint the progress bar is set.
     * @return boolean true if the progress bar should be displayed, false otherwise
     */
    public boolean isShowProgressBar()
    {
        return m_showProgressBar;
    }

    /**
     * Returns the color to use when painting the Start Milestone bar.
     * @return Color for the Start Milestone bar
     */
    public Color getStartMilestoneBarColor()
    {
        return m_startMilestoneBarColor;
    }

    /**
     * Returns true if the settings uses a gradient to paint the bars.
     * @return boolean true if using gradients to paint bars
     */
    public boolean isUseGradients()
    {
        return m_useGradients;
    }

    /**
     * Returns true if the bar settings require necking by the associated
     * Calendar.
     * @return boolean true if the bars required necking based on Calendar settings
     */
    public boolean isNeckByCalendar()
    {
        return m_neckByCalendar;
    }

    /**
     * Returns true if the bar settings require necking by the associated
     * Activity.
     * @return boolean true if the bar required necking based on Activity settings
     */
    public boolean isNeckByActivity()
    {
        return m_neckByActivity;
    }

    /**
     * The next updateOptions call overwrites this value from the view.
     */
    public void setNeckByActivity(boolean byActivity)
    {
        m_neckByActivity = byActivity;
    }

    /**
     * Returns a color byte string with hex value of color from the specified Color.
     * @param color Color to convert
     * @return String hex value colorization
     */
    public static String colorToHexString(Color color)
    {
        // Alpha is dropped. Example: Color(255, 8, 0) gives "#FF0800".
        return '#' +
            intToHex(color.getRed()) +
            intToHex(color.getGreen()) +
            intToHex(color.getBlue());
    }

    public UserAccessControl getUserAccessControl()
    {
        return m_uac;
    }

    public Map<String, String> getBarToCodeMap()
    {
        return m_barIndexToCodeMap;
    }

    public Map<String, String> getBarToNeckSettingMap()
    {
        return m_barIndexToNeckingMap;
    }

    /**
     * Returns the 2-character hex value of the specified component as
     * a string.
     * @param component int value between 0 and FF
     */
    private static String intToHex(int component)
    {
        // Components run from 0 to 255, so there are at most two digits. A single digit gets a
        // leading zero, so 10 becomes "0A".
        String h = Integer.toHexString(component).toUpperCase();
        if ( h.length() < 2 )
        {
            return '0' + h;
        }
        return h;
    }
}
