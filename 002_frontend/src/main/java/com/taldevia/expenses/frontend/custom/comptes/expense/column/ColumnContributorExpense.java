/*
 * Table column that shows one field of each row's contributor expense for a single contributor.
 * Each cell shows either an edit view or a display view. It edits only when the column is
 * editable, the form is currently editing this entity/field pair, and the row is not the total.
 * Display cells use the contributor's colour as their background. If building a cell or the header
 * fails, the exception is printed and a text component with the error message takes its place, so
 * one failing cell leaves the rest of the table intact.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.util.error.ErrorUtil;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnContributorExpense implements IColumn<ExpenseData, String>, IColumnWidth
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final String entityName;
	private final String fieldName;
	private final int width;
	private final boolean editable;
	private final ContributorEntity contributor;
	private final String name;
	
	public ColumnContributorExpense(ComptesForm aForm, ContributorEntity aContributor, String aFieldName, boolean isEditable, int aWidth, String aName) throws Exception
	{
		form = aForm;
		entityName = "contributorexpense";
		fieldName = aFieldName;
		width = aWidth;
		
		FrontEndModelField aField = FrontEndModel.getInstance().getField(entityName, fieldName);
		
		// Editable only when the caller asks for it and the model's right properties for this
		// contributorexpense field allow edits; if either is false, cells stay in display mode.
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
			// Total rows never edit, because their contributor expenses are built in memory by
			// computeForTotal.
			if  (   (editable == true)
						&& (form.isEditingField(entityName, fieldName) == true)
						&& (anObject.isTotal() == false)
						)
				/* Edit value */
				WicketStage.getStage().getComponentProvider().addChild(anItem,
					WicketStage.getStage().getComponentProvider().buildFieldEditValueView(aComponentId, form, anObject.getContributorExpense(contributor.getId()).getEntity(), fieldName));
			else
			{	
				/* Display value */
				Component aComponent = WicketStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, form, anObject.getContributorExpense(contributor.getId()).getEntity(), fieldName);
				
				// The colour is optional; without one, the cell keeps its default style.
				if (contributor.getColor() != null)
					aComponent.add(AttributeModifier.replace("style", "background-color:" + contributor.getColor().getHexa()));
				
				WicketStage.getStage().getComponentProvider().addChild(anItem, aComponent);
			}
		}
		catch (Exception e)
		{
			// If the row has no entry for this contributor, getContributorExpense returns null;
			// the exception that follows ends up here, and the cell shows the error text.
			e.printStackTrace();
			
			WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)));
		}
	}

	@Override
	public Component getHeader(String aComponentId)
	{
		try
		{
			// The header receives the already-combined editable flag, so its edit button follows
			// the same rule as the cells.
			return new ColumnContributorExpenseHeader(aComponentId, form, contributor, entityName, fieldName, editable, name);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
