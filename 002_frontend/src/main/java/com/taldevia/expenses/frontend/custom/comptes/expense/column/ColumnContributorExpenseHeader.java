/*
 * Header panel for contributor-expense columns. It shows two titles, the contributor's name and
 * the column name, and an edit button that puts the form into editing mode for the entity/field
 * pair. The button appears only when the column is editable and that pair is not already being
 * edited; otherwise an Empty fills the edit slot. init runs last in the constructor because it
 * reads every field.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.domain.ContributorEntity;

import java.util.ArrayList;

import org.apache.wicket.Component;

public class ColumnContributorExpenseHeader extends WicketPanel
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form;
	private final ContributorEntity contributor;
	private final String entityName;
	private final String fieldName;
	private final boolean editable;
	private final String name;

	public ColumnContributorExpenseHeader(String aComponentId, ComptesForm aForm, ContributorEntity aContributor, String anEntityName, String aFieldName, boolean isEditable, String aName) throws Exception
	{
		super(aComponentId);
		
		form = aForm;
		contributor = aContributor;
		entityName = anEntityName;
		fieldName = aFieldName;
		name = aName;
		
		editable = isEditable;
		
		init();
	}
	
	@Override
	public void init() throws Exception
	{
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("contributor", contributor.getName()));
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", name));
		
		// The condition is the reverse of the cells' edit test, so the button is offered only
		// while those cells are still in display mode.
		if ((editable == true) && (form.isEditingField(entityName, fieldName) == false))
			WicketStage.getStage().getComponentProvider().addChild(this,
				new ImageButton("edit", ButtonKey.EDIT, "Edit", new WicketClickProcessor()
					{
						private static final long serialVersionUID = 1L;

						@Override
						public void onClick(ArrayList<Component> aRefresh) throws Exception
						{
							// Hands the refresh list to form.edit together with the entity/field
							// pair that should switch to editing.
							form.edit(aRefresh, entityName, fieldName);
						}
					}));
		else
			WicketStage.getStage().getComponentProvider().addChild(this, new Empty("edit"));
	}
}
