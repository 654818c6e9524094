// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import com.jidesoft.validation.ValidationResult;

/** Thrown when an edit cannot be committed because the editor's validation failed. */
public class EditingNotStoppedException extends RuntimeException {
    private final ValidationResult result;

    public EditingNotStoppedException(ValidationResult result) {
        super(result == null ? null : result.getMessage());
        this.result = result;
    }

    public ValidationResult getValidationResult() { return result; }
}
