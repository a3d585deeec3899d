/*
 * Serves owner-scoped REST endpoints for expenses under /api/expense: a new template, lookup by
 * numeric id or by string identifier, a full list, add or update, and removal. Each handler passes
 * the inherited getOwner() value to ExpenseService, so reads see only that owner's expenses, and
 * writes set that owner before saving through BackEndModel. The "expense" model entity is loaded
 * in the constructor and used only for its name in response and error text.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendOwnedController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.ExpenseEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.ExpenseService;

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
public class ExpenseController extends BackendOwnedController<ExpenseEntity, Integer, UserEntity> {
   /**
    * Model metadata for "expense", set once in the constructor; its name is what appears in
    * "added", "removed" and "Unknown data" messages.
    */
   private final ModelEntity modelEntity;

   /**
    * Resolved by the bean name "ExpenseService"; it supplies the existence check and all
    * owner-filtered lookups.
    */
   @Resource(name = "ExpenseService")
   private ExpenseService service;


   /**
    * The model lookup may throw, and the exception leaves the constructor, which stops the
    * controller from being created.
    */
   public ExpenseController() throws Exception {
      modelEntity = Model.getInstance().getEntity("expense");
   }

   @Override
   @ApiOperation(value = "Create a expense")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/new", method = RequestMethod.GET)
   public ExpenseEntity create() throws Exception {
      // Built through the model by entity name and not saved here; persisting happens only when
      // the client posts it to add.
      ExpenseEntity aData = BackEndModel.getInstance().createEntity("expense");
      aData.setOwner(getOwner());
      return aData;
   }

   @Override
   @ApiOperation(value = "Retrieve a expense from id")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/{id}", method = RequestMethod.GET)
   public ExpenseEntity get(@PathVariable("id") Integer anId) throws Exception {
      // Returns null rather than throwing when the id is unknown or owned by someone else. The
      // literal /all and /new paths win over this {id} pattern in Spring's matching.
      return service.findByOwnerAndId(getOwner(), anId).orElse(null);
   }

   @ApiOperation(value = "Retrieve all expenses")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/all", method = RequestMethod.GET)
   public EntityList<ExpenseEntity> getAll() throws Exception {
      // The list holds only the current owner's expenses, wrapped in EntityList for the response.
      return new EntityList<ExpenseEntity>(service.findByOwner(getOwner()));
   }

   @Override
   @ApiOperation(value = "Add a expense")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/add", method = RequestMethod.POST)
   public ResponseEntity<WSResponseStatus> add(@RequestBody ExpenseEntity aData) throws Exception {
      // An id that exists but is not found for this owner is rejected. For example, id 12 held by
      // another owner gives existsById true and an empty findByOwnerAndId, so the exception is
      // thrown. A null id skips both service calls through short-circuit evaluation.
      if (aData.getId() != null && service.existsById(aData.getId()) && !service.findByOwnerAndId(getOwner(), aData.getId()).isPresent())
         throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + aData.getId() + ")");
      // Set after the ownership check so that any owner field in the posted body is overwritten
      // before the save.
      aData.setOwner(getOwner());
      // The returned instance replaces the request object, so the reported id is the one the save
      // produced.
      aData = BackEndModel.getInstance().saveEntity(aData);
      Map<String, String> aResponseStatusValues = new HashMap<String, String>();
      // The single "id" entry is built with String.valueOf, which gives "null" if the saved entity
      // has no id.
      aResponseStatusValues.put("id", String.valueOf(aData.getId()));
      return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);

   }

   @Override
   @ApiOperation(value = "Remove a expense")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/remove/{id}", method = RequestMethod.DELETE)
   public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception {
      // Scoping the lookup to the owner means a foreign id reaches the same error as an unknown
      // one.
      Optional<ExpenseEntity> anOptionalData = service.findByOwnerAndId(getOwner(), anId);
      // Each branch that fails to find the entity ends in the same exception text, carrying the
      // requested id and not any stored value.
      if (anOptionalData != null) {
         if (anOptionalData.isPresent()) {
            ExpenseEntity aData = anOptionalData.get();
            if (aData != null) {
                  // Removal is done by the model; the entity instance is still in memory
                  // afterwards, so its id can go into the response.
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

   @ApiOperation(value = "Retrieve a expense from Identifier")
   @ApiResponses(value = {
         @ApiResponse(code = 200, message = "") })
   @RequestMapping(value = "/expense/identifier/{identifier-value}", method = RequestMethod.GET)
   public ExpenseEntity findByIdentifier(@PathVariable("identifier-value") String anIdentifier) throws Exception {
      // Lookup by the string identifier, limited to the current owner; whatever the service
      // returns is passed back as is.
      return service.findByOwnerAndIdentifier(getOwner(), anIdentifier);
   }
}
