/*
 * Binds the inherited event controller to DataEventEntity and registers it as a REST controller;
 * all endpoints and behaviour come from EventController.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.EventController;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.DataEventEntity;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
public class ExpensesBackendEventController extends EventController<DataEventEntity> {
}
