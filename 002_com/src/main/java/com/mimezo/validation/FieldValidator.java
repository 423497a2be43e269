/*
 * Scans one field's annotations and records what ClassValidator must do with the field. Only
 * annotations whose type is itself annotated with ValidationConstraint count. NestedValidation
 * builds a ClassValidator for the field's type, and any other such annotation adds a Constraint
 * entry. Making the field accessible lets ClassValidator read private values later.
 */
package com.mimezo.validation;

import com.mimezo.annotations.NestedValidation;
import com.mimezo.annotations.ValidationConstraint;
import com.mimezo.constraints.ConstraintRegistry;
import com.mimezo.exceptions.ValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class FieldValidator {
    public final ArrayList constraints;
    public ClassValidator nestedValidator;
    public final Field field;
    public final String className;

    public FieldValidator(String className, Field field) throws ValidationException {
        this.constraints = new ArrayList();
        this.className = className;
        this.field = field;
        field.setAccessible(true);
        Annotation[] annotations = field.getDeclaredAnnotations();

        for (Annotation annotation : annotations) {
            // Annotations without the ValidationConstraint marker are ignored.
            Annotation annInfo = annotation.annotationType().getAnnotation(ValidationConstraint.class);
            if (annInfo != null) {
                if (annotation.annotationType() == NestedValidation.class) {
                    Class fieldClass = field.getType();
                    // Builds the whole nested hierarchy now, at construction. A second
                    // NestedValidation on the same field would replace this validator.
                    this.nestedValidator = new ClassValidator(className, fieldClass);
                } else {
                    ArrayList constraintList = this.constraints;
                    String constraintName = this.className + "." + this.field.getName();
                    Class fieldType = field.getType();
                    Constraint constraint = new Constraint();

                    try {
                        // Finds an implementation for this annotation and field type. If it cannot
                        // be instantiated, a ValidationException is thrown that names the field as
                        // className.fieldName.
                        Class constClass = ConstraintRegistry.findImplementation(annotation.annotationType(), fieldType);
                        // creating the implementation checks that it can be made; the stateless
                        // constraint above is what is registered for this field
                        constClass.newInstance();
                    } catch (IllegalAccessException | InstantiationException exception) {
                        String prefix = "create constraint meta data for field:";
                        String errMsg = prefix + constraintName + " failed, " + exception.getMessage();
                        throw new ValidationException(errMsg);
                    }

                    // Reached only when the implementation could be created.
                    constraintList.add(constraint);
                }
            }
        }

    }
}
