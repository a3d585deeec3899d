/*
 * Table column whose cells each hold an Edit image button that takes the form's view to the edit
 * page of that row's contributor. It keeps only the form, a width and a header title; the header
 * comes from ColumnContributorActionHeader. Sorting is not offered, and detach has nothing to
 * release.
 */
package com.taldevia.expenses.frontend.custom.comptes.contributor.column;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.util.error.ErrorUtil;

import java.util.ArrayList;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnContributorAction implements IColumn<ContributorEntity, String>, IColumnWidth 
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form ;
	private final int width ;
	private final String name ;
	
	public ColumnContributorAction(final ComptesForm aForm, final int aWidth, final String aName) throws Exception
	{
		this.form = aForm ;
		
		this.width = aWidth ;
		this.name = aName ;
	}
	
    public void detach() 
    {
    }
    
    public String getSortProperty() 
	{ 
		return null ; 
	}
	
    public boolean isSortable() 
	{ 
		return false ; 
	}
    
    public int getWidth()
    {
    	return this.width ;
    }
 
    public void populateItem(final Item<ICellPopulator<ContributorEntity>> anItem, final String aComponentId, final IModel<ContributorEntity> aModel) 
    {
        // The row entity is captured as a final local so that the click handler, which runs on a
        // later request, opens the row it was rendered for.
        final ContributorEntity anObject = aModel.getObject() ;
        
        try
        {
        	WicketStage.getStage().getComponentProvider().addChild(anItem, new ImageButton(aComponentId, ButtonKey.EDIT, "Edit", new WicketClickProcessor() 
			{
				private static final long serialVersionUID = 1L;
				
				public void onClick(final ArrayList<Component> aRefresh) throws Exception 
				{
					// Navigation uses the fixed entity name "contributor" and the id of the
					// captured row.
					ColumnContributorAction.this.form.getViewNavigator().navigateToEdit("contributor", anObject.getId()) ;
					
				}
			})) ;
        }
        catch (final Exception e) 
        {
            // If building the button fails, the error is printed and a text cell showing the error
            // message takes the button's place.
            e.printStackTrace() ;
            
            WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e))) ;
        }
    }
 
    public Component getHeader(final String aComponentId) 
    {
    	try
    	{
    		return new ColumnContributorActionHeader(aComponentId, this.form, this.name) ;
    	}
    	catch (final Exception e) 
        {
            e.printStackTrace() ;
            
            // If the header cannot be built, its error message is shown in its place.
            return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)) ;
        }
    }
}
