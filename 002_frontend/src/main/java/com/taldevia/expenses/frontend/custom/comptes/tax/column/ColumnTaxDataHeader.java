/*
 * A header panel for a tax column that shows only the column name, as a title under the id
 * "title", built by init from the constructor.
 */
package com.taldevia.expenses.frontend.custom.comptes.tax.column;

import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;

public class ColumnTaxDataHeader extends WicketPanel {
    private static final long serialVersionUID = 1L;

    private final String name;
 
    public ColumnTaxDataHeader(String aComponentId, String aName) throws Exception {
        super(aComponentId);
        this.name = aName;
        // Called after name is set, since init reads it.
        this.init();
    }

    public void init() throws Exception {
		
        WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", this.name));
    }
}
