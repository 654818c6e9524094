package com.pelsavia.pvapplets.gantt.print;

import ilog.views.util.print.IlvFooter;
import ilog.views.util.print.IlvHeader;
import ilog.views.util.print.IlvHeaderFooter;

import java.awt.Font;
import java.awt.print.PageFormat;

/**
 * Utility class to store or retrieve page settings.
 */
public class PageSetupUtil {
	private static final String DELIMITER = "\u0001";
	
	public static final String LEFT = "left";
	public static final String CENTER = "center";
	public static final String RIGHT = "right";
	
	public static final String COMMA = ",";
	
	/**
	 * 
	 * get the page margins from the given page format 
	 * @param pageFormat
	 * @return the PageMargin
	 */
	public static PageMargin getPageMargin(final PageFormat pageFormat) {
		PageMargin pageMargin = new PageMargin();
		pageMargin.setLeftMargin(pageFormat.getImageableX());
		pageMargin.setTopMargin(pageFormat.getImageableY());
		pageMargin.setRightMargin(pageFormat.getWidth()
				- pageFormat.getImageableWidth() - pageFormat.getImageableX());
		pageMargin.setBottomMargin(pageFormat.getHeight()
				- pageFormat.getImageableHeight() - pageFormat.getImageableY());

		return pageMargin;
	}
	
	/**
	 * get the page margin from the given string of margins 
	 * @param margin a string of margins delimited by comma, in the order
	 * bottom, top, left, right for landscape and left, right, top, bottom
	 * for portrait
	 * 
	 * @return the PageMargin
	 */
	public static PageMargin getPageMargin(final String margin, final int orientation) {
		PageMargin pageMargin = new PageMargin();
		String[] token = margin.split(COMMA);
		if (orientation == PageFormat.LANDSCAPE) {
			pageMargin.setBottomMargin(Double.parseDouble(token[0]));
			pageMargin.setTopMargin(Double.parseDouble(token[1]));
			pageMargin.setLeftMargin(Double.parseDouble(token[2]));
			pageMargin.setRightMargin(Double.parseDouble(token[3]));
		} else if (orientation == PageFormat.PORTRAIT) {
			pageMargin.setLeftMargin(Double.parseDouble(token[0]));
			pageMargin.setRightMargin(Double.parseDouble(token[1]));
			pageMargin.setTopMargin(Double.parseDouble(token[2]));
			pageMargin.setBottomMargin(Double.parseDouble(token[3]));
		}
		
		return pageMargin;
	}
	
	/**
	 * Get the header/footer string.
	 * @param section header/footer
	 * @param align the alignment
	 * @return the header/footer string
	 */
	public static String getHeaderFooterSection(final IlvHeaderFooter section,
						 final String align) {
		StringBuilder sb = new StringBuilder();
		String key = "";
		Font font = null;
		if (section != null) {
			if (LEFT.equalsIgnoreCase(align)) {
				key = section.getLeftSection();
				if (key == null) {
					key = "";
				}
				
				font = section.getLeftSectionFont();
				sb.append(key).append(DELIMITER).append(font.getFontName()).append(COMMA);
				sb.append(font.getStyle()).append(COMMA).append(font.getSize());
				
				return sb.toString();
			} else if (CENTER.equalsIgnoreCase(align)) {
				key = section.getCenterSection();
				if (key == null) {
					key = "";
				}
				
				font = section.getCenterSectionFont();
				sb.append(key).append(DELIMITER).append(font.getFontName()).append(COMMA);
				sb.append(font.getStyle()).append(COMMA).append(font.getSize());
				
				return sb.toString();
			} else if (RIGHT.equalsIgnoreCase(align)) {
				key = section.getRightSection();
				if (key == null) {
					key = "";
				}
				
				font = section.getRightSectionFont();
				sb.append(key).append(DELIMITER).append(font.getFontName()).append(COMMA);
				sb.append(font.getStyle()).append(COMMA).append(font.getSize());
				
				return sb.toString();
			}
		}
		return null;
	}
	
	/**
	 * extract the header and footer and font from the given string
	 * @param combined the string contains header/footer and font
	 * @return the header/footer and the font specification
	 */
	public static String[] extractHeaderFooterAndFont(final String combined) {
		String headerFooter = null;
		String font = null;

		if (combined != null && combined.length() > 0) {
			headerFooter = combined.substring(0, combined.lastIndexOf(DELIMITER));
			font = combined.substring(combined.lastIndexOf(DELIMITER) + 1,
					  combined.length());
			
			return new String[] {headerFooter, font};
		}
		
		return new String[] {null, null};
	}
	
	/**
	 * get the font from the font properties
	 * @param fontSpec the font specification to get the font
	 * @return the font
	 */
	public static Font extractFont(final String fontSpec) {
		if (fontSpec != null && fontSpec.length() > 0) {
			String[] token = fontSpec.split(COMMA);
			return new Font(token[0], Integer.parseInt(token[1]), 
						 Integer.parseInt(token[2]));
		}
		
		return null;
	}	
	
	/**
	 * Get the page header from the given information of header text and font
	 * @param headerLeftSection
	 * @param headerCenterSection
	 * @param headerRightSection
	 * @return IlvHeader
	 */
	public static IlvHeader getPageHeader(final String headerLeftSection,
					      final String headerCenterSection,
					      final String headerRightSection) {
		if ((headerLeftSection == null) && (headerCenterSection == null) &&
		    (headerRightSection == null)) {
			return null;
		} else if ((headerLeftSection == null || headerLeftSection.length() == 0) &&
				   (headerCenterSection == null || headerCenterSection.length() == 0) && 
				   (headerRightSection == null || headerRightSection.length() == 0)) {
			return null;
		}
		
		String[] extractedLeftHeaderAndFont = extractHeaderFooterAndFont(headerLeftSection);
		String[] extractedCenterHeaderFont = extractHeaderFooterAndFont(headerCenterSection);
		String[] extractedRightHeaderFont = extractHeaderFooterAndFont(headerRightSection);
		
		IlvHeader header = new IlvHeader(extractedLeftHeaderAndFont[0], 
						 extractedCenterHeaderFont[0], 
						 extractedRightHeaderFont[0]);
		header.setLeftSectionFont(extractFont(extractedLeftHeaderAndFont[1]));
		header.setCenterSectionFont(extractFont(extractedCenterHeaderFont[1]));
		header.setRightSectionFont(extractFont(extractedRightHeaderFont[1]));		
		
		return header;
	}
	
	/**
	 * Get the page footer from the given information of footer text and font
	 * @param footerLeftSection
	 * @param footerCenterSection
	 * @param footerRightSection
	 * @return IlvFooter
	 */
	public static IlvFooter getPageFooter(final String footerLeftSection,
					      final String footerCenterSection,
					      final String footerRightSection) {
		if ((footerLeftSection == null) && (footerCenterSection == null) &&
		    (footerRightSection == null)) {
			return null;
		} else if ((footerLeftSection == null || footerLeftSection.length() == 0) &&
				   (footerCenterSection == null || footerCenterSection.length() == 0) &&
	    		   (footerRightSection == null || footerRightSection.length() == 0)) {
			return null;
		}
		
		String[] extractedLeftFooterAndFont = extractHeaderFooterAndFont(footerLeftSection);
		String[] extractedCenterFooterFont = extractHeaderFooterAndFont(footerCenterSection);
		String[] extractedRightFooterFont = extractHeaderFooterAndFont(footerRightSection);		
		
		IlvFooter footer = new IlvFooter(extractedLeftFooterAndFont[0], 
						 extractedCenterFooterFont[0], 
						 extractedRightFooterFont[0]);
		footer.setLeftSectionFont(extractFont(extractedLeftFooterAndFont[1]));
		footer.setCenterSectionFont(extractFont(extractedCenterFooterFont[1]));
		footer.setRightSectionFont(extractFont(extractedRightFooterFont[1]));		
		
		return footer;
	}	
	
	/**
	 * Extract the page size
	 * @param size two values delimited by comma
	 * @return the array of the two values
	 */
	public static Double[] extractSize(final String size) {
		String[] token = size.split(COMMA);
		return new Double[] {Double.valueOf(token[0]), Double.valueOf(token[1])};
	}	
	
	/**
	 * 
	 * @param oldValue the old value
	 * @param newValue the new value
	 * @return true if both values are null or equal.
	 */
	public static boolean isEquals(final String oldValue, final String newValue) {
		if (oldValue == null) {
			if (newValue == null) {
				return true;
			}
			
			return false;
		}
		
		return oldValue.equals(newValue);
	}
}
