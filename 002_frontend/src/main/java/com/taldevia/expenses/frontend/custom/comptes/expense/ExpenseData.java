/*
 * Holds one row of the expense table: an expense type plus, for each contributor, that
 * contributor's contributor-expense entity, keyed by contributor id. A regular row is built from a
 * stored type. For each contributor it looks up the existing contributor expense, or creates and
 * saves a new one. A total row is built from the list of regular rows and gets an in-memory type
 * named Total. Its annual, monthly and per-contributor amounts are sums over the active rows, and
 * computeForTotal must be called again after those rows change. compareTo orders rows by the
 * type's category id.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense;

import com.taldevia.expenses.frontend.ExpensesFrontendDataManager;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.expenses.frontend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.frontend.domain.ExpenseTypeEntity;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseData implements Serializable, Comparable<ExpenseData>
{
	private static final long serialVersionUID = 1L;
	
	private final List<ContributorEntity> contributors;
	private final ExpenseTypeEntity expenseType;
	/**
	 * Keyed by contributor id; getContributorExpense returns null for an id with no entry here.
	 */
	private final Map<Integer, ContributorExpenseEntity> contributorExpenseMap;
	/**
	 * Set only on total rows and null on regular rows, so computeForTotal may only be called on a
	 * total row.
	 */
	private final List<ExpenseData> expenses;
	private final boolean total;
	
	public ExpenseData(List<ContributorEntity> aContributors, ExpenseTypeEntity anExpenseType) throws Exception 
	{
		contributorExpenseMap = new HashMap<Integer, ContributorExpenseEntity>();
		
		contributors = aContributors;
		expenseType = anExpenseType; 
		total = false;
		expenses = null;
		
		if (Util.isEmptyOrNull(contributors) == false)
			for (ContributorEntity aContributor : contributors)
			{
				// Reusing an existing pairing means each contributor/type pair gets a single
				// entity; a missing one is created and saved at once, before it goes into the map.
				ContributorExpenseEntity aContributorExpense = retrieveContributorExpense(aContributor, expenseType);
				if (aContributorExpense == null)
				{
					aContributorExpense = createContributorExpense(aContributor, expenseType);
					aContributorExpense.save();
				}
				
				contributorExpenseMap.put(aContributor.getId(), aContributorExpense);
			}
	}
	
	public ExpenseData(List<ContributorEntity> aContributors, List<ExpenseData> anExpenses) throws Exception 
	{
		contributorExpenseMap = new HashMap<Integer, ContributorExpenseEntity>();

		contributors = aContributors;
		expenses = anExpenses;
		
		// The total row's type is a fresh entity that is never saved here; the columns check
		// isTotal to keep it out of edit mode and out of navigation.
		expenseType = new ExpenseTypeEntity();
		expenseType.setName("Total");
		total = true;
		
		computeForTotal();
	}
	
	public void computeForTotal() throws Exception 
	{
		// Only active rows count; for example, active rows with annual amounts 1200 and 600 plus
		// an inactive row of 300 give 1800.
		double aTotalAnnualAmount = 0D;
		double aTotalMensualAmount = 0D;
		for (ExpenseData anExpense : expenses)
		{
			if (anExpense.getExpenseType().isActivePrimitive(true) == true)
			{
				aTotalAnnualAmount += anExpense.getExpenseType().getAnnualAmountPrimitive(0D);
				aTotalMensualAmount += anExpense.getExpenseType().getMensualAmountPrimitive(0D);
			}
		}
		expenseType.setAnnualAmount(aTotalAnnualAmount);
		expenseType.setMensualAmount(aTotalMensualAmount);
		
		// The map is rebuilt from scratch on every call, so repeated calls replace the totals
		// rather than add onto them.
		contributorExpenseMap.clear();
		
		if (Util.isEmptyOrNull(contributors) == false)
			for (ContributorEntity aContributor : contributors)
			{
				ContributorExpenseEntity aTotalContributorExpense = createContributorExpense(aContributor, expenseType);
				double aTotalAmount = 0D;
				for (ExpenseData anExpense : expenses)
				{
					if (anExpense.getExpenseType().isActivePrimitive(true) == true)
					{
						ContributorExpenseEntity aContributorExpense = anExpense.getContributorExpense(aContributor.getId());
						if (aContributorExpense != null)
							aTotalAmount += aContributorExpense.getAmountPrimitive(0D);
					}
				}
				aTotalContributorExpense.setAmount(aTotalAmount);
				
				// Side effect on the contributor: monthly net salary after tax minus this total,
				// for example 2500 - 900 = 1600.
				aContributor.setRestAfterMaison(aContributor.getMensualNetSalaryAfterTaxPrimitive(0D) - aTotalAmount);
				
				contributorExpenseMap.put(aContributor.getId(), aTotalContributorExpense);
			}
	}

	public boolean isTotal()
	{
		return total;
	}

	private ContributorExpenseEntity createContributorExpense(ContributorEntity aContributor, ExpenseTypeEntity anExpenseType) throws Exception
	{
		ContributorExpenseEntity aContributorExpense = ExpensesFrontendDataManager.getInstance().createContributorExpense();
		aContributorExpense.setForeignContributorEntity(aContributor);
		aContributorExpense.setForeignExpenseTypeEntity(anExpenseType);
		
		return aContributorExpense;
	}

	private ContributorExpenseEntity retrieveContributorExpense(ContributorEntity aContributor, ExpenseTypeEntity anExpenseType) throws Exception
	{
		// Each call scans every stored contributor expense and returns the first one matching both
		// the contributor id and the type id, so the constructor's cost grows with contributors
		// times stored entries.
		List<ContributorExpenseEntity> aContributorExpenses = ExpensesFrontendDataManager.getInstance().getAllContributorExpenses();
		if (Util.isEmptyOrNull(aContributorExpenses) == false)
			for (ContributorExpenseEntity aContributorExpense : aContributorExpenses)
				if (   (aContributorExpense.getForeignContributorIdPrimitive(-1) == aContributor.getIdPrimitive(-1))
					&& (aContributorExpense.getForeignExpenseTypeIdPrimitive(-1) == anExpenseType.getIdPrimitive(-1))
					)
					return aContributorExpense;
		
		return null;
	}

	public List<ContributorEntity> getContributors()
	{
		return contributors;
	}

	public ExpenseTypeEntity getExpenseType()
	{
		return expenseType;
	}
	
	public ContributorExpenseEntity getContributorExpense(Integer anId)
	{
		return contributorExpenseMap.get(anId);
	}

	@Override
	public int compareTo(ExpenseData anExpenseData)
	{
		// Sorting with this comparison places types of the same category next to each other.
		return getExpenseType().getForeignCategoryId().compareTo(anExpenseData.getExpenseType().getForeignCategoryId());
	}
}
