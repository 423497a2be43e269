/*
 * Builds, by reflection, a list of per-field validators for a class and all its superclasses, then
 * checks objects against that list. FieldValidator decides whether a field carries constraints or
 * a nested validator, and only such fields are kept. validate reads each kept field's value and
 * recurses into nested validators. The constraint entries themselves run no check.
 */
package com.mimezo.validation;

import com.mimezo.exceptions.ValidationException;
import com.mimezo.support.Strings;
import com.mimezo.core4.ToStringHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClassValidator {
    public final ArrayList fieldValidators;
    public final String className;

    public ClassValidator(String packageName, Class clazz) throws ValidationException {
        this.fieldValidators = new ArrayList();
        // A null packageName leaves just the simple class name.
        this.className = (packageName != null ? ToStringHelper.concat(packageName, ".") : new StringBuilder()).append(clazz.getSimpleName()).toString();
        this.addFields(clazz);
    }

    public final void addFields(Class clazz) throws ValidationException {
        if (clazz != null) {
            // Recursing first adds superclass fields before the class's own. It stops when
            // getSuperclass returns null, above Object or for an interface.
            this.addFields(clazz.getSuperclass());
        } else {
            return;
        }

        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            FieldValidator fieldValidator = new FieldValidator(this.className, field);
            // Fields with neither constraints nor a nested validator are dropped, so validate
            // never visits them.
            if (fieldValidator.constraints.size() > 0 || fieldValidator.nestedValidator != null) {
                this.fieldValidators.add(fieldValidator);
            }
        }

    }

    public final void validate(Object obj) throws ValidationException {
        // A null object passes without checks, and that includes a null value in a nested field.
        if (obj == null) {
            return;
        } else {
            Iterator validatorIterator = this.fieldValidators.iterator();

            while (true) {
                FieldValidator fieldValidator;
                ArrayList constraints;
                ClassValidator nestedValidator;
                do {
                    if (!validatorIterator.hasNext()) {
                        return;
                    }

                    fieldValidator = (FieldValidator) validatorIterator.next();
                    constraints = fieldValidator.constraints;
                    nestedValidator = fieldValidator.nestedValidator;
                } while (constraints.size() <= 0 && nestedValidator == null);

                try {
                    Object value = fieldValidator.field.get(obj);
                    Iterator constraintIterator = fieldValidator.constraints.iterator();

                    // constraints carry no checks of their own
                    while (constraintIterator.hasNext()) {
                        Constraint constraint = (Constraint) constraintIterator.next();
                    }

                    if (nestedValidator != null) {
                        // Recurses on the field's value with the validator built for the field's
                        // declared type.
                        nestedValidator.validate(value);
                    }
                } catch (IllegalAccessException ex) {
                    // A reflection access error becomes a ValidationException with the original
                    // message appended.
                    throw new ValidationException(Strings.builder("field validate failed:").append(ex.getMessage()).toString());
                }
            }
        }
    }
}
