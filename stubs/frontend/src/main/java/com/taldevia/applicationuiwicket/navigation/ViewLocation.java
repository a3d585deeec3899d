package com.taldevia.applicationuiwicket.navigation;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.navigation.parameter.WicketViewParameters;
import com.taldevia.applicationuiwicket.view.WicketView;

/**
 * Stand-in for the framework's view location: a view class with the parameters it opens with and
 * the location to go back to. Each visit builds a new view from it.
 */
public class ViewLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final Class<? extends WicketView> viewClass;
	private final PageParameters parameters;
	private final ViewLocation returnTo;

	/**
	 * @param aName the registered name, or null for a view of the framework
	 * @param aReturnTo where back goes; null for the home page
	 */
	public ViewLocation(final String aName, final Class<? extends WicketView> aViewClass, final PageParameters aParameters, final ViewLocation aReturnTo) {
		this.name = aName;
		this.viewClass = aViewClass;
		this.parameters = aParameters == null ? new PageParameters() : aParameters;
		this.returnTo = aReturnTo;
	}

	public String getName() {
		return name;
	}

	public PageParameters getParameters() {
		return parameters;
	}

	public ViewLocation getReturnTo() {
		return returnTo;
	}

	/**
	 * A new view, through its (WicketViewParameters) constructor, or else its no-argument one.
	 */
	public WicketView createView() throws Exception {
		try {
			try {
				return viewClass.getConstructor(WicketViewParameters.class).newInstance(new WicketViewParameters(parameters));
			} catch (final NoSuchMethodException e) {
				return viewClass.getConstructor().newInstance();
			}
		} catch (final InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
