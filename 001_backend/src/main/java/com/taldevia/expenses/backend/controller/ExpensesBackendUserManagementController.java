/*
 * Specialises the inherited user management controller for UserEntity and UserRoleEntity and
 * registers it as a REST controller; every endpoint comes from UserManagementController.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.UserManagementController;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.domain.UserRoleEntity;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
public class ExpensesBackendUserManagementController extends UserManagementController<UserEntity, UserRoleEntity> {
}
