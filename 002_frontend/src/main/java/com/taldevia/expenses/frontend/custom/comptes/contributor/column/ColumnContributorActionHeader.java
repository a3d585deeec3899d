/*
 * Header panel that shows only a title with the given name under the child id title, built once
 * when the constructor calls init.
 */
package com.taldevia.expenses.frontend.custom.comptes.contributor.column;

import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;

public class ColumnContributorActionHeader extends WicketPanel 
{
	private static final long serialVersionUID = 1L;
	
	private final ComptesForm form ;
	private final String name ;
	
	public ColumnContributorActionHeader(final String aComponentId, final ComptesForm aForm, final String aName) throws Exception
	{
		super(aComponentId) ;
		
		this.form = aForm ;
		this.name = aName ;
		
		init() ;
	} 

	public void init() throws Exception
	{
		// The id title must match the child this panel's Wicket markup expects.
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", this.name)) ;
   	}
}
