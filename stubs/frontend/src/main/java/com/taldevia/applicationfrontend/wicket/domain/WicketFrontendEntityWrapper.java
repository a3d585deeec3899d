package com.taldevia.applicationfrontend.wicket.domain;

import java.io.Serializable;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiwicket.session.WicketSession;

/**
 * Stand-in for the framework's WicketFrontendEntityWrapper: base of the generated typed entity
 * classes, which read and write the wrapped entity's data.
 */
public class WicketFrontendEntityWrapper implements Serializable {
	private static final long serialVersionUID = 1L;

	protected FrontendEntity entity;

	public WicketFrontendEntityWrapper(final FrontendEntity anEntity) {
		this.entity = anEntity;
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	public Integer getId() {
		return entity.getEntityId();
	}

	public int getIdPrimitive(final int aDefaultValue) {
		final Integer anId = getId();
		return anId != null ? anId.intValue() : aDefaultValue;
	}

	/**
	 * Stores the entity through the current session's data manager; a new entity gets its id.
	 */
	public void save() throws Exception {
		WicketSession.getSession().getDataManager().save(entity);
	}
}
