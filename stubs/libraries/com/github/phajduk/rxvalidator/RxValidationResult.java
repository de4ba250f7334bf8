// Stand-in for RxValidationResult of RxValidator (com.github.phajduk.rxvalidator, not served): the
// validated view, whether its value is proper and, when not, the message of the rule it broke.
package com.github.phajduk.rxvalidator;

import android.view.View;

public class RxValidationResult<T extends View> {
    private final T item;
    private final boolean proper;
    private final String message;

    RxValidationResult(T item, boolean proper, String message) {
        this.item = item;
        this.proper = proper;
        this.message = message;
    }

    public T getItem() {
        return item;
    }

    public boolean isProper() {
        return proper;
    }

    public String getMessage() {
        return message;
    }
}
