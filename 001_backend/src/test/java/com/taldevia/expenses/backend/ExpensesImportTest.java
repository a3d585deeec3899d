/*
 * Tests the spreadsheet importer and the custom start that imports spreadsheets for an existing
 * user. A helper builds Apache POI workbooks in memory from a header and rows of plain Java
 * values. The first two tests hand that workbook's first sheet straight to the importer. The third
 * writes two workbooks as .xlsx files into the data folder and runs the custom application's
 * initialize twice. It relies on the shared test backend, because the user it saves and the
 * expenses it reads go through the same backend model and in-memory database.
 */
package com.taldevia.expenses.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.ExpenseEntity;
import com.taldevia.expenses.backend.domain.ExpenseEntity_Type;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.ExpenseService;
import com.taldevia.expenses.backend.service.UserService;

/**
 * The expenses import: the importer on a sheet, and the custom start on platform/data (surefire runs
 * in target/test-run, so that is target/test-run/platform/data).
 */
class ExpensesImportTest {
	/**
	 * The importer finds its values by these column titles. A row may be shorter than this header,
	 * and the trailing cells it lacks are simply not created.
	 */
	static final String[] HEADER = { "SoldeBefore", "SoldeAfter", "Date", "Numéro d'opération", "Libellé", "Débit", "Crédit", "Détail" };

	/**
	 * A workbook whose first sheet has the header and one row for each line (null leaves a cell out).
	 */
	static XSSFWorkbook workbook(final String[] aHeader, final Object[]... aLines) {
		final XSSFWorkbook aWorkbook = new XSSFWorkbook();
		// One shared style gives date cells a day/month/year format, so POI recognises them as
		// dates rather than plain numbers.
		final XSSFCellStyle aDateStyle = aWorkbook.createCellStyle();
		aDateStyle.setDataFormat(aWorkbook.getCreationHelper().createDataFormat().getFormat("dd/mm/yyyy"));
		final XSSFRow aHeaderRow = aWorkbook.createSheet("Export").createRow(0);
		for (int c = 0; c < aHeader.length; c++) {
			aHeaderRow.createCell(c).setCellValue(aHeader[c]);
		}
		for (int r = 0; r < aLines.length; r++) {
			// Data rows start at index 1 because row 0 holds the header.
			final XSSFRow aRow = aWorkbook.getSheetAt(0).createRow(r + 1);
			for (int c = 0; c < aLines[r].length; c++) {
				final Object aValue = aLines[r][c];
				// A null value creates no cell at all, so the importer sees a blank position. None
				// of the branches below runs for it, so the null cell reference is never used.
				final XSSFCell aCell = aValue == null ? null : aRow.createCell(c);
				if (aValue instanceof Number) {
					aCell.setCellValue(((Number) aValue).doubleValue());
				} else if (aValue instanceof Date) {
					aCell.setCellValue((Date) aValue);
					aCell.setCellStyle(aDateStyle);
				} else if (aValue != null) {
					// Any other value must be a String, or the cast fails. Amounts meant as text,
					// such as "1 234,50", are therefore passed as strings.
					aCell.setCellValue((String) aValue);
				}
			}
		}
		return aWorkbook;
	}

	@Test
	void theImporterReadsEachLineInIdentifierOrder() throws Exception {
		final Date aDate = new Date(1700000000000L);
		// The three rows come out of identifier order, and the last repeats the identifier of the
		// second. The test expects two results sorted by identifier, keeping the first-seen
		// "Salary" line for the repeated identifier and dropping the later one.
		final List<ExcelExpensesImporter.ExcelExpense> aLines = new ArrayList<>(new ExcelExpensesImporter("expenses", workbook(HEADER,
				new Object[] { null, "1 234,50", aDate, "OPERATIO0002", "Rent", 800, "", "monthly" },
				new Object[] { 100, null, aDate, "OPERATIO0001", "Salary", null, 2500.5 },
				new Object[] { null, null, aDate, "OPERATIO0001", "Duplicate", 1 }).getSheetAt(0)).processImport());
		assertEquals(2, aLines.size());
		// The identifier is expected without the leading text of its cell, so "OPERATIO0001" reads
		// as "0001".
		assertEquals("0001", aLines.get(0).getIdentifier());
		assertEquals("Salary", aLines.get(0).getLabel());
		assertEquals(100.0, aLines.get(0).getSoldeBefore());
		assertEquals(2500.5, aLines.get(0).getCredit());
		// A position with no cell, or a row too short to reach the detail column, comes back as
		// null rather than zero.
		assertNull(aLines.get(0).getDebit());
		assertNull(aLines.get(0).getDetail());
		assertEquals(aDate, aLines.get(0).getDate());
		// The text "1 234,50", with a space between thousands and a comma before the decimals, is
		// expected to read as 1234.5.
		assertEquals(1234.5, aLines.get(1).getSoldeAfter());
		assertEquals(800.0, aLines.get(1).getDebit());
		// An empty string in the credit column counts as no credit.
		assertNull(aLines.get(1).getCredit());
		assertEquals("monthly", aLines.get(1).getDetail());
	}

	@Test
	void aMissingRequiredColumnStopsTheImport() {
		// The header lacks the label column, so processImport must fail, and its message must name
		// that column.
		final Exception anError = assertThrows(Exception.class, () -> new ExcelExpensesImporter("expenses",
				workbook(new String[] { "Date", "Numéro d'opération", "Débit" }, new Object[] { new Date(), "OPERATIO0001", 5 }).getSheetAt(0)).processImport());
		assertTrue(anError.getMessage().contains("Libellé"), anError.getMessage());
	}

	@Test
	void theCustomStartImportsPlatformDataOnce() throws Exception {
		// Starting the test backend first brings up the backend model used by the user save and
		// the later lookups.
		TestBackend.start();
		final UserService aUsers = BackEndModel.getInstance().getEntity("user").getService();
		final UserEntity aUser = new UserEntity();
		aUser.setLogin(new Email("test@test.com"));
		aUser.setPassword("secret");
		// The expenses are imported for this user, so the user must exist before the custom start
		// runs.
		BackEndModel.getInstance().saveEntity(aUser);
		// This relative path is resolved against the working directory of the test run.
		final File aFolder = new File("platform/data");
		aFolder.mkdirs();
		final Date aDate = new Date();
		try (FileOutputStream anOut = new FileOutputStream(new File(aFolder, "a.xlsx"))) {
			workbook(HEADER, new Object[] { 100, null, aDate, "OPERATIO0001", "Salary", null, 50 },
					new Object[] { null, null, aDate, "OPERATIO0002", "Shop", 20 },
					new Object[] { null, 200, aDate, "OPERATIO0003", "Rent", 30 }).write(anOut);
		}
		try (FileOutputStream anOut = new FileOutputStream(new File(aFolder, "b.xlsx"))) {
			workbook(HEADER, new Object[] { null, null, aDate, "OPERATIO0004", "Gift", null, 10 }).write(anOut);
		}
		// Port 0 lets Spring Boot pick any free port. The same H2 URL as the test backend keeps
		// everything in one in-memory database, and DB_CLOSE_DELAY=-1 keeps that database alive
		// while the JVM runs.
		final String[] anArgs = { "--server.port=0", "--spring.datasource.url=jdbc:h2:mem:expenses;DB_CLOSE_DELAY=-1" };
		ExpensesBackendCustomApplication.initialize(anArgs);
		// Running the start a second time over the same files must not import their lines again.
		ExpensesBackendCustomApplication.initialize(anArgs);
		final ExpenseService anExpenses = BackEndModel.getInstance().getEntity("expense").getService();
		final UserEntity anOwner = aUsers.findByLogin(new Email("test@test.com"));
		// Three lines come from a.xlsx and one from b.xlsx, each stored once despite the two
		// starts.
		assertEquals(4, anExpenses.findByOwner(anOwner).size());
		final ExpenseEntity aCredit = anExpenses.findByOwnerAndIdentifier(anOwner, "0001");
		assertEquals(ExpenseEntity_Type.CREDIT, aCredit.getType());
		// The credit line starts at 100 and adds its credit of 50, giving 150.
		assertEquals(150.0, aCredit.getSoldeAfter());
		final ExpenseEntity aDebit = anExpenses.findByOwnerAndIdentifier(anOwner, "0002");
		assertEquals(ExpenseEntity_Type.DEBIT, aDebit.getType());
		// The next line in the same file has no balance of its own. It is expected to start from
		// the 150 the credit line ended on and to end on 170, the value the third line then starts
		// from.
		assertEquals(150.0, aDebit.getSoldeBefore());
		assertEquals(170.0, aDebit.getSoldeAfter());
		assertEquals(170.0, anExpenses.findByOwnerAndIdentifier(anOwner, "0003").getSoldeBefore());
		// The line of b.xlsx gets no carried balance, so balances are expected to chain only
		// within one file.
		assertNull(anExpenses.findByOwnerAndIdentifier(anOwner, "0004").getSoldeBefore());
	}
}
