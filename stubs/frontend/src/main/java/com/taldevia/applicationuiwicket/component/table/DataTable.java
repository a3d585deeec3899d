package com.taldevia.applicationuiwicket.component.table;

import java.util.Collections;
import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

import com.taldevia.applicationuiwicket.component.table.column.IColumnWidth;

/**
 * Stand-in for the framework's DataTable: a table (on a &lt;table&gt; tag) of the given rows, or of
 * one row, with a header row and the given columns; a column that tells its width gets it.
 */
public class DataTable<T> extends org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable<T, String> {
	private static final long serialVersionUID = 1L;

	public DataTable(final String anId, final List<T> aRows, final List<? extends IColumn<T, String>> aColumns) throws Exception {
		super(anId, aColumns, new ListProvider<>(aRows), Integer.MAX_VALUE);
		addTopToolbar(new HeadersToolbar<>(this, null));
		add(AttributeModifier.append("class", "data-table"));
	}

	public DataTable(final String anId, final T aRow, final List<? extends IColumn<T, String>> aColumns) throws Exception {
		this(anId, Collections.singletonList(aRow), aColumns);
	}

	@Override
	protected Item<IColumn<T, String>> newCellItem(final String anId, final int anIndex, final IModel<IColumn<T, String>> aModel) {
		final Item<IColumn<T, String>> anItem = super.newCellItem(anId, anIndex, aModel);
		if (aModel.getObject() instanceof IColumnWidth) {
			anItem.add(AttributeModifier.replace("style", "min-width:" + ((IColumnWidth) aModel.getObject()).getWidth() + "px"));
		}
		return anItem;
	}
}
