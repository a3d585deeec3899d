/*
 * Serves owner-scoped REST endpoints under /api/contributor for contributor records. Every read
 * goes through a ContributorService query that takes getOwner() as a filter, while creation,
 * saving and deletion go through the BackEndModel singleton. create and add stamp the current
 * owner onto the entity, and add refuses an id that exists under another owner. add and remove
 * answer with a WSResponseStatus whose values map holds the affected id under the key id.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendOwnedController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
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
public class ContributorController extends BackendOwnedController<ContributorEntity,Integer,UserEntity> {
	private final ModelEntity modelEntity;
	@Resource(name = "ContributorService")	
	private ContributorService service;

	public ContributorController() throws Exception {
		super();
		// Resolved once per controller instance from the Model singleton by the key contributor;
		// its getName() supplies the type text of every status and error message.
		modelEntity = Model.getInstance().getEntity("contributor");
	}

	@Override
	@ApiOperation("Create a contributor")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/new", method = RequestMethod.GET)	
	public ContributorEntity create() throws Exception {
		ContributorEntity aData = BackEndModel.getInstance().<ContributorEntity>createEntity("contributor");
		// The blank entity is returned unsaved, already carrying the caller's owner.
		aData.setOwner(getOwner());
		return aData;		
	}
	
	@Override
	@ApiOperation("Retrieve a contributor from id")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/{id}", method = RequestMethod.GET)	
	public ContributorEntity get(@PathVariable(value = "id") Integer anId) throws Exception {
		// An id that is absent and an id that belongs to another owner both yield null, so the two
		// cases look the same to the client.
		return service.findByOwnerAndId(getOwner(), anId).orElse(null);
	}	

	@ApiOperation("Retrieve all contributors")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/all", method = RequestMethod.GET)	
	public EntityList<ContributorEntity> getAll() throws Exception {
		return new EntityList<ContributorEntity>(service.findByOwner(getOwner()));
	}	
	
	@Override
	@ApiOperation("Add a contributor")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody ContributorEntity aData) throws Exception {
		// Three-part guard: a null id skips it as a new record; id 7 not in storage also passes;
		// id 7 stored but not found under this owner throws, so one owner cannot overwrite
		// another's record.
		if (aData.getId() != null && service.existsById(aData.getId()) && !service.findByOwnerAndId(getOwner(), aData.getId()).isPresent())
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + aData.getId() + ")");
		// Set after the guard and before saving, so any owner sent in the request body is replaced
		// by the current one.
		aData.setOwner(getOwner());
		// The reported id is read from the entity saveEntity returns, not from the request body.
		aData = BackEndModel.getInstance().<ContributorEntity>saveEntity(aData);
		Map<String,String> aResponseStatusValues = new HashMap<>(); 
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName()+" added",aResponseStatusValues);
	}
	
	@Override
	@ApiOperation("Remove a contributor")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/remove/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable(value = "id") Integer anId) throws Exception {
		// Looking up through the owner filter means another owner's id reaches the same exception
		// as a missing id.
		Optional<ContributorEntity> anOptionalData = service.findByOwnerAndId(getOwner(), anId);
		// Each of the three failed checks throws the same message, so callers cannot tell which
		// one failed.
		if (anOptionalData!=null) {
			if (anOptionalData.isPresent()) {
				ContributorEntity aData = anOptionalData.get();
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

	@ApiOperation("Retrieve a contributor from Name")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/contributor/name/{name-value}", method = RequestMethod.GET)	
	public ContributorEntity findByName(@PathVariable(value = "name-value") String aName) throws Exception {
		// The name match is limited to the current owner, and the service result is returned
		// unchanged.
		return service.findByOwnerAndName(getOwner(),aName);
	}		
	

}
