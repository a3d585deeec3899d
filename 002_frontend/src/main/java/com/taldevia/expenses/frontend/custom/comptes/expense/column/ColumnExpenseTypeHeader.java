/*
 * Builds a column header panel that shows a title. When the column is editable and the form is not
 * already editing this entity field, the header also shows an edit button that asks the form to
 * start editing it. Otherwise the edit slot gets an empty component.
 */
package com.taldevia.expenses.frontend.custom.comptes.expense.column;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.panel.WicketPanel;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;

import java.util.ArrayList;

import org.apache.wicket.Component;

public class ColumnExpenseTypeHeader extends WicketPanel {

    private static final long serialVersionUID = 1L;
    private final ComptesForm form;
    private final String entityName;
    private final String fieldName;
    private final String name;
    private final boolean editable;

	public ColumnExpenseTypeHeader(String aComponentId, ComptesForm aForm, String anEntityName, String aFieldName, boolean isEditable, String aName) throws Exception {
		super(aComponentId);
		this.form = aForm;
		this.entityName = anEntityName;
        this.fieldName = aFieldName;
        this.name = aName;
        this.editable = isEditable;
		// init runs only after every field is set, because it reads the name, the editable flag
		// and the entity and field identifiers.
		this.init();
	}
	
	public void init() throws Exception {
		WicketStage.getStage().getComponentProvider().addChild(this, WicketStage.getStage().getComponentProvider().buildTitle("title", this.name));
        // Both branches add a child under the same "edit" id, so that slot is filled whether or
        // not the button can appear.
        if (this.editable && !this.form.isEditingField(this.entityName, this.fieldName)) {
			WicketStage.getStage().getComponentProvider().addChild(this, new ImageButton("edit", ButtonKey.EDIT, "Edit", new WicketClickProcessor() {
				private static final long serialVersionUID = 1L;
				@Override
				public void onClick(ArrayList<Component> aRefresh) throws Exception {
					// The click's refresh list is passed to the form along with the entity and
					// field names that identify this column.
					ColumnExpenseTypeHeader.this.form.edit(aRefresh, ColumnExpenseTypeHeader.this.entityName, ColumnExpenseTypeHeader.this.fieldName);
				}
			}));
		} else {
			WicketStage.getStage().getComponentProvider().addChild(this, new Empty("edit"));
		}
	}

}
