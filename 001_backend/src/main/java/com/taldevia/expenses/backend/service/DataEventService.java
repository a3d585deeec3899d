/*
 * Gives access to data event rows; findByKey is derived from its method name and returns the
 * single event stored under that key, or null when none is found.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendDataEventService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.DataEventEntity;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("DataEventService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface DataEventService extends BackendDataEventService<DataEventEntity> {

	public DataEventEntity findByKey(String key);

}
