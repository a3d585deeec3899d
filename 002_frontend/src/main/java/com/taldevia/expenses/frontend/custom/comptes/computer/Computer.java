/*
 * Works out each contributor's salary figures, their share of the household's monthly net, and
 * what is left after shared and personal expenses, then saves the results. The public
 * compute(ContributorEntity) drives the flow: it sets the salary fields, then sums monthly net
 * salaries over every contributor from the data manager singleton to get the share. Next it
 * recomputes each linked expense type and contributor expense before totalling them. Expense
 * amounts read the share stored just before, so the share must be set before the per-expense
 * calls. retrieveContributorExpenses filters the global expense list by contributor id; computeTax
 * and computeNetTaxable are standalone helpers.
 */
package com.taldevia.expenses.frontend.custom.comptes.computer;

import com.taldevia.expenses.frontend.ExpensesFrontendDataManager;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.expenses.frontend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.frontend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.expenses.frontend.domain.ExpenseTypeEntity;
import com.taldevia.math.impots.IRComputor;
import com.taldevia.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Computer 
{
	/**
	 * Keeps the expenses whose foreign contributor id equals the contributor's id, with -1
	 * standing in for a missing id on either side, so an expense without a contributor id matches
	 * a contributor without an id. Returns null, not an empty list, when the global list is null
	 * or empty, and an empty list when nothing matches.
	 */
	public static List<ContributorExpenseEntity> retrieveContributorExpenses(final ContributorEntity aContributor) throws Exception
	{
		List<ContributorExpenseEntity> anAllContributorExpenses = ExpensesFrontendDataManager.getInstance().getAllContributorExpenses(); 
		
		if(!Util.isEmptyOrNull(anAllContributorExpenses))
		{
			List<ContributorExpenseEntity> aReturnContributorExpenses = new ArrayList<ContributorExpenseEntity>() ;
			
			for(ContributorExpenseEntity aContributorExpense : anAllContributorExpenses)
			{
				if(aContributorExpense.getForeignContributorIdPrimitive(-1) == aContributor.getIdPrimitive(-1))
				{
					aReturnContributorExpenses.add(aContributorExpense) ;
				}
			}
			
			return aReturnContributorExpenses ;
		}
		
		return null ;
	}
	
	/**
	 * Hands the amount to IRComputor.computeExactIR as a double, with 2 and 0.5 as its other
	 * arguments; aNetTaxable must not be null.
	 */
	public static BigDecimal computeTax(final BigDecimal aNetTaxable)
	{
		return IRComputor.computeExactIR(aNetTaxable.doubleValue(), 2, 0.5) ;
	}
	
	/**
	 * Sums annual net salaries, counting a missing one as 0, and scales the total by 0.93. For
	 * example, 20000 + 10000 = 30000 gives 27900, and an empty list gives zero.
	 */
	public static BigDecimal computeNetTaxable(final List<ContributorEntity> aContributors)
	{
		BigDecimal aNetTaxable = BigDecimal.ZERO ;
		
		for(ContributorEntity aContributor : aContributors)
		{
			aNetTaxable = aNetTaxable.add(aContributor.getAnnualNetSalaryBigDecimal(0.)) ;
		}
		
		return aNetTaxable.multiply(BigDecimal.valueOf(0.93)) ;
	}
	
	public static void compute(final ContributorEntity aContributor) throws Exception
	{
		BigDecimal annualGrossSalary = aContributor.getAnnualGrossSalaryBigDecimal(0.) ;
		BigDecimal annualNetSalary = aContributor.getAnnualNetSalaryBigDecimal(0.) ;
		BigDecimal mensualGrossSalary = aContributor.getMensualGrossSalaryBigDecimal(0.) ;
		BigDecimal mensualNetSalary = aContributor.getMensualNetSalaryBigDecimal(0.) ;
		
		// The net and monthly values read above are replaced. Net is gross × 0.78, and monthly
		// figures are annual / 12 rounded half up to cents, so gross 36000 gives net 28080,
		// monthly net 2340.00 and monthly gross 3000.00.
		annualNetSalary = annualGrossSalary.multiply(BigDecimal.valueOf(0.78)) ;
		mensualNetSalary = annualNetSalary.divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP) ;
		
		mensualGrossSalary = annualGrossSalary.divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP) ;
		
		aContributor.setAnnualGrossSalary(annualGrossSalary) ;
		aContributor.setAnnualNetSalary(annualNetSalary) ;
		
		aContributor.setMensualGrossSalary(mensualGrossSalary) ;
		aContributor.setMensualNetSalary(mensualNetSalary) ;
		
		// Totals the stored monthly net of every contributor the data manager returns, counting a
		// missing value as 0.
		List<ContributorEntity> anAllContributors = ExpensesFrontendDataManager.getInstance().getAllContributors() ;
		
		BigDecimal aTotalMensualNetSalary = BigDecimal.ZERO ;
		
		for(ContributorEntity anOtherContributor : anAllContributors)
		{
			aTotalMensualNetSalary = aTotalMensualNetSalary.add(anOtherContributor.getMensualNetSalaryBigDecimal(0.)) ;
		}
		
		// The share is a fraction rounded to two decimals, e.g. 1950 / 3000 = 0.65. While no
		// contributor has a net salary the total is zero, and so is every share.
		aContributor.setPercentageFromTotal(aTotalMensualNetSalary.signum() == 0 ? BigDecimal.ZERO : aContributor.getMensualNetSalaryBigDecimal(0.).divide(aTotalMensualNetSalary, 2, BigDecimal.ROUND_HALF_UP)) ;
		
		// Only expenses whose type exists and is active count toward this total; a type with no
		// active flag set counts as active.
		BigDecimal aTotalMaisonExpense = BigDecimal.ZERO ;
		
		List<ContributorExpenseEntity> aContributorExpenses = retrieveContributorExpenses(aContributor) ;
		
		if(!Util.isEmptyOrNull(aContributorExpenses))
		{
			for(ContributorExpenseEntity aContributorExpense : aContributorExpenses)
			{
				// The type is recomputed first so that the expense amount computed next uses the
				// type's fresh monthly amount.
				if(aContributorExpense.getForeignExpenseTypeEntity() != null)
				{
					compute(aContributorExpense.getForeignExpenseTypeEntity()) ;
				}
				
				compute(aContributorExpense) ;
				
				if(aContributorExpense.getForeignExpenseTypeEntity() != null && aContributorExpense.getForeignExpenseTypeEntity().isActivePrimitive(true))
				{
					aTotalMaisonExpense = aTotalMaisonExpense.add(aContributorExpense.getAmountBigDecimal(0.)) ;
				}
			}
		}
		
		// What is left after shared expenses is the stored monthly net after tax minus that total,
		// for example 2000 - 650 = 1350. This method reads that after-tax value but does not set
		// it.
		aContributor.setRestAfterMaison(aContributor.getMensualNetSalaryAfterTaxBigDecimal(0.).subtract(aTotalMaisonExpense)) ;
		
		BigDecimal aTotalPersonalExpense = BigDecimal.ZERO ;
		
		// Personal expenses flagged as reserve are skipped. The rest is subtracted from the value
		// just stored, which is read back from the entity, so the step above must come first.
		ContributorPersonalExpenseEntity[] aChildExpenses = aContributor.getChildContributorPersonalExpensesEntities() ;
		
		if(!Util.isEmptyOrNull(aChildExpenses))
		{
			for(ContributorPersonalExpenseEntity aChildExpense : aChildExpenses)
			{
				if(!aChildExpense.isReservePrimitive(false))
				{
					aTotalPersonalExpense = aTotalPersonalExpense.add(aChildExpense.getAmountBigDecimal(0.)) ;
				}				
			}
		}
		
		aContributor.setRestAfterPersonal(aContributor.getRestAfterMaisonBigDecimal(0.).subtract(aTotalPersonalExpense)) ;
		
		aContributor.save() ;
	}

	/**
	 * The annual amount is nominal × number, with number defaulting to 1, and the monthly amount
	 * is annual / 12 rounded half up to cents; for example, 50 × 12 = 600 gives 50.00. Defaults
	 * are written back, so a type with unset fields is saved as active, with nominal 0 and number
	 * 1.
	 */
	private static void compute(ExpenseTypeEntity anExpenseType) throws Exception
	{
		boolean active = anExpenseType.isActivePrimitive(true) ;
		BigDecimal nominal = anExpenseType.getNominalBigDecimal(0.) ;
		BigDecimal number = anExpenseType.getNumberBigDecimal(1.) ;
		
		BigDecimal annualAmount = anExpenseType.getAnnualAmountBigDecimal(0.) ;
		BigDecimal mensualAmount = anExpenseType.getMensualAmountBigDecimal(0.) ;
		
		annualAmount = nominal.multiply(number) ;
		mensualAmount = annualAmount.divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP) ;
  
		anExpenseType.setActive(active) ;
		anExpenseType.setNominal(nominal) ;
		anExpenseType.setNumber(number) ;
		
		anExpenseType.setAnnualAmount(annualAmount) ;
		anExpenseType.setMensualAmount(mensualAmount) ;
		
		anExpenseType.save() ;
	}
	
	/**
	 * Sets the expense to the type's monthly amount times the contributor's stored share,
	 * unrounded, so 100.00 × 0.65 gives 65.0000. Nothing is written or saved when either link is
	 * missing.
	 */
	private static void compute(ContributorExpenseEntity aContributorExpense) throws Exception
	{
		ExpenseTypeEntity anExpenseType = aContributorExpense.getForeignExpenseTypeEntity() ;
		
		if(anExpenseType != null)
		{
			ContributorEntity aContributor = aContributorExpense.getForeignContributorEntity() ;
		
			if(aContributor != null)
			{
				aContributorExpense.setAmount(anExpenseType.getMensualAmountBigDecimal(0.).multiply(aContributor.getPercentageFromTotalBigDecimal(0.))) ;
				aContributorExpense.save() ;
			}
		}
	}
}
