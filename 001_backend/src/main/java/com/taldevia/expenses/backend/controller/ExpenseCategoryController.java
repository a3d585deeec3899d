/*
 * Serves owner-scoped REST endpoints for expense categories under /api/expensecategory: get a new
 * template, fetch one by id or by name, list all, add or update, and remove. Every call passes the
 * inherited getOwner() value on, so service lookups are filtered by owner and saved records get
 * that owner set by the server. The injected ExpenseCategoryService does the owner-filtered
 * queries, while creating, saving and deleting go through the BackEndModel singleton. The model
 * entity fetched once in the constructor supplies the name used in success and error messages.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendOwnedController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.ExpenseCategoryEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.ExpenseCategoryService;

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
public class ExpenseCategoryController extends BackendOwnedController<ExpenseCategoryEntity, Integer, UserEntity> {
   /**
    * Metadata for the "expenseCategory" model entity, set once at construction; only its name is
    * read, to build status and exception messages.
    */
   private final ModelEntity modelEntity;

   /**
    * Injected by bean name, so a bean registered as "ExpenseCategoryService" must exist for the
    * controller to be wired.
    */
   @Resource(name = "ExpenseCategoryService")
   private ExpenseCategoryService service;


   /**
    * Any exception from the model lookup propagates out of the constructor, so the controller
    * cannot be built if that lookup fails.
    */
   public ExpenseCategoryController() throws Exception {
      modelEntity = Model.getInstance().getEntity("expenseCategory");
   }

   @Override
   @ApiOperation(value = "Create a expenseCategory")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/new", method = RequestMethod.GET)
   public ExpenseCategoryEntity create() throws Exception {
      // The instance is built from the model by entity name; this method does not call saveEntity,
      // so it only gives the client a template with the owner already filled in.
      ExpenseCategoryEntity aData = BackEndModel.getInstance().createEntity("expenseCategory");
      aData.setOwner(getOwner());
      return aData;
   }

   @Override
   @ApiOperation(value = "Retrieve a expenseCategory from id")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/{id}", method = RequestMethod.GET)
   public ExpenseCategoryEntity get(@PathVariable("id") Integer anId) throws Exception {
      // A missing id and an id that belongs to another owner both give null here rather than an
      // exception. Spring prefers the literal paths /all and /new over this {id} pattern, so those
      // routes never reach this method.
      return service.findByOwnerAndId(getOwner(), anId).orElse(null);
   }

   @ApiOperation(value = "Retrieve all expenseCategorys")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/all", method = RequestMethod.GET)
   public EntityList<ExpenseCategoryEntity> getAll() throws Exception {
      // Only the current owner's categories are listed; EntityList is the wrapper the client
      // receives instead of a bare collection.
      return new EntityList<ExpenseCategoryEntity>(service.findByOwner(getOwner()));
   }

   @Override
   @ApiOperation(value = "Add a expenseCategory")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/add", method = RequestMethod.POST)
   public ResponseEntity<WSResponseStatus> add(@RequestBody ExpenseCategoryEntity aData) throws Exception {
      // Refuses to write over another owner's record: for id 7 with existsById(7) true but
      // findByOwnerAndId(owner, 7) empty, the exception is thrown. A null id short-circuits before
      // either lookup, and an id that the owner already has passes on to the save.
      if (aData.getId() != null && service.existsById(aData.getId()) && !service.findByOwnerAndId(getOwner(), aData.getId()).isPresent())
         throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + aData.getId() + ")");
      // Done after the check and before saving, so any owner sent in the request body is replaced
      // by the current one.
      aData.setOwner(getOwner());
      // Reassigned so that the id reported below is read from the instance that saveEntity
      // returns, not from the request body.
      aData = BackEndModel.getInstance().saveEntity(aData);
      Map<String, String> aResponseStatusValues = new HashMap<String, String>();
      // The status map holds one key, "id"; String.valueOf writes a null id as the text "null".
      aResponseStatusValues.put("id", String.valueOf(aData.getId()));
      return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);

   }

   @Override
   @ApiOperation(value = "Remove a expenseCategory")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/remove/{id}", method = RequestMethod.DELETE)
   public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception {
      // The lookup is limited to the current owner, so an id held by another owner is handled the
      // same way as one that does not exist.
      Optional<ExpenseCategoryEntity> anOptionalData = service.findByOwnerAndId(getOwner(), anId);
      // Every path that does not reach the delete throws the same "Unknown data" exception, which
      // names the entity and the requested id.
      if (anOptionalData != null) {
         if (anOptionalData.isPresent()) {
            ExpenseCategoryEntity aData = anOptionalData.get();
            if (aData != null) {
                  // The delete goes through the model and not the service; the id in the response
                  // is taken from the entity already loaded.
                  BackEndModel.getInstance().deleteEntity(aData);
                  Map<String, String> aResponseStatusValues = new HashMap<String, String>();
                  aResponseStatusValues.put("id", String.valueOf(aData.getId()));
                  return WSResponseStatus.createResponseStatus(modelEntity.getName() + " removed",
                        aResponseStatusValues);
            } else {
               throw new Exception(
                     "Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
            }
         } else {
            throw new Exception(
                  "Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
         }
      } else {
         throw new Exception(
               "Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
      }
   }

   @ApiOperation(value = "Retrieve a expenseCategory from Name")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expensecategory/name/{name-value}", method = RequestMethod.GET)
   public ExpenseCategoryEntity findByName(@PathVariable("name-value") String aName) throws Exception {
      // Name matching is limited to the current owner, and the service result is returned
      // unchanged.
      return service.findByOwnerAndName(getOwner(), aName);
   }
}
