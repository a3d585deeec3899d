package com.taldevia.excel;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;

/**
 * Stand-in for the framework's ExcelLineImport: one data row of an imported sheet, read by column.
 */
public class ExcelLineImport {
	private static final DataFormatter FORMATTER = new DataFormatter();
	private final XSSFRow row;
	private final Map<ExcelColumn, Integer> indexes;
	private final FormulaEvaluator evaluator;

	ExcelLineImport(final XSSFRow aRow, final Map<ExcelColumn, Integer> anIndexes, final FormulaEvaluator anEvaluator) {
		this.row = aRow;
		this.indexes = anIndexes;
		this.evaluator = anEvaluator;
	}

	/**
	 * The cell of that column in this row; null when the column is absent or the cell was never written.
	 */
	public XSSFCell getValue(final ExcelColumn aColumn) {
		final Integer anIndex = indexes.get(aColumn);
		return anIndex == null ? null : row.getCell(anIndex);
	}

	/**
	 * The cell as text: numbers in plain decimal notation ("1234.5"), anything else as Excel shows it.
	 * An empty cell gives the column's default value (null unless one was declared).
	 */
	public String getFormatedValue(final ExcelColumn aColumn) {
		final XSSFCell aCell = getValue(aColumn);
		String aValue = null;
		if (aCell != null) {
			final CellType aType = aCell.getCellType() == CellType.FORMULA ? aCell.getCachedFormulaResultType() : aCell.getCellType();
			if (aType == CellType.NUMERIC && !DateUtil.isCellDateFormatted(aCell)) {
				aValue = BigDecimal.valueOf(aCell.getNumericCellValue()).stripTrailingZeros().toPlainString();
			} else {
				aValue = FORMATTER.formatCellValue(aCell, evaluator).trim();
			}
		}
		return aValue == null || aValue.isEmpty() ? aColumn.getDefaultValue() : aValue;
	}
}
