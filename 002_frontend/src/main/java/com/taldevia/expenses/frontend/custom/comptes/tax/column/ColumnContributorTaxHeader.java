/*
 * A header panel for a contributor tax column that shows two titles: the contributor's name under
 * the id "contributor" and the column name under "title". Both are built in init, which the
 * constructor calls once the fields are set.
 */
package com.taldevia.expenses.frontend.custom.comptes.tax.column;

import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.domain.ContributorEntity;

public class ColumnContributorTaxHeader extends WicketPanel {
    private static final long serialVersionUID = 1L;

    private final ContributorEntity contributor;
    private final String name;
 
    public ColumnContributorTaxHeader(String aComponentId, ContributorEntity aContributor, String aName) throws Exception {
        super(aComponentId);
        this.contributor = aContributor;
        this.name = aName;
        // init must come after the field assignments, because it reads both fields.
        this.init();
    }

    public void init() throws Exception {
		
        WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("contributor", this.contributor.getName()));
        WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", this.name));
    }
}
