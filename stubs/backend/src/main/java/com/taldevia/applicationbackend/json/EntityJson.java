package com.taldevia.applicationbackend.json;

import java.io.IOException;

import javax.xml.bind.annotation.XmlTransient;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.AbstractTypeResolver;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationModule;
import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmodel.model.Model;

/**
 * Stand-in for the framework's entity JSON binding: Jackson reading the entities' JAXB annotations
 * (field access, adapters, wrapper names as property names). A JAXB-transient back-reference is
 * written as its id alone, {"id": 3}, so no cycle is written and a child names its parent by id.
 */
public final class EntityJson {
	private EntityJson() {
	}

	/**
	 * The JAXB binding, with each abstract entity type (BackendUserEntity...) read as the model's
	 * entity class that extends it.
	 */
	public static Module module() {
		final Module aJaxbModule = new JaxbAnnotationModule(new JaxbAnnotationIntrospector(TypeFactory.defaultInstance()) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean hasIgnoreMarker(final AnnotatedMember aMember) {
				return false;
			}

			@Override
			public JsonSerializer<?> findSerializer(final Annotated anAnnotated) {
				return anAnnotated.hasAnnotation(XmlTransient.class) ? new StdSerializer<BackendEntity>(BackendEntity.class) {
					private static final long serialVersionUID = 1L;

					@Override
					public void serialize(final BackendEntity anEntity, final JsonGenerator aGenerator, final SerializerProvider aProvider) throws IOException {
						aGenerator.writeStartObject();
						aGenerator.writeObjectField("id", anEntity.getId());
						aGenerator.writeEndObject();
					}
				} : super.findSerializer(anAnnotated);
			}
		});
		return new SimpleModule("EntityJson") {
			private static final long serialVersionUID = 1L;

			@Override
			public void setupModule(final SetupContext aContext) {
				super.setupModule(aContext);
				aJaxbModule.setupModule(aContext);
				aContext.addAbstractTypeResolver(new AbstractTypeResolver() {
					@Override
					public JavaType findTypeMapping(final DeserializationConfig aConfig, final JavaType aType) {
						return aType.isAbstract() && BackendEntity.class.isAssignableFrom(aType.getRawClass())
								? aConfig.constructType(Model.getInstance().getEntity(aType.getRawClass()).getEntityClass())
								: null;
					}
				});
			}
		};
	}

	public static ObjectMapper mapper() {
		return JsonMapper.builder().addModule(module()).enable(MapperFeature.USE_WRAPPER_NAME_AS_PROPERTY_NAME)
				.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).disable(SerializationFeature.FAIL_ON_EMPTY_BEANS).build();
	}
}
