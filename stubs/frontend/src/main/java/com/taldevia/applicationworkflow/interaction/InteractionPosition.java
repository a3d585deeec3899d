package com.taldevia.applicationworkflow.interaction;

/**
 * Stand-in for the framework's InteractionPosition: where a view shows an interaction, in the bar
 * above or below its form.
 */
public enum InteractionPosition {
	FORM_TOP,
	FORM_BOTTOM
}
