package com.taldevia.applicationworkflow.interaction;

/**
 * Stand-in for the framework's InteractionComponentType: the kind of component an interaction is
 * shown as.
 */
public enum InteractionComponentType {
	BUTTON
}
