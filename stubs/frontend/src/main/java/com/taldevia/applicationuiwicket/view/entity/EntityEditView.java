package com.taldevia.applicationuiwicket.view.entity;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.label.WebLabelProvider;
import com.taldevia.applicationuiwicket.navigation.parameter.WicketViewParameters;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationuiwicket.interaction.WicketInteractionSubmitButton;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationuiwicket.view.WicketView;

/**
 * Stand-in for the framework's generic edit and create view. With "entity" and "id" it edits that
 * entity; with "entity" alone it creates one; with "entity", "id" and "relation" it creates a
 * child of that parent in that relation. It shows an editor for each field of the model (less the
 * id, the dates and the relations); Validate saves the entity and goes back, Cancel goes back.
 */
public class EntityEditView extends WicketView {
	private static final long serialVersionUID = 1L;

	public static final String ENTITY = "entity";
	public static final String ID = "id";
	public static final String RELATION = "relation";

	private final FrontendEntity entity;
	private final String title;

	public EntityEditView(final WicketViewParameters aParameters) throws Exception {
		super(aParameters);
		final String anEntityName = aParameters.getString(ENTITY);
		final Integer anId = aParameters.getEntityId(false);
		final String aRelation = aParameters.getString(RELATION);
		if (anEntityName == null) {
			throw new Exception("No entity to edit");
		}
		if (aRelation != null) {
			final FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntityName, aRelation);
			if (!aField.isChildren() || aField.getOppositeField() == null) {
				throw new Exception(anEntityName + "." + aRelation + " is not a relation to child entities");
			}
			entity = WicketSession.getSession().getDataManager().create(aField.getTargetEntity());
			entity.getData().setInteger(aField.getOppositeField(), anId);
			title = "New " + aField.getTargetEntity();
		} else if (anId != null) {
			entity = WicketSession.getSession().getDataManager().get(anEntityName, anId);
			if (entity == null) {
				throw new Exception("No " + anEntityName + " has the id " + anId);
			}
			title = "Edit " + anEntityName + " " + anId;
		} else {
			entity = WicketSession.getSession().getDataManager().create(anEntityName);
			title = "New " + anEntityName;
		}
	}

	@Override
	public String getViewTitle() {
		return title;
	}

	@Override
	public void init() throws Exception {
		final FrontEndModelEntity aModel = FrontEndModel.getInstance().getEntity(entity.getEntityName());
		final List<FrontEndModelField> aFields = new ArrayList<>(aModel.getDisplayFields());
		final ListView<FrontEndModelField> aList = new ListView<FrontEndModelField>("fields", aFields) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(final ListItem<FrontEndModelField> anItem) {
				final FrontEndModelField aField = anItem.getModelObject();
				anItem.add(new Label("label", WebLabelProvider.get().getLabel(aField.getPropertyName())));
				try {
					anItem.add(WicketStage.getStage().getComponentProvider().buildFieldEditValueView("value", EntityEditView.this, entity, aField.getName()));
				} catch (final Exception e) {
					anItem.add(WicketStage.getStage().getComponentProvider().buildText("value", e.getMessage()));
				}
			}
		};
		aList.setReuseItems(true);
		addOrReplace(aList);
	}

	@Override
	public void buildInteractionList() {
		final WicketClickProcessor aBack = new WicketClickProcessor() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(final ArrayList<Component> aRefresh) throws Exception {
				EntityEditView.this.back(aRefresh);
			}
		};
		addInteraction(new WicketInteractionSubmitButton(this, ButtonKey.VALIDATE, InteractionPosition.FORM_BOTTOM, aBack));
		addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM, ButtonKey.CANCEL, aBack));
	}
}
