package com.taldevia.applicationuiwicket.view;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.markup.html.panel.Panel;

import com.taldevia.applicationui.annotation.view.AnnotationView;
import com.taldevia.applicationuiwicket.form.ApplicationForm;
import com.taldevia.applicationuiwicket.interaction.Interaction;
import com.taldevia.applicationuiwicket.navigation.ViewLocation;
import com.taldevia.applicationuiwicket.navigation.ViewNavigator;
import com.taldevia.applicationuiwicket.navigation.parameter.WicketViewParameters;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;

/**
 * Stand-in for the framework's WicketView: a view (a panel with id "view") shown by the view page
 * inside its application form, between the bars of its interactions. After construction the
 * framework calls buildInteractionList, then init; a reload of the scene does it again on the same
 * instance.
 */
public abstract class WicketView extends Panel {
	private static final long serialVersionUID = 1L;

	public static final String VIEW_ID = "view";

	private final List<Interaction> interactions = new ArrayList<>();
	private final Processor processor = new Processor(this);
	private ViewLocation location;

	public WicketView() throws Exception {
		super(VIEW_ID);
	}

	/**
	 * A view opened with parameters reads them in its own constructor.
	 */
	public WicketView(final WicketViewParameters aViewParameters) throws Exception {
		this();
	}

	/**
	 * Adds the view's components; may run again, so it should use addOrReplace.
	 */
	public abstract void init() throws Exception;

	/**
	 * Adds the view's interactions with addInteraction.
	 */
	public abstract void buildInteractionList();

	/**
	 * Runs when the application form is submitted, after the edited values were stored.
	 */
	public void onSubmit() throws Exception {
	}

	public void addInteraction(final Interaction anInteraction) {
		interactions.add(anInteraction);
	}

	public List<Interaction> getInteractions(final InteractionPosition aPosition) {
		final List<Interaction> aResult = new ArrayList<>();
		for (final Interaction anInteraction : interactions) {
			if (anInteraction.getPosition() == aPosition) {
				aResult.add(anInteraction);
			}
		}
		return aResult;
	}

	public ViewNavigator getViewNavigator() {
		return new ViewNavigator(this);
	}

	public Processor getProcessor() {
		return processor;
	}

	public ApplicationForm getApplicationForm() {
		return findParent(ApplicationForm.class);
	}

	public ViewLocation getLocation() {
		return location;
	}

	public void setLocation(final ViewLocation aLocation) {
		this.location = aLocation;
	}

	/**
	 * Goes back to the view this one was opened from.
	 */
	public void back(final ArrayList<Component> aRefresh) throws Exception {
		getViewNavigator().back();
	}

	/**
	 * The view's title: its AnnotationView identifier, or its class name.
	 */
	public String getViewTitle() {
		final AnnotationView anAnnotation = getClass().getAnnotation(AnnotationView.class);
		return anAnnotation != null ? anAnnotation.identifier() : getClass().getSimpleName();
	}

	/**
	 * Builds the interactions again, then the components.
	 */
	public void rebuild() throws Exception {
		interactions.clear();
		buildInteractionList();
		init();
	}
}
