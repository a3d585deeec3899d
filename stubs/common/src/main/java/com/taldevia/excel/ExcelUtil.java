package com.taldevia.excel;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.taldevia.datatype.color.Color;

/**
 * Stand-in for the framework's ExcelUtil: fonts, cell styles and column letters for XSSF sheets.
 */
public class ExcelUtil {
	/**
	 * A bold 11 pt font for titles and headers.
	 */
	public static XSSFFont buildTitleFont(final XSSFWorkbook aWorkbook) {
		final XSSFFont aFont = aWorkbook.createFont();
		aFont.setFontHeightInPoints((short) 11);
		aFont.setBold(true);
		return aFont;
	}

	/**
	 * A plain 11 pt font for values.
	 */
	public static XSSFFont buildValueNormalFont(final XSSFWorkbook aWorkbook) {
		final XSSFFont aFont = aWorkbook.createFont();
		aFont.setFontHeightInPoints((short) 11);
		aFont.setBold(false);
		return aFont;
	}

	/**
	 * Gives aStyle the font and thin borders, fills it solidly with aColor when one is given, and
	 * sets it on the cell.
	 */
	public static void setStyle(final XSSFWorkbook aWorkbook, final XSSFCell aCell, final XSSFCellStyle aStyle, final XSSFFont aFont, final Color aColor) {
		aStyle.setFont(aFont);
		aStyle.setBorderTop(BorderStyle.THIN);
		aStyle.setBorderBottom(BorderStyle.THIN);
		aStyle.setBorderLeft(BorderStyle.THIN);
		aStyle.setBorderRight(BorderStyle.THIN);
		if (aColor != null && aColor.getHexa() != null) {
			final int aRgb = Integer.parseInt(aColor.getHexa().substring(1), 16);
			aStyle.setFillForegroundColor(new XSSFColor(new byte[] {(byte) (aRgb >> 16), (byte) (aRgb >> 8), (byte) aRgb}, null));
			aStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		aCell.setCellStyle(aStyle);
	}

	/**
	 * The A1 letters of a 0-based column index: 0 gives "A", 25 "Z", 26 "AA".
	 */
	public static String getColumnName(final int aColumnIndex) {
		return CellReference.convertNumToColString(aColumnIndex);
	}
}
