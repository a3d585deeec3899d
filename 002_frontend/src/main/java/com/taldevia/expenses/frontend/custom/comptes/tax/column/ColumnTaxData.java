/*
 * A table column for TaxData rows whose cells each show one overall tax figure, chosen by field
 * name through TaxData.getValue, under a plain title header from ColumnTaxDataHeader. It cannot be
 * sorted and reports a fixed width. Errors while building a cell or the header are printed and
 * turned into text that shows the error message.
 */
package com.taldevia.expenses.frontend.custom.comptes.tax.column;

import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.tax.TaxData;
import com.taldevia.util.error.ErrorUtil;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public class ColumnTaxData implements IColumn<TaxData,String>, IColumnWidth {
    private static final long serialVersionUID = 1L;
    
    private final int width;
	private final String fieldName;
    private final String name;
    
    public ColumnTaxData(String aFieldName, int aWidth, String aName) throws Exception {
    	this.fieldName = aFieldName;
        this.width = aWidth;
        this.name = aName;
    }
	
	@Override
	public void detach() {
	}

	@Override
	public String getSortProperty() {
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
			// The field name should be one of TaxData's overall name constants; any other,
			// CONTRIBUTOR_TAX included, yields null text.
			Component aComponent = WicketStage.getStage().getComponentProvider().buildText(aComponentId, anObject.getValue(this.fieldName));
			WicketStage.getStage().getComponentProvider().addChild(anItem, aComponent);
		} catch (Exception e) {
    		e.printStackTrace();	
			// The error text uses the same id as the normal cell, so it takes that cell's place.
			WicketStage.getStage().getComponentProvider().addChild(anItem, WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e)));
		}		
	}

	@Override
	public Component getHeader(String aComponentId) {
		try {
			// Building the header can throw, which is why the error-text fallback follows.
			return new ColumnTaxDataHeader(aComponentId, this.name);
		} catch (Exception e) {
			e.printStackTrace();
			return WicketStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
		}
	}
}
