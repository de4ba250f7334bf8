// Stand-in for RxValidator (com.github.phajduk.rxvalidator, not served; RxJava 1): the rules the app
// chains on an EditText (nonEmpty, email, minLength) are checked in order on every change of its
// text; each change emits an RxValidationResult, improper with the first failing rule's message.
package com.github.phajduk.rxvalidator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;

public class RxValidator {
    /** A rule gives its message when the text breaks it, or null. */
    private interface Rule {
        String check(String text);
    }

    private final EditText editText;
    private final List<Rule> rules = new ArrayList<>();

    private RxValidator(EditText editText) {
        this.editText = editText;
    }

    public static RxValidator createFor(EditText editText) {
        return new RxValidator(editText);
    }

    public RxValidator nonEmpty() {
        rules.add(text -> text.isEmpty() ? "Cannot be empty" : null);
        return this;
    }

    public RxValidator email() {
        rules.add(text -> Patterns.EMAIL_ADDRESS.matcher(text).matches() ? null : "Invalid email address");
        return this;
    }

    public RxValidator minLength(int length, String message) {
        rules.add(text -> text.length() < length ? message : null);
        return this;
    }

    /** Validation runs when the text changes (the only trigger the app asks for). */
    public RxValidator onValueChanged() {
        return this;
    }

    public Observable<RxValidationResult<EditText>> toObservable() {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(validate(s.toString()));
                }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellation(() -> editText.removeTextChangedListener(watcher));
        }, Emitter.BackpressureMode.LATEST);
    }

    private RxValidationResult<EditText> validate(String text) {
        for (Rule rule : rules) {
            String message = rule.check(text);
            if (message != null) {
                return new RxValidationResult<>(editText, false, message);
            }
        }
        return new RxValidationResult<>(editText, true, "");
    }
}
