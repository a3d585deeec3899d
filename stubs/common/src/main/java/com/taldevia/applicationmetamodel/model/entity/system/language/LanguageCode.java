package com.taldevia.applicationmetamodel.model.entity.system.language;

/**
 * Stand-in for the framework's LanguageCode: the languages a user may choose.
 */
public enum LanguageCode {
	FR, EN
}
