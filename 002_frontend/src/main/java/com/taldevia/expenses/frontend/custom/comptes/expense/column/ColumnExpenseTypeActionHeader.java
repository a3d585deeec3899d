/*
 * Header panel for the expense-type action column: it only shows the given name as a title, and
 * its constructor builds that title once the fields are set.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;

public class ColumnExpenseTypeActionHeader extends WicketPanel
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final String name;

	public ColumnExpenseTypeActionHeader(String aComponentId, ComptesForm aForm, String aName) throws Exception
	{
		super(aComponentId);
		
		form = aForm;
		name = aName;
		
		init();
	}
	
	@Override
	public void init() throws Exception
	{
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", name));
	}
}
