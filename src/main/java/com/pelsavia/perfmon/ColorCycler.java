package com.pelsavia.perfmon;

import java.awt.Color;

//
// This class is used to keep track of the next color to use when
// drawing a series of colors.
//
class ColorCycler {
    /**
     * State is static, so the colour sequence is shared by every caller and never resets.
     */
    private static int      index = 0;

    private static double   hueOffset = 0.0;

    private static double   hue = 0.0,
                            saturation = 1.0,
                            brightness = 1.0;

    public static Color nextColor() {
        // Six hues evenly spaced per round; each later round shifts the hue by 0.08 and lowers
        // saturation, then brightness, wrapping each back up by 0.75 once below 0.25.
        hue = hueOffset + index / 6.0;
        ++index;

        if( index == 6 ) {
            index = 0;
            hueOffset += 0.08;
            saturation -= 0.29;
            if( saturation < 0.25 ) {
                saturation += 0.75;
                brightness -= 0.27;
                if( brightness < 0.25 )
                    brightness += 0.75;
            }
        }

        return new Color(Color.HSBtoRGB((float)hue, (float)saturation, (float)brightness));
    }
}
