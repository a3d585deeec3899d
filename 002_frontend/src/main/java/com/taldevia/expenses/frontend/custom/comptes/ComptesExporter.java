/*
 * Builds an .xlsx workbook with one sheet, "Comptes", that holds five stacked tables and writes it
 * to a file: contributor salaries and shares, income tax, net pay after tax, expenses split by
 * contributor, and net pay after common expenses. Most figures are spreadsheet formulas rather
 * than computed values. Each later table points at cells of earlier ones through row and column
 * indices that the earlier step stores in fields. export runs the steps in a fixed order, and each
 * step appends rows below the sheet's last row, so reordering them would break both the layout and
 * the references. Every per-contributor row or column follows the contributor list order, which
 * ties a contributor's row in one table to the same contributor's column in another.
 */
package com.taldevia.expenses.frontend.custom.comptes;

import com.taldevia.datatype.color.Color;
import com.taldevia.excel.ExcelUtil;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.expenses.frontend.custom.comptes.tax.TaxData;
import com.taldevia.expenses.frontend.domain.ContributorEntity;

import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Holds the workbook under construction and the inputs; the index fields below start empty, are
 * filled during export and are read by later steps.
 */
public class ComptesExporter {
	private final XSSFWorkbook workbook;
	private final XSSFSheet expenseSheet;
	private final XSSFFont titleFont;
	private final XSSFFont valueFont;
	private final String filePath;
	private final TaxData tax;
	private final List<ContributorEntity> contributors;
	private final List<ExpenseData> expenses;

	/**
	 * -1 means not yet set. Each start/end pair brackets the first and last content rows (0-based)
	 * of one table. After its step the pair is never left at -1, because an empty table falls back
	 * to its header row.
	 */
	private int rowIndexStartContributor = -1;
	private int rowIndexEndContributor = -1;
	/**
	 * Column positions follow header order. In the contributor table Net Mensuel is column 4 and
	 * Percentage is column 5.
	 */
	private int columnIndexContributorPercentage = -1;
	private int columnIndexContributorNetMensuel = -1;
	private int rowIndexStartContributorAfterTax = -1;
	private int rowIndexEndContributorAfterTax = -1;
	private int rowIndexStartContributorAfterCommun = -1;
	/**
	 * Net Apres IR column of the after-tax table, column 1.
	 */
	private int columnIndexContributorNetMensuelAfterTax = -1;
	private int rowIndexEndContributorAfterCommun = -1;
	/**
	 * Row of the single tax content line. Contributor tax shares sit on it, starting one column
	 * right of columnIndexTaxPercentage (column 3).
	 */
	private int rowIndexTax = -1;
	private int columnIndexTaxPercentage = -1;
	private int rowIndexStartExpense = -1;
	/**
	 * Montant Mensuel column (5); contributor share columns follow at 6, 7 and so on.
	 */
	private int columnIndexExpenseMensuelAmount = -1;
	private int rowIndexEndExpense = -1;
	/**
	 * Row of the expense Total line, whose contributor columns hold each contributor's monthly
	 * share of all active expenses.
	 */
	private int rowIndexExpenseTotal = -1;

	/**
	 * Only stores the inputs and creates the workbook, the Comptes sheet and the two fonts shared
	 * by every cell; nothing is laid out until export.
	 */
	public ComptesExporter(String aFilePath, TaxData aTax, List<ContributorEntity> aContributors, List<ExpenseData> anExpenses) {
		this.filePath = aFilePath;
		this.tax = aTax;
		this.contributors = aContributors;
		this.expenses = anExpenses;
		this.workbook = new XSSFWorkbook();
		this.expenseSheet = this.workbook.createSheet("Comptes");
		this.titleFont = ExcelUtil.buildTitleFont(this.workbook);
		this.valueFont = ExcelUtil.buildValueNormalFont(this.workbook);
	}

	/**
	 * The five steps must run in this order, since each reads indices set by the ones before: for
	 * example, processContributorsAfterTax needs rowIndexTax from processTax. Stream and workbook
	 * errors propagate to the caller.
	 */
	public void export() throws Exception {
		this.processContributors();
		this.processTax();
		this.processContributorsAfterTax();
		this.processExpenses();
		this.processContributorsAfterCommun();

		// Writes the workbook to filePath, then closes the stream and the workbook, so an instance
		// serves a single export.
		FileOutputStream aFileOutputStream = new FileOutputStream(this.filePath);
		this.workbook.write(aFileOutputStream);
		aFileOutputStream.close();
		this.workbook.close();
	}

	/**
	 * Appends a row after the sheet's current last row, skipping diff extra rows. diff 1 leaves
	 * one blank row between tables: if the last row is 7, diff 1 creates row 9.
	 */
	private XSSFRow createExpenseRow(int diff) {
		return this.expenseSheet.createRow(this.expenseSheet.getLastRowNum() + 1 + diff);
	}

	/**
	 * Used for content and total rows, which follow the previous row with no gap.
	 */
	private XSSFRow createExpenseRow() {
		return this.createExpenseRow(0);
	}

	/**
	 * Writes the contributor table: a header, then one row per contributor with annual and monthly
	 * gross and net salary and a percentage, then a Total row summing each numeric column. It
	 * records the contributor row range and the Net Mensuel and Percentage columns that the later
	 * tables use in formulas.
	 */
	private void processContributors() {
		// Header
		XSSFRow aHeaderRow = this.createExpenseRow();

		// getLastCellNum is -1 on a row with no cells and otherwise one past the last cell, so
		// each header cell is appended at the next free column. Name lands at 0, Brut Annuel at 1
		// and so on, up to Percentage at 5.
		XSSFCell aHeaderCellName = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellName.setCellValue("Name");
		ExcelUtil.setStyle(this.workbook, aHeaderCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellBrutAnnuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellBrutAnnuel.setCellValue("Brut Annuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellBrutAnnuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNetAnnuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellNetAnnuel.setCellValue("Net Annuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNetAnnuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellBrutMensuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellBrutMensuel.setCellValue("Brut Mensuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellBrutMensuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNetMensuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		// Stored so that the after-tax table can subtract tax from this column.
		this.columnIndexContributorNetMensuel = aHeaderCellNetMensuel.getColumnIndex();
		aHeaderCellNetMensuel.setCellValue("Net Mensuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNetMensuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellPercentage = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		// Stored so that the tax and expense tables can multiply amounts by a contributor's
		// percentage.
		this.columnIndexContributorPercentage = aHeaderCellPercentage.getColumnIndex();
		aHeaderCellPercentage.setCellValue("Percentage");
		ExcelUtil.setStyle(this.workbook, aHeaderCellPercentage, this.workbook.createCellStyle(), this.titleFont, null);

		// Content
		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			XSSFRow aRow = this.createExpenseRow();
			// Only the first contributor row sets the start, while the end moves with every row,
			// so the pair brackets one contiguous block in list order.
			if (this.rowIndexStartContributor == -1) {
				this.rowIndexStartContributor = aRow.getRowNum();
			}
			this.rowIndexEndContributor = aRow.getRowNum();

			XSSFCell aCellName = aRow.createCell(aHeaderCellName.getColumnIndex());
			aCellName.setCellValue(aContributor.getName());
			ExcelUtil.setStyle(this.workbook, aCellName, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());

			XSSFCell aCellBrutAnnuel = aRow.createCell(aHeaderCellBrutAnnuel.getColumnIndex());
			// Stored as a plain number; the next three columns derive from it by formula.
			aCellBrutAnnuel.setCellValue(aContributor.getAnnualGrossSalaryPrimitive(0));
			ExcelUtil.setStyle(this.workbook, aCellBrutAnnuel, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());

			XSSFCell aCellNetAnnuel = aRow.createCell(aHeaderCellNetAnnuel.getColumnIndex());
			// Formula row numbers are 1-based while POI rows are 0-based, hence getRowNum() + 1.
			// Net Annuel is 78% of gross: a gross of 36000 gives 28080.
			aCellNetAnnuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellBrutAnnuel.getColumnIndex()) + (aRow.getRowNum() + 1) + "*0.78");
			ExcelUtil.setStyle(this.workbook, aCellNetAnnuel, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());

			XSSFCell aCellBrutMensuel = aRow.createCell(aHeaderCellBrutMensuel.getColumnIndex());
			// Monthly gross is a twelfth of the annual gross: 36000 gives 3000.
			aCellBrutMensuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellBrutAnnuel.getColumnIndex()) + (aRow.getRowNum() + 1) + "/12");
			ExcelUtil.setStyle(this.workbook, aCellBrutMensuel, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());

			XSSFCell aCellNetMensuel = aRow.createCell(aHeaderCellNetMensuel.getColumnIndex());
			// Monthly net divides Net Annuel, not Brut Mensuel: 28080 / 12 = 2340.
			aCellNetMensuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellNetAnnuel.getColumnIndex()) + (aRow.getRowNum() + 1) + "/12");
			ExcelUtil.setStyle(this.workbook, aCellNetMensuel, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());

			XSSFCell aCellPercentage = aRow.createCell(aHeaderCellPercentage.getColumnIndex());
			// The percentage is a stored value, not derived from the salaries. It is the factor
			// later used to split tax and expenses.
			aCellPercentage.setCellValue(aContributor.getPercentageFromTotalPrimitive(0));
			ExcelUtil.setStyle(this.workbook, aCellPercentage, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());
		}

		// With no contributor the totals sum the header row instead, whose text counts as 0.
		if (this.rowIndexStartContributor == -1) {
			this.rowIndexStartContributor = this.rowIndexEndContributor = aHeaderRow.getRowNum();
		}

		// Total
		XSSFRow aTotalRow = this.expenseSheet.createRow(this.expenseSheet.getLastRowNum() + 1);

		// The Total row sits directly under the last contributor row, or under the header when the
		// list is empty.
		XSSFCell aTotalCellName = aTotalRow.createCell(aHeaderCellName.getColumnIndex());
		aTotalCellName.setCellValue("Total");
		ExcelUtil.setStyle(this.workbook, aTotalCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aTotalCellBrutAnnuel = aTotalRow.createCell(aHeaderCellBrutAnnuel.getColumnIndex());
		// Each total is a SUM over the same column from the first to the last contributor row. For
		// 0-based rows 1 to 3, the range covers sheet rows 2 to 4.
		aTotalCellBrutAnnuel
				.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellBrutAnnuel.getColumnIndex()) + (this.rowIndexStartContributor + 1) + ":" + ExcelUtil.getColumnName(aHeaderCellBrutAnnuel.getColumnIndex()) + (this.rowIndexEndContributor + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellBrutAnnuel, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aTotalCellNetAnnuel = aTotalRow.createCell(aHeaderCellNetAnnuel.getColumnIndex());
		aTotalCellNetAnnuel.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellNetAnnuel.getColumnIndex()) + (this.rowIndexStartContributor + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellNetAnnuel.getColumnIndex()) + (this.rowIndexEndContributor + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellNetAnnuel, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aTotalCellBrutMensuel = aTotalRow.createCell(aHeaderCellBrutMensuel.getColumnIndex());
		aTotalCellBrutMensuel.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellBrutMensuel.getColumnIndex()) + (this.rowIndexStartContributor + 1) + ":" + ExcelUtil.getColumnName(aHeaderCellBrutMensuel.getColumnIndex())
				+ (this.rowIndexEndContributor + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellBrutMensuel, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aTotalCellNetMensuel = aTotalRow.createCell(aHeaderCellNetMensuel.getColumnIndex());
		aTotalCellNetMensuel.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellNetMensuel.getColumnIndex()) + (this.rowIndexStartContributor + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellNetMensuel.getColumnIndex()) + (this.rowIndexEndContributor + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellNetMensuel, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aTotalCellPercentage = aTotalRow.createCell(aHeaderCellPercentage.getColumnIndex());
		// Summing the Percentage column shows the combined share of all contributors.
		aTotalCellPercentage.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellPercentage.getColumnIndex()) + (this.rowIndexStartContributor + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellPercentage.getColumnIndex()) + (this.rowIndexEndContributor + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellPercentage, this.workbook.createCellStyle(), this.valueFont, null);
	}

	/**
	 * Writes the income tax table one blank row below the contributors. Its header holds the tax
	 * figures plus one column per contributor, named after them. A single content row follows with
	 * the taxable amount and annual tax from TaxData, and formulas for monthly tax, the tax rate
	 * and each contributor's monthly share of the tax.
	 */
	private void processTax() {
		// Header
		XSSFRow aHeaderRow = this.createExpenseRow(1);

		// The header row is fresh, so Imposable lands at column 0, IR at 1, IR Mensuel at 2 and
		// Percentage at 3.
		XSSFCell aHeaderCellImposable = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellImposable.setCellValue("Imposable");
		ExcelUtil.setStyle(this.workbook, aHeaderCellImposable, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellIR = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellIR.setCellValue("IR");
		ExcelUtil.setStyle(this.workbook, aHeaderCellIR, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellIRMensuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellIRMensuel.setCellValue("IR Mensuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellIRMensuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellPercentage = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellPercentage.setCellValue("Percentage");
		// Contributor share columns start right after this one, and the after-tax table relies on
		// that to locate a contributor's tax.
		this.columnIndexTaxPercentage = aHeaderCellPercentage.getColumnIndex();
		ExcelUtil.setStyle(this.workbook, aHeaderCellPercentage, this.workbook.createCellStyle(), this.titleFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			// Contributor name columns are appended in list order starting at column 4.
			XSSFCell aHeaderCellIRContributorAmount = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
			aHeaderCellIRContributorAmount.setCellValue(aContributor.getName());
			ExcelUtil.setStyle(this.workbook, aHeaderCellIRContributorAmount, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());
		}

		// Content
		XSSFRow aRow = this.createExpenseRow();
		// Stored so that the after-tax table can refer to the contributor shares on this row.
		this.rowIndexTax = aRow.getRowNum();

		XSSFCell aCellImposable = aRow.createCell(aHeaderCellImposable.getColumnIndex());
		// TaxData amounts are converted with doubleValue() because numeric cells hold doubles.
		aCellImposable.setCellValue(this.tax.getNetTaxable().doubleValue());
		ExcelUtil.setStyle(this.workbook, aCellImposable, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aCellIR = aRow.createCell(aHeaderCellIR.getColumnIndex());
		aCellIR.setCellValue(this.tax.getAnnualTax().doubleValue());
		ExcelUtil.setStyle(this.workbook, aCellIR, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aCellIRMensuel = aRow.createCell(aHeaderCellIRMensuel.getColumnIndex());
		aCellIRMensuel.setCellValue(this.tax.getMonthlyTax().doubleValue());
		// The formula makes this cell IR / 12: an annual tax of 3600 gives 300.
		aCellIRMensuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellIR.getColumnIndex()) + (aRow.getRowNum() + 1) + "/12");
		ExcelUtil.setStyle(this.workbook, aCellIRMensuel, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aCellPercentage = aRow.createCell(aHeaderCellPercentage.getColumnIndex());
		aCellPercentage.setCellValue(this.tax.getPercentage().doubleValue());
		// The tax rate is IR divided by Imposable: 3600 on 30000 gives 0.12.
		aCellPercentage.setCellFormula(ExcelUtil.getColumnName(aHeaderCellIR.getColumnIndex()) + (aRow.getRowNum() + 1) + "/" + ExcelUtil.getColumnName(aHeaderCellImposable.getColumnIndex()) + (aRow.getRowNum() + 1));
		ExcelUtil.setStyle(this.workbook, aCellPercentage, this.workbook.createCellStyle(), this.valueFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			// After the four fixed cells getLastCellNum is 4, so contributor i lands at column 4 +
			// i, under its name in the header.
			XSSFCell aCellIRContributorAmount = aRow.createCell(aRow.getLastCellNum() == -1 ? 0 : aRow.getLastCellNum());
			// The share is IR Mensuel times the contributor's Percentage, read from contributor
			// table row rowIndexStartContributor + i. With 300 monthly tax and a percentage of
			// 0.6, the cell shows 180.
			aCellIRContributorAmount.setCellFormula(ExcelUtil.getColumnName(aHeaderCellIRMensuel.getColumnIndex()) + (aRow.getRowNum() + 1) + "*" + ExcelUtil.getColumnName(this.columnIndexContributorPercentage)
					+ (this.rowIndexStartContributor + contributorIndex + 1));
			ExcelUtil.setStyle(this.workbook, aCellIRContributorAmount, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());
		}
	}

	// Calcule le reste après impot
	private void processContributorsAfterTax() {
		// Header
		XSSFRow aHeaderRow = this.createExpenseRow(1);

		// Columns are Name at 0 and Net Apres IR at 1.
		XSSFCell aHeaderCellName = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellName.setCellValue("Name");
		ExcelUtil.setStyle(this.workbook, aHeaderCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNetApresIR = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		// Stored for the last table, which subtracts shared expenses from this column.
		this.columnIndexContributorNetMensuelAfterTax = aHeaderCellNetApresIR.getColumnIndex();
		aHeaderCellNetApresIR.setCellValue("Net Apres IR");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNetApresIR, this.workbook.createCellStyle(), this.titleFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			XSSFRow aRow = this.createExpenseRow();
			// The start is set once and the end follows each row, bracketing the after-tax rows
			// for the total and for the last table.
			if (this.rowIndexStartContributorAfterTax == -1) {
				this.rowIndexStartContributorAfterTax = aRow.getRowNum();
			}
			this.rowIndexEndContributorAfterTax = aRow.getRowNum();

			XSSFCell aCellName = aRow.createCell(aHeaderCellName.getColumnIndex());
			aCellName.setCellValue(aContributor.getName());
			ExcelUtil.setStyle(this.workbook, aCellName, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());

			XSSFCell aCellNetApresIR = aRow.createCell(aHeaderCellNetApresIR.getColumnIndex());
			// Net after tax is the contributor's Net Mensuel, from contributor row
			// rowIndexStartContributor + i, minus the contributor's tax share, from the tax row at
			// column columnIndexTaxPercentage + 1 + i. A net of 2340 minus 180 gives 2160. The
			// index arithmetic holds only while every table lists contributors in the same order.
			aCellNetApresIR.setCellFormula(ExcelUtil.getColumnName(this.columnIndexContributorNetMensuel) + (this.rowIndexStartContributor + 1 + contributorIndex) + "-"
					+ ExcelUtil.getColumnName(this.columnIndexTaxPercentage + 1 + contributorIndex) + (this.rowIndexTax + 1));
			ExcelUtil.setStyle(this.workbook, aCellNetApresIR, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());
		}

		// With no contributor the totals sum the header row instead, whose text counts as 0.
		if (this.rowIndexStartContributorAfterTax == -1) {
			this.rowIndexStartContributorAfterTax = this.rowIndexEndContributorAfterTax = aHeaderRow.getRowNum();
		}

		// Total
		XSSFRow aTotalRow = this.expenseSheet.createRow(this.expenseSheet.getLastRowNum() + 1);

		XSSFCell aTotalCellName = aTotalRow.createCell(aHeaderCellName.getColumnIndex());
		aTotalCellName.setCellValue("Total");
		ExcelUtil.setStyle(this.workbook, aTotalCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aTotalCellNetApresIR = aTotalRow.createCell(aHeaderCellNetApresIR.getColumnIndex());
		// Sums Net Apres IR over the after-tax rows, or over the header row when there are no
		// contributors.
		aTotalCellNetApresIR.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellNetApresIR.getColumnIndex()) + (this.rowIndexStartContributorAfterTax + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellNetApresIR.getColumnIndex()) + (this.rowIndexEndContributorAfterTax + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellNetApresIR, this.workbook.createCellStyle(), this.valueFont, null);

	}

	/**
	 * Writes the expense table one blank row below. It has one row per active expense with
	 * quantity, unit amount, annual and monthly totals and each contributor's monthly share, then
	 * a Total row. It records the Montant Mensuel column and the Total row for the final table.
	 * Inactive expenses get no row, so expense rows do not match list positions.
	 */
	private void processExpenses() throws Exception {
		// Header
		XSSFRow aHeaderRow = this.createExpenseRow(1);

		// Header columns are Category 0, Dépense 1, Nombre 2, Nominal 3, Montant Annuel 4 and
		// Montant Mensuel 5.
		XSSFCell aHeaderCellCategory = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellCategory.setCellValue("Category");
		ExcelUtil.setStyle(this.workbook, aHeaderCellCategory, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellDepense = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellDepense.setCellValue("Dépense");
		ExcelUtil.setStyle(this.workbook, aHeaderCellDepense, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNumber = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellNumber.setCellValue("Nombre");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNumber, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNominal = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellNominal.setCellValue("Nominal");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNominal, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellMontantAnnuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellMontantAnnuel.setCellValue("Montant Annuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellMontantAnnuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellMontantMensuel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		this.columnIndexExpenseMensuelAmount = aHeaderCellMontantMensuel.getColumnIndex();
		aHeaderCellMontantMensuel.setCellValue("Montant Mensuel");
		ExcelUtil.setStyle(this.workbook, aHeaderCellMontantMensuel, this.workbook.createCellStyle(), this.titleFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			// Contributor columns are placed by explicit index, Montant Mensuel + 1 + i (6, 7 and
			// so on), rather than appended, so content and total rows address them the same way.
			XSSFCell aHeaderCellContributorAmount = aHeaderRow.createCell(aHeaderCellMontantMensuel.getColumnIndex() + 1 + contributorIndex);
			aHeaderCellContributorAmount.setCellValue(aContributor.getName());
			ExcelUtil.setStyle(this.workbook, aHeaderCellContributorAmount, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());
		}

		// Content
		for (int expenseIndex = 0; expenseIndex < this.expenses.size(); expenseIndex++) {
			ExpenseData anExpense = this.expenses.get(expenseIndex);
			// Expenses whose type is not active are skipped entirely and leave no row.
			if (anExpense.getExpenseType().isActivePrimitive(true)) {
				// The category colour styles the expense cells of the row, while the contributor
				// share cells use each contributor's own colour.
				Color aColor = anExpense.getExpenseType().getForeignCategoryEntity().getColor();
				XSSFRow aRow = this.createExpenseRow();
				// rowIndexEndExpense is updated before the contributor formulas below, which read
				// it as the current row.
				if (this.rowIndexStartExpense == -1) {
					this.rowIndexStartExpense = aRow.getRowNum();
				}
				this.rowIndexEndExpense = aRow.getRowNum();

				XSSFCell aCellCategory = aRow.createCell(aHeaderCellCategory.getColumnIndex());
				ExcelUtil.setStyle(this.workbook, aCellCategory, this.workbook.createCellStyle(), this.titleFont, aColor);
				aCellCategory.setCellValue(anExpense.getExpenseType().getForeignCategoryEntity().getName());

				XSSFCell aCellDepense = aRow.createCell(aHeaderCellDepense.getColumnIndex());
				aCellDepense.setCellValue(anExpense.getExpenseType().getName());
				ExcelUtil.setStyle(this.workbook, aCellDepense, this.workbook.createCellStyle(), this.titleFont, aColor);

				XSSFCell aCellNumber = aRow.createCell(aHeaderCellNumber.getColumnIndex());
				aCellNumber.setCellValue(anExpense.getExpenseType().getNumberPrimitive(0d));
				ExcelUtil.setStyle(this.workbook, aCellNumber, this.workbook.createCellStyle(), this.valueFont, aColor);

				XSSFCell aCellNominal = aRow.createCell(aHeaderCellNominal.getColumnIndex());
				aCellNominal.setCellValue(anExpense.getExpenseType().getNominalPrimitive(0d));
				ExcelUtil.setStyle(this.workbook, aCellNominal, this.workbook.createCellStyle(), this.valueFont, aColor);

				XSSFCell aCellMontantAnnuel = aRow.createCell(aHeaderCellMontantAnnuel.getColumnIndex());
				// The annual amount is Nominal times Nombre: 12 payments of 50 give 600.
				aCellMontantAnnuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellNominal.getColumnIndex()) + (aRow.getRowNum() + 1) + "*" + ExcelUtil.getColumnName(aHeaderCellNumber.getColumnIndex()) + (aRow.getRowNum() + 1));
				ExcelUtil.setStyle(this.workbook, aCellMontantAnnuel, this.workbook.createCellStyle(), this.valueFont, aColor);

				XSSFCell aCellMontantMensuel = aRow.createCell(aHeaderCellMontantMensuel.getColumnIndex());
				// The monthly amount is a twelfth of the annual one: 600 gives 50.
				aCellMontantMensuel.setCellFormula(ExcelUtil.getColumnName(aHeaderCellMontantAnnuel.getColumnIndex()) + (aRow.getRowNum() + 1) + "/12");
				ExcelUtil.setStyle(this.workbook, aCellMontantMensuel, this.workbook.createCellStyle(), this.valueFont, aColor);

				for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
					ContributorEntity aContributor = this.contributors.get(contributorIndex);
					XSSFCell aCellContributorAmount = aRow.createCell(aHeaderCellMontantMensuel.getColumnIndex() + 1 + contributorIndex);
					// rowIndexEndExpense equals the current row here, so the share is this row's
					// Montant Mensuel times the contributor's percentage: 50 at 0.4 gives 20.
					aCellContributorAmount.setCellFormula(ExcelUtil.getColumnName(aHeaderCellMontantMensuel.getColumnIndex()) + (this.rowIndexEndExpense + 1) + "*" + ExcelUtil.getColumnName(this.columnIndexContributorPercentage)
							+ (this.rowIndexStartContributor + contributorIndex + 1));
					ExcelUtil.setStyle(this.workbook, aCellContributorAmount, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());
				}
			}
		}

		// With no active expense the totals sum the header row instead, whose text counts as 0.
		if (this.rowIndexStartExpense == -1) {
			this.rowIndexStartExpense = this.rowIndexEndExpense = aHeaderRow.getRowNum();
		}

		// Total Expense
		XSSFRow aTotalExpenseRow = this.createExpenseRow();
		// Stored so that the final table can subtract each contributor's total share. The Total
		// row follows the last expense row with no gap.
		this.rowIndexExpenseTotal = aTotalExpenseRow.getRowNum();

		// The label goes in the Dépense column; Category, Nombre and Nominal get no total.
		XSSFCell aTotalExpenseCellDepense = aTotalExpenseRow.createCell(aHeaderCellDepense.getColumnIndex());
		aTotalExpenseCellDepense.setCellValue("Total");
		ExcelUtil.setStyle(this.workbook, aTotalExpenseCellDepense, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aTotalExpenseCellMontantAnnuel = aTotalExpenseRow.createCell(aHeaderCellMontantAnnuel.getColumnIndex());
		// Sums Montant Annuel over the active expense rows, or over the header row when none are
		// active.
		aTotalExpenseCellMontantAnnuel.setCellFormula(
				"SUM(" + ExcelUtil.getColumnName(aHeaderCellMontantAnnuel.getColumnIndex()) + (this.rowIndexStartExpense + 1) + ":" + ExcelUtil.getColumnName(aHeaderCellMontantAnnuel.getColumnIndex()) + (this.rowIndexEndExpense + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalExpenseCellMontantAnnuel, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aTotalExpenseCellMontantMensuel = aTotalExpenseRow.createCell(aHeaderCellMontantMensuel.getColumnIndex());
		aTotalExpenseCellMontantMensuel.setCellFormula(
				"SUM(" + ExcelUtil.getColumnName(aHeaderCellMontantMensuel.getColumnIndex()) + (this.rowIndexStartExpense + 1) + ":" + ExcelUtil.getColumnName(aHeaderCellMontantMensuel.getColumnIndex()) + (this.rowIndexEndExpense + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalExpenseCellMontantMensuel, this.workbook.createCellStyle(), this.titleFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			XSSFCell aTotalExpenseCellContributorAmount = aTotalExpenseRow.createCell(aHeaderCellMontantMensuel.getColumnIndex() + 1 + contributorIndex);
			// Each contributor's total sums that contributor's own share column over the expense
			// rows, giving the monthly share of all active expenses.
			aTotalExpenseCellContributorAmount.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellMontantMensuel.getColumnIndex() + contributorIndex + 1) + (this.rowIndexStartExpense + 1) + ":"
					+ ExcelUtil.getColumnName(aHeaderCellMontantMensuel.getColumnIndex() + contributorIndex + 1) + (this.rowIndexEndExpense + 1) + ")");
			ExcelUtil.setStyle(this.workbook, aTotalExpenseCellContributorAmount, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());
		}

	}

	// Calcule le reste après Dépense communes
	private void processContributorsAfterCommun() {
		// Header
		XSSFRow aHeaderRow = this.createExpenseRow(1);

		// Columns are Name at 0, Net Apres Dépenses communes at 1 and Net Apres Dépenses
		// personnelles at 2.
		XSSFCell aHeaderCellName = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellName.setCellValue("Name");
		ExcelUtil.setStyle(this.workbook, aHeaderCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNetApresCommun = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellNetApresCommun.setCellValue("Net Apres Dépenses communes");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNetApresCommun, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aHeaderCellNetApresPersonnel = aHeaderRow.createCell(aHeaderRow.getLastCellNum() == -1 ? 0 : aHeaderRow.getLastCellNum());
		aHeaderCellNetApresPersonnel.setCellValue("Net Apres Dépenses personnelles");
		ExcelUtil.setStyle(this.workbook, aHeaderCellNetApresPersonnel, this.workbook.createCellStyle(), this.titleFont, null);

		for (int contributorIndex = 0; contributorIndex < this.contributors.size(); contributorIndex++) {
			ContributorEntity aContributor = this.contributors.get(contributorIndex);
			XSSFRow aRow = this.createExpenseRow();
			// The start is set once and the end follows each row, bracketing the rows that the
			// totals sum.
			if (this.rowIndexStartContributorAfterCommun == -1) {
				this.rowIndexStartContributorAfterCommun = aRow.getRowNum();
			}
			this.rowIndexEndContributorAfterCommun = aRow.getRowNum();

			XSSFCell aCellName = aRow.createCell(aHeaderCellName.getColumnIndex());
			aCellName.setCellValue(aContributor.getName());
			ExcelUtil.setStyle(this.workbook, aCellName, this.workbook.createCellStyle(), this.titleFont, aContributor.getColor());

			XSSFCell aCellNetApresCommun = aRow.createCell(aHeaderCellNetApresCommun.getColumnIndex());
			// Net after common expenses is the after-tax net from row
			// rowIndexStartContributorAfterTax + i, minus the contributor's total share from the
			// expense Total row at column columnIndexExpenseMensuelAmount + 1 + i. For example,
			// 2160 minus 20 gives 2140.
			aCellNetApresCommun.setCellFormula(ExcelUtil.getColumnName(this.columnIndexContributorNetMensuelAfterTax) + (this.rowIndexStartContributorAfterTax + 1 + contributorIndex) + "-"
					+ ExcelUtil.getColumnName(this.columnIndexExpenseMensuelAmount + 1 + contributorIndex) + (this.rowIndexExpenseTotal + 1));
			ExcelUtil.setStyle(this.workbook, aCellNetApresCommun, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());

			XSSFCell aCellNetApresPersonnel = aRow.createCell(aHeaderCellNetApresPersonnel.getColumnIndex());
			// Unlike its neighbour this cell holds a stored value from the contributor, not a
			// formula, so it does not follow edits made elsewhere in the sheet.
			aCellNetApresPersonnel.setCellValue(aContributor.getRestAfterPersonalPrimitive(0));
			ExcelUtil.setStyle(this.workbook, aCellNetApresPersonnel, this.workbook.createCellStyle(), this.valueFont, aContributor.getColor());
		}

		// With no contributor the totals sum the header row instead, whose text counts as 0.
		if (this.rowIndexStartContributorAfterCommun == -1) {
			this.rowIndexStartContributorAfterCommun = this.rowIndexEndContributorAfterCommun = aHeaderRow.getRowNum();
		}

		// Total
		XSSFRow aTotalRow = this.expenseSheet.createRow(this.expenseSheet.getLastRowNum() + 1);

		XSSFCell aTotalCellName = aTotalRow.createCell(aHeaderCellName.getColumnIndex());
		aTotalCellName.setCellValue("Total");
		ExcelUtil.setStyle(this.workbook, aTotalCellName, this.workbook.createCellStyle(), this.titleFont, null);

		XSSFCell aTotalCellNetApresCommun = aTotalRow.createCell(aHeaderCellNetApresCommun.getColumnIndex());
		// Both totals sum their column over the contributor rows, or over the header row when
		// there are no contributors.
		aTotalCellNetApresCommun.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellNetApresCommun.getColumnIndex()) + (this.rowIndexStartContributorAfterCommun + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellNetApresCommun.getColumnIndex()) + (this.rowIndexEndContributorAfterCommun + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellNetApresCommun, this.workbook.createCellStyle(), this.valueFont, null);

		XSSFCell aTotalCellNetApresPersonnel = aTotalRow.createCell(aHeaderCellNetApresPersonnel.getColumnIndex());
		aTotalCellNetApresPersonnel.setCellFormula("SUM(" + ExcelUtil.getColumnName(aHeaderCellNetApresPersonnel.getColumnIndex()) + (this.rowIndexStartContributorAfterCommun + 1) + ":"
				+ ExcelUtil.getColumnName(aHeaderCellNetApresPersonnel.getColumnIndex()) + (this.rowIndexEndContributorAfterCommun + 1) + ")");
		ExcelUtil.setStyle(this.workbook, aTotalCellNetApresPersonnel, this.workbook.createCellStyle(), this.valueFont, null);
	}

}
