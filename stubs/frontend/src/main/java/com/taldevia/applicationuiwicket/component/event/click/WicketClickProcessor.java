package com.taldevia.applicationuiwicket.component.event.click;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.wicket.Component;

/**
 * Stand-in for the framework's WicketClickProcessor: what a button does when clicked. The callee
 * may put into aRefresh the components to redraw; the page is redrawn whole after a click.
 */
public interface WicketClickProcessor extends Serializable {
	void onClick(ArrayList<Component> aRefresh) throws Exception;
}
