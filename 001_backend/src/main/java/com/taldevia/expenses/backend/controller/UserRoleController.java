/*
 * Serves admin-only REST endpoints under /api for the UserRole entity: building a new instance,
 * fetching by id, listing or looking up roles by parent user, saving and deleting. Every handler
 * first calls the inherited checkRequestUserAdmin, so a failing check stops the request before any
 * lookup or write. Building, fetching by id, saving and deleting go through the BackEndModel
 * singleton. The injected services handle the lookup that comes before a removal and the queries
 * by parent user, with UserService resolving the parent first. A record that cannot be found is
 * reported by throwing a plain Exception that names the type and the id.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.domain.UserRoleEntity;
import com.taldevia.expenses.backend.service.UserRoleService;
import com.taldevia.expenses.backend.service.UserService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
@RequestMapping("/api")
public class UserRoleController
    extends BackendController<UserRoleEntity, Integer> {

  /**
   * Entity metadata resolved once in the constructor. Its name is what get passes to BackEndModel
   * and what starts the status messages of add and remove.
   */
  private final ModelEntity modelEntity;

  /**
   * Injected by bean name. It supplies the existence lookup in remove and the two queries keyed on
   * a parent user.
   */
  @Resource(name = "UserRoleService")
  private UserRoleService service;

  /**
   * Turns the parent user id from the path into a user entity, because the role queries take the
   * entity, not the raw id.
   */
  @Resource(name = "UserService")
  private UserService parentUser_userService;

  /**
   * Any exception from the Model lookup propagates out of the constructor, so the controller
   * cannot exist without its entity metadata.
   */
  public UserRoleController()
      throws Exception {
    super();
    this.modelEntity = Model.getInstance()
        .getEntity("UserRole");
  }

  /**
   * Returns whatever BackEndModel.createEntity builds for "UserRole". Only the admin check runs
   * before it, and nothing in this method writes data.
   */
  @Override
  @ApiOperation(value = "Create a UserRole")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/new"
      },
      method = RequestMethod.GET)
  public UserRoleEntity create()
      throws Exception {
    super.checkRequestUserAdmin();
    UserRoleEntity aData = BackEndModel.getInstance()
        .createEntity("UserRole");
    return aData;
  }

  /**
   * Unlike remove, this makes no existence check of its own, so the result for an unknown id is
   * whatever BackEndModel.getEntity yields.
   */
  @Override
  @ApiOperation(value = "Retrieve a UserRole from id")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/{id}"
      },
      method = RequestMethod.GET)
  public UserRoleEntity get(@PathVariable(
      "id") final Integer anId)
      throws Exception {
    super.checkRequestUserAdmin();
    return BackEndModel.getInstance()
        .getEntity(this.modelEntity.getName(), anId);
  }

  /**
   * Resolves the user first, so an unknown parent id fails with an exception instead of reaching
   * the role query. For example, parentId 42 with no matching user throws "Unknown data of
   * type(user) from id(42)".
   */
  @ApiOperation(value = "Retrieve all UserRoles from parentUser")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/all/parentuser/{parentId}"
      },
      method = RequestMethod.GET)
  public EntityList<UserRoleEntity> getAllFromParentUser(@PathVariable(
      "parentId") final Integer aParentId)
      throws Exception {
    super.checkRequestUserAdmin();
    final Optional<UserEntity> anOptionalParent = this.parentUser_userService
        .findById(aParentId);
    if( anOptionalParent != null && anOptionalParent.isPresent() ) {
      final UserEntity aParent = anOptionalParent.get();
      if( aParent != null ) {
        // The service receives the resolved user entity, and its result is wrapped in an
        // EntityList for the response body.
        return new EntityList<>(this.service.findByParentUser(aParent));
      } else {
        throw new Exception(
            "Unknown data of type(user) from id(" + aParentId + ")");
      }
    } else {
      throw new Exception(
          "Unknown data of type(user) from id(" + aParentId + ")");
    }
  }

  /**
   * Saves the posted body through BackEndModel and answers with a status whose values map holds
   * the saved entity's id under the key "id".
   */
  @Override
  @ApiOperation(value = "Add a UserRole")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/add"
      },
      method = RequestMethod.POST)
  public ResponseEntity<WSResponseStatus> add(@RequestBody UserRoleEntity aData)
      throws Exception {
    super.checkRequestUserAdmin();
    // The parameter is replaced by the object saveEntity returns, and that object's id is the one
    // sent back.
    aData = BackEndModel.getInstance()
        .saveEntity(aData);
    final Map<String, String> aResponseStatusValues = new HashMap<>();
    aResponseStatusValues.put("id", String.valueOf(aData.getId()));
    return WSResponseStatus
        .createResponseStatus(this.modelEntity.getName() + " added",
            aResponseStatusValues);
  }

  /**
   * Checks through the service that the record exists before deleting, so an unknown id raises an
   * exception rather than reaching deleteEntity. On success the reply carries the id under "id".
   */
  @Override
  @ApiOperation(value = "Remove a UserRole")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/remove/{id}"
      },
      method = RequestMethod.DELETE)
  public ResponseEntity<WSResponseStatus> remove(@PathVariable(
      "id") final Integer anId)
      throws Exception {
    super.checkRequestUserAdmin();
    final Optional<UserRoleEntity> anOptionalData = this.service.findById(anId);
    if( anOptionalData != null && anOptionalData.isPresent() ) {
      final UserRoleEntity aData = anOptionalData.get();
      if( aData != null ) {
        BackEndModel.getInstance()
            .deleteEntity(aData);
        final Map<String, String> aResponseStatusValues = new HashMap<>();
        aResponseStatusValues.put("id", String.valueOf(aData.getId()));
        return WSResponseStatus
            .createResponseStatus(this.modelEntity.getName() + " removed",
                aResponseStatusValues);
      } else {
        throw new Exception(
            "Unknown data of type(" + this.modelEntity.getName()
                + ") width id(" + anId + ")");
      }
    } else {
      throw new Exception(
          "Unknown data of type(" + this.modelEntity.getName()
              + ") width id(" + anId + ")");
    }
  }

  /**
   * Spring converts both path segments before this body runs: the first to an Integer user id, the
   * second to a UserRole value. The user must exist or an exception is thrown. The service's
   * result is returned unchanged.
   */
  @ApiOperation(value = "Retrieve a UserRole from ParentUser and Role")
  @ApiResponses(value = {
      @ApiResponse(
          code = 200,
          message = "")
  })
  @RequestMapping(
      value = {
          "/userrole/parentuser/role/{parentUser-value}/{role-value}"
      },
      method = RequestMethod.GET)
  public UserRoleEntity findByParentUserAndRole(@PathVariable(
      "parentUser-value") final Integer aParentUserId,@PathVariable(
      "role-value") final UserRole aRole)
      throws Exception {
    super.checkRequestUserAdmin();
    final Optional<UserEntity> aParentUserOptional = this.parentUser_userService
        .findById(aParentUserId);
    if( !aParentUserOptional.isPresent() ) {
      throw new Exception(
          "Unknown data of type(user) width id(" + aParentUserId + ")");
    }
    return this.service
        .findByParentUserAndRole(aParentUserOptional.get(), aRole);
  }
}
