package com.taldevia.excel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * Stand-in for the framework's ExcelDataImporter: reads a sheet into lines keyed by the declared
 * columns, then hands them to importData.
 *
 * @param <R> what importData builds from the lines
 */
public abstract class ExcelDataImporter<R> {
	private final String importName;
	private final XSSFSheet sheet;
	private final boolean firstRowHeader;
	private final Map<String, ExcelColumn> columns = new LinkedHashMap<>();
	private final List<ExcelLineImport> content = new ArrayList<>();

	/**
	 * @param anImportName name used in error messages
	 * @param aSheet the sheet to read
	 * @param aFirstRowHeader true when the first row holds the column names; otherwise the columns
	 *        are read in the order they were added, from the first row on
	 */
	public ExcelDataImporter(final String anImportName, final XSSFSheet aSheet, final boolean aFirstRowHeader) throws Exception {
		this.importName = anImportName;
		this.sheet = aSheet;
		this.firstRowHeader = aFirstRowHeader;
	}

	public void addColumn(final ExcelColumn aColumn) {
		columns.put(aColumn.getName(), aColumn);
	}

	public ExcelColumn getColumn(final String aName) {
		return columns.get(aName);
	}

	public List<ExcelLineImport> getContent() {
		return content;
	}

	/**
	 * Reads the sheet, then returns what importData builds. A required column missing from the
	 * header, or empty in a line, stops the import with an Exception naming it.
	 */
	public R processImport() throws Exception {
		final Map<ExcelColumn, Integer> anIndexes = new HashMap<>();
		int aFirstLine = sheet.getFirstRowNum();
		if (firstRowHeader) {
			final XSSFRow aHeader = sheet.getRow(aFirstLine++);
			for (int i = 0; aHeader != null && i < aHeader.getLastCellNum(); i++) {
				final ExcelColumn aColumn = aHeader.getCell(i) == null ? null : columns.get(aHeader.getCell(i).toString().trim());
				if (aColumn != null) {
					anIndexes.put(aColumn, i);
				}
			}
		} else {
			int i = 0;
			for (ExcelColumn aColumn : columns.values()) {
				anIndexes.put(aColumn, i++);
			}
		}
		for (ExcelColumn aColumn : columns.values()) {
			if (!aColumn.isOptional() && !anIndexes.containsKey(aColumn)) {
				throw new Exception("Missing column(" + aColumn.getName() + ") in import(" + importName + ")");
			}
		}
		final FormulaEvaluator anEvaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
		content.clear();
		for (int r = aFirstLine; r <= sheet.getLastRowNum(); r++) {
			final XSSFRow aRow = sheet.getRow(r);
			if (aRow == null || aRow.getPhysicalNumberOfCells() == 0) {
				continue;
			}
			final ExcelLineImport aLine = new ExcelLineImport(aRow, anIndexes, anEvaluator);
			for (ExcelColumn aColumn : columns.values()) {
				if (!aColumn.isOptional() && aLine.getFormatedValue(aColumn) == null) {
					throw new Exception("Empty column(" + aColumn.getName() + ") at line(" + (r + 1) + ") in import(" + importName + ")");
				}
			}
			content.add(aLine);
		}
		return importData();
	}

	protected abstract R importData() throws Exception;
}
