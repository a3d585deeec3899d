package com.taldevia.applicationuiwicket.page;

import java.util.Collections;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.component.empty.Empty;
import com.taldevia.applicationuiwicket.form.ApplicationForm;
import com.taldevia.applicationuiwicket.interaction.Interaction;
import com.taldevia.applicationuiwicket.navigation.ViewLocation;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.util.error.ErrorUtil;

/**
 * Stand-in for the framework's view page: shows one view inside the application form, with the
 * bars of its interactions above and below. Mounted at /view/NAME for the registered views; the
 * framework's own views (edit, create) are opened with their location.
 */
public class ViewPage extends ApplicationPage {
	private static final long serialVersionUID = 1L;

	public static final String NAME = "name";

	private WicketView view;

	/**
	 * The registered view named by the "name" parameter (/view/NAME?id=N).
	 */
	public ViewPage(final PageParameters aParameters) {
		super(aParameters);
		final String aName = aParameters.get(NAME).toOptionalString();
		final Class<? extends WicketView> aViewClass = WicketStage.getStage().getNavigator().getViewProvider().getView(aName);
		build(aViewClass == null ? null : new ViewLocation(aName, aViewClass, new PageParameters(aParameters), null), "No view is named " + aName);
	}

	public ViewPage(final ViewLocation aLocation) {
		super(aLocation.getName() != null ? new PageParameters(aLocation.getParameters()).set(NAME, aLocation.getName()) : new PageParameters());
		build(aLocation, null);
	}

	public WicketView getView() {
		return view;
	}

	private void build(final ViewLocation aLocation, final String aMissingMessage) {
		final ApplicationForm aForm = new ApplicationForm("form");
		add(new FeedbackPanel("feedback"));
		add(aForm);
		aForm.add(new InteractionBar("top", InteractionPosition.FORM_TOP));
		aForm.add(new InteractionBar("bottom", InteractionPosition.FORM_BOTTOM));
		aForm.add(new Empty(WicketView.VIEW_ID));
		if (aLocation == null) {
			error(aMissingMessage);
		} else {
			try {
				final WicketView aView = aLocation.createView();
				aView.setLocation(aLocation);
				aForm.addOrReplace(aView);
				aView.rebuild();
				view = aView;
			} catch (final Exception e) {
				aForm.addOrReplace(new Empty(WicketView.VIEW_ID));
				WicketSession.handleError(e);
			}
		}
		add(new Label("title", view != null ? view.getViewTitle() : ""));
	}

	/**
	 * The interactions of the view at one position.
	 */
	private class InteractionBar extends ListView<Interaction> {
		private static final long serialVersionUID = 1L;

		InteractionBar(final String anId, final InteractionPosition aPosition) {
			super(anId, (IModel<List<Interaction>>) () -> view == null ? Collections.emptyList() : view.getInteractions(aPosition));
		}

		@Override
		protected void populateItem(final ListItem<Interaction> anItem) {
			Component aComponent;
			try {
				aComponent = anItem.getModelObject().buildComponent("interaction", view);
			} catch (final Exception e) {
				aComponent = new Label("interaction", ErrorUtil.getErrorMessage(e));
			}
			anItem.add(aComponent);
		}
	}
}
