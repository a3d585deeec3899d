package com.taldevia.applicationworkflow.interaction.button;

/**
 * Stand-in for the framework's ButtonKey: what a button does; its label comes from the label
 * provider under the key's name.
 */
public enum ButtonKey {
	EDIT,
	CANCEL,
	VALIDATE,
	BACK,
	ADD,
	EXPORT
}
