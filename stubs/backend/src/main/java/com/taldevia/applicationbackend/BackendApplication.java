package com.taldevia.applicationbackend;

import org.hibernate.boot.spi.MetadataBuilderContributor;
import org.springframework.beans.BeansException;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.boot.autoconfigure.orm.jpa.HibernatePropertiesCustomizer;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.Module;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.json.EntityJson;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationbackend.persistence.ColorConverter;
import com.taldevia.applicationbackend.persistence.EmailConverter;
import com.taldevia.applicationbackend.persistence.FileDataType;
import com.taldevia.applicationbackend.persistence.UrlConverter;
import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;

/**
 * Stand-in for the framework's BackendApplication: starts the Spring Boot backend with the
 * framework's beans (entity JSON, value type mappings) and makes sure the administrator exists.
 */
public class BackendApplication implements ApplicationContextAware {

	/**
	 * Runs the application class and returns once it is up, with the administrator of that login
	 * and password present with the admin role (an existing one is kept as it is).
	 */
	protected static void initialize(final String[] args, final Class<? extends BackendApplication> anApplicationClass, final Email anAdminLogin,
			final Password anAdminPassword) throws Exception {
		SpringApplication.run(anApplicationClass, args);
		final BackEndModel aModel = BackEndModel.getInstance();
		@SuppressWarnings("unchecked")
		final BackendUserService<BackendUserEntity> aUsers = aModel.getEntity(BackendUserEntity.class).getService();
		if (aUsers.findByLogin(anAdminLogin) == null) {
			final BackendUserEntity anAdmin = aModel.createEntity(aModel.getEntity(BackendUserEntity.class).getName());
			anAdmin.setLogin(anAdminLogin);
			anAdmin.setPassword(anAdminPassword.getValue());
			anAdmin.createRolesItem().setRole(UserRole.ADMIN);
			aModel.saveEntity(anAdmin);
		}
	}

	@Override
	public void setApplicationContext(final ApplicationContext anApplicationContext) throws BeansException {
		BackEndModel.getInstance().setApplicationContext(anApplicationContext);
	}

	@Bean
	public Module entityJsonModule() {
		return EntityJson.module();
	}

	@Bean
	public Jackson2ObjectMapperBuilderCustomizer entityJsonCustomizer() {
		return aBuilder -> aBuilder.featuresToEnable(MapperFeature.USE_WRAPPER_NAME_AS_PROPERTY_NAME);
	}

	@Bean
	public HibernatePropertiesCustomizer valueTypeMappings() {
		return aProperties -> aProperties.put("hibernate.metadata_builder_contributor", (MetadataBuilderContributor) aBuilder -> aBuilder
				.applyAttributeConverter(EmailConverter.class, true).applyAttributeConverter(ColorConverter.class, true)
				.applyAttributeConverter(UrlConverter.class, true).applyBasicType(new FileDataType(), FileData.class.getName()));
	}
}
