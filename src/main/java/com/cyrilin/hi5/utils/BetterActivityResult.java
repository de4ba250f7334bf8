package com.cyrilin.hi5.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registers one Activity Result launcher while the Activity or Fragment is created, and lets
 * each launch pass its own callback for the result. Written in Java so Kotlin callers may take
 * the result as ActivityResult or ActivityResult?.
 */
public class BetterActivityResult<Input, Result> {

    /** Must be called before the caller is started, e.g. from a field initializer. */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(
            ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<? super Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller,
                                 ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            if (onActivityResult != null) {
                onActivityResult.onActivityResult(result);
            }
        });
    }

    /** Starts the contract with input; onActivityResult gets the result of this launch. */
    public void launch(Input input, OnActivityResult<? super Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
