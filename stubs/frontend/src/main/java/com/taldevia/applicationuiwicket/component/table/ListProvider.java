package com.taldevia.applicationuiwicket.component.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.IModel;

/**
 * Stand-in for the framework's list data provider: the rows of a table, in order, whatever their
 * type.
 */
public class ListProvider<T> implements IDataProvider<T> {
	private static final long serialVersionUID = 1L;

	private final List<T> rows;

	public ListProvider(final List<? extends T> aRows) {
		this.rows = aRows == null ? new ArrayList<>() : new ArrayList<>(aRows);
	}

	@Override
	public Iterator<? extends T> iterator(final long aFirst, final long aCount) {
		return rows.subList((int) aFirst, (int) Math.min(rows.size(), aFirst + aCount)).iterator();
	}

	@Override
	public long size() {
		return rows.size();
	}

	@Override
	public IModel<T> model(final T anObject) {
		return () -> anObject;
	}
}
