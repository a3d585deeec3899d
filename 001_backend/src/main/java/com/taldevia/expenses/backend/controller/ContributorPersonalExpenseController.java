/*
 * Serves REST endpoints under /api/contributorpersonalexpense for personal expense records that
 * hang off a parent contributor. It extends BackendController, and no method consults an owner:
 * get reads through BackEndModel by model name and id, remove finds by id through the service, and
 * add saves the posted entity as received. Listing is done per parent: the contributor is first
 * loaded through ContributorService, then its expenses are fetched with findByParentContributor.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.expenses.backend.service.ContributorPersonalExpenseService;
import com.taldevia.expenses.backend.service.ContributorService;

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
public class ContributorPersonalExpenseController extends BackendController<ContributorPersonalExpenseEntity,Integer> {
	private final ModelEntity modelEntity;
	@Resource(name = "ContributorPersonalExpenseService")	
	private ContributorPersonalExpenseService service;
	/**
	 * ContributorService is injected here only to resolve the parent contributor for the
	 * per-parent listing.
	 */
	@Resource(name = "ContributorService")
	private ContributorService parentContributor_contributorService;	

	public ContributorPersonalExpenseController() throws Exception {
		super();
		// The key contributorPersonalExpense names the model entity whose getName() is used in get
		// lookups and in status and error messages.
		modelEntity = Model.getInstance().getEntity("contributorPersonalExpense");
	}

	@Override
	@ApiOperation("Create a contributorPersonalExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorpersonalexpense/new", method = RequestMethod.GET)	
	public ContributorPersonalExpenseEntity create() throws Exception {
		// No owner is set here; the template is returned unsaved.
		ContributorPersonalExpenseEntity aData = BackEndModel.getInstance().<ContributorPersonalExpenseEntity>createEntity("contributorPersonalExpense");
		return aData;		
	}
	
	@Override
	@ApiOperation("Retrieve a contributorPersonalExpense from id")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorpersonalexpense/{id}", method = RequestMethod.GET)	
	public ContributorPersonalExpenseEntity get(@PathVariable(value = "id") Integer anId) throws Exception {
		// Reads by model name and id through the model rather than the service, and returns the
		// result as the model gives it.
		return BackEndModel.getInstance().<ContributorPersonalExpenseEntity>getEntity(modelEntity.getName(),anId);
	}	

	@ApiOperation("Retrieve all contributorPersonalExpenses from parentContributor")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorpersonalexpense/all/parentcontributor/{parentId}", method = RequestMethod.GET)	
	public EntityList<ContributorPersonalExpenseEntity> getAllFromParentContributor(@PathVariable(value = "parentId") Integer aParentId) throws Exception {
		ContributorEntity aParent;
		// Parent resolution uses findById alone, so any contributor id resolves regardless of
		// owner.
		Optional<ContributorEntity> anOptionalParent = parentContributor_contributorService.findById(aParentId);
		if (anOptionalParent!=null) {
			if (anOptionalParent.isPresent()) {
				aParent = anOptionalParent.get();
				// A present but null parent falls out of this block to the throw below, as does an
				// empty Optional, so id 42 with no contributor yields an exception rather than an
				// empty list.
				if (aParent!=null)
					return new EntityList<ContributorPersonalExpenseEntity>(service.findByParentContributor(aParent));
			}
			// The error text names the contributor type literally, since modelEntity here
			// describes the personal expense, not the parent.
			throw new Exception("Unknown data of type(contributor) from id(" + aParentId + ")");
		}
		throw new Exception("Unknown data of type(contributor) from id(" + aParentId + ")");
	}	
	
	@Override
	@ApiOperation("Add a contributorPersonalExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorpersonalexpense/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody ContributorPersonalExpenseEntity aData) throws Exception {
		// Saved exactly as posted, with no id or owner check; the id in the response comes from
		// the entity saveEntity returns.
		aData = BackEndModel.getInstance().<ContributorPersonalExpenseEntity>saveEntity(aData);
		Map<String,String> aResponseStatusValues = new HashMap<>(); 
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName()+" added",aResponseStatusValues);
	}
	
	@Override
	@ApiOperation("Remove a contributorPersonalExpense")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributorpersonalexpense/remove/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable(value = "id") Integer anId) throws Exception {
		// Lookup is by id alone, and each of the three failed checks below throws the same
		// message.
		Optional<ContributorPersonalExpenseEntity> anOptionalData = service.findById(anId);
		if (anOptionalData!=null) {
			if (anOptionalData.isPresent()) {
				ContributorPersonalExpenseEntity aData = anOptionalData.get();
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
