/*
 * Exposes owner-scoped REST endpoints under /api/contributorexpense for contributor expense
 * records. Lookups use ContributorExpenseService with getOwner() as a filter; entity creation,
 * saving and deletion are delegated to the BackEndModel singleton. create and add assign the
 * current owner, and add blocks an id that exists under a different owner. add and remove return a
 * WSResponseStatus carrying the affected id under the key id.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendOwnedController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.ContributorExpenseService;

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
public class ContributorExpenseController extends BackendOwnedController<ContributorExpenseEntity,Integer,UserEntity> {
	private final ModelEntity modelEntity;
	@Resource(name = "ContributorExpenseService")	
	private ContributorExpenseService service;

	public ContributorExpenseController() throws Exception {
		super();
		// The model entity key is the camel-cased contributorExpense, while the URL paths use the
		// lower-case contributorexpense; its name fills the status and error texts.
		modelEntity = Model.getInstance().getEntity("contributorExpense");
	}

	@Override
	@ApiOperation("Create a contributorExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorexpense/new", method = RequestMethod.GET)	
	public ContributorExpenseEntity create() throws Exception {
		ContributorExpenseEntity aData = BackEndModel.getInstance().<ContributorExpenseEntity>createEntity("contributorExpense");
		// The owner is preset on the unsaved template handed to the client.
		aData.setOwner(getOwner());
		return aData;		
	}
	
	@Override
	@ApiOperation("Retrieve a contributorExpense from id")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorexpense/{id}", method = RequestMethod.GET)	
	public ContributorExpenseEntity get(@PathVariable(value = "id") Integer anId) throws Exception {
		// orElse(null) turns both a missing id and another owner's id into an empty reply.
		return service.findByOwnerAndId(getOwner(), anId).orElse(null);
	}	

	@ApiOperation("Retrieve all contributorExpenses")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorexpense/all", method = RequestMethod.GET)	
	public EntityList<ContributorExpenseEntity> getAll() throws Exception {
		// Lists only the current owner's records, wrapped in EntityList.
		return new EntityList<ContributorExpenseEntity>(service.findByOwner(getOwner()));
	}	
	
	@Override
	@ApiOperation("Add a contributorExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorexpense/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody ContributorExpenseEntity aData) throws Exception {
		// Worked cases: id null passes as a new record; id 12 unknown to existsById passes; id 12
		// existing but absent for this owner throws before anything is saved.
		if (aData.getId() != null && service.existsById(aData.getId()) && !service.findByOwnerAndId(getOwner(), aData.getId()).isPresent())
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + aData.getId() + ")");
		// Overwrites any owner in the posted JSON, so the saved record always belongs to the
		// caller.
		aData.setOwner(getOwner());
		// Reassigned so the id placed in the response is the one on the saved entity returned by
		// the model.
		aData = BackEndModel.getInstance().<ContributorExpenseEntity>saveEntity(aData);
		Map<String,String> aResponseStatusValues = new HashMap<>(); 
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName()+" added",aResponseStatusValues);
	}
	
	@Override
	@ApiOperation("Remove a contributorExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorexpense/remove/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable(value = "id") Integer anId) throws Exception {
		// The lookup is owner-filtered, so deletion is only possible for the caller's own records.
		Optional<ContributorExpenseEntity> anOptionalData = service.findByOwnerAndId(getOwner(), anId);
		// Every failing branch throws the same message, so the response does not reveal whether
		// the id exists under another owner.
		if (anOptionalData!=null) {
			if (anOptionalData.isPresent()) {
				ContributorExpenseEntity aData = anOptionalData.get();
				if (aData!=null) {
					BackEndModel.getInstance().deleteEntity(aData);
					Map<String,String> aResponseStatusValues = new HashMap<>(); 
					aResponseStatusValues.put("id", String.valueOf(aData.getId()));
					return WSResponseStatus.createResponseStatus(modelEntity.getName()+" removed",aResponseStatusValues);
				}
				throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
			}
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		}
		throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
	}	
	

}
