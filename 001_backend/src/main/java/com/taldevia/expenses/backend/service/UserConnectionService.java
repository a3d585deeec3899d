/*
 * Finds user connection rows either by token or by the user's email. Both columns are declared
 * unique in UserConnectionEntity's column mappings, so each derived lookup yields at most one row,
 * or null when none matches.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendUserConnectionService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.UserConnectionEntity;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("UserConnectionService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface UserConnectionService extends BackendUserConnectionService<UserConnectionEntity> {

	@Override
	public UserConnectionEntity findByToken(String token);

	@Override
	public UserConnectionEntity findByUser(Email user);

}
