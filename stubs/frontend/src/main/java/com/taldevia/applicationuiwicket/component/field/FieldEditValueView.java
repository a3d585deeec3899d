package com.taldevia.applicationuiwicket.component.field;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.IChoiceRenderer;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Fragment;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.extensions.markup.html.form.DateTextField;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.url.Url;

/**
 * Stand-in for the framework's field editor: an input for one field of an entity, of the field's
 * type (text, number, check box, date, colour, or a choice of the linked entities). Submitting the
 * application form writes the value into the entity's data.
 */
public class FieldEditValueView extends Panel {
	private static final long serialVersionUID = 1L;

	private static final String EDITOR = "editor";
	private static final String INPUT = "input";

	private final FrontendEntity entity;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public FieldEditValueView(final String anId, final FrontendEntity anEntity, final String aFieldName) throws Exception {
		super(anId);
		this.entity = anEntity;
		final FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
		final Class<?> aType = aField.getType();
		final IModel<Object> aModel = new DataModel(anEntity, aFieldName);
		final Fragment anEditor;
		if (aField.isLink()) {
			anEditor = new Fragment(EDITOR, "select", this);
			final Map<Integer, String> aChoices = getChoices(aField, anEntity.getData().getInteger(aFieldName));
			final DropDownChoice<Integer> aChoice = new DropDownChoice<>(INPUT, (IModel) aModel, new ArrayList<>(aChoices.keySet()), new IChoiceRenderer<Integer>() {
				private static final long serialVersionUID = 1L;

				@Override
				public Object getDisplayValue(final Integer anObject) {
					return aChoices.get(anObject);
				}

				@Override
				public String getIdValue(final Integer anObject, final int anIndex) {
					return String.valueOf(anObject);
				}

				@Override
				public Integer getObject(final String anId, final IModel<? extends List<? extends Integer>> aChoicesModel) {
					return anId == null || anId.isEmpty() ? null : Integer.valueOf(anId);
				}
			});
			aChoice.setNullValid(true);
			anEditor.add(aChoice);
		} else if (aType == Boolean.class) {
			anEditor = new Fragment(EDITOR, "checkbox", this);
			anEditor.add(new CheckBox(INPUT, (IModel) aModel));
		} else if (aType == Double.class || aType == Integer.class || aType == Long.class || aType == BigDecimal.class) {
			anEditor = new Fragment(EDITOR, "number", this);
			anEditor.add(new TextField<>(INPUT, aModel, (Class) aType));
		} else if (aType == Date.class) {
			anEditor = new Fragment(EDITOR, "date", this);
			anEditor.add(new DateTextField(INPUT, (IModel) aModel, "yyyy-MM-dd") {
				private static final long serialVersionUID = 1L;

				@Override
				protected String[] getInputTypes() {
					return new String[] {"date"};
				}
			});
		} else if (aType == Color.class || aType == Email.class || aType == Url.class || aType == String.class) {
			anEditor = new Fragment(EDITOR, aType == Color.class ? "color" : "text", this);
			final String anInputType = aType == Color.class ? "color" : "text";
			anEditor.add(new TextField<String>(INPUT, new TextModel(anEntity, aFieldName, aType)) {
				private static final long serialVersionUID = 1L;

				@Override
				protected String[] getInputTypes() {
					return new String[] {anInputType};
				}
			});
		} else {
			anEditor = new Fragment(EDITOR, "readonly", this);
			anEditor.add(new Label(INPUT, FieldValues.format(aField, aModel.getObject())));
		}
		add(anEditor);
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	/**
	 * The entities a link may point to, by id, with the current one even when it cannot be listed.
	 */
	private static Map<Integer, String> getChoices(final FrontEndModelField aField, final Integer aCurrentId) throws Exception {
		final Map<Integer, String> aChoices = new LinkedHashMap<>();
		try {
			for (final FrontendEntity aTarget : WicketSession.getSession().getDataManager().getAll(aField.getTargetEntity())) {
				aChoices.put(aTarget.getEntityId(), FieldValues.getEntityLabel(aField.getTargetEntity(), aTarget.getEntityId()));
			}
		} catch (final Exception e) {
			if (WicketSession.isAuthenticationError(e)) {
				throw e;
			}
		}
		if (aCurrentId != null && !aChoices.containsKey(aCurrentId)) {
			aChoices.put(aCurrentId, FieldValues.getEntityLabel(aField.getTargetEntity(), aCurrentId));
		}
		return aChoices;
	}

	/**
	 * The value of one key of an entity's data.
	 */
	private static class DataModel implements IModel<Object> {
		private static final long serialVersionUID = 1L;

		private final FrontendEntity entity;
		private final String key;

		DataModel(final FrontendEntity anEntity, final String aKey) {
			this.entity = anEntity;
			this.key = aKey;
		}

		@Override
		public Object getObject() {
			return entity.getData().getValue(key);
		}

		@Override
		public void setObject(final Object aValue) {
			entity.getData().setValue(key, aValue);
		}
	}

	/**
	 * A value kept as text in the editor: a String, a Color ("#rrggbb"), an Email or an Url.
	 */
	private static class TextModel implements IModel<String> {
		private static final long serialVersionUID = 1L;

		private final FrontendEntity entity;
		private final String key;
		private final Class<?> type;

		TextModel(final FrontendEntity anEntity, final String aKey, final Class<?> aType) {
			this.entity = anEntity;
			this.key = aKey;
			this.type = aType;
		}

		@Override
		public String getObject() {
			final Object aValue = entity.getData().getValue(key);
			if (aValue instanceof Color) {
				return ((Color) aValue).getHexa();
			}
			return aValue == null ? null : aValue.toString();
		}

		@Override
		public void setObject(final String aText) {
			Object aValue = aText;
			if (aText != null && type == Color.class) {
				aValue = new Color(aText);
			} else if (aText != null && type == Email.class) {
				aValue = new Email(aText);
			} else if (aText != null && type == Url.class) {
				aValue = new Url(aText);
			}
			entity.getData().setValue(key, aValue);
		}
	}
}
