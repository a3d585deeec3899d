package com.taldevia.applicationuiwicket.component.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationuiwicket.label.WebLabelProvider;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.util.error.ErrorUtil;

/**
 * Stand-in for the framework's EntityWrapperTable: a table (on a &lt;table&gt; tag) of entities of
 * one type, one column per field of the model (less the id, the dates, the relations and the link
 * to a parent), each cell showing the field's value.
 */
public class EntityWrapperTable extends org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable<WicketFrontendEntityWrapper, String> {
	private static final long serialVersionUID = 1L;

	public EntityWrapperTable(final String anId, final WicketFrontendEntityWrapper anEntity, final WicketView aView, final String anEntityName) throws Exception {
		this(anId, Collections.singletonList(anEntity), aView, anEntityName);
	}

	public EntityWrapperTable(final String anId, final List<? extends WicketFrontendEntityWrapper> anEntities, final WicketView aView, final String anEntityName) throws Exception {
		super(anId, buildColumns(aView, anEntityName), new ListProvider<>(anEntities), Integer.MAX_VALUE);
		addTopToolbar(new HeadersToolbar<>(this, null));
		add(AttributeModifier.append("class", "data-table"));
	}

	private static List<IColumn<WicketFrontendEntityWrapper, String>> buildColumns(final WicketView aView, final String anEntityName) throws Exception {
		final List<IColumn<WicketFrontendEntityWrapper, String>> aColumns = new ArrayList<>();
		for (final FrontEndModelField aField : FrontEndModel.getInstance().getEntity(anEntityName).getDisplayFields()) {
			if (!aField.isParentLink()) {
				aColumns.add(new FieldColumn(aView, aField.getName(), WebLabelProvider.get().getLabel(aField.getPropertyName())));
			}
		}
		return aColumns;
	}

	private static class FieldColumn extends AbstractColumn<WicketFrontendEntityWrapper, String> {
		private static final long serialVersionUID = 1L;

		private final WicketView view;
		private final String fieldName;

		FieldColumn(final WicketView aView, final String aFieldName, final String aLabel) {
			super(Model.of(aLabel));
			this.view = aView;
			this.fieldName = aFieldName;
		}

		@Override
		public void populateItem(final Item<ICellPopulator<WicketFrontendEntityWrapper>> aCell, final String aComponentId, final IModel<WicketFrontendEntityWrapper> aRow) {
			try {
				aCell.add(WicketStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, view, aRow.getObject().getEntity(), fieldName));
			} catch (final Exception e) {
				aCell.add(new Label(aComponentId, ErrorUtil.getErrorMessage(e)));
			}
		}
	}
}
