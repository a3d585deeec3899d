/*
 * Wraps a frontend entity of type "language" and exposes its single "code" string through the
 * wrapped entity's data. Instances come either from a new record that the session's data manager
 * creates, or by wrapping existing entities one at a time or in bulk.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
@SuppressWarnings("javadoc")
public class LanguageEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Creating a new record needs an active WicketSession; failures propagate as Exception.
	 */
	public	LanguageEntity () throws Exception {

		super(WicketSession.getSession().getDataManager().create("language"));

	}

	public	LanguageEntity (FrontendEntity anEntity) {

		super(anEntity);

	}

	/**
	 * A null input gives null rather than an empty list; elements are wrapped in order and none
	 * are skipped.
	 */
	public	static	List	<LanguageEntity> buildList (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			List	<LanguageEntity> aWrappers = new ArrayList	<LanguageEntity> ();

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers.add(new LanguageEntity(anEntities [i]));

			}

			return aWrappers;

		}

		return null;

	}

	/**
	 * The result has the input's length, and null input gives null.
	 */
	public	static	LanguageEntity [] buildArray (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			LanguageEntity [] aWrappers = new LanguageEntity [anEntities.length];

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers [i] = new LanguageEntity(anEntities [i]);

			}

			return aWrappers;

		}

		return null;

	}

	public	void		setCode (String aCode) {

		entity.getData().setString("code", aCode);

	}

	public	String getCode () {

		return	entity.getData().getString("code");

	}

}
