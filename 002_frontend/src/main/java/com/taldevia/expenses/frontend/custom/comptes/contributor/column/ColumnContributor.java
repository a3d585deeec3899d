/*
 * Table column that renders one field of a contributor row, either as an edit widget or as a
 * display value, under a header built by ColumnContributorHeader. The column is bound to the
 * contributor entity and one field name. It is editable only when the caller's flag and the
 * field's rights in the front-end model both allow it. On each render populateItem asks the form
 * whether this field is being edited, so cells switch to edit widgets once the header's button
 * starts editing. Sorting is not offered.
 */
package com.taldevia.expenses.frontend.custom.comptes.contributor.column;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.util.error.ErrorUtil;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnContributor implements IColumn<ContributorEntity, String>, IColumnWidth 
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form ;
	private final String entityName ;
	private final String fieldName ;
	private final int width ;
	private final boolean editable ;
	private final String name ;
	
	/**
	 * The field name must be one the front-end model knows for the contributor entity, since its
	 * rights are read here.
	 */
	public ColumnContributor(final ComptesForm aForm, final String aFieldName, final boolean isEditable, final int aWidth, final String aName) throws Exception
	{
		this.form = aForm ;
		
		this.entityName = "contributor" ;
		
		this.fieldName = aFieldName ;
		this.width = aWidth ;
		
		FrontEndModelField aField = FrontEndModel.getInstance().getField(this.entityName, this.fieldName) ;
		
		this.editable = isEditable && aField.getField().getProperties().getRightProperties().isEditable() ;
		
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
        final ContributorEntity anObject = aModel.getObject() ;
        
        try
        {
        	// The edit widget appears only while the form is editing this exact entity and field;
        	// otherwise the stored value is displayed.
        	if(this.editable && this.form.isEditingField(this.entityName, this.fieldName))
        	{
        		WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildFieldEditValueView(aComponentId, this.form, anObject.getEntity(), this.fieldName)) ;
        	}
        	else
        	{
        		Component aComponent = WicketStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, this.form, anObject.getEntity(), this.fieldName) ;
        		
        		// A row with a colour gets that colour as its inline background, and this replaces
        		// any style attribute already on the component.
        		if(anObject.getColor() != null)
        		{
        			aComponent.add(AttributeModifier.replace("style", "background-color:" + anObject.getColor().getHexa())) ;
        			
        		}
        		
        		WicketStage.getStage().getComponentProvider().addChild(anItem, aComponent) ;
        	}
        }
        catch (final Exception e) 
        {
            // Any failure is printed and turned into a text cell holding the error message, so one
            // bad cell does not stop the table from rendering.
            e.printStackTrace() ;
            WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e))) ;
        }
    }
 
 
    public Component getHeader(final String aComponentId) 
    {
    	try
    	{
    		// The header receives the already-combined editable flag, so it never offers an edit
    		// that the cells would refuse.
    		return new ColumnContributorHeader(aComponentId, this.form, this.entityName, this.fieldName, this.editable, this.name) ;
    	}
    	catch (final Exception e) 
        {
            e.printStackTrace() ;
            
            return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)) ;
        }
    }
}
