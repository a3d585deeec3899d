/*
 * Adds nothing to the generic BackendService; sample entities get only the operations declared
 * there. The Spring annotations register this interface under the bean name SampleService.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.SampleEntity;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("SampleService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface SampleService extends BackendService<SampleEntity> {

}
