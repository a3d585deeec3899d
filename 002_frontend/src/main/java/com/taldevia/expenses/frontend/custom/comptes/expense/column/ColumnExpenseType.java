/*
 * Table column that shows one field of each row's expense type. Each cell shows an edit view only
 * when the column is editable, the form is editing this expensetype field, and the row is not the
 * total. Otherwise it shows a display view whose background comes from the type's category colour,
 * when there is one. Failures while building a cell or the header are printed and replaced by a
 * text component with the error message. The header is a ColumnExpenseTypeHeader that receives the
 * combined editable flag.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.expenses.frontend.domain.ExpenseTypeCategoryEntity;
import com.taldevia.util.error.ErrorUtil;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnExpenseType implements IColumn<ExpenseData, String>, IColumnWidth
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final String entityName;
	private final String fieldName;
	private final int width;
	private final boolean editable;
	private final String name;
	
	public ColumnExpenseType(ComptesForm aForm, String aFieldName, boolean isEditable, int aWidth, String aName) throws Exception
	{
		form = aForm;
		entityName = "expensetype";
		fieldName = aFieldName;
		width = aWidth;
		
		FrontEndModelField aField = FrontEndModel.getInstance().getField(entityName, fieldName);
		
		// Both the caller's request and the model's edit right for this expensetype field must
		// hold; otherwise every cell stays read-only.
		editable = (isEditable == true) && (aField.getField().getProperties().getRightProperties().isEditable() == true);
		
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
			// The total row's type is an unsaved entity made by ExpenseData, so it is always shown
			// read-only.
			if  (   (editable == true)
					 && (form.isEditingField(entityName, fieldName) == true)
					 && (anObject.isTotal() == false)
					)
				/* Edit value */
				WicketStage.getStage().getComponentProvider().addChild(anItem, 
					WicketStage.getStage().getComponentProvider().buildFieldEditValueView(aComponentId, form, anObject.getExpenseType().getEntity(), fieldName));
			else
			{	
				/* Display value */
				Component aComponent = WicketStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, form, anObject.getExpenseType().getEntity(), fieldName);
				
				// Both the category and its colour may be missing; in either case, the cell keeps
				// its default style.
				ExpenseTypeCategoryEntity aCategory = anObject.getExpenseType().getForeignCategoryEntity();
				if (aCategory != null)
				{
					if (aCategory.getColor() != null)
						aComponent.add(AttributeModifier.replace("style", "background-color:" + aCategory.getColor().getHexa()));
				}

				WicketStage.getStage().getComponentProvider().addChild(anItem, aComponent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			// The error message replaces only this cell, so the other rows still render.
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
			return new ColumnExpenseTypeHeader(aComponentId, form, entityName, fieldName, editable, name);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
