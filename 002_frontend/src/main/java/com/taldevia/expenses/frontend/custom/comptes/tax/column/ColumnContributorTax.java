/*
 * A table column for TaxData rows that shows one contributor's value, chosen by field name, in
 * each cell. Cells are tinted with the contributor's colour when it has one, and the header comes
 * from ColumnContributorTaxHeader. Sorting is off, and the width is reported through IColumnWidth.
 * Any failure while building a cell or the header is printed and replaced by a text component that
 * carries the error message, so the table still renders.
 */
package com.taldevia.expenses.frontend.custom.comptes.tax.column;

import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.tax.TaxData;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.util.error.ErrorUtil;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnContributorTax implements IColumn<TaxData,String>, IColumnWidth {
    private static final long serialVersionUID = 1L;
    
	private final ContributorEntity contributor;
	private final String fieldName;
    private final int width;
    private final String name;
    
    public ColumnContributorTax(ContributorEntity aContributor, String aFieldName, int aWidth, String aName) throws Exception {
    	this.contributor = aContributor;
    	this.fieldName = aFieldName;
        this.width = aWidth;
        this.name = aName;
    }

	@Override
	public void detach() {
	}

	@Override
	public String getSortProperty() {
		// No sort property, which matches isSortable returning false.
		return null;
	}

	@Override
	public boolean isSortable() {
		return false;
	}

    @Override
    public int getWidth() {
        return this.width;
    }

	@Override
	public void populateItem(Item<ICellPopulator<TaxData>> anItem, String aComponentId, IModel<TaxData> aModel) {
		TaxData anObject = aModel.getObject();
		try {
			// With CONTRIBUTOR_TAX as the field name, this shows the contributor's stored tax
			// share. Any other name gives null text from TaxData.
			Component aComponent = WicketStage.getStage().getComponentProvider().buildText(aComponentId, anObject.getValue(this.contributor, this.fieldName));
			if (this.contributor.getColor() != null) {
				// The style attribute is replaced, not appended to, with a background colour taken
				// from the colour's hex value.
				aComponent.add(AttributeModifier.replace("style", "background-color:"+this.contributor.getColor().getHexa()));
			}
			WicketStage.getStage().getComponentProvider().addChild(anItem, aComponent);
		} catch (Exception e) {
    		e.printStackTrace();	
			// The fallback uses the same component id, so the cell is still filled when building
			// the value fails.
			WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)));
		}		
	}

	@Override
	public Component getHeader(String aComponentId) {
		try {
			// Building the header can throw, which is why there is a text fallback below.
			return new ColumnContributorTaxHeader(aComponentId, this.contributor, this.name);
		} catch (Exception e) {
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
