/*
 * Action column with one edit button per row that navigates to the edit view of that row's expense
 * type. The total row gets an Empty placeholder instead of a button. The column only stores the
 * form, a width and a title, and its header is a title-only panel. Failures while building a cell
 * or the header are printed and shown as error text in that place.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.util.error.ErrorUtil;

import java.util.ArrayList;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnExpenseTypeAction implements IColumn<ExpenseData, String>, IColumnWidth
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final int width;
	private final String name;
	
	public ColumnExpenseTypeAction(ComptesForm aForm, int aWidth, String aName) throws Exception
	{
		form = aForm;
		width = aWidth;
		name = aName;
	}
	
	@Override
	public void detach()
	{
	}

	@Override
	public String getSortProperty()
	{
		return null;
	}

	@Override
	public boolean isSortable()
	{
		return false;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public void populateItem(final Item<ICellPopulator<ExpenseData>> anItem, String aComponentId, IModel<ExpenseData> aModel)
	{
		final ExpenseData anObject = aModel.getObject();
		
		try
		{
			// The total row's type comes from ExpenseData's total constructor and is never saved
			// here, so it has no edit view to open.
			if (anObject.isTotal() == true)
				WicketStage.getStage().getComponentProvider().addChild(anItem, 
					new Empty(aComponentId));
			else
			{
				WicketStage.getStage().getComponentProvider().addChild(anItem, 
					new ImageButton(aComponentId, ButtonKey.EDIT, "Edit", new WicketClickProcessor()
						{
							private static final long serialVersionUID = 1L;
	
							@Override
							public void onClick(ArrayList<Component> aRefresh) throws Exception
							{
								// The row is captured by the handler, and its type id is read at
								// click time and passed to the navigator under the expensetype
								// entity name.
								form.getViewNavigator().navigateToEdit("expensetype", anObject.getExpenseType().getId());
							}
						}));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)));
		}
	}

	@Override
	public Component getHeader(String aComponentId)
	{
		try
		{
			// If building the header fails, the column falls back to a text component with the
			// error message.
			return new ColumnExpenseTypeActionHeader(aComponentId, form, name);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
