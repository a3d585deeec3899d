package com.taldevia.applicationuiwicket.navigation;

import org.apache.wicket.request.cycle.RequestCycle;
import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.page.HomePage;
import com.taldevia.applicationuiwicket.page.ViewPage;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationuiwicket.view.entity.EntityEditView;

/**
 * Stand-in for the framework's view navigator: moves from a view to another, remembering where to
 * come back.
 */
public class ViewNavigator {
	private final WicketView view;

	public ViewNavigator(final WicketView aView) {
		this.view = aView;
	}

	/**
	 * Opens the generic edit view of an entity.
	 */
	public void navigateToEdit(final String anEntityName, final Integer anId) throws Exception {
		if (anId == null) {
			throw new Exception("This " + anEntityName + " has no id to edit");
		}
		open(new PageParameters().set(EntityEditView.ENTITY, anEntityName).set(EntityEditView.ID, anId));
	}

	/**
	 * Opens the generic view that creates an entity.
	 */
	public void navigateToCreate(final String anEntityName) throws Exception {
		open(new PageParameters().set(EntityEditView.ENTITY, anEntityName));
	}

	/**
	 * Opens the generic view that creates a child of a parent in one of its relations.
	 */
	public void navigateToCreateChildItem(final String aParentEntityName, final Integer aParentId, final String aRelation) throws Exception {
		if (aParentId == null) {
			throw new Exception("This " + aParentEntityName + " has no id to add to");
		}
		open(new PageParameters().set(EntityEditView.ENTITY, aParentEntityName).set(EntityEditView.ID, aParentId).set(EntityEditView.RELATION, aRelation));
	}

	/**
	 * Back to the view this one was opened from, built anew, or to the home page.
	 */
	public void back() {
		final ViewLocation aReturnTo = view.getLocation() == null ? null : view.getLocation().getReturnTo();
		if (aReturnTo == null) {
			RequestCycle.get().setResponsePage(HomePage.class);
		} else {
			RequestCycle.get().setResponsePage(new ViewPage(aReturnTo));
		}
	}

	private void open(final PageParameters aParameters) {
		RequestCycle.get().setResponsePage(new ViewPage(new ViewLocation(null, EntityEditView.class, aParameters, view.getLocation())));
	}
}
