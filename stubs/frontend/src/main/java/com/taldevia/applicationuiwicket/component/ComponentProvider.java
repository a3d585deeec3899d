package com.taldevia.applicationuiwicket.component;

import java.io.File;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.markup.html.basic.Label;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.field.FieldEditValueView;
import com.taldevia.applicationuiwicket.component.field.FieldValues;
import com.taldevia.applicationuiwicket.interaction.ButtonInteraction;
import com.taldevia.applicationuiwicket.interaction.DownloadInteraction;
import com.taldevia.applicationuiwicket.interaction.Interaction;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.datatype.color.Color;

/**
 * Stand-in for the framework's component provider: builds the components and interactions of the
 * views.
 */
public class ComponentProvider {
	/**
	 * Adds the child to the parent, replacing a child of the same id.
	 */
	public void addChild(final MarkupContainer aParent, final Component aChild) {
		aParent.addOrReplace(aChild);
	}

	/**
	 * A text; null shows nothing.
	 */
	public Component buildText(final String anId, final String aText) {
		return new Label(anId, aText == null ? "" : aText);
	}

	public Component buildTitle(final String anId, final String aText) throws Exception {
		final Label aTitle = new Label(anId, aText == null ? "" : aText);
		aTitle.add(AttributeModifier.append("class", "title"));
		return aTitle;
	}

	/**
	 * The value of an entity's field as text (a link as the linked entity's name); a colour also
	 * as the background.
	 */
	public Component buildFieldDisplayValueView(final String anId, final WicketView aView, final FrontendEntity anEntity, final String aFieldName) throws Exception {
		final FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
		final Object aValue = anEntity.getData().getValue(aFieldName);
		final Label aLabel = new Label(anId, FieldValues.format(aField, aValue));
		if (aValue instanceof Color) {
			aLabel.add(AttributeModifier.replace("style", "background-color:" + ((Color) aValue).getHexa()));
		}
		return aLabel;
	}

	/**
	 * An editor of an entity's field, written into the entity when the view's form is submitted.
	 */
	public Component buildFieldEditValueView(final String anId, final WicketView aView, final FrontendEntity anEntity, final String aFieldName) throws Exception {
		return new FieldEditValueView(anId, anEntity, aFieldName);
	}

	/**
	 * A button that runs the processor without submitting the form.
	 */
	public Interaction buildInteraction(final InteractionComponentType aType, final InteractionPosition aPosition, final ButtonKey aKey, final WicketClickProcessor aProcessor) {
		return new ButtonInteraction(aPosition, aKey, aProcessor);
	}

	/**
	 * A button that sends the file of aFile, named by aFileName, both read on each click.
	 */
	public Interaction buildDownloadInteraction(final InteractionPosition aPosition, final ButtonKey aKey, final String aLabel, final ObjectModel<File> aFile, final ObjectModel<String> aFileName) {
		return new DownloadInteraction(aPosition, aKey, aLabel, aFile, aFileName);
	}
}
