package com.pelsavia.pvapplets.gantt;

import ilog.views.gantt.scale.IlvMonthTimeScaleRow;
import ilog.views.gantt.scale.IlvTimeScale;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MonthTimeScaleRow extends IlvMonthTimeScaleRow {

	/**
	 * Serialization ID.
	 */
	private static final long serialVersionUID = -2303229347357783020L;
	
	/**
	 * These formats are tried in order, longest first, when the default label does not fit the
	 * period.
	 */
	private static final SimpleDateFormat THREE_CHAR_MONTH_WITH_FOUR_DIGIT_YEAR = new SimpleDateFormat("MMM yyyy");
	private static final SimpleDateFormat THREE_CHAR_MONTH_WITH_TWO_DIGIT_YEAR = new SimpleDateFormat("MMM yy");
	private static final SimpleDateFormat THREE_CHAR_MONTH_WITHOUT_YEAR = new SimpleDateFormat("MMM");
	
	@Override
	protected void paint(Graphics g, Rectangle drawRect,
            IlvTimeScale.PaintContext context) {
		super.paint(g, drawRect, context);
		// The cached date texts are cleared after each paint so labels are recomputed on the next
		// one.
		invalidateDateTextCache();
	}
	
	@Override
	protected void paintText(Graphics g, String text, Point scaledStartPoint,
			Point scaledEndPoint, Rectangle drawRect, FontMetrics fm, int y) {
		super.paintText(g, text, scaledStartPoint, scaledEndPoint, drawRect, fm, y);
		
		if(!isOverlappingLabelAllowed()){
			// This passes a null Graphics with drawString false, so it only measures and never
			// draws.
			boolean fits = checkIfStringFits(null, scaledStartPoint, scaledEndPoint, text, drawRect, fm, false, y);
			if (!fits) {
				try {
					String elipse = "...";
					// Any leading "..." is stripped before parsing, so the date format can read a
					// label that was already shortened.
					int index = text.indexOf(elipse);
					if(index >= 0){
						text = text.substring(index+elipse.length(), text.length());
					}
					if(getDateFormat()!= null){
						Date date = (Date) getDateFormat().parseObject(text.trim());
						text = THREE_CHAR_MONTH_WITH_FOUR_DIGIT_YEAR.format(date);
						fits = checkIfStringFits(g, scaledStartPoint, scaledEndPoint, text, drawRect, fm, true, y);
						// The first format that fits has already been drawn by checkIfStringFits,
						// so nothing else may be drawn.
						if(fits) return;
						
						text = THREE_CHAR_MONTH_WITH_TWO_DIGIT_YEAR.format(date);
						fits = checkIfStringFits(g, scaledStartPoint, scaledEndPoint, text, drawRect, fm, true, y);
						if(fits) return;
						
						text = THREE_CHAR_MONTH_WITHOUT_YEAR.format(date);
						fits = checkIfStringFits(g, scaledStartPoint, scaledEndPoint, text, drawRect, fm, true, y);
						if(fits) return;
					}					
				} catch (ParseException e) {
					// A label that cannot be parsed falls through to the clipped drawing below.
					e.printStackTrace();
				}
				

				//no shorter form fits: draw the text clipped to the period bounds
				fits = checkIfStringFits(g, scaledStartPoint, scaledEndPoint, "", drawRect, fm, false, y);	
				if(fits){

					//restrict the clip to the period, then restore the previous one
					Shape oldClip = g.getClip();		
					g.setClip(new Rectangle(scaledStartPoint.x, scaledStartPoint.y, scaledEndPoint.x - scaledStartPoint.x, scaledEndPoint.y - scaledStartPoint.y));
					
					int partialY = (scaledEndPoint.y - scaledStartPoint.y - fm.getHeight());
					// This centres the text vertically in the period, using the spare height
					// beyond the font height.
					g.drawString(text, scaledStartPoint.x, scaledEndPoint.y - fm.getDescent() - partialY/2);
					
					g.setClip(oldClip);		
				}					
			}
		}
	}
	
	private boolean checkIfStringFits(Graphics g, Point start, Point end, String text, Rectangle drawRect, FontMetrics fm, boolean drawString, int y){
		final int repetitionSpace = 3;
		//reduce the effective scale end point if the end of the current period goes over the draw rectangle
		int effectiveScaleEnd = Math.min(end.x, drawRect.x + drawRect.width);
		int stringWidth = fm.stringWidth(text);		
		//try to center the string in the period, keeping at least the minimal spacing from the start
		int startString = start.x + Math.max((effectiveScaleEnd - start.x - stringWidth) / 2, repetitionSpace);		
		//check end of word
		if(startString + stringWidth + repetitionSpace > effectiveScaleEnd){			
			return false;
		} else {
			if(drawString){
				//always draw with the configured text color
				g.setColor(getTextColor());
				g.drawString(text, startString, y);
			}
			return true;
		}
	}	
}
