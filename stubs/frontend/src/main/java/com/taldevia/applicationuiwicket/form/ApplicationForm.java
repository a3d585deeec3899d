package com.taldevia.applicationuiwicket.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.markup.html.form.Form;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiwicket.component.field.FieldEditValueView;
import com.taldevia.applicationuiwicket.session.WicketSession;

/**
 * Stand-in for the framework's application form: the form around a view. A validating submit
 * (isValidationMode) stores the entities whose fields were edited in it.
 */
public class ApplicationForm extends Form<Void> {
	private static final long serialVersionUID = 1L;

	private boolean validationMode;

	public ApplicationForm(final String anId) {
		super(anId);
	}

	public boolean isValidationMode() {
		return validationMode;
	}

	public void setValidationMode(final boolean isValidationMode) {
		this.validationMode = isValidationMode;
	}

	/**
	 * Saves each entity that has an editor in the form and was changed (or is new).
	 */
	public void saveEditedEntities() throws Exception {
		final List<FrontendEntity> anEntities = new ArrayList<>();
		visitChildren(FieldEditValueView.class, (aComponent, aVisit) -> {
			final FrontendEntity anEntity = ((FieldEditValueView) aComponent).getEntity();
			if (anEntities.stream().noneMatch(anOther -> anOther == anEntity)) {
				anEntities.add(anEntity);
			}
		});
		for (final FrontendEntity anEntity : anEntities) {
			if (anEntity.getEntityId() == null || anEntity.getData().isModified()) {
				WicketSession.getSession().getDataManager().save(anEntity);
			}
		}
	}
}
