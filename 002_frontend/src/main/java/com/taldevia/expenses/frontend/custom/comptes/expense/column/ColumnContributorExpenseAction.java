/*
 * Builds per-row buttons that leave the table for the expense type's own edit view through the
 * form's view navigator. Its header reuses ColumnContributorExpenseHeader, so the column title
 * shows the contributor name and can switch a contributorexpense field into inline editing. The
 * contributor, the field name and the editable flag are used only for that header; the cells
 * depend on the row alone.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.util.error.ErrorUtil;

import java.util.ArrayList;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

/**
 * Column with an edit button on every row that opens the edit view of the row's expense type.
 * As in ColumnExpenseTypeAction, the total row, whose type is not stored, gets no button.
 */
public class ColumnContributorExpenseAction implements IColumn<ExpenseData, String>, IColumnWidth
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final String entityName;
	private final String fieldName;
	private final int width;
	private final boolean editable;
	private final ContributorEntity contributor;
	private final String name;
	
	public ColumnContributorExpenseAction(ComptesForm aForm, ContributorEntity aContributor, String aFieldName, boolean isEditable, int aWidth, String aName) throws Exception
	{
		form = aForm;
		entityName = "contributorexpense";
		fieldName = aFieldName;
		width = aWidth;
		
		FrontEndModelField aField = FrontEndModel.getInstance().getField(entityName, fieldName);
		// Same rule as the other columns: the caller's request and the model's edit right must
		// both be true.
		editable = (isEditable == true) && (aField.getField().getProperties().getRightProperties().isEditable() == true);
		
		contributor = aContributor;
		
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
			// The Empty component still fills the cell's component id, so every cell gets a child
			// even when there is no button.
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
								// The row is captured in the anonymous handler, and its type id is
								// read when the click happens, not when the cell is built.
								form.getViewNavigator().navigateToEdit("expensetype", anObject.getExpenseType().getId());
							}
						}));
			}
		}
		catch (Exception e)
		{
			// A failure while building the cell is printed and shown as error text in place of the
			// button.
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
			return new ColumnContributorExpenseHeader(aComponentId, form, contributor, entityName, fieldName, editable, name);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
