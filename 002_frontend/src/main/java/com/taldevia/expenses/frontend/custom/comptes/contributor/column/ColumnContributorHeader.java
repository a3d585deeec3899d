/*
 * Header panel for a contributor field column that shows the column title and, in the edit slot,
 * either an Edit button or an empty placeholder. Clicking the button asks the form to start
 * editing this entity's field and passes the refresh list so the affected components can be
 * redrawn. After that, ColumnContributor cells render edit widgets. The choice is made once, in
 * init, which the constructor calls.
 */
package com.taldevia.expenses.frontend.custom.comptes.contributor.column;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;

import java.util.ArrayList;

import org.apache.wicket.Component;

public class ColumnContributorHeader extends WicketPanel 
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form ;
	private final String entityName ;
	private final String fieldName ;
	private final boolean editable ;
	private final String name ;
	
	public ColumnContributorHeader(final String aComponentId, final ComptesForm aForm, final String anEntityName, final String aFieldName, final boolean isEditable, final String aName) throws Exception
	{
		super(aComponentId) ;
		
		this.form = aForm ;
		this.entityName = anEntityName ;
		this.fieldName = aFieldName ;
		this.name = aName ;
		this.editable = isEditable ;
		
		init() ;
	} 

	public void init() throws Exception
	{
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", this.name)) ;
        
		// The button is offered only when the column is editable and the field is not already
		// being edited. Otherwise an Empty component still fills the edit slot, so the markup
		// always finds that child.
		if(this.editable && !this.form.isEditingField(this.entityName, this.fieldName))
        {
			WicketStage.getStage().getComponentProvider().addChild(this, new ImageButton("edit", ButtonKey.EDIT, "Edit", new WicketClickProcessor() 
			{
				private static final long serialVersionUID = 1L;
				
				public void onClick(final ArrayList<Component> aRefresh) throws Exception 
				{
					ColumnContributorHeader.this.form.edit(aRefresh, ColumnContributorHeader.this.entityName, ColumnContributorHeader.this.fieldName) ;
				}
			})) ;
        }
        else
        {
        	WicketStage.getStage().getComponentProvider().addChild(this, new Empty("edit")) ;
        }
   	}
}
