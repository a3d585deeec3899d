package com.taldevia.expenses.backend;

import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.ExpenseEntity;
import com.taldevia.expenses.backend.domain.ExpenseEntity_Type;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.ExpenseService;
import com.taldevia.expenses.backend.service.UserService;

import java.io.File;
import java.io.FileFilter;
import java.util.TreeSet;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableCaching
@EnableSwagger2
public class ExpensesBackendCustomApplication extends ExpensesBackendApplication {
	/**
	 * Initialization method
	 */
	protected static  void initialize(String[] args) throws Exception {
		initialize(args, ExpensesBackendCustomApplication.class);
		
		final UserService userService = BackEndModel.getInstance().getEntity("user").getService();
		final UserEntity owner = userService.findByLogin(new Email("test@test.com"));
		
		final ExpenseService expenseService = BackEndModel.getInstance().getEntity("expense").getService();
		// The path is relative to the working directory. If the directory is missing, listFiles
		// returns null and the loop below throws NullPointerException.
		final File aDirectory = new File("platform/data");
		final FileFilter aFilter = new FileFilter(){
			@Override
			public boolean accept(File aFile) {
				return (aFile.getName().endsWith(".xlsx"));
			}};
		for (File aFile : aDirectory.listFiles(aFilter)){
			System.out.println(aFile.getPath());
			// The workbook is closed in the finally block even when the import fails. An exception
			// still ends the loop, so the remaining files are not imported.
			final XSSFWorkbook aWorkbook = new XSSFWorkbook(aFile);
			try {
				final ExcelExpensesImporter anImporter = new ExcelExpensesImporter("expenses", aWorkbook.getSheetAt(0));
				final TreeSet<ExcelExpensesImporter.ExcelExpense> aDatas = anImporter.processImport();
				// Holds the previous saved line of the same file, in identifier order, because the
				// importer returns a sorted set. It resets to null for each new file.
				ExpenseEntity lastExpense = null;
				for (ExcelExpensesImporter.ExcelExpense aData : aDatas){
					// Looking up by owner and identifier first means re-importing the same file
					// updates the existing rows instead of adding copies.
					ExpenseEntity anExpense = expenseService.findByOwnerAndIdentifier(owner, aData.getIdentifier());
					if (anExpense==null){
						anExpense = BackEndModel.getInstance().createEntity("expense");
						}
					anExpense.setOwner(owner);
					anExpense.setDate(aData.getDate());
					anExpense.setIdentifier(aData.getIdentifier());
					anExpense.setLabel(aData.getLabel());
					// A present credit takes precedence. If neither credit nor debit is set, the
					// type becomes DEBIT with a null amount.
					if (aData.getCredit()!=null){
						anExpense.setType(ExpenseEntity_Type.CREDIT);
						anExpense.setAmount(aData.getCredit());
					}else{
						anExpense.setType(ExpenseEntity_Type.DEBIT);
						anExpense.setAmount(aData.getDebit());
					}
					anExpense.setDetail(aData.getDetail());
					anExpense.setSoldeBefore(aData.getSoldeBefore());
					anExpense.setSoldeAfter(aData.getSoldeAfter());
					// Fill missing balances from the previous line or from the amount
					if ((anExpense.getSoldeBefore()==null)&&(anExpense.getSoldeAfter()==null)){
						// Chains balances across lines: the new before-balance is the previous
						// line's after-balance. On the first line of a file both balances stay
						// null, and the next two rules skip it.
						if (lastExpense!=null){
							anExpense.setSoldeBefore(lastExpense.getSoldeAfter());
						}
					}
					// The amount is added whatever the type. For example, before 100 with amount
					// -20 gives after 80, and with amount 20 gives after 120. A null amount throws
					// NullPointerException on unboxing.
					if ((anExpense.getSoldeBefore()!=null)&&(anExpense.getSoldeAfter()==null)){
						anExpense.setSoldeAfter(anExpense.getSoldeBefore()+anExpense.getAmount());
					}
					// Inverse of the rule above. For example, after 80 with amount -20 gives
					// before 100.
					if ((anExpense.getSoldeBefore()==null)&&(anExpense.getSoldeAfter()!=null)){
						anExpense.setSoldeBefore(anExpense.getSoldeAfter()-anExpense.getAmount());
					}
					// The saved entity is assigned back so that lastExpense carries the stored
					// version's after-balance to the next line.
					anExpense = BackEndModel.getInstance().saveEntity(anExpense);
					lastExpense = anExpense;
				}
			} finally {
				aWorkbook.close();
			}
		}
	}
	
	/**
	 * Entry point: startup and the full spreadsheet import both run before main returns.
	 */
	public static void main(String[] args) throws Exception {
		initialize(args);
	}
}
